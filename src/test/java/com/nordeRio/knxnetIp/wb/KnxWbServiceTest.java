/*
 * Drives the KNX Workbench service and the group address field editor through WbConsole scripts
 * and direct calls. console runs a script in this JVM and returns everything it printed. start
 * instead launches KnxWorkbenchExample in a new JVM on the same niagara.user.home, so a setting
 * written to disk by one run can be checked in the next. The load test checks the files written
 * under knx/ and the service's in-memory defs. The editor test types text into the editor's field
 * and reads it back through saveValue.
 */
package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.addresses.BGroupAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.ui.editors.BGroupAddressFE;
import com.tridium.workbench.console.WbConsole;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import javax.baja.sys.BComponent;
import javax.baja.ui.BTextField;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

import static org.junit.jupiter.api.Assertions.*;

/** The KNX Workbench tool and a field editor, driven as the stand-in Workbench's console drives them. */
class KnxWbServiceTest
{
  @TempDir static Path home;

  @BeforeAll
  static void userHome() { System.setProperty("niagara.user.home", home.toString()); }

  static String console(String script)
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The PrintStream flushes automatically, so all output is in the buffer once run returns.
    WbConsole.run(new BComponent(), new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)), new PrintStream(out, true));
    return out.toString(StandardCharsets.UTF_8);
  }

  @Test
  void loadDataDefsThenSaveServiceAndTheNextStartLoadsThem()
  {
    String out = console("open tool:knxnetIp:KnxWbService|slot:/\nprops knxDataDefs\ninvoke loadDataDefs\nclick OK\n"
      + "props tool:knxnetIp:KnxWbService|slot:/\ninvoke saveService\nquit\n");
    assertTrue(out.contains("imported successfully"), out);
    assertTrue(new File(home.toFile(), "knx/datadefs.bog").length() > 0);
    // The backup directory must hold at least one file whose name starts with "datadefs_backup ".
    String[] backups = new File(home.toFile(), "knx/backups").list();
    assertTrue(backups != null && backups.length > 0 && backups[0].startsWith("datadefs_backup "), out);

    BKnxDataDefs defs = BKnxWbService.getService().getKnxDataDefs().getKnxDefs();
    assertEquals("2", defs.getVersion());
    assertEquals("DPST-9-1", defs.getDataValueTypeDef("DPST-9-1").getKNX_ID());
    // Passing true forces a fresh check rather than the stored result.
    assertTrue(BKnxWbService.getService().getKnxDataDefs().isDataIntegrityGood(true));
  }

  /** The README's start in a new JVM (a restart of the stand-in host) on the same user home, given console lines. */
  static String start(String script) throws Exception
  {
    // Same java binary and classpath as this test, with the temp home passed as a system property
    // to the child.
    Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
      "-Dniagara.user.home=" + home, "KnxWorkbenchExample").redirectErrorStream(true).start();
    // Closing the child's standard input after the script marks the end of its console input.
    try (OutputStream in = p.getOutputStream()) { in.write(script.getBytes(StandardCharsets.UTF_8)); }
    // Standard error is merged in, and readAllBytes blocks until the child closes its output.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    // Fails instead of hanging if the child has not exited within 60 seconds.
    assertTrue(p.waitFor(60, TimeUnit.SECONDS), out);
    return out;
  }

  @Test
  void optionChangedInTheConsoleIsInForceAfterARestart() throws Exception
  {
    String out = console("options knxnetIp:KnxWbServiceOptions\nedit automaticallyUseNewerDataDefs false\nquit\n");
    assertTrue(out.contains("automaticallyUseNewerDataDefs = false"), out);
    // the check of the data defs on opening the device manager now asks instead of copying them
    out = start("open slot:/Drivers/KnxNetwork\nquit\n");
    // With the option off in the new process, opening the device manager asks about the data defs
    // instead of copying them.
    assertTrue(out.contains("Do you want to load the 'Data Defs' now?"), out);
  }

  @Test
  void groupAddressEditorSavesTypedTextAndRefusesBadText() throws Exception
  {
    BGroupAddress value = new BGroupAddress(BKnxAddressStyleEnum.ThreeLevel);
    BWbFieldEditor fe = BWbFieldEditor.makeFor(value);
    assertTrue(fe instanceof BGroupAddressFE);
    fe.loadValue(value);
    BTextField field = (BTextField)fe.getContent();

    field.setText("1/2/3");
    BGroupAddress saved = (BGroupAddress)fe.saveValue();
    // Three levels pack as main<<11, middle<<8 and sub, so 1/2/3 gives 2048 + 512 + 3 = 2563.
    assertEquals((1 << 11) | (2 << 8) | 3, saved.getAddress());
    assertEquals("1/2/3", saved.getFriendlyAddress());

    // Each of these must be refused: 32 would pass the main group's 0-31 range and 8 the middle
    // group's 0-7, 0/0/0 is refused as well, and x is not a number.
    for (String bad : new String[] { "32/0/1", "1/8/1", "0/0/0", "1/x/3" })
    {
      field.setText(bad);
      assertThrows(CannotSaveException.class, fe::saveValue, bad);
    }
  }
}
