/*
 * Imports a Default element into a BDefaultDef, reading its SizeInBits attribute into
 * comObjectSize and its DatapointSubtypeId attribute into datapointSubtypeId. It has no child
 * elements, keeps the inherited parent and child checks, and names each imported def after its
 * size rather than after a bare id value.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BDefaultDef;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDefaultImportSpec
 */
@NiagaraType
public final class BDefaultImportSpec extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDefaultImportSpec.class);

  public static final String SLOT_NAME_PREFIX="Default for ComObjectSize ";
  
  public String getIdPropertyName() { return BDefaultDef.comObjectSize.getName(); }
  
  /**
   * Prefixes the size so the slot, for a size of 8, reads "Default for ComObjectSize 8" instead of
   * the bare number the inherited getSlotName would take from comObjectSize.
   */
  public String getSlotName(BComponent target) 
  { 
    return SLOT_NAME_PREFIX+((BDefaultDef)target).getComObjectSize();
  }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return emptyChildImportSpecs; }

  public IXmlImportableComponent newInstance()
  {
    return new BDefaultDef();
  }

  

  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(BDefaultDef.comObjectSize, "Default", "SizeInBits", BEtsAttributeTypeEnum.xs_int),
      XmlPropertyImportSpec.make(BDefaultDef.datapointSubtypeId, "Default", "DatapointSubtypeId", BEtsAttributeTypeEnum.xs_string)
  };

}
