/*
 * Exercises the KNX device manager through scripted console sessions. Each test builds a network
 * with station(name), opens its manager through discoverThen, drives the Discover dialog and the
 * learn and database tables with text commands, then checks the network's BKnxDevice children. Two
 * KnxDeviceStandIn instances are started once for the class on local UDP ports and answer the
 * searches of installations 0 and 1. The temp home becomes niagara.user.home before any test runs.
 * Each test uses its own network name because the managers cache state per ORD. The ETS tests
 * write a project into that home with KnxProjFixture and import it instead of searching.
 */
package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.comms.BLocalInterface;
import com.nordeRio.knxnetIp.driver.BKnxDevice;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.ets.KnxProjFixture;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFile;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFiles;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import knxdevice.KnxDeviceStandIn;
import com.nordeRio.knxnetIp.ConsoleScript;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Comparator;
import java.util.function.Function;
import java.util.regex.Pattern;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.workbench.mgr.BAbstractManager;

import static org.junit.jupiter.api.Assertions.*;

/** The KNX device manager driven through the stand-in Workbench console against two device stand-ins on 127.0.0.1
 * and through an ETS project import (KnxProjFixture). */
class KnxDeviceManagerTest
{
  /**
   * Static so that it already exists when start() runs; the same directory then serves every test,
   * including the ETS project files.
   */
  @TempDir static Path home;
  static KnxDeviceStandIn a, b;

  @BeforeAll
  static void start() throws Exception
  {
    System.setProperty("niagara.user.home", home.toString());
    // Port "0" lets the socket take any free port, which the tests read back with getPort(); a
    // offers families 2 to 5, b only 2 and 4.
    a = KnxDeviceStandIn.start("0", "1.1.10", "00:11:22:33:44:55", "Router A", "2:1,3:1,4:1,5:1");
    b = KnxDeviceStandIn.start("0", "1.2.20", "00:11:22:33:44:66", "Interface B", "2:1,4:1");
  }

  @AfterAll
  static void stop() { a.close(); b.close(); }

  /** A station whose network (its name keeps the managers' per-ORD caches apart) has two installations, 0 searching
   * stand-in a, 1 stand-in b. */
  static BKnxNetwork station(String name)
  {
    BKnxNetwork network = ConsoleScript.network(name);
    for (KnxDeviceStandIn device : new KnxDeviceStandIn[] {a, b})
    {
      BLocalInterface li = new BLocalInterface();
      // Installation 0 searches a and installation 1 searches b; the slot name built from this id,
      // LocalInterface0 or LocalInterface1, is what the dialog's drop-down chooses by.
      li.setKnxInstallationId(device == a ? 0 : 1);
      li.getTcpIpAdapter().setIpAddress("127.0.0.1");
      li.setSearchAddress("127.0.0.1");
      li.setSearchPort(device.getPort());
      li.setSearchTimeout(800);
      network.getLocalInterfaces().add("LocalInterface" + li.getKnxInstallationId(), li);
    }
    return network;
  }

  /** Console: opens the device manager, Discover, the dialog lines + OK, waits for the learn job, then the script. */
  static String discoverThen(BKnxNetwork network, String dialog, Function<BAbstractManager, String> script)
  {
    // The network's grandparent is the root that the slot:/Drivers ORD resolves from; show and
    // quit are appended to the test's own lines so the output ends with the final tables.
    return ConsoleScript.run((BComponent)network.getParent().getParent(),
      "open slot:/Drivers/" + network.getName() + "\nclick Discover\n" + dialog + "click OK\n", m -> script.apply(m) + "show\nquit\n");
  }

  @Test
  void networkSearchOfEachInstallationLearnsItsDeviceAndAddMakesIt()
  {
    BKnxNetwork network = station("AddNet");
    // learn table = item 11 (after the 10 commands); the dialog's installation drop-down = item 2
    String out = discoverThen(network, "click Search network\n", m -> "select 11 1\nclick Add\nclick OK\n")
      + discoverThen(network, "click Search network\nchoose 2 LocalInterface1\n", m -> "select 11 1\nclick Add\nclick OK\n");
    // If one search had listed both devices, a learn table of 2 rows would appear in the output
    // and fail this check.
    assertFalse(out.contains("learn table: 2 rows"), out);
    BKnxDevice[] devices = network.getChildren(BKnxDevice.class);
    assertEquals(2, devices.length, out);
    // Sorting by MAC puts a (ending 55) before b (ending 66), whatever order the two Adds ran in.
    Arrays.sort(devices, Comparator.comparing(BKnxDevice::getMacAddress));
    check(devices[0], "Router A", a.getPort(), "1.1.10", "00:11:22:33:44:55");
    check(devices[1], "Interface B", b.getPort(), "1.2.20", "00:11:22:33:44:66");
  }

  @Test
  void existingDeviceIsShownAndMatchUpdatesItAndDropsItsProxyDevice()
  {
    BKnxNetwork network = station("MatchNet");
    BKnxDevice proxy = new BKnxDevice(), old = new BKnxDevice();
    network.add("Proxy", proxy);
    old.setMacAddress("00:11:22:33:44:55");
    old.setIpAddress("127.0.0.9");
    // Old starts on connection method ordinal 1 with its proxy device set to Proxy, so Match's
    // reset of both to ordinal 0 can be observed.
    old.setConnectionMethod(BDynamicEnum.make(1, BKnxDevice.CONNECTION_METHODS));
    old.getProxyDevice().setProxyDeviceIdEnum(BDynamicEnum.make(proxy.getDeviceId()));
    network.add("Old", old);
    // the learn row (installation 0: Router A) exists as Old, matched to database row 2 (Old)
    String out = discoverThen(network, "click Search network\n", m -> "select 11 1\nselect 12 2\nclick Match\nclick OK\n");
    // A row marked "*" with a's MAC shows that the learned device was recognised as one already in
    // the database.
    assertTrue(Pattern.compile("\\[.] \\* [^\\n]*00:11:22:33:44:55").matcher(out).find(), out);
    // Still two devices (Proxy and Old): Match updates Old instead of adding a third.
    assertEquals(2, network.getChildren(BKnxDevice.class).length, out);
    check(old, "Router A", a.getPort(), "1.1.10", "00:11:22:33:44:55");
    assertEquals(0, old.getConnectionMethod().getOrdinal());
    // Matching also clears the proxy device id back to ordinal 0.
    assertEquals(0, old.getProxyDevice().getProxyDeviceIdEnum().getOrdinal(), out);
  }

  @Test
  void editToADirectConnectionResetsTheProxyDevice()
  {
    BKnxNetwork network = station("EditNet");
    BKnxDevice proxy = new BKnxDevice(), device = new BKnxDevice();
    network.add("Proxy", proxy);
    device.setConnectionMethod(BDynamicEnum.make(1, BKnxDevice.CONNECTION_METHODS));
    device.getProxyDevice().setProxyDeviceIdEnum(BDynamicEnum.make(proxy.getDeviceId()));
    network.add("Device", device);
    // database row 2 = Device; the Edit dialog's connection method drop-down = item 8
    String out = discoverThen(network, "click Search network\n", m -> "select 12 2\nclick Edit\nchoose 8 direct\nclick OK\n");
    // Choosing "direct" must reset both the connection method and the proxy id to ordinal 0.
    assertEquals(0, device.getConnectionMethod().getOrdinal(), out);
    assertEquals(0, device.getProxyDevice().getProxyDeviceIdEnum().getOrdinal(), out);
  }

  @Test
  void etsImportLearnsTheProjectsDevices() throws Exception
  {
    BKnxNetwork network = station("EtsNet");
    File project = KnxProjFixture.write(home.toFile(), "fixture.knxproj", null);
    BImportedEtsProjectFiles cache = BKnxWbService.getService().getImportedFiles();
    // Emptying the Workbench's imported-file cache makes the dialog offer "Import from cache" as
    // disabled, which the assertion below depends on.
    for (BImportedEtsProjectFile f : cache.getChildren(BImportedEtsProjectFile.class)) cache.remove(f);
    // "select 11 1 2" selects both learned rows at once, so a single Add makes both devices.
    String out = discoverThen(network, "click Import Devices\nshow\nclick open\n" + project + "\n", m -> "select 11 1 2\nclick Add\nclick OK\n");
    assertTrue(out.contains("(*) Import Devices from cache/file :\n  [4] ( ) Import from cache : (disabled)"), out); // cache empty
    BKnxDevice[] devices = network.getChildren(BKnxDevice.class);
    assertEquals(2, devices.length, out);
    // Sorted by friendly name, which puts the DEVICE_2 device first, as the assertions below
    // expect.
    Arrays.sort(devices, Comparator.comparing(BKnxDevice::getFriendlyName));
    assertEquals(KnxProjFixture.DEVICE_2_ADDRESS, devices[0].getIndividualDeviceAddress().getFriendlyAddress());
    assertEquals(KnxProjFixture.DEVICE_1_ADDRESS, devices[1].getIndividualDeviceAddress().getFriendlyAddress());
    assertEquals(KnxProjFixture.DEVICE_1, devices[1].getFriendlyName());
  }

  @Test
  void etsImportOfAPreVersion20ProjectLearnsTheDevicesUnderItsLine() throws Exception
  {
    BKnxNetwork network = station("Ets14Net");
    // Same fixture project, written with the pre-2.0 namespace NAMESPACE_14.
    File project = KnxProjFixture.writeWithNamespace(home.toFile(), "fixture14.knxproj", KnxProjFixture.NAMESPACE_14);
    // An empty script: only the learn table printed after the import is checked.
    String out = discoverThen(network, "click Import Devices\nclick open\n" + project + "\n", m -> "");
    assertTrue(out.contains("learn table: 2 rows"), out);
  }

  @Test
  void checkDataDefsBringsAMissingStationCopyInStepWithTheWorkbenchs()
  {
    BKnxNetwork network = station("DefsNet");
    // opening the manager checked the defs once; then the station's copy goes missing and Check Data Defs is clicked
    String out = ConsoleScript.run((BComponent)network.getParent().getParent(), "open slot:/Drivers/DefsNet\n",
      m -> { network.getKnxDataDefs().setKnxDefs(new BKnxDataDefs()); return "click Check Data Defs\nquit\n"; });
    BKnxDataDefs station = network.getKnxDataDefs().getKnxDefs(), wb = BKnxWbService.getService().getKnxDataDefs().getKnxDefs();
    // A non-empty version shows that the empty BKnxDataDefs set in the script was replaced by a
    // copy of the Workbench's defs.
    assertFalse(station.getVersion().isEmpty(), out);
    assertEquals(wb.getVersion(), station.getVersion(), out);
    assertEquals(wb.getSignature(), station.getSignature(), out);
  }

  /**
   * Checks the values a learned device takes from the search: name, loopback IP, the device's UDP
   * port as control port, individual address and MAC.
   */
  static void check(BKnxDevice d, String name, int port, String address, String mac)
  {
    assertEquals(name, d.getFriendlyName());
    assertEquals("127.0.0.1", d.getIpAddress());
    assertEquals(port, d.getControlPortNumber());
    assertEquals(address, d.getIndividualDeviceAddress().getFriendlyAddress());
    assertEquals(mac, d.getMacAddress());
  }
}
