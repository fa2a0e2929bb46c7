package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.driver.BKnxDevice;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.ets.KnxProjFixture;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.point.BKnxBooleanProxyExt;
import com.nordeRio.knxnetIp.point.BKnxNumericProxyExt;
import com.nordeRio.knxnetIp.point.BKnxPointFolder;
import com.nordeRio.knxnetIp.point.BKnxProxyExt;
import com.nordeRio.knxnetIp.ConsoleScript;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.File;
import java.nio.file.Path;
import java.util.regex.Pattern;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;

import static org.junit.jupiter.api.Assertions.*;

/** The KNX point manager on a device's points, driven through the stand-in Workbench console: Discover from a small
 * ETS project (KnxProjFixture), Expand All, Add of the switch 1/1/1 and the temperature 2/1/1, then edits. */
class KnxPointManagerTest
{
  @TempDir static Path home;
  static File project;

  @BeforeAll
  static void start() throws Exception
  {
    // Set before anything else runs, so every file these tests write or read under
    // niagara.user.home lands in the per-class temp dir.
    System.setProperty("niagara.user.home", home.toString());
    project = KnxProjFixture.write(home.toFile(), "office.knxproj", null);
  }

  /** A station whose network holds one new KNX device; network names differ from other tests' (state is kept per ord). */
  static BKnxDevice device(String network)
  {
    BKnxDevice device = new BKnxDevice();
    ConsoleScript.network(network).add("KnxDevice", device);
    return device;
  }

  /**
   * Opens the point manager on the device's points, Discover from the project file, waits for the import job, shows
   * the tree expanded (Expand All on both ranges), adds learn rows 3 (Switch) and 7 (Temperature), turns All
   * Descendants on (the points are in folders), then runs the script. Items: 12 = learn table, 13 = database table.
   */
  static String session(BKnxDevice device, String script)
  {
    // The console's root is three parents above the device. The lambda's script runs after the
    // first script, so it sees the imported tree.
    return ConsoleScript.run((BComponent)device.getParent().getParent().getParent(),
      "open " + device.getSlotPath() + "/points\nclick Discover\nclick open\n" + project + "\nclick OK\n",
      m -> "select 12 1 2\nclick Expand All\nshow\nselect 12 3 7\nclick Add\nclick OK\nclick All Descendants\n" + script + "quit\n");
  }

  static BControlPoint point(BKnxDevice device, String range, String name)
  {
    return (BControlPoint)((BKnxPointFolder)((BKnxPointFolder)device.getPoints().get(range)).get("Floor$201")).get(name);
  }

  /**
   * Uses find, not matches, so the regex may hit any part of the output. The failure message
   * carries the whole output.
   */
  static void find(String out, String regex) { assertTrue(Pattern.compile(regex).matcher(out).find(), regex + "\n" + out); }

  @Test
  void discoverShowsTheRangeTreeAndAddMakesProxyPointsInRangeFolders()
  {
    BKnxDevice device = device("PointAddNet");
    String out = session(device, "show\n");
    // Splits the output at the echoed commands: tree is the show before Add, and after runs from
    // the final show. If either command is absent, substring throws.
    String tree = out.substring(0, out.indexOf("click Add")), after = out.substring(out.indexOf("click All Descendants"));
    // group ranges as groups (depth 0 and 1), group addresses as points (depth 2) with DPST and com-object size
    find(tree, "\\[.]   - Lights \\|");
    find(tree, "\\[.]     - Floor 1 \\|");
    // The 9 spaces are 1 after the selection box, 2 for a row not in the database, 4 for depth 2
    // and 2 for a leaf with no +/-. Ranges at depth 0 and 1 give 3 and 5 spaces before "- ".
    find(tree, "\\[.] {9}Switch \\| 1/1/1 \\| P-0001-0_GA-1 \\| DPST-1-1 \\| _1_Bit \\|");
    find(tree, "\\[.] {9}Dimming value \\| 1/1/2 \\| P-0001-0_GA-2 \\| DPST-5-1 \\| _1_Byte \\|");
    find(tree, "\\[.]   - Heating \\|");
    find(tree, "\\[.] {9}Temperature \\| 2/1/1 \\| P-0001-0_GA-3 \\| DPST-9-1 \\| _2_Bytes \\|");
    // after Add: the two added addresses show as existing, the dimming value and the ranges do not
    find(after, "\\[.] \\* {7}Switch \\|");
    // "* " takes the two places of a row not in the database, so 7 spaces remain: 4 for depth 2
    // and 2 for the leaf.
    find(after, "\\[.] \\* {7}Temperature \\|");
    find(after, "\\[.] {9}Dimming value \\|");
    find(after, "\\[.]   - Lights \\|");

    BControlPoint sw = point(device, "Lights", "Switch"), temp = point(device, "Heating", "Temperature");
    assertTrue(sw instanceof BBooleanWritable, out);
    assertTrue(temp instanceof BNumericPoint, out);
    check((BKnxProxyExt)sw.getProxyExt(), BKnxBooleanProxyExt.class, "1/1/1", "DPST-1-1", KnxProjFixture.SWITCH_ID);
    check((BKnxProxyExt)temp.getProxyExt(), BKnxNumericProxyExt.class, "2/1/1", "DPST-9-1", KnxProjFixture.TEMPERATURE_ID);
    assertEquals("Off", String.valueOf(sw.getFacets().get("falseText")));
    // The dimming value was never added, so its escaped slot name gives null.
    assertNull(point(device, "Lights", "Dimming$20value"), out);
  }

  @Test
  void pointNamedWithSpacesResolvesByItsEscapedSlotPath()
  {
    BKnxDevice device = device("PointNameNet");
    String out = session(device, "click New\ntype 2 Blind Up Down\nclick OK\n");
    // The typed name resolves only in escaped form, each space as $20. It sits directly under
    // points, with no range folder.
    assertTrue(BOrd.make(device.getSlotPath() + "/points/Blind$20Up$20Down").get() instanceof BControlPoint, out);
  }

  @Test
  void newPointTakesAnotherTypeWhenItsDatapointTypeIsNotInTheStationsDataDefs()
  {
    BKnxDevice device = device("PointTypeNet");
    BKnxNetwork network = (BKnxNetwork)device.getParent();
    // opening the manager checked the defs once; then the station's copy goes missing and a new point changes type
    String out = ConsoleScript.run((BComponent)network.getParent().getParent(), "open " + device.getSlotPath() + "/points\n",
      m -> { network.getKnxDataDefs().setKnxDefs(new BKnxDataDefs()); return "click New\nchoose 3 Numeric Point\nclick OK\nquit\n"; });
    BControlPoint[] points = device.getPoints().getChildren(BControlPoint.class);
    assertEquals(1, points.length, out);
    assertTrue(points[0] instanceof BNumericPoint, out);
  }

  static void check(BKnxProxyExt ext, Class<?> cls, String ga, String dpst, String knxId)
  {
    assertEquals(cls, ext.getClass());
    // The friendly form of the primary group address is compared, e.g. "1/1/1".
    assertEquals(ga, ext.getGroupAddresses().getPrimaryGroupAddress().getFriendlyAddress());
    assertEquals(dpst, ext.getDataValueTypeId());
    assertEquals(knxId, ext.getKnxId());
  }

  @Test
  void editDialogChangesTheDptsFacetsAndAddsAndRemovesTheToggleAction()
  {
    BKnxDevice device = device("PointEditNet");
    // database rows: 1 Lights, 2 Floor 1, 3 Switch, 4 Heating, 5 Floor 1, 6 Temperature;
    // edit dialog items: 13 = datapoint subtype, 20 = optional actions list, 21 = its add, 22 = its delete
    String out = session(device,
      "select 13 6\nclick Edit\nchoose 13 DPST-7-1 Pulses\nclick OK\n"
      + "select 13 3\nclick Edit\nselect 20 1\nclick 21\nclick OK\n"
      + "props " + device.getSlotPath() + "/points/Lights/Floor$201/Switch\n"
      + "open " + device.getSlotPath() + "/points\nclick All Descendants\nselect 13 3\nclick Edit\nselect 20 1\nclick 22\nclick OK\n");
    BControlPoint temp = point(device, "Heating", "Temperature"), sw = point(device, "Lights", "Switch");
    assertEquals("DPST-7-1", ((BKnxProxyExt)temp.getProxyExt()).getDataValueTypeId(), out);
    // The new DPST replaced the temperature's facets entirely; only precision=0 is left.
    assertEquals("{precision=0}", temp.getFacets().toString(), out);
    find(out, "toggle = <knxnetIp:KnxToggleAction>");
    assertNull(sw.get("toggle"), out);
  }
}
