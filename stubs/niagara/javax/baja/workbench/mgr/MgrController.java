/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrController): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.job.BJob;
import javax.baja.sys.BComponent;
import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.ToggleCommand;
import javax.baja.util.Lexicon;

public class MgrController
{
  /** Command of a manager; flags say where it is shown (bars, or else a popup menu only). */
  public interface IMgrCommand
  {
    int MENU_BAR = 1, TOOL_BAR = 2, ACTION_BAR = 4;
    int getFlags();
  }

  public static class MgrCommand extends Command implements IMgrCommand
  {
    /**
     * Only the label is read from the lexicon here, with the key base itself as the fallback text;
     * Niagara's lexicon-based command constructor also takes the icon, accelerator and description
     * from keys under the same base.
     */
    public MgrCommand(BWidget owner, Lexicon lex, String keyBase) { this(owner, lex.get(keyBase + ".label", keyBase)); }
    public MgrCommand(BWidget owner, String label) { super(owner, label); }
    public int getFlags() { return flags; }
    public void setFlags(int flags) { this.flags = flags; }
    private int flags = MENU_BAR | TOOL_BAR | ACTION_BAR;
  }

  public static class MgrToggleCommand extends ToggleCommand implements IMgrCommand
  {
    public MgrToggleCommand(BWidget owner, String label) { super(owner, label); }
    public int getFlags() { return MENU_BAR | TOOL_BAR; }
  }

  /** Built-in command running one controller operation. */
  class Op extends MgrCommand
  {
    Op(String label, int op) { super(manager, label); this.op = op; }
    public CommandArtifact doInvoke() throws Exception
    {
      switch (op)
      {
        case 0: return doDiscover(null);
        case 1: return doCancel(null);
        case 2: return doAdd(null);
        case 3: return doMatch(null);
        case 4: return doNew(null);
        case 5: return doNewFolder(null);
        default: return doEdit(null);
      }
    }
    final int op;
  }

  class Toggle extends MgrToggleCommand
  {
    Toggle(String label) { super(manager, label); }
    public void setSelected(boolean b) { super.setSelected(b); if (this == allDescendants) manager.reloadModel(); }
  }

  public MgrController(BAbstractManager manager)
  {
    this.manager = manager;
    discover = new Op("Discover", 0);
    cancel = new Op("Cancel", 1);
    add = new Op("Add", 2);
    match = new Op("Match", 3);
    newCommand = new Op("New", 4);
    newFolder = new Op("New Folder", 5);
    edit = new Op("Edit", 6);
    learnMode = new Toggle("Learn Mode");
    allDescendants = new Toggle("All Descendants");
  }

  public BAbstractManager getManager() { return manager; }

  public final IMgrCommand[] getCommands()
  {
    if (commands == null) commands = makeCommands();
    return commands;
  }

  protected IMgrCommand[] makeCommands()
  {
    return new IMgrCommand[] { learnMode, discover, cancel, add, match, newCommand, edit };
  }

  public static IMgrCommand[] append(IMgrCommand[] a, IMgrCommand[] b)
  {
    IMgrCommand[] r = new IMgrCommand[a.length + b.length];
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  /** Enables the built-in commands from the learn job, the selections and the model's types. */
  public void updateCommands()
  {
    MgrLearn learn = manager.getLearn();
    BJob job = learn == null ? null : learn.getJob();
    discover.setEnabled(learn != null);
    cancel.setEnabled(job != null && job.getJobState().isRunning());
    Object[] dis = getLearnSelection();
    BComponent[] db = getSelectedComponents();
    boolean canAdd = false;
    for (Object d : dis) canAdd |= types(d) != null;
    add.setEnabled(canAdd);
    match.setEnabled(dis.length == 1 && db.length == 1 && learn.isMatchable(dis[0], db[0]));
    newCommand.setEnabled(manager.getModel().getNewTypes().length > 0);
    newFolder.setEnabled(manager.getModel().getFolderType() != null);
    edit.setEnabled(db.length > 0);
  }

  private MgrTypeInfo[] types(Object dis)
  {
    try
    {
      MgrTypeInfo[] t = manager.getLearn().toTypes(dis);
      return t == null || t.length == 0 ? null : t;
    }
    catch (Exception e) { return null; }
  }

  public BLearnTable getLearnTable() { return manager.getLearn() == null ? null : manager.getLearn().getTable(); }
  public int[] getLearnSelectedRows() { return getLearnTable() == null ? new int[0] : getLearnTable().getSelectedRows(); }
  public Object[] getLearnSelection() { return getLearnTable() == null ? new Object[0] : getLearnTable().getSelectedObjects(); }
  public BComponent[] getSelectedComponents() { return manager.getModel().getTable().getSelectedComponents(); }

  public MgrEdit makeEdit(String label) { return new MgrEdit(manager, label); }

  public CommandArtifact doDiscover(Context cx) throws Exception
  {
    learnMode.setSelected(true);
    return null;
  }

  public CommandArtifact doCancel(Context cx)
  {
    BJob job = manager.getLearn() == null ? null : manager.getLearn().getJob();
    if (job != null) job.cancel();
    return null;
  }

  /** Adds new components for the selected discoveries that have types. */
  public CommandArtifact doAdd(Context cx) throws Exception
  {
    MgrEdit e = makeEdit("Add");
    for (Object d : getLearnSelection())
    {
      MgrTypeInfo[] t = types(d);
      if (t != null) e.addRow(d, t);
    }
    return e.invoke(cx);
  }

  /** Matches the selected discovery to the selected component. */
  public CommandArtifact doMatch(Context cx) throws Exception
  {
    Object[] dis = getLearnSelection();
    BComponent[] db = getSelectedComponents();
    if (dis.length != 1 || db.length != 1 || !manager.getLearn().isMatchable(dis[0], db[0])) return null;
    MgrEdit e = makeEdit("Match");
    e.addRow(db[0], dis[0]);
    return e.invoke(cx);
  }

  /** One new component of the first new type; the Type column offers the others. */
  public CommandArtifact doNew(Context cx) throws Exception
  {
    MgrTypeInfo[] types = manager.getModel().getNewTypes();
    if (types.length == 0) return null;
    MgrEdit e = makeEdit("New");
    e.addRow((Object) null, types);
    return e.invoke(cx);
  }

  /** Adds a folder of the model's folder type under a unique default name. */
  public CommandArtifact doNewFolder(Context cx) throws Exception
  {
    javax.baja.sys.Type t = manager.getModel().getFolderType();
    BComponent parent = (BComponent) manager.getCurrentValue();
    if (t == null || parent == null) return null;
    String name = t.getTypeName();
    for (int i = 1; parent.get(name) != null; i++) name = t.getTypeName() + i;
    parent.add(name, (BComponent) t.getInstance(), 0, cx);
    manager.reloadModel();
    return null;
  }

  public CommandArtifact doEdit(Context cx) throws Exception
  {
    MgrEdit e = makeEdit("Edit");
    for (BComponent c : getSelectedComponents()) e.addRow(c);
    return e.invoke(cx);
  }


  public final MgrCommand discover, cancel, add, match, newCommand, newFolder, edit;
  public final MgrToggleCommand learnMode, allDescendants;
  private final BAbstractManager manager;
  private IMgrCommand[] commands;
}
