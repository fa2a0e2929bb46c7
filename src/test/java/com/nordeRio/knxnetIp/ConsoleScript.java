package com.nordeRio.knxnetIp;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.function.Function;
import javax.baja.driver.BDriverContainer;
import javax.baja.sys.BComponent;
import javax.baja.ui.BWidgetApplication;
import javax.baja.workbench.mgr.BAbstractManager;

import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.tridium.workbench.console.WbConsole;

import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs the stand-in Workbench console on a script in two parts: the first, then, once the open manager's learn job has ended, the second. */
public final class ConsoleScript
{
  /** A started station holding Drivers/name, a KNX network; names differ per test (the managers keep state per ord). */
  public static BKnxNetwork network(String name)
  {
    BComponent root = new BComponent();
    BDriverContainer drivers = new BDriverContainer();
    root.add("Drivers", drivers);
    BKnxNetwork network = new BKnxNetwork();
    drivers.add(name, network);
    // The root is made the space root before it starts; the tests then open the network from it as
    // slot:/Drivers/name.
    root.setSpaceRoot(true);
    root.start();
    return network;
  }

  /**
   * Feeds the console the first script, then, once that is used up, waits for the active manager's
   * learn job and feeds what second returns for that manager. Returns all console output.
   */
  public static String run(BComponent root, String first, Function<BAbstractManager, String> second)
  {
    // SequenceInputStream asks for the second part only when the first is read to the end, so the
    // learn wait runs after every first-part command.
    InputStream in = new SequenceInputStream(new Enumeration<InputStream>()
    {
      int part;
      public boolean hasMoreElements() { return part < 2; }
      public InputStream nextElement()
      {
        if (part++ == 0) return bytes(first);
        // The first shell's active view must be the manager the first part opened; any other view
        // fails the cast.
        BAbstractManager m = (BAbstractManager)BWidgetApplication.getApplication().getShells()[0].getActiveView();
        // A false result from joinJob (the job still running after 20000 ms) fails the test.
        // nextElement cannot throw the checked interrupt, so it is rethrown unchecked.
        try { assertTrue(m.getLearn().joinJob(20000)); } catch (InterruptedException e) { throw new RuntimeException(e); }
        return bytes(second.apply(m));
      }
    });
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    WbConsole.run(root, in, new PrintStream(out, true));
    return out.toString(StandardCharsets.UTF_8);
  }

  private static InputStream bytes(String s) { return new ByteArrayInputStream(s.getBytes(StandardCharsets.UTF_8)); }
}
