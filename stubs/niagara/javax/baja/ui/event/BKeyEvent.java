/* Stand-in for the Niagara framework (javax.baja.ui.event.BKeyEvent): written from this project's calls, not Niagara's code. */
package javax.baja.ui.event;

import javax.baja.ui.BWidget;

public class BKeyEvent extends BWidgetEvent
{
  public static final int KEY_TYPED = 3;

  public BKeyEvent() {}
  public BKeyEvent(int id, BWidget source, int modifiers, int keyCode, char keyChar)
  {
    super(id, source); this.modifiers = modifiers; this.keyCode = keyCode; this.keyChar = keyChar;
  }
  public int getModifiers() { return modifiers; }
  public int getKeyCode() { return keyCode; }
  public char getKeyChar() { return keyChar; }
  private int modifiers, keyCode;
  private char keyChar;
}
