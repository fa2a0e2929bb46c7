/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrLearn): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.Subscriber;

public class MgrLearn
{
  public MgrLearn(BAbstractManager manager) { this.manager = manager; }

  public BAbstractManager getManager() { return manager; }

  protected MgrColumn[] makeColumns() { return new MgrColumn[0]; }
  public MgrColumn[] getColumns() { if (columns == null) columns = makeColumns(); return columns; }

  protected BLearnTable makeTable() { return new BLearnTable(this); }
  public BLearnTable getTable() { if (table == null) table = makeTable(); return table; }

  // discovery objects

  public void updateRoots(Object[] roots)
  {
    this.roots = roots == null ? new Object[0] : roots;
    getTable().rootsChanged();
  }
  public Object[] getRoots() { return roots; }

  public Object[] getChildren(Object discovery) { return new Object[0]; }
  public boolean hasChildren(Object discovery) { return getChildren(discovery).length > 0; }
  public boolean isGroup(Object discovery) { return false; }
  public boolean isDepthExpandable(int depth) { return true; }
  public BImage getIcon(Object discovery) { return null; }
  public boolean isExisting(Object discovery, BComponent component) { return false; }
  /** Default: one of the discovery's types (toTypes()) is matchable with the database component. */
  public boolean isMatchable(Object discovery, BComponent database)
  {
    try
    {
      MgrTypeInfo[] types = toTypes(discovery);
      if (types != null) for (MgrTypeInfo t : types) if (t.isMatchable(database)) return true;
    }
    catch (Exception e) {}
    return false;
  }
  public MgrTypeInfo[] toTypes(Object discovery) throws Exception { return null; }
  public void toRow(Object discovery, MgrEditRow row) throws Exception {}

  /** First model row that already represents the discovery, null if none (a group row never exists). */
  public BComponent getExisting(Object discovery)
  {
    if (isGroup(discovery)) return null;
    for (BComponent c : manager.getModel().getRows()) if (isExisting(discovery, c)) return c;
    return null;
  }

  // job

  public BJob getJob() { return job; }

  /** Resolves the job, forwards its events to the manager and calls jobComplete() when it ends. */
  public void setJob(BOrd ord)
  {
    if (job != null) job.unsubscribe(jobSubscriber);
    final BJob j = (BJob) ord.get();
    job = j;
    j.subscribe(jobSubscriber);
    manager.jobChanged(j);
    manager.getController().updateCommands();
    Thread t = watcher = new Thread(() -> {
      while (!j.join(500)) {}
      if (job == j)
      {
        manager.jobChanged(j);
        jobComplete(j);
        manager.getController().updateCommands();
      }
    }, "MgrLearn job watcher");
    t.setDaemon(true);
    t.start();
  }

  /** Waits until the current job's completion has been handled; true if done. */
  public boolean joinJob(long millis) throws InterruptedException
  {
    Thread t = watcher;
    if (t != null) t.join(millis);
    return t == null || !t.isAlive();
  }

  /** Called once the learn job has finished. */
  public void jobComplete(BJob job) {}

  private final Subscriber jobSubscriber = new Subscriber()
  {
    public void event(BComponentEvent e) { manager.handleComponentEvent(e); }
  };

  private final BAbstractManager manager;
  private MgrColumn[] columns;
  private BLearnTable table;
  private Object[] roots = new Object[0];
  private volatile BJob job;
  private volatile Thread watcher;
}
