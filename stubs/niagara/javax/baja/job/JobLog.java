/* Stand-in for the Niagara framework (javax.baja.job.JobLog): written from this project's calls, not Niagara's code. */
package javax.baja.job;

import java.util.ArrayList;
import java.util.List;

/** Messages of a job, one line each ("message: ..." / "failed: ..."). */
public class JobLog
{
  public synchronized void message(String msg) { items.add("message: " + msg); }
  public synchronized void failed(String msg) { items.add("failed: " + msg); }
  public synchronized List<String> getItems() { return new ArrayList<>(items); }
  public synchronized String toString() { return String.join("\n", items); }

  private final List<String> items = new ArrayList<>();
}
