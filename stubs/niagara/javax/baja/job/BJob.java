/* Stand-in for the Niagara framework (javax.baja.job.BJob): written from this project's calls, not Niagara's code. */
package javax.baja.job;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A task run on its own thread by submit(); states unknown -&gt; running -&gt; (canceling -&gt;) canceled | success | failed.
 * A throw from the work marks it failed, a normal return calls success(). submit() gives "job:&lt;id&gt;", resolvable by BOrd.
 */
public abstract class BJob extends BComponent
{
  public static final Property jobState = newProperty(Flags.READONLY | Flags.TRANSIENT, BJobState.unknown, null);
  public static final Property progress = newProperty(Flags.READONLY | Flags.TRANSIENT, 0, null);

  public BJobState getJobState() { return (BJobState)get(jobState); }

  /** The work, on the job thread. */
  protected abstract void doRun(Context cx) throws Exception;

  public BOrd submit(Context cx)
  {
    id = String.valueOf(ids.incrementAndGet());
    jobs.put(id, this);
    set(jobState, BJobState.running, null);
    Thread t = thread = new Thread(() -> {
      try { doRun(cx); success(); }
      catch (Throwable e) { failed(e); }
    }, "Job " + getType().getTypeName() + " " + id);
    t.setDaemon(true);
    t.start();
    return BOrd.make("job:" + id);
  }

  /** Waits up to millis (0 = forever) for the job thread to end; true if it has (or never started and is complete). */
  public boolean join(long millis)
  {
    Thread t = thread;
    if (t == null) return getJobState().isComplete();
    try { t.join(millis); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
    return !t.isAlive();
  }

  /** Not canceling and not complete. */
  public boolean isAlive()
  {
    BJobState s = getJobState();
    return s != BJobState.canceling && !s.isComplete();
  }

  public void cancel() { if (getJobState().isRunning()) set(jobState, BJobState.canceling, null); }
  public void canceled() { complete(BJobState.canceled); }

  /** A job still canceling ends as canceled. */
  public void success() { complete(getJobState() == BJobState.canceling ? BJobState.canceled : BJobState.success); }

  public void failed(Throwable t)
  {
    if (getJobState().isComplete()) return;
    if (t != null) log.failed(String.valueOf(t)); // failed(null): the job has logged why
    complete(BJobState.failed);
  }

  public void progress(int percent) { setInt(progress, percent, null); }
  public JobLog log() { return log; }

  public void dispose()
  {
    cancel();
    if (id != null) jobs.remove(id);
  }

  /** The submitted, not disposed job with this id, or null. */
  public static BJob lookup(String id) { return jobs.get(id); }

  private synchronized void complete(BJobState s) { if (!getJobState().isComplete()) set(jobState, s, null); }

  private final JobLog log = new JobLog();
  private volatile Thread thread;
  private volatile String id;
  private static final Map<String, BJob> jobs = new ConcurrentHashMap<>();
  private static final AtomicInteger ids = new AtomicInteger();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BJob.class);
}
