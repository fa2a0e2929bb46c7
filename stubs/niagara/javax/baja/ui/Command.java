/* Stand-in for the Niagara framework (javax.baja.ui.Command): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import com.tridium.workbench.console.WbConsole;
import javax.baja.gx.BImage;

/** A user command (button, menu, toolbar); invoke() runs doInvoke(CommandEvent) -> doInvoke(). */
public class Command
{
  public Command(BWidget owner, String label) { this(owner, label, null, null, null); }

  /**
   * The accelerator argument is dropped in this stub, unlike Niagara's Command, which keeps it as
   * the command's keyboard shortcut.
   */
  public Command(BWidget owner, String label, BImage icon, Object accelerator, String description)
  {
    this.owner = owner; this.label = label; this.icon = icon; this.description = description;
  }

  public CommandArtifact invoke()
  {
    try { return doInvoke(new CommandEvent()); }
    catch (Exception e) { WbConsole.out().println("command '" + getLabel() + "' failed: " + e); e.printStackTrace(); return null; }
  }

  public CommandArtifact doInvoke(CommandEvent event) throws Exception { return doInvoke(); }
  public CommandArtifact doInvoke() throws Exception { return null; }

  public BWidget getOwner() { return owner; }
  public String getLabel() { return label; }
  public BImage getIcon() { return icon; }
  public String getDescription() { return description; }
  public boolean isEnabled() { return enabled; }
  public void setEnabled(boolean enabled) { this.enabled = enabled; }

  private final BWidget owner;
  private final String label, description;
  private final BImage icon;
  private boolean enabled = true;
}
