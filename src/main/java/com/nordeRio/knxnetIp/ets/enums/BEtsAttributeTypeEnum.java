package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * An enumeration of the possible types for ETS attributes and their objects.
 */
@NiagaraType
@NiagaraEnum(
  range = {
    @Range(value = "unknown", ordinal = 0),
    @Range(value = "xs_ID", ordinal = 1),
    @Range(value = "xs_boolean", ordinal = 2),
    @Range(value = "xs_byte", ordinal = 3),
    @Range(value = "xs_datetime", ordinal = 4),
    @Range(value = "xs_int", ordinal = 5),
    @Range(value = "xs_list", ordinal = 6),
    @Range(value = "xs_string", ordinal = 7),
    @Range(value = "xs_unsignedByte", ordinal = 8),
    @Range(value = "xs_unsignedInt", ordinal = 9),
    @Range(value = "xs_unsignedShort", ordinal = 10),
    @Range(value = "xs_unsignedLong", ordinal = 11),
    @Range(value = "xs_double", ordinal = 12),
    @Range(value = "xs_base64Binary", ordinal = 13),
    @Range(value = "xs_NCName", ordinal = 14),
    @Range(value = "xs_float", ordinal = 15),
    @Range(value = "knx_GroupAddressStyle_t", ordinal = 100),
    @Range(value = "knx_BuildingPartType_t", ordinal = 101),
    @Range(value = "knx_ComObjectPriority_t", ordinal = 102),
    @Range(value = "knx_CompletionStatus_t", ordinal = 103),
    @Range(value = "knx_Enable_t", ordinal = 104),
    @Range(value = "knx_ProjectTracingLevel_t", ordinal = 105),
    @Range(value = "knx_ToDoStatus_t", ordinal = 106),
    @Range(value = "knx_IPConfigAssign_t", ordinal = 107),
    @Range(value = "knx_TextEncoding_t", ordinal = 108),
    @Range(value = "knx_ComObjectSize_t", ordinal = 109),
    @Range(value = "knx_IDREF", ordinal = 110),
    @Range(value = "knx_IDREF_Referers", ordinal = 111),
    @Range(value = "knx_IDREFS", ordinal = 112),
    @Range(value = "knx_String20_t", ordinal = 113),
    @Range(value = "knx_String50_t", ordinal = 114),
    @Range(value = "knx_String255_t", ordinal = 115),
    @Range(value = "knx_Value_t", ordinal = 116),
    @Range(value = "knx_Guid_t", ordinal = 117),
    @Range(value = "knx_Ipv4Address_t", ordinal = 118),
    @Range(value = "knx_Project_t", ordinal = 119),
    @Range(value = "knx_Userfiles_t", ordinal = 120),
    @Range(value = "knx_Userfile_t", ordinal = 121),
    @Range(value = "knx_ProjectTraces_t", ordinal = 122),
    @Range(value = "knx_ProjectTrace_t", ordinal = 123),
    @Range(value = "knx_ToDoItems_t", ordinal = 124),
    @Range(value = "knx_ToDoItem_t", ordinal = 125),
    @Range(value = "knx_AddInData_t", ordinal = 126),
    @Range(value = "knx_BusAccess_t", ordinal = 127),
    @Range(value = "knx_Topology_t", ordinal = 128),
    @Range(value = "knx_DeviceInstance_t", ordinal = 129),
    @Range(value = "knx_IPConfig_t", ordinal = 130),
    @Range(value = "knx_ComObjectInstanceRef_t", ordinal = 131),
    @Range(value = "knx_Buildings_t", ordinal = 132),
    @Range(value = "knx_BuildingPart_t", ordinal = 133),
    @Range(value = "knx_DeviceInstanceRef_t", ordinal = 134),
    @Range(value = "knx_Trades_t", ordinal = 135),
    @Range(value = "knx_Trade_t", ordinal = 136),
    @Range(value = "knx_GroupAddresses_t", ordinal = 137),
    @Range(value = "knx_GroupRange_t", ordinal = 138),
    @Range(value = "knx_SplitInfos_t", ordinal = 139),
    @Range(value = "knx_SplitInfo_t", ordinal = 140),
    @Range(value = "knx_RELIDREF", ordinal = 141),
    @Range(value = "knx_RELIDREFS", ordinal = 142),
    @Range(value = "knx_RELID", ordinal = 143),
  },
  defaultValue = "unknown"
)
public final class BEtsAttributeTypeEnum extends BFrozenEnum {

  /**
   * The type is unknown.
   */
  public final static int UNKNOWN = 0;

  /**
   * xs:ID
   * XML unique ID within an XML document.
   */
  public final static int XS_ID = 1;

  /**
   * xs:boolean
   * A logical true/false.
   */
  public final static int XS_BOOLEAN = 2;

  /**
   * xs:byte
   * A single integer value -128 to 127.
   */
  public final static int XS_BYTE = 3;

  /**
   * xs:datetime
   * DateTime or duration '-'? 'D' DecimalNum 'T' DecimalNum 'H' DecimalNum 'M' DecimalNum 'S'
   */
  public final static int XS_DATETIME = 4;

  /**
   * xs:int
   * A single integer -2147483648 to 2147483647.
   */
  public final static int XS_INT = 5;

  /**
   * xs: list
   * A list of values xs_RefIdList xs_IDREF(s)
   * A list of values (space separated) 0-n x_IDREF.
   */
  public final static int XS_LIST = 6;

  /**
   * xs:string
   * String value.
   */
  public final static int XS_STRING = 7;

  /**
   * xs:unsignedByte
   * A single unsigned integer 0 to 255
   */
  public final static int XS_UNSIGNED_BYTE = 8;

  /**
   * xs:unsignedInt
   * A single unsigned integer 0 to 4294967295.
   */
  public final static int XS_UNSIGNED_INT = 9;

  /**
   * xs:unsignedShort
   * A single integer 0 to 65535.
   */
  public final static int XS_UNSIGNED_SHORT = 10;

  /**
   * xs:unsignedLong
   * A single unsigned integer 0 to 18446744073709551615.
   */
  public final static int XS_UNSIGNED_LONG = 11;

  /**
   * xs:double
   * A double precision decimal number.
   */
  public final static int XS_DOUBLE = 12;

  /**
   * xs:base64Binary
   * A Base64 encoded binary string.
   */
  public final static int XS_BASE_64BINARY = 13;

  /**
   * xs:NCName
   * An XML unqualified name.
   */
  public final static int XS_NCNAME = 14;

  /**
   * xs:float
   * A single precision decimal number.
   */
  public final static int XS_FLOAT = 15;

  /**
   * knx: GroupAddressStyle_t
   * Group Address Style enumeration.
   */
  public final static int KNX_GROUP_ADDRESS_STYLE_T = 100;

  /**
   * knx: BuildingPartType_t
   * Element type in building structure.
   */
  public final static int KNX_BUILDING_PART_TYPE_T = 101;

  /**
   * knx: ComObjectPriority_t
   * COM object transmission priority
   */
  public final static int KNX_COM_OBJECT_PRIORITY_T = 102;

  /**
   * knx: CompletionStatus_t
   * Completion status of TO BE DONE entry
   */
  public final static int KNX_COMPLETION_STATUS_T = 103;

  /**
   * knx: Enable_t
   * Enabled status enumeration
   */
  public final static int KNX_ENABLE_T = 104;

  /**
   * knx: ProjectTracingLevel_t
   * Tracing level for project
   */
  public final static int KNX_PROJECT_TRACING_LEVEL_T = 105;

  /**
   * knx: ToDoStatus_t
   * Status of TO BE DONE entry
   */
  public final static int KNX_TO_DO_STATUS_T = 106;

  /**
   * knx: IPConfigAssign_t
   * addressing setting of an IP interface
   */
  public final static int KNX_IPCONFIG_ASSIGN_T = 107;

  /**
   * knx: TextEncoding_t
   * Text encoding option
   */
  public final static int KNX_TEXT_ENCODING_T = 108;

  /**
   * knx: ComObjectSize_t
   * Communication object size in bits
   */
  public final static int KNX_COM_OBJECT_SIZE_T = 109;

  /**
   * knx: IDREF
   * An external XML reference
   */
  public final static int KNX_IDREF = 110;

  /**
   * knx: IDREF_Referers
   * An external XML reference indicator
   */
  public final static int KNX_IDREF_REFERERS = 111;

  /**
   * knx: IDREFS
   * A list (whitespace separated) of references
   */
  public final static int KNX_IDREFS = 112;

  /**
   * knx: String20_t
   * A string of up to 20 characters
   */
  public final static int KNX_STRING_20_T = 113;

  /**
   * knx: String50_t
   * A string of up to 50 characters
   */
  public final static int KNX_STRING_50_T = 114;

  /**
   * knx: String255_t
   * A string of up to 255 characters
   */
  public final static int KNX_STRING_255_T = 115;

  /**
   * knx: Value_t
   * Generic value, the type of which can only be determine by another field in this class or parent classes
   */
  public final static int KNX_VALUE_T = 116;

  /**
   * knx: Guid_t
   * GUID specification
   */
  public final static int KNX_GUID_T = 117;

  /**
   * knx: Ipv4Address_t
   * Syntactic specification for an IPv4 address
   */
  public final static int KNX_IPV_4ADDRESS_T = 118;

  /**
   * knx: Project_t
   * Project definition for project objects
   */
  public final static int KNX_PROJECT_T = 119;

  /**
   * knx: Userfiles_t
   * A list of user files containers
   */
  public final static int KNX_USERFILES_T = 120;

  /**
   * knx: Userfile_t
   * A user file
   */
  public final static int KNX_USERFILE_T = 121;

  /**
   * knx: ProjectTraces_t
   * A list of project traces items
   */
  public final static int KNX_PROJECT_TRACES_T = 122;

  /**
   * knx: ProjectTrace_t
   * A trace entry within a project
   */
  public final static int KNX_PROJECT_TRACE_T = 123;

  /**
   * knx: ToDoItems_t
   * A list of todo items within a project
   */
  public final static int KNX_TO_DO_ITEMS_T = 124;

  /**
   * knx: ToDoItem_t
   * A todo item
   */
  public final static int KNX_TO_DO_ITEM_T = 125;

  /**
   * knx: AddInData_t
   * Application specific additional information.
   */
  public final static int KNX_ADD_IN_DATA_T = 126;

  /**
   * knx: BusAccess_t
   * Bus access.
   */
  public final static int KNX_BUS_ACCESS_T = 127;

  /**
   * knx: Topology_t
   * The topology structure.
   */
  public final static int KNX_TOPOLOGY_T = 128;

  /**
   * knx: DeviceInstance_t
   * Bus device and an instance of a physical device (area coupler, line coupler, medium coupler or device).
   */
  public final static int KNX_DEVICE_INSTANCE_T = 129;

  /**
   * knx: IPConfig_t
   * IP configuration of an IP interface.
   */
  public final static int KNX_IPCONFIG_T = 130;

  /**
   * knx: ComObjectInstanceRef_t
   * Reference to a communication object.
   */
  public final static int KNX_COM_OBJECT_INSTANCE_REF_T = 131;

  /**
   * knx: Buildings_t
   * Building structure.
   */
  public final static int KNX_BUILDINGS_T = 132;

  /**
   * knx: BuildingPart_t
   * Building structure element.
   */
  public final static int KNX_BUILDING_PART_T = 133;

  /**
   * knx: DeviceInstanceRef_t
   * Reference to a DeviceInstance.
   */
  public final static int KNX_DEVICE_INSTANCE_REF_T = 134;

  /**
   * knx: Trades_t
   * List of trades.
   */
  public final static int KNX_TRADES_T = 135;

  /**
   * knx: Trade_t
   * Trade.
   */
  public final static int KNX_TRADE_T = 136;

  /**
   * knx: GroupAddresses_t
   * Group addresses.
   */
  public final static int KNX_GROUP_ADDRESSES_T = 137;

  /**
   * knx: GroupRange_t
   * Group address range info.
   */
  public final static int KNX_GROUP_RANGE_T = 138;

  /**
   * knx: SplitInfos_t
   * List of split infos.
   */
  public final static int KNX_SPLIT_INFOS_T = 139;

  /**
   * knx: SplitInfo_t
   * Info about split group address range.
   */
  public final static int KNX_SPLIT_INFO_T = 140;

  /**
   * knx: RELIDREF
   * Element reference of local xml file
   */
  public final static int KNX_RELIDREF = 141;

  /**
   * knx: RELIDREFS
   * A list (whitespace separated) of local references
   */
  public final static int KNX_RELIDREFS = 142;

  /**
   * knx: RELID
   * Local XML id
   */
  public final static int KNX_RELID = 143;

  /**
   * Converts an integer value to an enum. 
   */
  public static BEtsAttributeTypeEnum make(int ordinal) {
    // Ordinals come in two blocks: 0 to 15 for the xs schema types and 100 to 143 for the knx
    // types. Nothing is declared at 16 to 99, so a loop from 0 to 143 would hit 84 undeclared
    // values. Only ordinals listed in the @Range annotation name a member here. Each int constant
    // above has to keep the same number as its @Range entry, or make(XS_INT) would return a
    // different member than xs_int. Any member can reach the shared range; unknown is used because
    // it is the declared default.
    return (BEtsAttributeTypeEnum)unknown.getRange().get(ordinal, false);
  }

  // Lookup is by the tag as written in the annotation, such as "xs_unsignedByte" or
  // "knx_IDREF_Referers", with an underscore where the schema name has a colon. The schema form
  // "xs:unsignedByte" and the constant name "XS_UNSIGNED_BYTE" are different strings from the tag.
  public static BEtsAttributeTypeEnum make(String tag) {
    return (BEtsAttributeTypeEnum)unknown.getRange().get(tag);
  }

  /**
   * Private constructor.
   */
  private BEtsAttributeTypeEnum(int ordinal) {
    // Only the static fields below call this, so the set of members is fixed when the class loads.
    // Each call needs its own ordinal, and that ordinal must also appear in the @Range list.
    // Adding a type means adding the @Range entry, the int constant and the instance field
    // together, with the same number in all three.
    super(ordinal);
  }

  /**
   * The type is unknown.
   */
  public final static BEtsAttributeTypeEnum unknown = new BEtsAttributeTypeEnum(UNKNOWN);

  /**
   * xs:ID
   * XML unique ID within an XML document.
   */
  public final static BEtsAttributeTypeEnum xs_ID = new BEtsAttributeTypeEnum(XS_ID);

  /**
   * xs:boolean
   * A logical true/false.
   */
  public final static BEtsAttributeTypeEnum xs_boolean = new BEtsAttributeTypeEnum(XS_BOOLEAN);

  /**
   * xs:byte
   * A single integer value -128 to 127.
   */
  public final static BEtsAttributeTypeEnum xs_byte = new BEtsAttributeTypeEnum(XS_BYTE);

  /**
   * xs:datetime
   * DateTime or duration '-'? 'D' DecimalNum 'T' DecimalNum 'H' DecimalNum 'M' DecimalNum 'S'
   */
  public final static BEtsAttributeTypeEnum xs_datetime = new BEtsAttributeTypeEnum(XS_DATETIME);

  /**
   * xs:int
   * A single integer -2147483648 to 2147483647.
   */
  public final static BEtsAttributeTypeEnum xs_int = new BEtsAttributeTypeEnum(XS_INT);

  /**
   * xs: list
   * A list of values xs_RefIdList xs_IDREF(s)
   * A list of values (space separated) 0-n x_IDREF.
   */
  public final static BEtsAttributeTypeEnum xs_list = new BEtsAttributeTypeEnum(XS_LIST);

  /**
   * xs:string
   * String value.
   */
  public final static BEtsAttributeTypeEnum xs_string = new BEtsAttributeTypeEnum(XS_STRING);

  /**
   * xs:unsignedByte
   * A single unsigned integer 0 to 255
   */
  public final static BEtsAttributeTypeEnum xs_unsignedByte = new BEtsAttributeTypeEnum(XS_UNSIGNED_BYTE);

  /**
   * xs:unsignedInt
   * A single unsigned integer 0 to 4294967295.
   */
  public final static BEtsAttributeTypeEnum xs_unsignedInt = new BEtsAttributeTypeEnum(XS_UNSIGNED_INT);

  /**
   * xs:unsignedShort
   * A single integer 0 to 65535.
   */
  public final static BEtsAttributeTypeEnum xs_unsignedShort = new BEtsAttributeTypeEnum(XS_UNSIGNED_SHORT);

  /**
   * xs:unsignedLong
   * A single unsigned integer 0 to 18446744073709551615.
   */
  public final static BEtsAttributeTypeEnum xs_unsignedLong = new BEtsAttributeTypeEnum(XS_UNSIGNED_LONG);

  /**
   * xs:double
   * A double precision decimal number.
   */
  public final static BEtsAttributeTypeEnum xs_double = new BEtsAttributeTypeEnum(XS_DOUBLE);

  /**
   * xs:base64Binary
   * A Base64 encoded binary string.
   */
  public final static BEtsAttributeTypeEnum xs_base64Binary = new BEtsAttributeTypeEnum(XS_BASE_64BINARY);

  /**
   * xs:NCName
   * An XML unqualified name.
   */
  public final static BEtsAttributeTypeEnum xs_NCName = new BEtsAttributeTypeEnum(XS_NCNAME);

  /**
   * xs:float
   * A single precision decimal number.
   */
  public final static BEtsAttributeTypeEnum xs_float = new BEtsAttributeTypeEnum(XS_FLOAT);

  /**
   * knx: GroupAddressStyle_t
   * Group Address Style enumeration.
   */
  public final static BEtsAttributeTypeEnum knx_GroupAddressStyle_t = new BEtsAttributeTypeEnum(KNX_GROUP_ADDRESS_STYLE_T);

  /**
   * knx: BuildingPartType_t
   * Element type in building structure.
   */
  public final static BEtsAttributeTypeEnum knx_BuildingPartType_t = new BEtsAttributeTypeEnum(KNX_BUILDING_PART_TYPE_T);

  /**
   * knx: ComObjectPriority_t
   * COM object transmission priority
   */
  public final static BEtsAttributeTypeEnum knx_ComObjectPriority_t = new BEtsAttributeTypeEnum(KNX_COM_OBJECT_PRIORITY_T);

  /**
   * knx: CompletionStatus_t
   * Completion status of TO BE DONE entry
   */
  public final static BEtsAttributeTypeEnum knx_CompletionStatus_t = new BEtsAttributeTypeEnum(KNX_COMPLETION_STATUS_T);

  /**
   * knx: Enable_t
   * Enabled status enumeration
   */
  public final static BEtsAttributeTypeEnum knx_Enable_t = new BEtsAttributeTypeEnum(KNX_ENABLE_T);

  /**
   * knx: ProjectTracingLevel_t
   * Tracing level for project
   */
  public final static BEtsAttributeTypeEnum knx_ProjectTracingLevel_t = new BEtsAttributeTypeEnum(KNX_PROJECT_TRACING_LEVEL_T);

  /**
   * knx: ToDoStatus_t
   * Status of TO BE DONE entry
   */
  public final static BEtsAttributeTypeEnum knx_ToDoStatus_t = new BEtsAttributeTypeEnum(KNX_TO_DO_STATUS_T);

  /**
   * knx: IPConfigAssign_t
   * addressing setting of an IP interface
   */
  public final static BEtsAttributeTypeEnum knx_IPConfigAssign_t = new BEtsAttributeTypeEnum(KNX_IPCONFIG_ASSIGN_T);

  /**
   * knx: TextEncoding_t
   * Text encoding option
   */
  public final static BEtsAttributeTypeEnum knx_TextEncoding_t = new BEtsAttributeTypeEnum(KNX_TEXT_ENCODING_T);

  /**
   * knx: ComObjectSize_t
   * Communication object size in bits
   */
  public final static BEtsAttributeTypeEnum knx_ComObjectSize_t = new BEtsAttributeTypeEnum(KNX_COM_OBJECT_SIZE_T);

  /**
   * knx: IDREF
   * An external XML reference
   */
  public final static BEtsAttributeTypeEnum knx_IDREF = new BEtsAttributeTypeEnum(KNX_IDREF);

  /**
   * knx: IDREF_Referers
   * An external XML reference indicator
   */
  public final static BEtsAttributeTypeEnum knx_IDREF_Referers = new BEtsAttributeTypeEnum(KNX_IDREF_REFERERS);

  /**
   * knx: IDREFS
   * A list (whitespace separated) of references
   */
  public final static BEtsAttributeTypeEnum knx_IDREFS = new BEtsAttributeTypeEnum(KNX_IDREFS);

  /**
   * knx: String20_t
   * A string of up to 20 characters
   */
  public final static BEtsAttributeTypeEnum knx_String20_t = new BEtsAttributeTypeEnum(KNX_STRING_20_T);

  /**
   * knx: String50_t
   * A string of up to 50 characters
   */
  public final static BEtsAttributeTypeEnum knx_String50_t = new BEtsAttributeTypeEnum(KNX_STRING_50_T);

  /**
   * knx: String255_t
   * A string of up to 255 characters
   */
  public final static BEtsAttributeTypeEnum knx_String255_t = new BEtsAttributeTypeEnum(KNX_STRING_255_T);

  /**
   * knx: Value_t
   * Generic value, the type of which can only be determine by another field in this class or parent classes
   */
  public final static BEtsAttributeTypeEnum knx_Value_t = new BEtsAttributeTypeEnum(KNX_VALUE_T);

  /**
   * knx: Guid_t
   * GUID specification
   */
  public final static BEtsAttributeTypeEnum knx_Guid_t = new BEtsAttributeTypeEnum(KNX_GUID_T);

  /**
   * knx: Ipv4Address_t
   * Syntactic specification for an IPv4 address
   */
  public final static BEtsAttributeTypeEnum knx_Ipv4Address_t = new BEtsAttributeTypeEnum(KNX_IPV_4ADDRESS_T);

  /**
   * knx: Project_t
   * Project definition for project objects
   */
  public final static BEtsAttributeTypeEnum knx_Project_t = new BEtsAttributeTypeEnum(KNX_PROJECT_T);

  /**
   * knx: Userfiles_t
   * A list of user files containers
   */
  public final static BEtsAttributeTypeEnum knx_Userfiles_t = new BEtsAttributeTypeEnum(KNX_USERFILES_T);

  /**
   * knx: Userfile_t
   * A user file
   */
  public final static BEtsAttributeTypeEnum knx_Userfile_t = new BEtsAttributeTypeEnum(KNX_USERFILE_T);

  /**
   * knx: ProjectTraces_t
   * A list of project traces items
   */
  public final static BEtsAttributeTypeEnum knx_ProjectTraces_t = new BEtsAttributeTypeEnum(KNX_PROJECT_TRACES_T);

  /**
   * knx: ProjectTrace_t
   * A trace entry within a project
   */
  public final static BEtsAttributeTypeEnum knx_ProjectTrace_t = new BEtsAttributeTypeEnum(KNX_PROJECT_TRACE_T);

  /**
   * knx: ToDoItems_t
   * A list of todo items within a project
   */
  public final static BEtsAttributeTypeEnum knx_ToDoItems_t = new BEtsAttributeTypeEnum(KNX_TO_DO_ITEMS_T);

  /**
   * knx: ToDoItem_t
   * A todo item
   */
  public final static BEtsAttributeTypeEnum knx_ToDoItem_t = new BEtsAttributeTypeEnum(KNX_TO_DO_ITEM_T);

  /**
   * knx: AddInData_t
   * Application specific additional information.
   */
  public final static BEtsAttributeTypeEnum knx_AddInData_t = new BEtsAttributeTypeEnum(KNX_ADD_IN_DATA_T);

  /**
   * knx: BusAccess_t
   * Bus access.
   */
  public final static BEtsAttributeTypeEnum knx_BusAccess_t = new BEtsAttributeTypeEnum(KNX_BUS_ACCESS_T);

  /**
   * knx: Topology_t
   * The topology structure.
   */
  public final static BEtsAttributeTypeEnum knx_Topology_t = new BEtsAttributeTypeEnum(KNX_TOPOLOGY_T);

  /**
   * knx: DeviceInstance_t
   * Bus device and an instance of a physical device (area coupler, line coupler, medium coupler or device).
   */
  public final static BEtsAttributeTypeEnum knx_DeviceInstance_t = new BEtsAttributeTypeEnum(KNX_DEVICE_INSTANCE_T);

  /**
   * knx: IPConfig_t
   * IP configuration of an IP interface.
   */
  public final static BEtsAttributeTypeEnum knx_IPConfig_t = new BEtsAttributeTypeEnum(KNX_IPCONFIG_T);

  /**
   * knx: ComObjectInstanceRef_t
   * Reference to a communication object.
   */
  public final static BEtsAttributeTypeEnum knx_ComObjectInstanceRef_t = new BEtsAttributeTypeEnum(KNX_COM_OBJECT_INSTANCE_REF_T);

  /**
   * knx: Buildings_t
   * Building structure.
   */
  public final static BEtsAttributeTypeEnum knx_Buildings_t = new BEtsAttributeTypeEnum(KNX_BUILDINGS_T);

  /**
   * knx: BuildingPart_t
   * Building structure element.
   */
  public final static BEtsAttributeTypeEnum knx_BuildingPart_t = new BEtsAttributeTypeEnum(KNX_BUILDING_PART_T);

  /**
   * knx: DeviceInstanceRef_t
   * Reference to a DeviceInstance.
   */
  public final static BEtsAttributeTypeEnum knx_DeviceInstanceRef_t = new BEtsAttributeTypeEnum(KNX_DEVICE_INSTANCE_REF_T);

  /**
   * knx: Trades_t
   * List of trades.
   */
  public final static BEtsAttributeTypeEnum knx_Trades_t = new BEtsAttributeTypeEnum(KNX_TRADES_T);

  /**
   * knx: Trade_t
   * Trade.
   */
  public final static BEtsAttributeTypeEnum knx_Trade_t = new BEtsAttributeTypeEnum(KNX_TRADE_T);

  /**
   * knx: GroupAddresses_t
   * Group addresses.
   */
  public final static BEtsAttributeTypeEnum knx_GroupAddresses_t = new BEtsAttributeTypeEnum(KNX_GROUP_ADDRESSES_T);

  /**
   * knx: GroupRange_t
   * Group address range info.
   */
  public final static BEtsAttributeTypeEnum knx_GroupRange_t = new BEtsAttributeTypeEnum(KNX_GROUP_RANGE_T);

  /**
   * knx: SplitInfos_t
   * List of split infos.
   */
  public final static BEtsAttributeTypeEnum knx_SplitInfos_t = new BEtsAttributeTypeEnum(KNX_SPLIT_INFOS_T);

  /**
   * knx: SplitInfo_t
   * Info about split group address range.
   */
  public final static BEtsAttributeTypeEnum knx_SplitInfo_t = new BEtsAttributeTypeEnum(KNX_SPLIT_INFO_T);

  /**
   * knx: RELIDREF
   * Element reference of local xml file
   */
  public final static BEtsAttributeTypeEnum knx_RELIDREF = new BEtsAttributeTypeEnum(KNX_RELIDREF);

  /**
   * knx: RELIDREFS
   * A list (whitespace separated) of local references
   */
  public final static BEtsAttributeTypeEnum knx_RELIDREFS = new BEtsAttributeTypeEnum(KNX_RELIDREFS);

  /**
   * knx: RELID
   * Local XML id
   */
  public final static BEtsAttributeTypeEnum knx_RELID = new BEtsAttributeTypeEnum(KNX_RELID);

  // TYPE is declared after every member field. Static fields initialise in source order, so all
  // members already exist when Sys.loadType runs for this class.
  public Type getType() { return TYPE; }  
  public static final Type TYPE = Sys.loadType(BEtsAttributeTypeEnum.class);
  // This line must stay below the declaration of unknown. Static fields initialise top to bottom,
  // so moving it above would leave DEFAULT null. It mirrors defaultValue = "unknown" in the
  // annotation, and the two should change together.
  public static final BEtsAttributeTypeEnum DEFAULT = unknown;

}
