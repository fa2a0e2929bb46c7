/*
 * Defines a small frozen Niagara enum of value kinds for property sets: none, bool, integer and
 * string. Each int ordinal is tied to its tag through @Range and to one shared static instance,
 * and make turns an ordinal or a tag back into that instance.
 */
package com.nordeRio.knxnetIp.xml;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * No defaultValue is given here, while the DEFAULT field below names none.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "none",    ordinal=BXmlPropertySetTypeEnum.NONE),
    @Range(value = "bool",    ordinal=BXmlPropertySetTypeEnum.BOOL),
    @Range(value = "integer", ordinal=BXmlPropertySetTypeEnum.INTEGER),
    @Range(value = "string",  ordinal=BXmlPropertySetTypeEnum.STRING),
  }
)
public final class BXmlPropertySetTypeEnum extends BFrozenEnum
{
    // The annotation reads these ordinals, so the tag and the instance for each kind share one
    // number, for example "string" and string both use 3.
    public static final int NONE = 0;
    public static final int BOOL = 1;
    public static final int INTEGER = 2;
    public static final int STRING = 3;
        
        /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off

  //region Enum Factory Methods
  
  ////////////////////////////////////////////////////////////////
  // Enum Factory Methods
  ////////////////////////////////////////////////////////////////

  public static final BXmlPropertySetTypeEnum none = new BXmlPropertySetTypeEnum(NONE);
  public static final BXmlPropertySetTypeEnum bool = new BXmlPropertySetTypeEnum(BOOL);
  public static final BXmlPropertySetTypeEnum integer = new BXmlPropertySetTypeEnum(INTEGER);
  public static final BXmlPropertySetTypeEnum string = new BXmlPropertySetTypeEnum(STRING);
  
  // Resolves through the range held by the none instance, which all instances share; make(2)
  // returns integer.
  public static BXmlPropertySetTypeEnum make(int ordinal)
  {
    return (BXmlPropertySetTypeEnum)none.getRange().get(ordinal, false);
  }
  
  // Matches the annotation tags exactly, so make("bool") returns the instance with ordinal 1.
  public static BXmlPropertySetTypeEnum make(String tag)
  {
    return (BXmlPropertySetTypeEnum)none.getRange().get(tag);
  }

  //endregion Enum Factory Methods
  private BXmlPropertySetTypeEnum(int ordinal) { super(ordinal); }
// @formatter:on

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BXmlPropertySetTypeEnum.class);
  // Points at none, ordinal 0, the first entry in the range.
  public static final BXmlPropertySetTypeEnum DEFAULT = BXmlPropertySetTypeEnum.none;
    
    
    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
