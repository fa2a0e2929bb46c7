/*
 * Maps the KNX master data XML element onto a BEtsMasterData component for import. The importer
 * reads three attribute specs that copy the namespace, Version and Signature strings into the
 * component. It also reads two child specs that turn each MediumType and MaskVersion element,
 * found inside its enclosing collection element, into components of those types. newInstance
 * supplies the empty target component that these specs fill.
 */
package com.nordeRio.knxnetIp.ets.master.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.master.BEtsMaskVersion;
import com.nordeRio.knxnetIp.ets.master.BEtsMasterData;
import com.nordeRio.knxnetIp.ets.master.BEtsMediumType;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.knxDataDefs.importSpecs.BKnxImportableComponentSpec;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public final class BEtsMasterDataImportSpec
    extends BKnxImportableComponentSpec
{
  @Override
  public Type getType() { return TYPE; }
  /**
   * Loaded once through Sys.loadType, and getType returns this same instance for every object of
   * the class.
   */
  public static final Type TYPE = Sys.loadType(BEtsMasterDataImportSpec.class);

  @Override
  public String getIdPropertyName()
  {
    // No property is named as the identifier here; BEtsArea, by contrast, returns the name of its
    // areaId property.
    return "";
  }

  @Override
  public XmlPropertyImportSpec []getImportSpecs()
  {
    // The same static array is returned on every call. Its xmlns entry is read from the element
    // named "KNX", while Version and Signature come from "MasterData", and all three are typed
    // xs_string.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec []getImportChildSpecs()
  {
    // Each child entry gives the element name, the type name taken from that component's TYPE, and
    // the enclosing collection element, such as "MediumTypes" around each "MediumType".
    return XML_CHILDREN_SPECS;
  }

//////////////////////////////////////////////////////////////////
// Instance Creation
//////////////////////////////////////////////////////////////////

  @Override
  public IXmlImportableComponent newInstance()
  {
    // The new object is a BEtsMasterData because the property specs reference its Property slots,
    // so the attributes are written into this component.
    return new BEtsMasterData();
  }

// XML Attribute Definitions for class "MasterData"
////////////////////////////////////////////////////////////////
  private static final XmlPropertyImportSpec [] XML_PROPERTY_SPECS =
    {
        XmlPropertyImportSpec.make(
            BEtsMasterData.xmlNameSpace,
            "KNX",
            "xmlns",
            BEtsAttributeTypeEnum.xs_string),

      XmlPropertyImportSpec.make(
            BEtsMasterData.version,
            "MasterData",
            "Version",
            BEtsAttributeTypeEnum.xs_string),

      XmlPropertyImportSpec.make(
          BEtsMasterData.signature,
          "MasterData",
          "Signature",
          BEtsAttributeTypeEnum.xs_string),
    };

// XML Child Definitions for class "MasterData"
////////////////////////////////////////////////////////////////
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =  new XmlChildImportSpec[]
      {

          XmlChildImportSpec.make(
              "MediumType",                               //element name
              BEtsMediumType.TYPE.getTypeName(),          //type name of the imported component
              "MediumTypes"),                             //name of the enclosing collection element

          XmlChildImportSpec.make(
              "MaskVersion",
              BEtsMaskVersion.TYPE.getTypeName(),
              "MaskVersions"),
      };


}
