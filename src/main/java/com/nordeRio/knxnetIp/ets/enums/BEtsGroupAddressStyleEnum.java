/*
 * Defines a frozen Niagara enum for the project-wide style of group addresses: TwoLevel,
 * ThreeLevel and Free have ordinals 2 to 4, and Unknown with ordinal 0 is the default. The int
 * constants hold the same ordinals as the annotation, and make converts an ordinal or a tag back
 * into an instance through the range of Unknown.
 */
package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This enumeration is used to define the project wide style of group addresses
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range("Unknown"),
    @Range(value = "TwoLevel", ordinal = 2),
    @Range(value = "ThreeLevel", ordinal = 3),
    @Range(value = "Free", ordinal = 4),
  }
)
public final class BEtsGroupAddressStyleEnum extends BFrozenEnum {

  public final static int UNKNOWN = 0;
  // Ordinals skip 1: TwoLevel is 2 and ThreeLevel is 3, so make(1) matches none of the four
  // declared values.
  public final static int TWO_LEVEL = 2;
  public final static int THREE_LEVEL = 3;
  public final static int FREE = 4;
  
	  /**
	   * Converts an integer value to an enum. 
	   */
	  public static BEtsGroupAddressStyleEnum make(int ordinal) {
	    // The range is reached through the Unknown instance, so that static field must already be
	    // assigned before make runs.
	    return (BEtsGroupAddressStyleEnum)Unknown.getRange().get(ordinal, false);
	  }
	  
	  public static BEtsGroupAddressStyleEnum make(String tag) {
	    return (BEtsGroupAddressStyleEnum)Unknown.getRange().get(tag);
	  }
	  
	  /**
	   * Private constructor.
	   */
	  private BEtsGroupAddressStyleEnum(int ordinal) {
	    super(ordinal);
	  }
	  
  public final static BEtsGroupAddressStyleEnum Unknown = new BEtsGroupAddressStyleEnum(UNKNOWN);
  public final static BEtsGroupAddressStyleEnum TwoLevel = new BEtsGroupAddressStyleEnum(TWO_LEVEL);
  public final static BEtsGroupAddressStyleEnum ThreeLevel = new BEtsGroupAddressStyleEnum(THREE_LEVEL);
  public final static BEtsGroupAddressStyleEnum Free = new BEtsGroupAddressStyleEnum(FREE);
 
  public Type getType() { return TYPE; }  
  public static final Type TYPE = Sys.loadType(BEtsGroupAddressStyleEnum.class);
  public static final BEtsGroupAddressStyleEnum DEFAULT = Unknown;
  
}
