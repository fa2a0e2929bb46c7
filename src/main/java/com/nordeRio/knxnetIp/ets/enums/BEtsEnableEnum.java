package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An enumeration to track if a component is enabled or disabled. 
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range("unspecified"),
    @Range(value = "Disabled", ordinal = 0),
    @Range(value = "Enabled", ordinal = 1),
  }
)
public final class BEtsEnableEnum extends BFrozenEnum {

  /**
   * No property or setting was set for this component.
   */
  public final static int UNSPECIFIED = -1;

  /**
   * The component or feature is disabled.
   */
  public final static int DISABLED = 0;

  /**
   * The component or feature is enabled.
   */
  public final static int ENABLED = 1;

  /**
   * Converts an integer value to an enum. 
   */
  public static BEtsEnableEnum make(int ordinal) {
    // Ordinal 0 is Disabled and 1 is Enabled. The "no setting" case is -1, so a raw 0 is an
    // explicit Disabled, not an absent value.
    return (BEtsEnableEnum)unspecified.getRange().get(ordinal, false);
  }
  
  public static BEtsEnableEnum make(String tag) {
    // Tags keep their declared case: "Disabled" and "Enabled" are capitalised, "unspecified" is
    // lower case.
    return (BEtsEnableEnum)unspecified.getRange().get(tag);
  }
  
  /**
   * Private constructor.
   */
  private BEtsEnableEnum(int ordinal) {
    super(ordinal);
  }
  
  /**
   * No property or setting was set for this component.
   */
  public final static BEtsEnableEnum unspecified = new BEtsEnableEnum(UNSPECIFIED);
  
  /**
   * The component or feature is disabled.
   */
  public final static BEtsEnableEnum Disabled = new BEtsEnableEnum(DISABLED);
  
  /**
   * The component or feature is enabled.
   */
  public final static BEtsEnableEnum Enabled = new BEtsEnableEnum(ENABLED);

  public Type getType() { return TYPE; }  
  public static final Type TYPE = Sys.loadType(BEtsEnableEnum.class);
  // Declared after unspecified, since static fields initialise in source order; above it, DEFAULT
  // would be null.
  public static final BEtsEnableEnum DEFAULT = unspecified;

  
}
