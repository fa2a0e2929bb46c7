package com.nordeRio.knxnetIp.comms;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BTcpIpAdapter is the station host's network adapter that a KNX local interface uses:
 * a copy of the host's adapter settings, flagged missing when the host no longer reports it.
 */
@NiagaraType
@NiagaraProperty(name="adapterId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="disabled", type="boolean", defaultValue="false", flags=0)
@NiagaraProperty(name="description", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="ipAddress", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="subnetMask", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
@NiagaraProperty(name="missing", type="boolean", defaultValue="false", flags=0)
public final class BTcpIpAdapter
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "adapterId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code adapterId} property.
   * @see #getAdapterId
   * @see #setAdapterId
   */
  public static final Property adapterId = newProperty(0, "", null);

  public String getAdapterId() { return getString(adapterId); }

  public void setAdapterId(String v) { setString(adapterId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "disabled"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code disabled} property.
   * @see #getDisabled
   * @see #setDisabled
   */
  public static final Property disabled = newProperty(0, false, null);

  public boolean getDisabled() { return getBoolean(disabled); }

  public void setDisabled(boolean v) { setBoolean(disabled, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "description"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code description} property.
   * @see #getDescription
   * @see #setDescription
   */
  public static final Property description = newProperty(0, "", null);

  public String getDescription() { return getString(description); }

  public void setDescription(String v) { setString(description, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "ipAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code ipAddress} property.
   * @see #getIpAddress
   * @see #setIpAddress
   */
  public static final Property ipAddress = newProperty(0, "", null);

  public String getIpAddress() { return getString(ipAddress); }

  public void setIpAddress(String v) { setString(ipAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "subnetMask"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code subnetMask} property.
   * @see #getSubnetMask
   * @see #setSubnetMask
   */
  public static final Property subnetMask = newProperty(0, "", null);

  public String getSubnetMask() { return getString(subnetMask); }

  public void setSubnetMask(String v) { setString(subnetMask, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "missing"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code missing} property.
   * @see #getMissing
   * @see #setMissing
   */
  public static final Property missing = newProperty(0, false, null);

  public boolean getMissing() { return getBoolean(missing); }

  public void setMissing(boolean v) { setBoolean(missing, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTcpIpAdapter.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** The drop-down label: "adapterId (ip)", empty for the empty adapter. */
  @Override
  public String toString(Context cx)
  {
    if (getAdapterId().isEmpty()) return "";
    return getAdapterId() + " (" + getIpAddress() + ")" + (getMissing() ? " [missing]" : "");
  }
}
