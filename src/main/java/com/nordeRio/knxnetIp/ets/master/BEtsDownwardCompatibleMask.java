package com.nordeRio.knxnetIp.ets.master;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEtsDownwardCompatibleMask.
 *
 *   Imported from a DownwardCompatibleMask element, identified by its RefId attribute.
 */
@NiagaraType
@NiagaraProperty(
  name = "refId",
  type = "String",
  defaultValue = "KnxStrings.EMPTY_STRING",
  flags = Flags.READONLY
)
public final class BEtsDownwardCompatibleMask
  extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "refId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code refId} property.
   * @see #getRefId
   * @see #setRefId
   */
  public static final Property refId = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code refId} property.
   * @see #refId
   */
  public String getRefId() { return getString(refId); }

  /**
   * Set the {@code refId} property.
   * @see #refId
   */
  public void setRefId(String v) { setString(refId, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  /**
   * BEtsMaskVersion builds its DownwardCompatibleMask child spec from this type's name, so moving
   * or renaming this class changes what that spec creates.
   */
  public static final Type TYPE = Sys.loadType(BEtsDownwardCompatibleMask.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BEtsDownwardCompatibleMask()
  {
  }

  ///////////////////////////////////////////////////////////
  // Component
  ///////////////////////////////////////////////////////////

  @Override
  public String getIdPropertyName()
  {
    // The id is the refId slot's own name, so renaming the property keeps the id lookup in step
    // without a second string to edit.
    return refId.getName();
  }

  ////////////////////////////////////////////////////////////////
  // Import Specs
  ////////////////////////////////////////////////////////////////

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // A DownwardCompatibleMask element has no children to import; only its RefId attribute is
    // read.
    return emptyChildImportSpecs;
  }

  /**
   * Declared after refId so the static initializer sees the slot already set; placed above it, the
   * entry would hold null. RefId is typed as an IDREF, a reference to an Id held elsewhere in the
   * document.
   */
  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
  {
    XmlPropertyImportSpec.make(refId, "DownwardCompatibleMask", "RefId", BEtsAttributeTypeEnum.knx_IDREF), 
  };

}
