package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enumeration of the KNX medium types.
 * <ul> 
 * <li> TP: KNX twisted pair (TP)
 * <li> PL: KNX power line (PL)
 * <li> RF: KNX radio frequency (RF)
 * <li> IP: KNX over IP
 * </ul>
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "tp", ordinal = 0),
    @Range(value = "pl", ordinal = 1),
    @Range(value = "rf", ordinal = 2),
    @Range(value = "ip", ordinal = 5),
  }
)
public final class BEtsMediumTypeEnum extends BFrozenEnum {

  // Ordinals 3 and 4 are not declared and IP is 5. A four-slot array indexed by ordinal would
  // overflow on ip.
  public final static int TP = 0;
  public final static int PL = 1;
  public final static int RF = 2;
  public final static int IP = 5;
  
  /**
   * Converts an integer value to an enum. 
   */
  public static BEtsMediumTypeEnum make(int ordinal) {
    // Only 0, 1, 2 and 5 are declared ordinals.
    return (BEtsMediumTypeEnum)tp.getRange().get(ordinal, false);
  }
  
  public static BEtsMediumTypeEnum make(String tag) {
    // Tags are lower case ("tp", "pl", "rf", "ip"), while the int constants are upper case.
    return (BEtsMediumTypeEnum)tp.getRange().get(tag);
  }
  
  /**
   * Private constructor.
   */
  private BEtsMediumTypeEnum(int ordinal) {
    super(ordinal);
  }
  
  public final static BEtsMediumTypeEnum tp = new BEtsMediumTypeEnum(TP);
  public final static BEtsMediumTypeEnum pl = new BEtsMediumTypeEnum(PL);
  public final static BEtsMediumTypeEnum rf = new BEtsMediumTypeEnum(RF);
  public final static BEtsMediumTypeEnum ip = new BEtsMediumTypeEnum(IP);
  
  public Type getType() { return TYPE; }  
  public static final Type TYPE = Sys.loadType(BEtsMediumTypeEnum.class);
  // This enum has no unknown or unspecified member, so the default is tp. A value left at its
  // default reads as twisted pair rather than as unset.
  public static final BEtsMediumTypeEnum DEFAULT = tp;
  
}
