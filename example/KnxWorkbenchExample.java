import com.nordeRio.knxnetIp.comms.BLocalInterface;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.tridium.workbench.console.WbConsole;

import java.net.InetAddress;
import java.net.NetworkInterface;
import javax.baja.driver.BDriverContainer;
import javax.baja.sys.BComponent;

/**
 * The start: builds a station in memory as a user would set one up (Drivers holding a KnxNetwork with two
 * KNX installations, ids 0 and 1, whose local interfaces are on this machine's loopback adapter and search
 * 127.0.0.1 on ports 3671 and 3672, where the README starts the KNXnet/IP device stand-ins), starts the
 * Workbench services and hands both to the stand-in Workbench's text console.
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
    for (int installationId = 0; installationId < 2; installationId++)
    {
      BLocalInterface localInterface = new BLocalInterface();
      localInterface.setKnxInstallationId(installationId);
      localInterface.getTcpIpAdapter().setAdapterId(NetworkInterface.getByInetAddress(loopback).getName());
      localInterface.getTcpIpAdapter().setIpAddress(loopback.getHostAddress());
      localInterface.setSearchAddress(loopback.getHostAddress());
      localInterface.setSearchPort(3671 + installationId);
      network.getLocalInterfaces().add("LocalInterface" + installationId, localInterface);
    }

    station.setSpaceRoot(true);
    station.start();
    BKnxWbService.getService();
    WbConsole.run(station, System.in, System.out);
  }
}
