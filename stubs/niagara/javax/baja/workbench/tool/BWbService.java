/* Stand-in for the Niagara framework (javax.baja.workbench.tool.BWbService): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.tool;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.BWbShell;

/** Workbench tool service, started by the WbServiceManager (then found at "tool:<type>|slot:/"). */
public abstract class BWbService extends BComponent
{
  public Type[] getServiceTypes() { return new Type[] { getType() }; }
  public void serviceStarted() throws Exception {}
  public void serviceStopped() throws Exception {}

  /** Tools menu: the console then shows the tool's property sheet. */
  public CommandArtifact invoke(BWbShell shell) throws Exception { return null; }

  public static WbServiceManager getManager() { return WbServiceManager.INSTANCE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BWbService.class);
}
