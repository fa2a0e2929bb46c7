/* Stand-in for the Niagara framework (javax.baja.ui.BDialog): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import com.tridium.workbench.console.WbConsole;
import javax.baja.gx.BImage;

/** Modal dialog: content plus buttons (children "okButton", "yesButton", "noButton", "cancelButton"); the console answers it. */
public class BDialog extends BWidget
{
  public static final int OK = 1, CANCEL = 2, YES = 4, NO = 8;
  public static final int OK_CANCEL = OK | CANCEL, okCancel = OK_CANCEL, YES_NO = YES | NO, yesNoCancel = YES | NO | CANCEL;
  public static final BImage QUESTION_ICON = BImage.make("module://icons/x32/question.png");

  public BDialog() {}

  public BDialog(BWidget owner, String title, Object content, int buttons)
  {
    this.owner = owner;
    this.title = title;
    setContent(content instanceof BWidget ? (BWidget)content : new BLabel(String.valueOf(content)));
    for (int b : new int[] { OK, YES, NO, CANCEL })
      if ((buttons & b) != 0) setChild(buttonName(b), new BButton(new Command(this, buttonLabel(b))
      {
        public CommandArtifact doInvoke() { close(b); return null; }
      }));
  }

  /** Blocks until a button closes the dialog; returns that button. */
  public int open() { result = 0; return WbConsole.modal(this); }
  /**
   * Here close only records the button in result, whereas Niagara's close also takes the dialog
   * off the screen.
   */
  public void close(int button) { result = button; }
  public int getResult() { return result; }

  public BWidget getOwner() { return owner; }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; }
  public BWidget getContent() { return getChild("content"); }
  public void setContent(BWidget w) { setChild("content", w); }

  public static String buttonName(int b) { return b == OK ? "okButton" : b == YES ? "yesButton" : b == NO ? "noButton" : "cancelButton"; }
  public static String buttonLabel(int b) { return b == OK ? "OK" : b == YES ? "Yes" : b == NO ? "No" : "Cancel"; }

  public static int open(BWidget owner, String title, Object content, int buttons) { return new BDialog(owner, title, content, buttons).open(); }
  /**
   * The icon is dropped here, whereas Niagara's dialog shows it beside the content.
   */
  public static int open(BWidget owner, String title, Object content, int buttons, BImage icon) { return open(owner, title, content, buttons); }

  public static void error(BWidget owner, String msg) { error(owner, "Error", msg); }
  public static void error(BWidget owner, String title, String msg) { open(owner, title, msg, OK); }
  /** Shows the message, then the details: the exception and each of its causes. */
  public static void error(BWidget owner, String title, String msg, Throwable t)
  {
    StringBuilder d = new StringBuilder(msg);
    for (Throwable c = t; c != null; c = c.getCause())
      if (!msg.equals(c.getMessage())) d.append(c == t ? "\n" : "\nCaused by: ").append(c);
    open(owner, title, d.toString(), OK);
  }
  public static int confirm(BWidget owner, String title, String msg) { return confirm(owner, title, msg, YES_NO); }
  public static int confirm(BWidget owner, String title, String msg, int buttons) { return open(owner, title, msg, buttons); }
  public static void info(BWidget owner, String title, String msg) { open(owner, title, msg, OK); }
  public static void message(BWidget owner, String title, String msg) { open(owner, title, msg, OK); }
  public static void warning(BWidget owner, String title, String msg) { open(owner, title, msg, OK); }

  private BWidget owner;
  private String title = "";
  private volatile int result;
}
