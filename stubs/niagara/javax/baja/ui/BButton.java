/* Stand-in for the Niagara framework (javax.baja.ui.BButton): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.ui.enums.BButtonStyle;

/** Button invoking its command when clicked (console: click). */
public class BButton extends BWidget
{
  public BButton(Command command) { this.command = command; }
  public Command getCommand() { return command; }
  public void setButtonStyle(BButtonStyle style) {}
  private final Command command;
}
