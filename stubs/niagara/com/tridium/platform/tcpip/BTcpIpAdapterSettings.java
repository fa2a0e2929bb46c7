/* Stand-in for the Niagara framework (com.tridium.platform.tcpip.BTcpIpAdapterSettings): written from this project's calls, not Niagara's code. */
package com.tridium.platform.tcpip;

import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** One network adapter of the host. */
public class BTcpIpAdapterSettings extends BStruct
{
  public static final Property adapterId = newProperty(0, "", null);
  public static final Property description = newProperty(0, "", null);
  public static final Property isAdapterEnabled = newProperty(0, false, null);
  public static final Property ipAddress = newProperty(0, "", null);
  public static final Property subnetMask = newProperty(0, "", null);

  public String getAdapterId() { return getString(adapterId); }
  public void setAdapterId(String v) { setString(adapterId, v, null); }
  public String getDescription() { return getString(description); }
  public void setDescription(String v) { setString(description, v, null); }
  public boolean getIsAdapterEnabled() { return getBoolean(isAdapterEnabled); }
  public void setIsAdapterEnabled(boolean v) { setBoolean(isAdapterEnabled, v, null); }
  public String getIpAddress() { return getString(ipAddress); }
  public void setIpAddress(String v) { setString(ipAddress, v, null); }
  public String getSubnetMask() { return getString(subnetMask); }
  public void setSubnetMask(String v) { setString(subnetMask, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTcpIpAdapterSettings.class);
}
