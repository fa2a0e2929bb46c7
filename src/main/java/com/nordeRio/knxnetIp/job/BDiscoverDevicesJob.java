package com.nordeRio.knxnetIp.job;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.comms.BLocalInterface;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;

/**
 * BDiscoverDevicesJob searches a KNX installation for KNXnet/IP devices: from a UDP socket on the local
 * interface's adapter it sends a SEARCH_REQUEST (with its own HPAI) to the interface's search address and port,
 * reads every SEARCH_RESPONSE until the interface's search timeout, and fires deviceLearned once per device
 * (by MAC address) with a BDiscoveredDevice. The search starts SUBSCRIBE_DELAY ms after the job, so that its submitter
 * (the device manager subscribes once submit has returned the job's ord) gets every deviceLearned.
 */
@NiagaraType
@NiagaraTopic(name="deviceLearned", flags=0)
@NiagaraProperty(name="discoveredDevices", type="BVector", defaultValue="new BVector()", flags=Flags.READONLY)
public final class BDiscoverDevicesJob
    extends BSimpleJob
    implements IDevicesJob
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "discoveredDevices"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code discoveredDevices} property: a copy of each learned device.
   * @see #getDiscoveredDevices
   * @see #setDiscoveredDevices
   */
  public static final Property discoveredDevices = newProperty(Flags.READONLY, new BVector(), null);

  public BVector getDiscoveredDevices() { return (BVector)get(discoveredDevices); }

  public void setDiscoveredDevices(BVector v) { set(discoveredDevices, v, null); }

  ////////////////////////////////////////////////////////////////
  // Topic "deviceLearned"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code deviceLearned} topic: fired with a BDiscoveredDevice for each device found.
   * @see #fireDeviceLearned
   */
  public static final Topic deviceLearned = newTopic(0, null);

  public void fireDeviceLearned(BValue event) { fire(deviceLearned, event, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoverDevicesJob.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  static final long SUBSCRIBE_DELAY = 300;

  public BDiscoverDevicesJob() {}

  /** A search over the given local interface; installation is stamped on every learned device. */
  public BDiscoverDevicesJob(BLocalInterface localInterface, BDynamicEnum installation)
  {
    adapterIp = localInterface.getTcpIpAdapter().getIpAddress();
    searchAddress = localInterface.getSearchAddress();
    searchPort = localInterface.getSearchPort();
    searchTimeout = localInterface.getSearchTimeout();
    this.installation = installation;
  }

  @Override
  public BVector getLearnedDevices() { return getDiscoveredDevices(); }

  @Override
  public void run(Context cx) throws Exception
  {
    Thread.sleep(SUBSCRIBE_DELAY);
    try (DatagramSocket socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName(adapterIp), 0)))
    {
      byte[] request = searchRequest(socket.getLocalAddress().getAddress(), socket.getLocalPort());
      socket.send(new DatagramPacket(request, request.length, InetAddress.getByName(searchAddress), searchPort));
      log().message("SEARCH_REQUEST sent to " + searchAddress + ':' + searchPort);

      Set<String> macs = new HashSet<>();
      byte[] buf = new byte[1024];
      long end = System.currentTimeMillis() + searchTimeout;
      long left;
      while (getJobState().isRunning() && (left = end - System.currentTimeMillis()) > 0)
      {
        socket.setSoTimeout((int)Math.min(left, 250));
        DatagramPacket packet = new DatagramPacket(buf, buf.length);
        try { socket.receive(packet); }
        catch (SocketTimeoutException e) { continue; }

        BDiscoveredDevice device = parseSearchResponse(buf, packet.getLength(), packet.getAddress());
        if (device != null && macs.add(device.getMacAddress()))
        {
          log().message("Found device '" + device.getFriendlyName() + "' " + device.getIndividualDeviceAddress().getFriendlyAddress()
            + " at " + device.getIpAddress() + ':' + device.getControlHPAI().getPort());
          getDiscoveredDevices().add("device?", device.newCopy());
          fireDeviceLearned(device);
        }
      }
      log().message("Found " + macs.size() + " device(s)");
    }
    if (getJobState().equals(BJobState.canceling)) canceled();
  }

  /** SEARCH_REQUEST: header 06 10 0201 len, then the discovery endpoint HPAI 08 01 ip port. */
  static byte[] searchRequest(byte[] ip, int port)
  {
    if (ip.length != 4) throw new IllegalArgumentException("KNXnet/IP needs an IPv4 adapter address");
    return new byte[] {0x06, 0x10, 0x02, 0x01, 0x00, 0x0E, 0x08, 0x01, ip[0], ip[1], ip[2], ip[3], (byte)(port >> 8), (byte)port};
  }

  /** A device from a SEARCH_RESPONSE (control endpoint HPAI, device info DIB, supported service families DIB); null if it is not one. */
  BDiscoveredDevice parseSearchResponse(byte[] b, int len, InetAddress from)
  {
    if (len < 14 || b[0] != 0x06 || b[1] != 0x10 || u16(b, 2) != 0x0202 || b[6] != 0x08 || b[7] != 0x01) return null;
    int total = Math.min(len, u16(b, 4));
    String ip = (b[8] & 255) + "." + (b[9] & 255) + "." + (b[10] & 255) + "." + (b[11] & 255);
    if (ip.equals("0.0.0.0")) ip = from.getHostAddress();

    BDiscoveredDevice device = new BDiscoveredDevice();
    boolean deviceInfo = false;
    for (int o = 14; o + 2 <= total; )
    {
      int dibLength = b[o] & 255;
      if (dibLength < 2 || o + dibLength > total) break;
      if (b[o + 1] == 0x01 && dibLength >= 0x36)
      {
        deviceInfo = true;
        device.setIndividualDeviceAddress(new BIndividualDeviceAddress(u16(b, o + 4)));
        StringBuilder mac = new StringBuilder();
        for (int i = 0; i < 6; i++) mac.append(i == 0 ? "" : ":").append(String.format("%02X", b[o + 18 + i] & 255));
        device.setMacAddress(mac.toString());
        String name = new String(b, o + 24, 30, StandardCharsets.ISO_8859_1);
        device.setFriendlyName((name.indexOf(0) < 0 ? name : name.substring(0, name.indexOf(0))).trim());
      }
      else if (b[o + 1] == 0x02)
      {
        for (int i = o + 2; i + 1 < o + dibLength; i += 2)
          device.getSupportedServiceFamilies().setServiceFamily(b[i] & 255, b[i + 1] & 255);
      }
      o += dibLength;
    }
    if (!deviceInfo) return null;

    device.setIpAddress(ip);
    device.getControlHPAI().setIpAddress(ip);
    device.getControlHPAI().setPort(u16(b, 12));
    device.getKnxInstallation().setKnxInstallationIdEnum(installation);
    return device;
  }

  private static int u16(byte[] b, int o) { return (b[o] & 255) << 8 | (b[o + 1] & 255); }

  private String adapterIp;
  private String searchAddress;
  private int searchPort;
  private int searchTimeout;
  private BDynamicEnum installation;
}
