/*
 * Represents an imported Area element through three read-only properties: its Id, its Name and its
 * integer Address. getIdPropertyName points the importer at areaId as this component's identifier.
 * The child spec turns each nested Line element into a BEtsLine component under the area. All
 * values arrive through the setters, because the properties are read-only.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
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

@NiagaraType
@NiagaraProperties(
{
    @NiagaraProperty(
        name         = "areaId",
        type         = "String",
        defaultValue = "KnxStrings.EMPTY_STRING",
        flags        = Flags.READONLY),
    @NiagaraProperty(
        name         = "areaName",
        type         = "String",
        defaultValue = "KnxStrings.EMPTY_STRING",
        flags        = Flags.READONLY),
    @NiagaraProperty(
        name         = "address",
        type         = "int",
        defaultValue = "0",
        flags        = Flags.READONLY),
}
)
public final class BEtsArea
    extends BEtsImportableComponent
{
  // Filled from the Area Id attribute and reported as the identifier property by
  // getIdPropertyName.
  public static final Property areaId = newProperty(Flags.READONLY, "", null);

  public String getAreaId()
  {
    return getString(areaId);
  }

  public void setAreaId(String v)
  {
    setString(areaId, v, null);
  }

  public static final Property areaName = newProperty(Flags.READONLY, "", null);

  public String getAreaName()
  {
    return getString(areaName);
  }

  public void setAreaName(String v)
  {
    setString(areaName, v, null);
  }

  // Unlike the other two properties, this one is an int with a default of 0, matching the xs_int
  // type of its spec.
  public static final Property address = newProperty(Flags.READONLY, 0, null);

  public int getAddress()
  {
    return getInt(address);
  }

  public void setAddress(int v)
  {
    setInt(address, v, null);
  }

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsArea.class);

  @Override
  public String getIdPropertyName()
  {
    // Derives the name from the Property itself, so the identifier stays in step with the slot if
    // areaId is renamed.
    return areaId.getName();
  }

  @Override
  public XmlPropertyImportSpec []getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec []getImportChildSpecs()
  {
    return XML_CHILDREN_SPECS;
  }

  // The Id spec (xs_ID) and the Name spec (knx_String255_t) pass an extra true argument, and the
  // Address spec omits it.
  private static final XmlPropertyImportSpec [] XML_PROPERTY_SPECS = {

    XmlPropertyImportSpec.make(
        areaId,
        "Area",
        "Id",
        BEtsAttributeTypeEnum.xs_ID,
        true
    ),

    XmlPropertyImportSpec.make(
        areaName,
        "Area",
        "Name",
        BEtsAttributeTypeEnum.knx_String255_t,
        true
    ),

    XmlPropertyImportSpec.make(
        address,
        "Area",
        "Address",
        BEtsAttributeTypeEnum.xs_int
    )

  };

  // Unlike the master data children, this entry uses the two-argument make and gives no enclosing
  // collection element name for Line.
  public static final XmlChildImportSpec [] XML_CHILDREN_SPECS = new XmlChildImportSpec [] {

      XmlChildImportSpec.make(
          "Line",
          BEtsLine.TYPE.getTypeName()
      ),
  };
}
