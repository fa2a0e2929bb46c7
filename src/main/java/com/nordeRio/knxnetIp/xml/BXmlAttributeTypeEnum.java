/*
 * Defines a frozen Niagara enum that classifies XML attribute values, mostly by XML Schema
 * built-in type names written with an xs_ prefix. Each entry has three linked parts: an int
 * ordinal constant, a @Range tag that names it, and a shared static instance built from the same
 * ordinal. Callers get instances either as those static fields or through the two make factories.
 * The factories look the instance up by ordinal or by tag in the enum range.
 */
package com.nordeRio.knxnetIp.xml;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * The available enum of attribute types
 * that XML Attributes can have.
 *
 */
@NiagaraType
@NiagaraEnum (
  range = {
    @Range(value = "unknown",       ordinal = BXmlAttributeTypeEnum.UNKNOWN),
    @Range(value = "xs_ID",         ordinal = BXmlAttributeTypeEnum.XS_ID),
    @Range(value = "xs_boolean",    ordinal = BXmlAttributeTypeEnum.XS_BOOLEAN),
    @Range(value = "xs_byte",       ordinal = BXmlAttributeTypeEnum.XS_BYTE),
    @Range(value = "xs_datetime",   ordinal = BXmlAttributeTypeEnum.XS_DATETIME),
    @Range(value = "xs_int",        ordinal = BXmlAttributeTypeEnum.XS_INT),
    @Range(value = "xs_list",       ordinal = BXmlAttributeTypeEnum.XS_LIST),
    @Range(value = "xs_string",     ordinal = BXmlAttributeTypeEnum.XS_STRING),
    @Range(value = "xs_unsignedByte",   ordinal = BXmlAttributeTypeEnum.XS_UNSIGNED_BYTE),
    @Range(value = "xs_unsignedInt",    ordinal = BXmlAttributeTypeEnum.XS_UNSIGNED_INT),
    @Range(value = "xs_unsignedShort",  ordinal = BXmlAttributeTypeEnum.XS_UNSIGNED_SHORT),
    @Range(value = "xs_unsignedLong",   ordinal = BXmlAttributeTypeEnum.XS_UNSIGNED_LONG),
    @Range(value = "xs_double",         ordinal = BXmlAttributeTypeEnum.XS_DOUBLE),
    @Range(value = "xs_base64Binary",   ordinal = BXmlAttributeTypeEnum.XS_BASE_64BINARY),
    @Range(value = "xs_NCName",         ordinal = BXmlAttributeTypeEnum.XS_NCNAME),
    @Range(value = "xs_float",          ordinal = BXmlAttributeTypeEnum.XS_FLOAT)
  },
  defaultValue = "unknown"
)
public final class BXmlAttributeTypeEnum extends BFrozenEnum
{
    // These ordinals feed both the @Range annotation above and the static instances below, so
    // changing one value renumbers the tag and the instance together; each value must stay unique.
    public static final int UNKNOWN = 0;
    public static final int XS_ID = 1;
    public static final int XS_BOOLEAN = 2;
    public static final int XS_BYTE = 3;
    public static final int XS_DATETIME = 4;
    public static final int XS_INT = 5;
    public static final int XS_LIST = 6;
    public static final int XS_STRING = 7;
    public static final int XS_UNSIGNED_BYTE = 8;
    public static final int XS_UNSIGNED_INT = 9;
    public static final int XS_UNSIGNED_SHORT = 10;
    public static final int XS_UNSIGNED_LONG = 11;
    public static final int XS_DOUBLE = 12;
    public static final int XS_BASE_64BINARY = 13;
    public static final int XS_NCNAME = 14;
    public static final int XS_FLOAT = 15;

        /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
// @formatter:off

  //region Enum Factory Methods
  
  ////////////////////////////////////////////////////////////////
  // Enum Factory Methods
  ////////////////////////////////////////////////////////////////

  public static final BXmlAttributeTypeEnum unknown = new BXmlAttributeTypeEnum(UNKNOWN);
  // Every instance is created once, here, and the private constructor blocks any other, so callers
  // can compare instances by reference.
  public static final BXmlAttributeTypeEnum xs_ID = new BXmlAttributeTypeEnum(XS_ID);
  public static final BXmlAttributeTypeEnum xs_boolean = new BXmlAttributeTypeEnum(XS_BOOLEAN);
  public static final BXmlAttributeTypeEnum xs_byte = new BXmlAttributeTypeEnum(XS_BYTE);
  public static final BXmlAttributeTypeEnum xs_datetime = new BXmlAttributeTypeEnum(XS_DATETIME);
  public static final BXmlAttributeTypeEnum xs_int = new BXmlAttributeTypeEnum(XS_INT);
  public static final BXmlAttributeTypeEnum xs_list = new BXmlAttributeTypeEnum(XS_LIST);
  public static final BXmlAttributeTypeEnum xs_string = new BXmlAttributeTypeEnum(XS_STRING);
  public static final BXmlAttributeTypeEnum xs_unsignedByte = new BXmlAttributeTypeEnum(XS_UNSIGNED_BYTE);
  public static final BXmlAttributeTypeEnum xs_unsignedInt = new BXmlAttributeTypeEnum(XS_UNSIGNED_INT);
  public static final BXmlAttributeTypeEnum xs_unsignedShort = new BXmlAttributeTypeEnum(XS_UNSIGNED_SHORT);
  public static final BXmlAttributeTypeEnum xs_unsignedLong = new BXmlAttributeTypeEnum(XS_UNSIGNED_LONG);
  public static final BXmlAttributeTypeEnum xs_double = new BXmlAttributeTypeEnum(XS_DOUBLE);
  public static final BXmlAttributeTypeEnum xs_base64Binary = new BXmlAttributeTypeEnum(XS_BASE_64BINARY);
  public static final BXmlAttributeTypeEnum xs_NCName = new BXmlAttributeTypeEnum(XS_NCNAME);
  public static final BXmlAttributeTypeEnum xs_float = new BXmlAttributeTypeEnum(XS_FLOAT);
  
  // Looks the ordinal up in the range shared by all instances, reached here through unknown; for
  // example make(5) yields xs_int.
  public static BXmlAttributeTypeEnum make(int ordinal)
  {
    return (BXmlAttributeTypeEnum)unknown.getRange().get(ordinal, false);
  }
  
  // The tag must match a @Range value exactly as written, case included, so make("xs_int") gives
  // ordinal 5 and the tag for ordinal 4 is "xs_datetime".
  public static BXmlAttributeTypeEnum make(String tag)
  {
    return (BXmlAttributeTypeEnum)unknown.getRange().get(tag);
  }

  //endregion Enum Factory Methods
  
  //region Constructor
  
  ////////////////////////////////////////////////////////////////
  // Constructor
  ////////////////////////////////////////////////////////////////
  
  private BXmlAttributeTypeEnum(int ordinal) { super(ordinal); }
 
  //endregion Constructor

// @formatter:on
  //region Type
  
  @Override
  public Type getType() { return TYPE; } 
  
  // Registers the class with the Niagara type system; getType returns this so each instance
  // reports its Baja type.
  public static final Type TYPE = Sys.loadType(BXmlAttributeTypeEnum.class);

  //endregion Type

  //region Fields
  
  ////////////////////////////////////////////////////////
  // Fields
  ////////////////////////////////////////////////////////

  public static final BXmlAttributeTypeEnum   DEFAULT = BXmlAttributeTypeEnum.unknown; 
            
  //endregion Fields

    /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
