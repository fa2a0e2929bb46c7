/* Stand-in for the Niagara framework (javax.baja.ui.ToggleCommand): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

/** Command with a selected state; in a group, selecting one deselects the others; invoking toggles. */
public class ToggleCommand extends Command
{
  public ToggleCommand(BWidget owner, String label) { super(owner, label); }

  public boolean isSelected() { return selected; }
  public void setSelected(boolean b)
  {
    selected = b;
    if (b && group != null) group.selected(this);
  }

  public CommandArtifact doInvoke() throws Exception { setSelected(!selected); return null; }

  ToggleCommandGroup<?> group;
  private boolean selected;
}
