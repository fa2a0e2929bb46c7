/*
 * Root of the import spec tree. It turns the top of a KNX document into a BKnxDataDefs, taking the
 * namespace from the KNX element and the Id, Version and Signature from the ExtraData element. Its
 * child specs send Default, Enum and DataValueType elements to their own specs. BEnumImportSpec
 * and BDataValueTypeImportSpec accept this class as a parent, and BEnumImportSpec accepts no
 * other.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxDataImportSpecs is the rough equivalent of BKnxDataDefs but
 * tailored for XML import and not as edit-friendly
 */
@NiagaraType
public final class BKnxDataImportSpecs extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxDataImportSpecs.class);

  /**
   * Slot naming for the root uses the value imported from the ExtraData Id attribute.
   */
  public String getIdPropertyName() { return BKnxDataDefs.id.getName(); }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return XML_CHILDREN_SPECS; }

  public IXmlImportableComponent newInstance()
  {
    return new BKnxDataDefs();
  }

  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS ={
    XmlPropertyImportSpec.make(BKnxDataDefs.xmlNameSpace, "KNX", "xmlns", BEtsAttributeTypeEnum.xs_string),
    XmlPropertyImportSpec.make(BKnxDataDefs.id, "ExtraData", "Id", BEtsAttributeTypeEnum.xs_string),
    XmlPropertyImportSpec.make(BKnxDataDefs.version, "ExtraData", "Version", BEtsAttributeTypeEnum.xs_string),
    XmlPropertyImportSpec.make(BKnxDataDefs.signature, "ExtraData", "Signature", BEtsAttributeTypeEnum.xs_string)
  };

  /**
   * Each entry pairs a child element name with the spec type that imports it and passes a plural
   * name as the third argument, such as Defaults for Default.
   */
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS = {
    XmlChildImportSpec.make("Default", BDefaultImportSpec.TYPE.getTypeName(), "Defaults"),
    XmlChildImportSpec.make("Enum",  BEnumImportSpec.TYPE.getTypeName(),"Enums"),
    XmlChildImportSpec.make("DataValueType",  BDataValueTypeImportSpec.TYPE.getTypeName(),"DataValueTypes")
  };
    
}
