/* Stand-in for the Niagara framework (javax.baja.ui.BProgressDialog): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import com.tridium.workbench.console.WbConsole;
import javax.baja.gx.BImage;

/** Runs a worker on a background thread, printing its progress; open() returns when the worker ends. */
public class BProgressDialog extends BDialog
{
  public BProgressDialog() {}

  public static void open(BWidget owner, String title, Worker worker, BImage icon)
  {
    BProgressDialog d = new BProgressDialog();
    d.setTitle(title);
    d.setContent(d.message);
    worker.dialog = d;
    WbConsole.out().println("== progress: " + title + " ==");
    Thread t = new Thread(() ->
    {
      try { worker.doRun(); }
      catch (Throwable e) { WbConsole.out().println("  failed: " + e); }
    }, "progress " + title);
    worker.thread = t;
    t.start();
    boolean interrupted = false;
    // The caller simply waits for the worker thread and has no way to cancel it, whereas Niagara's
    // progress dialog offers a cancel button that calls doCancel.
    while (t.isAlive())
      try { t.join(); } catch (InterruptedException e) { interrupted = true; }
    if (interrupted) Thread.currentThread().interrupt();
    WbConsole.out().println("== done: " + title + " ==");
  }

  public BLabel getMessageLabel() { return message; }
  public ProgressBar getProgressBar() { return bar; }

  public static class ProgressBar
  {
    public void setIndeterminate(boolean b) {}
  }

  public abstract static class Worker
  {
    public abstract void doRun() throws Exception;
    public void doCancel() throws Exception {}

    public BProgressDialog getDialog() { return dialog; }
    public boolean isAlive() { Thread t = thread; return t != null && t.isAlive(); }

    /** Prints the percentage each time it reaches another quarter. */
    public void updateProgress(int percent, String msg)
    {
      if (percent / 25 != last / 25) { last = percent; WbConsole.out().println("  [" + percent + "%]"); }
      updateProgress(msg);
    }
    public void updateProgress(String msg) { if (msg != null) WbConsole.out().println("  " + msg); }
    public void updateProgress(int percent) { updateProgress(percent, null); }

    private volatile BProgressDialog dialog;
    private volatile Thread thread;
    private int last;
  }

  private final BLabel message = new BLabel("")
  {
    public void setText(String s) { super.setText(s); if (s != null && !s.isEmpty()) WbConsole.out().println("  " + s); }
  };
  private final ProgressBar bar = new ProgressBar();
}
