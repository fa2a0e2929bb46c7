package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.IEtsGroupRangesContainer;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A group range can hold further group ranges as well as group addresses. Ranges therefore nest to
 * any depth, and the import recurses through the same child specs.
 */
@NiagaraType/**
 * BEtsGroupRange type used for interacting with instances in the BEtsGroupRange XSD (XML Schema Document) type
 */
@NiagaraProperties({
        // RangeStart and RangeEnd are imported from xs:unsignedShort attributes but kept as text.
        // Code that compares an address against the range has to parse them first.
        @NiagaraProperty(
                name = "groupRangeId",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "groupRangeName",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "rangeStart",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "rangeEnd",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        )
})
public final class BEtsGroupRange extends BEtsImportableComponent implements IEtsGroupRangesContainer {
/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
//@formatter:off

  //region Property "groupRangeId"

  /**
   * Slot for the {@code groupRangeId} property.
   * @see #getGroupRangeId
   * @see #setGroupRangeId
   */
  public static final Property groupRangeId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code groupRangeId} property.
   * @see #groupRangeId
   */
  public String getGroupRangeId() { return getString(groupRangeId); }
  
  /**
   * Set the {@code groupRangeId} property.
   * @see #groupRangeId
   */
  public void setGroupRangeId(String v) { setString(groupRangeId, v, null); }

  //endregion Property "groupRangeId"

  //region Property "groupRangeName"

  /**
   * Slot for the {@code groupRangeName} property.
   * @see #getGroupRangeName
   * @see #setGroupRangeName
   */
  public static final Property groupRangeName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code groupRangeName} property.
   * @see #groupRangeName
   */
  public String getGroupRangeName() { return getString(groupRangeName); }
  
  /**
   * Set the {@code groupRangeName} property.
   * @see #groupRangeName
   */
  public void setGroupRangeName(String v) { setString(groupRangeName, v, null); }

  //endregion Property "groupRangeName"

  //region Property "rangeStart"

  /**
   * Slot for the {@code rangeStart} property.
   * @see #getRangeStart
   * @see #setRangeStart
   */
  public static final Property rangeStart = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code rangeStart} property.
   * @see #rangeStart
   */
  public String getRangeStart() { return getString(rangeStart); }
  
  /**
   * Set the {@code rangeStart} property.
   * @see #rangeStart
   */
  public void setRangeStart(String v) { setString(rangeStart, v, null); }

  //endregion Property "rangeStart"

  //region Property "rangeEnd"

  /**
   * Slot for the {@code rangeEnd} property.
   * @see #getRangeEnd
   * @see #setRangeEnd
   */
  public static final Property rangeEnd = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code rangeEnd} property.
   * @see #rangeEnd
   */
  public String getRangeEnd() { return getString(rangeEnd); }
  
  /**
   * Set the {@code rangeEnd} property.
   * @see #rangeEnd
   */
  public void setRangeEnd(String v) { setString(rangeEnd, v, null); }

  //endregion Property "rangeEnd"

  //region Type

  @Override
  public Type getType() { return TYPE; }
  // TYPE has to stay above XML_CHILDREN_SPECS. Static fields initialise in source order, and that
  // table reads BEtsGroupRange.TYPE. If TYPE were moved below it, the qualified reference would
  // still be null and getTypeName() would throw while the class loads.
  public static final Type TYPE = Sys.loadType(BEtsGroupRange.class);

  //endregion Type

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
//@formatter:on

  @Override
  public String getIdPropertyName()
  {
    // The imported '@Id' attribute identifies this range.
    return groupRangeId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    return XML_CHILDREN_SPECS;
  }

  @Override
  public BEtsGroupRange[] getGroupRanges()
  {
    // Returns only the direct sub-ranges. Group address children and deeper ranges are not
    // included, so callers walk the tree by calling this again on each result.
    return getChildren(BEtsGroupRange.class);
  }

  // @formatter:off
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
      {
          // '@Id' with a mandatory xs:ID type
          XmlPropertyImportSpec.make(groupRangeId, "GroupRange", "Id", BEtsAttributeTypeEnum.xs_ID),
          // '@Name' with a mandatory String255 type
          XmlPropertyImportSpec.make(groupRangeName, "GroupRange", "Name", BEtsAttributeTypeEnum.knx_String255_t),
          // '@RangeStart' with a mandatory xs:unsignedShort type
          XmlPropertyImportSpec.make(rangeStart, "GroupRange", "RangeStart", BEtsAttributeTypeEnum.xs_unsignedShort),
          // '@RangeEnd' with a mandatory xs:unsignedShort type
          XmlPropertyImportSpec.make(rangeEnd, "GroupRange", "RangeEnd", BEtsAttributeTypeEnum.xs_unsignedShort)
      };
  // The 'GroupRange' entry points back at this type, which is what lets ranges nest.
  // 'GroupAddress' children become BEtsGroupAddress, not the additional-address type used under a
  // line.
  private static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
      {
          XmlChildImportSpec.make("GroupRange", BEtsGroupRange.TYPE.getTypeName()),
          XmlChildImportSpec.make("GroupAddress", BEtsGroupAddress.TYPE.getTypeName())
      };
  // @formatter:on
}
