package com.nordeRio.knxnetIp.ets.master;

import com.nordeRio.knxnetIp.knxDataDefs.BKnxImportableComponent;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Holds the namespace, version and signature as read-only strings. Unlike the other classes here,
 * it extends BKnxImportableComponent and overrides no id or import-spec method. Any such behaviour
 * therefore comes from the base class.
 */
@NiagaraType
@NiagaraProperties({
    // Each property defaults to an empty string and is read-only. The generated block below is
    // rebuilt from these annotations, so change names, types, defaults or flags here.
    @NiagaraProperty(
      name = "xmlNameSpace",
      type = "String",
      defaultValue = "KnxStrings.EMPTY_STRING",
      flags = Flags.READONLY
    ),
  @NiagaraProperty(
    name = "version",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "signature",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  )
})
public final class BEtsMasterData
  extends BKnxImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

////////////////////////////////////////////////////////////////
// Property "xmlNameSpace"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code xmlNameSpace} property.
   * @see #getXmlNameSpace
   * @see #setXmlNameSpace
   */
  public static final Property xmlNameSpace = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code xmlNameSpace} property.
   * @see #xmlNameSpace
   */
  public String getXmlNameSpace() { return getString(xmlNameSpace); }

  /**
   * Set the {@code xmlNameSpace} property.
   * @see #xmlNameSpace
   */
  public void setXmlNameSpace(String v) { setString(xmlNameSpace, v, null); }

////////////////////////////////////////////////////////////////
// Property "version"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code version} property.
   * @see #getVersion
   * @see #setVersion
   */
  public static final Property version = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code version} property.
   * @see #version
   */
  public String getVersion() { return getString(version); }

  /**
   * Set the {@code version} property.
   * @see #version
   */
  public void setVersion(String v) { setString(version, v, null); }

////////////////////////////////////////////////////////////////
// Property "signature"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code signature} property.
   * @see #getSignature
   * @see #setSignature
   */
  public static final Property signature = newProperty(Flags.READONLY, "", null);

  /**
   * Get the {@code signature} property.
   * @see #signature
   */
  public String getSignature() { return getString(signature); }

  /**
   * Set the {@code signature} property.
   * @see #signature
   */
  public void setSignature(String v) { setString(signature, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }

  // getType returns this single registered type for every instance.
  public static final Type TYPE = Sys.loadType(BEtsMasterData.class);

/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
  public BEtsMasterData()
  {
  }
}
