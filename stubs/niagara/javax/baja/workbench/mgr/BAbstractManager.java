/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.BAbstractManager): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.tridium.workbench.console.ConsolePrinter;
import com.tridium.workbench.console.Printable;
import javax.baja.gx.BInsets;
import javax.baja.job.BJob;
import javax.baja.job.BJobState;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Subscriber;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.Command;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.workbench.BWbEditor;

/**
 * Manager view: a model table of the container's children and a learn table of discoveries, driven by commands.
 * Content: BEdgePane{top: job bar or BNullWidget, center: BSplitPane{widget1: BEdgePane{top: BBorderPane(job bar),
 * center: learn table}, widget2: model table}}.
 */
public abstract class BAbstractManager extends BWbEditor implements Printable
{
  public BAbstractManager() {}

  protected MgrModel makeModel() { return new MgrModel(this); }
  protected MgrLearn makeLearn() { return null; }
  protected MgrController makeController() { return new MgrController(this); }
  protected MgrState makeState() { return new MgrState(); }

  public MgrModel getModel() { init(); return model; }
  public MgrLearn getLearn() { init(); return learn; }
  public MgrController getController() { init(); return controller; }

  private void init()
  {
    if (inited) return;
    inited = true;
    learn = makeLearn();
    model = makeModel();
    controller = makeController();
    state = makeState();
    model.getColumns();
    BEdgePane learnPane = new BEdgePane();
    learnPane.setTop(new BBorderPane(jobBar, BInsets.DEFAULT));
    if (learn != null) { learn.getColumns(); learnPane.setCenter(learn.getTable()); }
    BEdgePane content = new BEdgePane();
    content.setTop(new BNullWidget());
    content.setCenter(new BSplitPane(learnPane, model.getTable()));
    setContent(content);
    controller.getCommands();
  }

  public BWidget getContent() { init(); return super.getContent(); }

  /** Restores a saved state for the same ord, then loads through doLoadValue(). */
  public void loadValue(BObject value, Context cx)
  {
    init();
    key = stateKey(value);
    MgrState saved = key == null ? null : STATES.remove(key);
    if (saved != null) saved.restoreForOrd(this);
    super.loadValue(value, cx);
  }

  /** Base loading: subscribes the container and fills the model table with the accepted children (commands: by the caller). */
  public void doLoadValue(BObject value, Context cx)
  {
    init();
    unregisterAll();
    container = value instanceof BComponent ? (BComponent) value : null;
    if (container != null) registerForComponentEvents(container, 1);
    loadModel();
  }

  /** Rebuilds the model rows from the container and refreshes the commands. */
  public void reloadModel()
  {
    loadModel();
    controller.updateCommands();
  }

  private void loadModel()
  {
    BComponent[] selected = getModel().getTable().getSelectedComponents();
    model.load(container);
    model.getTable().rowsChanged(selected);
  }

  /** Subscribes the component (and its children down to depth) so its events reach handleComponentEvent(). */
  public void registerForComponentEvents(BComponent c, int depth)
  {
    if (c == null || depth < 1 || subscribed.contains(c)) return;
    subscribed.add(c);
    c.subscribe(subscriber);
    if (depth > 1) for (BComponent k : c.getChildComponents()) registerForComponentEvents(k, depth - 1);
  }

  private void unregisterAll()
  {
    for (BComponent c : subscribed) c.unsubscribe(subscriber);
    subscribed.clear();
  }

  /** Base: children added, removed or renamed in the container or a listed folder reload the model rows. */
  public void handleComponentEvent(BComponentEvent e)
  {
    int id = e.getId();
    if (id >= 1 && id <= 3 && e.getSourceComponent() != null
        && (e.getSourceComponent() == container || model.isFolder(e.getSourceComponent())))
      reloadModel();
  }

  /** Leaving the view: saves the state for the ord and unsubscribes. */
  public void deactivated()
  {
    if (inited && key != null) { state.saveForOrd(this); STATES.put(key, state); }
    unregisterAll();
  }

  /** Shows the learn job in the job bar; a failed job with its log's failure lines. */
  void jobChanged(BJob job)
  {
    String t = job == null ? "" : job.getType().getTypeName() + " " + job.getJobState();
    if (job != null && job.getJobState() == BJobState.failed)
      for (String i : job.log().getItems()) if (i.startsWith("failed: ")) t += "\n  " + i.strip();
    jobBar.setText(t);
  }


  /** Console: the commands (bars, then popup only), the job bar, the learn table in learn mode, the model table. */
  public void print(ConsolePrinter p)
  {
    init();
    for (int bars = 1; bars >= 0; bars--)
      for (MgrController.IMgrCommand c : controller.getCommands())
        if (c instanceof Command && ((c.getFlags() & 7) != 0) == (bars == 1)) p.command((Command) c);
    if (!jobBar.getText().isEmpty()) p.line("job: " + jobBar.getText());
    if (learn != null && controller.learnMode.isSelected()) { p.line("Discovered:"); p.child(learn.getTable()); }
    p.line("Database:");
    p.child(model.getTable());
  }

  /** Manager class and the value's ord (identity for unmounted values). */
  private String stateKey(BObject value)
  {
    if (!(value instanceof BComponent)) return null;
    BComponent c = (BComponent) value;
    return getClass().getName() + "|" + (c.isMounted() ? c.getNavOrd().toString() : "@" + System.identityHashCode(c));
  }

  private final Subscriber subscriber = new Subscriber()
  {
    public void event(BComponentEvent e) { handleComponentEvent(e); }
  };

  private static final Map<String, MgrState> STATES = new HashMap<>();
  private boolean inited;
  private MgrModel model;
  private MgrLearn learn;
  private MgrController controller;
  private MgrState state;
  private BComponent container;
  private String key;
  private final BLabel jobBar = new BLabel("");
  private final List<BComponent> subscribed = new ArrayList<>();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractManager.class);
}
