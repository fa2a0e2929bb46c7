/*
 * Stand-in for a KNXnet/IP device (e.g. a KNX IP router or interface): not a real device and not KNX code.
 * It only answers device discovery: every SEARCH_REQUEST it receives on its UDP port gets a SEARCH_RESPONSE,
 * sent to the HPAI in the request (KNXnet/IP core frame layout), describing the device given by the arguments.
 *
 * Usage: java stubs/knxdevice/KnxDeviceStandIn.java PORT ADDRESS MAC NAME FAMILIES
 *   PORT      UDP port to listen on (0 = any free port)
 *   ADDRESS   individual address A.L.D, e.g. 1.1.10
 *   MAC       e.g. 00:11:22:33:44:55
 *   NAME      friendly name (up to 30 characters)
 *   FAMILIES  supported service families as id:version pairs, e.g. 2:1,3:1,4:1,5:1
 *             (2 core, 3 device management, 4 tunnelling, 5 routing, 6 remote logging, 7 remote configuration, 8 object server)
 * It listens on 127.0.0.1 only.
 * Example: java stubs/knxdevice/KnxDeviceStandIn.java 3671 1.1.10 00:11:22:33:44:55 "KNX IP Router" 2:1,3:1,4:1,5:1
 */
package knxdevice;

import java.io.ByteArrayOutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class KnxDeviceStandIn implements AutoCloseable
{
  public static void main(String[] args) throws Exception
  {
    if (args.length < 5)
    {
      System.err.println("usage: KnxDeviceStandIn PORT ADDRESS MAC NAME FAMILIES");
      System.exit(2);
    }
    KnxDeviceStandIn device = start(args);
    System.out.println("KNXnet/IP device stand-in '" + args[3] + "' (" + args[1] + ") listening on "
      + device.socket.getLocalAddress().getHostAddress() + ":" + device.getPort());
    device.thread.join();
  }

  /** Starts a stand-in device on a background thread; the arguments are those of main. */
  public static KnxDeviceStandIn start(String... args) throws Exception
  {
    return new KnxDeviceStandIn(args);
  }

  public int getPort() { return socket.getLocalPort(); }

  @Override
  public void close() { socket.close(); }

  private KnxDeviceStandIn(String[] args) throws Exception
  {
    String[] ald = args[1].split("\\.");
    int address = Integer.parseInt(ald[0]) << 12 | Integer.parseInt(ald[1]) << 8 | Integer.parseInt(ald[2]);
    String[] macHex = args[2].split("[:-]");
    byte[] mac = new byte[6];
    for (int i = 0; i < 6; i++) mac[i] = (byte)Integer.parseInt(macHex[i], 16);
    socket = new DatagramSocket(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), Integer.parseInt(args[0])));

    ByteArrayOutputStream dibs = new ByteArrayOutputStream();
    // DIB device info (0x36 bytes, type 01)
    dibs.write(0x36); dibs.write(0x01);
    dibs.write(0x20);                                   // medium: KNX IP
    // Always 0, so the device never reports programming mode. A real KNXnet/IP device sets bit 0
    // while in programming mode.
    dibs.write(0x00);                                   // device status
    dibs.write(address >> 8); dibs.write(address);      // individual address
    dibs.write(0); dibs.write(0);                       // project-installation id
    dibs.write(0); dibs.write(0); dibs.write(mac, 2, 4); // serial number (from the MAC)
    dibs.write(new byte[] {(byte)224, 0, 23, 12}, 0, 4); // routing multicast address
    dibs.write(mac, 0, 6);
    byte[] name = new byte[30];
    byte[] given = args[3].getBytes(StandardCharsets.ISO_8859_1);
    System.arraycopy(given, 0, name, 0, Math.min(given.length, 30));
    dibs.write(name, 0, 30);
    // DIB supported service families (type 02): pairs family id, version
    String[] families = args[4].isEmpty() ? new String[0] : args[4].split(",");
    dibs.write(2 + 2 * families.length); dibs.write(0x02);
    for (String f : families)
    {
      String[] idVersion = f.split(":");
      dibs.write(Integer.decode(idVersion[0].trim())); dibs.write(Integer.decode(idVersion[1].trim()));
    }
    description = dibs.toByteArray();

    thread = new Thread(this::serve, "KnxDeviceStandIn-" + getPort());
    thread.setDaemon(true);
    thread.start();
  }

  private void serve()
  {
    byte[] buf = new byte[512];
    while (!socket.isClosed())
    {
      try
      {
        DatagramPacket request = new DatagramPacket(buf, buf.length);
        socket.receive(request);
        // SEARCH_REQUEST: 06 10 0201 length, HPAI 08 01 ip port
        if (request.getLength() < 14 || buf[0] != 0x06 || buf[1] != 0x10 || buf[2] != 0x02 || buf[3] != 0x01) continue;
        InetAddress replyIp = InetAddress.getByAddress(new byte[] {buf[8], buf[9], buf[10], buf[11]});
        int replyPort = (buf[12] & 255) << 8 | (buf[13] & 255);
        if (replyIp.isAnyLocalAddress() || replyPort == 0)
        {
          replyIp = request.getAddress();
          replyPort = request.getPort();
        }
        byte[] response = searchResponse();
        socket.send(new DatagramPacket(response, response.length, replyIp, replyPort));
      }
      catch (Exception e)
      {
        if (!socket.isClosed()) e.printStackTrace();
      }
    }
  }

  /** SEARCH_RESPONSE: header 06 10 0202 length, control endpoint HPAI 08 01 ip port, then the DIBs. */
  private byte[] searchResponse()
  {
    byte[] ip = socket.getLocalAddress().getAddress();
    if (ip.length != 4) ip = new byte[4];
    int length = 6 + 8 + description.length;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0x06); out.write(0x10); out.write(0x02); out.write(0x02); out.write(length >> 8); out.write(length);
    out.write(0x08); out.write(0x01); out.write(ip, 0, 4); out.write(getPort() >> 8); out.write(getPort());
    out.write(description, 0, description.length);
    return out.toByteArray();
  }

  private final DatagramSocket socket;
  private final byte[] description;
  private final Thread thread;
}
