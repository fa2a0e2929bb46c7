/* Stand-in for the Niagara framework (javax.baja.ui.BRadioButton): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.sys.Property;

/** Radio button of a toggle group; 'selected' is a real property (link source). */
public class BRadioButton extends BWidget
{
  public static final Property selected = newProperty(0, false, null);

  @SuppressWarnings({ "rawtypes", "unchecked" })
  public BRadioButton(ToggleCommandGroup group, String label)
  {
    this.label = label;
    if (group != null) group.add(command);
  }

  public boolean getSelected() { return getBoolean(selected); }
  public boolean isSelected() { return getSelected(); }
  public void setSelected(boolean b) { command.setSelected(b); }
  public String getText() { return label; }

  private final String label;
  private final ToggleCommand command = new ToggleCommand(this, null)
  {
    public void setSelected(boolean b) { BRadioButton.this.setBoolean(BRadioButton.selected, b, null); super.setSelected(b); }
    public String getLabel() { return label; }
    public CommandArtifact doInvoke() { setSelected(true); return null; }
  };
}
