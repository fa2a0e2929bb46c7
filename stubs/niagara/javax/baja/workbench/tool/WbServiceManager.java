/* Stand-in for the Niagara framework (javax.baja.workbench.tool.WbServiceManager): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.tool;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.Type;

/** Starts tool services (instance, mounted as a space root, start(), registered for "tool:" ORDs, serviceStarted()) and stops them all on exit. */
public class WbServiceManager
{
  static final WbServiceManager INSTANCE = new WbServiceManager();

  public synchronized boolean isRunning(TypeInfo type) { return running.containsKey(type.getType()); }

  public void start(TypeInfo type) throws Exception
  {
    BWbService s;
    synchronized (this)
    {
      if (isRunning(type)) return;
      s = (BWbService)type.getInstance();
      running.put(type.getType(), s);
    }
    s.setSpaceRoot(true); // a tool's component space: its components are mounted
    BOrd.registerTool(s);
    s.start();
    s.serviceStarted();
  }

  public void stopAll()
  {
    List<BWbService> all;
    synchronized (this) { all = new ArrayList<>(running.values()); running.clear(); }
    for (BWbService s : all)
    {
      try { s.serviceStopped(); } catch (Exception e) { System.err.println("serviceStopped " + s.getType() + ": " + e); }
      s.stop();
      BOrd.unregisterTool(s);
    }
  }

  private final Map<Type, BWbService> running = new LinkedHashMap<>();
}
