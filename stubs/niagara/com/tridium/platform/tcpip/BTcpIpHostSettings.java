/* Stand-in for the Niagara framework (com.tridium.platform.tcpip.BTcpIpHostSettings): written from this project's calls, not Niagara's code. */
package com.tridium.platform.tcpip;

import java.net.Inet4Address;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComponent;
import javax.baja.sys.BVector;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** This machine's network adapters (java.net.NetworkInterface), read when made. */
public class BTcpIpHostSettings extends BComponent
{
  public static final Property adapters = newProperty(Flags.READONLY | Flags.TRANSIENT, new BVector(), null);

  public BVector getAdapters() { return (BVector)get(adapters); }

  /**
   * The stub reads adapters once, at construction, from the machine running this JVM through
   * java.net, keeps each adapter's first IPv4 address and mask, and leaves the list empty on a
   * SocketException; Niagara instead gets these settings from the platform daemon of the connected
   * host.
   */
  public BTcpIpHostSettings()
  {
    try
    {
      for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces()))
      {
        BTcpIpAdapterSettings s = new BTcpIpAdapterSettings();
        s.setAdapterId(ni.getName());
        s.setDescription(ni.getDisplayName());
        s.setIsAdapterEnabled(ni.isUp());
        for (InterfaceAddress a : ni.getInterfaceAddresses())
          if (a.getAddress() instanceof Inet4Address)
          {
            int m = a.getNetworkPrefixLength() == 0 ? 0 : -1 << (32 - a.getNetworkPrefixLength());
            s.setIpAddress(a.getAddress().getHostAddress());
            s.setSubnetMask((m >>> 24) + "." + ((m >> 16) & 255) + "." + ((m >> 8) & 255) + "." + (m & 255));
            break;
          }
        getAdapters().add(SlotPath.escape(ni.getName()), s);
      }
    }
    catch (SocketException e) { /* no adapters */ }
  }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BTcpIpHostSettings.class);
}
