import com.nordeRio.knxnetIp.comms.BLocalInterface;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.tridium.workbench.console.WbConsole;

import java.net.InetAddress;
import java.net.NetworkInterface;
import javax.baja.driver.BDriverContainer;
import javax.baja.sys.BComponent;

/**
 * The start: builds a station in memory as a user would set one up (Drivers holding a KnxNetwork whose one
 * local interface is on this machine's loopback adapter, searching the KNXnet/IP device stand-ins that the
 * README starts on 127.0.0.1 ports 3671 and 3672), starts the Workbench services and hands both to the
 * stand-in Workbench's text console.
 */
public final class KnxWorkbenchExample
{
  public static void main(String[] args) throws Exception
  {
    BComponent station = new BComponent();
    BDriverContainer drivers = new BDriverContainer();
    station.add("Drivers", drivers);
    BKnxNetwork network = new BKnxNetwork();
    drivers.add("KnxNetwork", network);

    InetAddress loopback = InetAddress.getByName("127.0.0.1");
    BLocalInterface localInterface = new BLocalInterface();
    localInterface.getTcpIpAdapter().setAdapterId(NetworkInterface.getByInetAddress(loopback).getName());
    localInterface.getTcpIpAdapter().setIpAddress(loopback.getHostAddress());
    localInterface.setSearchAddress("127.0.0.1, 127.0.0.1:3672");
    localInterface.setSearchPort(3671);
    network.getLocalInterfaces().add("LocalInterface", localInterface);

    station.setSpaceRoot(true);
    station.start();
    BKnxWbService.getService();
    WbConsole.run(station, System.in, System.out);
  }
}
