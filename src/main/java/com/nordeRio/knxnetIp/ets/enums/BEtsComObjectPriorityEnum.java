/*
 * Defines a frozen Niagara enum of communication object priorities: Low, High and Alert have
 * ordinals 0 to 2, and an unspecified value with ordinal -1 serves as the default. The int
 * constants hold the same ordinals as the annotation, and the make methods turn an ordinal or a
 * tag back into an instance by looking it up in the enum range.
 */
package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enumeration of communication object priorities.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range("unspecified"),
    @Range(value = "Low", ordinal = 0),
    @Range(value = "High", ordinal = 1),
    @Range(value = "Alert", ordinal = 2),
  }
)
public final class BEtsComObjectPriorityEnum extends BFrozenEnum {
  
  // Ordinal -1 lies outside the 0 to 2 span used by the real priorities, so an unset priority is
  // never mistaken for Low.
  public final static int UNSPECIFIED = -1;
  public final static int LOW = 0;
  public final static int HIGH = 1;
  public final static int ALERT = 2;
   
  /**
   * Converts an integer value to an enum. 
   */
  public static BEtsComObjectPriorityEnum make(int ordinal) {
    // The lookup goes through the range of the unspecified instance, so that static field must
    // already be assigned when make is called.
    return (BEtsComObjectPriorityEnum)unspecified.getRange().get(ordinal, false);
  }
  
  public static BEtsComObjectPriorityEnum make(String tag) {
    return (BEtsComObjectPriorityEnum)unspecified.getRange().get(tag);
  }
  
  /**
   * Private constructor.
   */
  private BEtsComObjectPriorityEnum(int ordinal) {
    super(ordinal);
  }
  
  public final static BEtsComObjectPriorityEnum unspecified = new BEtsComObjectPriorityEnum(UNSPECIFIED);
  public final static BEtsComObjectPriorityEnum Low = new BEtsComObjectPriorityEnum(LOW);
  public final static BEtsComObjectPriorityEnum High = new BEtsComObjectPriorityEnum(HIGH);
  public final static BEtsComObjectPriorityEnum Alert = new BEtsComObjectPriorityEnum(ALERT);
  
  public Type getType() { return TYPE; }  
  public static final Type TYPE = Sys.loadType(BEtsComObjectPriorityEnum.class);
  public static final BEtsComObjectPriorityEnum DEFAULT = unspecified;
  
}
