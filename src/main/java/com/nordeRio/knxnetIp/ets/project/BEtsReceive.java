/*
 * Describes the ETS Receive element of a connector for import. Its GroupAddressRefId and
 * Acknowledge attributes are read into the groupAddressRefId and acknowledge properties inherited
 * through BEtsConnector, and it has no child elements and no id property.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
public final class BEtsReceive extends BEtsConnector
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsReceive.class);
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public String getIdPropertyName() { return ""; }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

  /**
   * Acknowledge passes true and "false" as extra arguments, the same form Send uses.
   * GroupAddressRefId is read with the IDREF-with-referers attribute type.
   */
  public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = 
      { 
    XmlPropertyImportSpec.make(groupAddressRefId, "Receive", "GroupAddressRefId", BEtsAttributeTypeEnum.knx_IDREF_Referers),
    XmlPropertyImportSpec.make(acknowledge, "Receive", "Acknowledge", BEtsAttributeTypeEnum.xs_boolean, true, "false")
  };
}
