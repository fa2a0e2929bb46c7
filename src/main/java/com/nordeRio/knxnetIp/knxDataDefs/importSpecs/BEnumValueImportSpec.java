/*
 * Imports an EnumValue element into a BEnumValueDef, reading its Ordinal, Tag and BusValue
 * attributes. It is a leaf: it may appear under either an Enum or a DataValueType spec, accepts no
 * children, and hands the importer the shared empty child spec array.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BEnumValueDef;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumValueImportSpec
 */
@NiagaraType
public final class BEnumValueImportSpec extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumValueImportSpec.class);

  public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BEnumImportSpec || parent instanceof BDataValueTypeImportSpec;
  }

  public boolean isChildLegal(BComponent child)
  {
    // Returning false for every child keeps enum values as leaves, matching the empty child spec
    // array.
    return false;
  }

  @Override
  public String getIdPropertyName() { return BEnumValueDef.ordinal.getName(); }

  @Override
  public String getSlotName(BComponent target)
  {
    // Joins ordinal and tag with a space, so an ordinal of 0 with tag Off gives the slot name "0
    // Off"; the inherited getSlotName would give the ordinal alone.
    return  (((BEnumValueDef)target).getOrdinal())+" "+(((BEnumValueDef)target).getTag());
  }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

  public IXmlImportableComponent newInstance()
  {
    return new BEnumValueDef();
  }


  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////


  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(BEnumValueDef.ordinal, "EnumValue", "Ordinal", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BEnumValueDef.tag, "EnumValue", "Tag", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BEnumValueDef.busValue, "EnumValue", "BusValue", BEtsAttributeTypeEnum.xs_string, true)
  };
}
