/* Stand-in for the Niagara framework (javax.baja.ui.CommandEvent): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

public class CommandEvent
{
  public CommandEvent() {}
}
