/*
 * Imports an Enum element into a BEnumDef from its Id and Name attributes, then imports each
 * nested EnumValue element through BEnumValueImportSpec. It may sit directly under
 * BKnxDataImportSpecs and accepts only enum value specs as children.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BEnumDef;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEnumImportSpec
 */
@NiagaraType
public final class BEnumImportSpec extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEnumImportSpec.class);

  public boolean isParentLegal(BComponent parent)
  {
    return parent instanceof BKnxDataImportSpecs;
  }

  public boolean isChildLegal(BComponent child)
  {
    return child instanceof BEnumValueImportSpec;
  }
  
  /**
   * The enum Id becomes the slot name through the inherited getSlotName.
   */
  public String getIdPropertyName() { return BEnumDef.enumId.getName(); }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return XML_CHILDREN_SPECS; }

  public IXmlImportableComponent newInstance()
  {
    return new BEnumDef();
  }
  
  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(BEnumDef.enumId, "Enum", "Id", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BEnumDef.enumName, "Enum", "Name", BEtsAttributeTypeEnum.xs_string)
  };

  /**
   * Unlike the entries in the data value type spec, this entry passes a third argument to make, an
   * empty string; the root spec passes names such as "Enums" in that position.
   */
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS = {
      XmlChildImportSpec.make("EnumValue",  BEnumValueImportSpec.TYPE.getTypeName(),"")
  };

}
