package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileImportStateEnum;
import com.nordeRio.knxnetIp.wb.BImportedDevice;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFile;
import com.nordeRio.knxnetIp.wb.BImportedPoint;
import com.nordeRio.knxnetIp.wb.BImportedPointGroup;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.nordeRio.knxnetIp.ConsoleScript;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import javax.baja.naming.SlotPath;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;

import static com.nordeRio.knxnetIp.ets.KnxProjFixture.*;
import static org.junit.jupiter.api.Assertions.*;

/** ETS project import as a user runs it: the import manager on the KNX tool's importedFiles through the stand-in
 * Workbench console (Import, Browse, OK, password), then the cache as the next start of the tool loads it. */
class EtsProjectImportTest
{
  @TempDir static Path home;

  /**
   * Set before any test runs, so the tool and the written projects work under the temporary
   * directory.
   */
  @BeforeAll
  static void home() { System.setProperty("niagara.user.home", home.toString()); }

  /** Console session: opens the import manager, Import, Browse to file, OK, then the lines; after the manager's import
   * job has ended, show and quit (quitting stops the tool, so the entry is read back from the saved cache). */
  static String importFile(File file, String lines)
  {
    // A bare, unstarted root is enough because the session opens only a tool ORD. The second part
    // ignores the manager.
    return ConsoleScript.run(new BComponent(),
      "open tool:knxnetIp:KnxWbService|slot:/importedFiles\nclick Import\nclick open\n" + file + "\nclick OK\n" + lines, m -> "show\nquit\n");
  }

  /** The cache entry named after the file, as a (re)started KNX tool loads it. */
  static BImportedEtsProjectFile entry(File file)
  {
    // Entries are named by the escaped file name, so a name with characters not allowed in slot
    // names still matches.
    return (BImportedEtsProjectFile)BKnxWbService.getService().getImportedFiles().get(SlotPath.escape(file.getName()));
  }

  @Test
  void plainProjectImportsItsDevicesAndPoints() throws Exception
  {
    File file = write(home.toFile(), "plain.knxproj", null);
    String out = importFile(file, "");
    // The manager's row reads file name | file state | import state.
    assertTrue(out.contains("plain.knxproj | File Ok | Import Complete"), out);
    BImportedEtsProjectFile e = entry(file);
    assertEquals(BEtsProjectFileImportStateEnum.importComplete, e.getImportState(), out);

    // The TreeMap keeps the failure message in name order. Equality with Map.of does not depend on
    // order.
    Map<String, String> devices = new TreeMap<>();
    for (BImportedDevice d : e.getImportedDevices().getChildren(BImportedDevice.class))
      devices.put(d.getDeviceName(), d.getIndividualDeviceAddress().getFriendlyAddress() + " " + d.getKnxId());
    assertEquals(Map.of(DEVICE_1, DEVICE_1_ADDRESS + " " + DEVICE_1_ID, DEVICE_2, DEVICE_2_ADDRESS + " " + DEVICE_2_ID), devices);

    Map<String, String> points = new TreeMap<>();
    collect(e.getImportedPoints(), points);
    assertEquals(Map.of(
      LIGHTS + "/" + FLOOR_1 + "/" + SWITCH, SWITCH_GA + " " + SWITCH_DPST + " _1_Bit " + SWITCH_ID,
      LIGHTS + "/" + FLOOR_1 + "/" + DIMMING, DIMMING_GA + " " + DIMMING_DPST + " _1_Byte " + DIMMING_ID,
      HEATING + "/" + FLOOR_1 + "/" + TEMPERATURE, TEMPERATURE_GA + " " + TEMPERATURE_DPST + " _2_Bytes " + TEMPERATURE_ID), points);
  }

  /** Group range path of each point -> group address, DPST, com object size and id. */
  static void collect(BImportedPointGroup group, Map<String, String> points)
  {
    // Subgroups are visited first. Each path is built from the parent chain, so the visiting order
    // does not change the result.
    for (BImportedPointGroup g : group.getChildren(BImportedPointGroup.class)) collect(g, points);
    for (BImportedPoint p : group.getChildren(BImportedPoint.class))
    {
      String path = p.getPointName();
      // Walks up while the parent is a group with a non-empty name, prefixing each name, e.g.
      // Lights/Floor 1/Switch. The unnamed top group ends the walk.
      for (BComplex c = p.getParent(); c instanceof BImportedPointGroup g && !g.getGroupName().isEmpty(); c = c.getParent())
        path = g.getGroupName() + "/" + path;
      // Only the primary group address is recorded. The size is its enum tag, e.g. _1_Bit.
      points.put(path, p.getGroupAddresses().getPrimaryGroupAddress().getFriendlyAddress() + " " + p.getDataValueTypeId()
        + " " + p.getComObjectSize().getTag() + " " + p.getKnxId());
    }
  }

  @Test
  void passwordProtectedProjectFailsWithAWrongPasswordAndImportsWithTheRightOne() throws Exception
  {
    File file = write(home.toFile(), "secret.knxproj", "s3cret");
    // wrong password: error dialog, OK, back in the import dialog: OK again, the right password
    String out = importFile(file, "type 1 wrong\nclick OK\nclick OK\nclick OK\ntype 1 s3cret\nclick OK\n");
    assertTrue(out.contains("dialog: Password protected ETS project file"), out);
    assertTrue(out.contains("dialog: Could not import the selected file."), out);
    // The error names project.xml, the first entry of the encrypted inner zip.
    assertTrue(out.contains("Wrong password for the encrypted zip entry \"project.xml\""), out);
    assertTrue(out.contains("secret.knxproj | File Ok | Import Complete"), out);
    BImportedEtsProjectFile e = entry(file);
    assertEquals(BEtsProjectFileImportStateEnum.importComplete, e.getImportState(), out);
    assertEquals(2, e.getImportedDevices().getChildren(BImportedDevice.class).length, out);
    // Three group addresses, as in the plain project.
    assertEquals(3, e.getGroupAddressCount(), out);
  }

  @Test
  void projectWithoutMasterOrWithABadNamespaceIsRefused() throws Exception
  {
    // no knx_master.xml: validation refuses it (the code gives no report), the import dialog stays open
    File noMaster = writeWithoutMaster(home.toFile(), "noMaster.knxproj");
    String out = importFile(noMaster, "");
    // The import dialog reopens right after OK closes it, and no job line appears: validation
    // refused the file before any job ran.
    assertTrue(out.contains("(closed 'Import an ETS project file': OK)\n  == dialog: Import an ETS project file"), out);
    assertFalse(out.contains("job: "), out);
    // The file still gets a cache entry, left as notImported.
    assertEquals(BEtsProjectFileImportStateEnum.notImported, entry(noMaster).getImportState(), out);

    // bad namespace: the import job fails with its problem report
    File badNs = writeWithNamespace(home.toFile(), "badNamespace.knxproj", BAD_NAMESPACE);
    out = importFile(badNs, "");
    // Namespace project/9 gets as far as the import job, which fails and names the namespace in
    // its report.
    assertTrue(out.contains("job: EtsProjectFileImportJob failed\n    failed: The XML namespace '" + BAD_NAMESPACE + "' is not supported"), out);
    assertEquals(BEtsProjectFileImportStateEnum.importFailed, entry(badNs).getImportState(), out);
  }

  @Test
  void aDeviceWithAnUnknownProgramIsLeftOutAndAnAddressThatIsOnlyReceivedDoesNotSend() throws Exception
  {
    // a third device names a hardware program that the manufacturer data lacks; device 2's switch object sends
    // on 1/1/1 and receives the new address 1/1/3 (Central): from version 20 the first of its links sends
    File file = writeWithInstallation(home.toFile(), "receive.knxproj", x -> x
      .replace("Links=\"GA-3\"/>", "Links=\"GA-3\"/><ComObjectInstanceRef RefId=\"O-1_R-1\" Links=\"GA-1 GA-4\"/>")
      .replace("</Line>", "<DeviceInstance Id=\"P-0001-0_DI-3\" Name=\"Other\" Address=\"3\" ProductRefId=\"M-00FA_H-0001-1_P-IPD\""
        + " Hardware2ProgramRefId=\"M-00FA_H-0001-1_HP-0002-01-0000\"/></Line>")
      .replace("DatapointType=\"DPST-5-1\"/>", "DatapointType=\"DPST-5-1\"/>"
        + "<GroupAddress Id=\"P-0001-0_GA-4\" Address=\"2307\" Name=\"Central\" DatapointType=\"DPST-1-1\"/>"));
    String out = importFile(file, "");
    BImportedEtsProjectFile e = entry(file);
    assertEquals(BEtsProjectFileImportStateEnum.importComplete, e.getImportState(), out);
    // The device with the unknown program is dropped, leaving the fixture's two.
    assertEquals(2, e.getImportedDevices().getChildren(BImportedDevice.class).length, out);
    // The range names are child slot names, so Floor 1 is looked up escaped because of its space.
    BComponent floor1 = (BComponent)((BComponent)e.getImportedPoints().get(LIGHTS)).get(SlotPath.escape(FLOOR_1));
    // GA-1 is the first link of both switch objects, so Switch sends. Central only ever follows
    // it, so Central only receives.
    assertTrue(((BImportedPoint)floor1.get(SWITCH)).getSendNotReceive(), out);
    assertFalse(((BImportedPoint)floor1.get("Central")).getSendNotReceive(), out);
  }
}
