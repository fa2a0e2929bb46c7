/* Stand-in for the Niagara framework (Workbench text console): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.console;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;
import com.tridium.workbench.fieldeditors.BStringFE;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.baja.naming.BOrd;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BDropDown;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.BWidgetApplication;
import javax.baja.ui.Command;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.options.BUserOptions;
import javax.baja.ui.table.BTable;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.tool.BWbService;

/**
 * Text console of the stand-in Workbench: reads command lines, prints the open view, property sheet or dialog.
 * Modal dialogs (BDialog.open) read the same input until one of their buttons is clicked.
 */
public final class WbConsole
{
  private WbConsole() {}

  static final String HELP = String.join("\n",
    "open <ord> [<viewTypeSpec>]  open the view for the object at <ord> (registry agent, or the named view);",
    "                             a tool ORD (tool:<typeSpec>|slot:/) runs the tool; no view -> property sheet",
    "show                         print the open dialog, else the current view or property sheet, numbered",
    "click <label or number>      click a button or command (or select a radio button)",
    "type <n> <text>              type text into field n (then Enter)",
    "choose <n> <item>            choose an item (text or 1-based number) in drop-down or list n; choose <n> = radio n",
    "select <n> [<rows...>]       select rows (1-based) of table or list n; no rows = none",
    "expand <n> <rows...>         expand or collapse rows of tree table n",
    "props [<ord>|<path>|<n>]     property sheet of a component (path or number: relative to the current sheet)",
    "edit <prop|n> [<text>]       edit a property through its field editor: text is typed into a text editor,",
    "                             other editors open as a dialog (choose/type/click OK)",
    "invoke <action> [<arg>]      invoke an action of the property-sheet component",
    "options <typeSpec>           property sheet of the user options of a type (Tools > Options), e.g.",
    "                             options knxnetIp:KnxWbServiceOptions; edits there are saved for the next start",
    "back                         back to the previous view or property sheet",
    "help                         this text",
    "quit                         leave (Cancel/No answers any open dialog)");

  /** Runs the console until quit or end of input; the station root resolves slot: ORDs. */
  public static void run(BComponent stationRoot, InputStream in, PrintStream out)
  {
    synchronized (WbConsole.class)
    {
      reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
      WbConsole.out = out;
      active = true;
      quit = false;
    }
    if (stationRoot != null) BOrd.setStationRoot(stationRoot);
    out.println("Workbench console: 'help' lists the commands.");
    try
    {
      while (!quit)
      {
        String line = read("wb> ");
        if (line == null) break;
        exec(line);
      }
    }
    finally
    {
      leaveView();
      screens.clear();
      BWbService.getManager().stopAll();
      active = false;
      out.flush();
    }
  }

  /** Where the stand-in prints: the console's output while it runs, else System.out. */
  public static PrintStream out() { PrintStream o = out; return active && o != null ? o : System.out; }

  /** Asks for one line (null: cancelled, end of input or no console). */
  public static String prompt(String question)
  {
    if (!active || quit) { out().println(question + " (no console: cancelled)"); return null; }
    out().println(question);
    return read("? ");
  }

  /** Shows d and executes lines until one of its buttons closes it; without console input: Cancel/No/OK. */
  public static int modal(BDialog d)
  {
    if (!active || quit)
    {
      ConsolePrinter p = new ConsolePrinter(out());
      p.line("== dialog: " + d.getTitle() + " ==");
      p.print(d);
      d.close(defaultButton(d));
      out().println("(no console input: " + BDialog.buttonLabel(d.getResult()) + ")");
      return d.getResult();
    }
    dialogs.add(d);
    try
    {
      show();
      while (d.getResult() == 0 && !quit)
      {
        String l = read(d.getTitle() + "> ");
        if (l == null) quit = true;
        else exec(l);
      }
      if (d.getResult() == 0) d.close(defaultButton(d));
    }
    finally { dialogs.remove(d); }
    out().println("(closed '" + d.getTitle() + "': " + BDialog.buttonLabel(d.getResult()) + ")");
    return d.getResult();
  }

  private static int defaultButton(BDialog d)
  {
    for (int b : new int[] { BDialog.CANCEL, BDialog.NO, BDialog.OK, BDialog.YES }) if (d.get(BDialog.buttonName(b)) != null) return b;
    return BDialog.CANCEL;
  }

  private static String read(String prompt)
  {
    synchronized (WbConsole.class)
    {
      out.print(prompt);
      out.flush();
      String l;
      try { l = reader.readLine(); } catch (IOException e) { l = null; }
      if (l == null || ECHO) out.println(l == null ? "" : l);
      return l;
    }
  }

  ////////////////////////////////////////////////////////////////
  // Commands
  ////////////////////////////////////////////////////////////////

  static void exec(String line)
  {
    String[] w = line.trim().split("\\s+", 2);
    String rest = w.length > 1 ? w[1].trim() : "";
    try
    {
      switch (w[0])
      {
        case "": case "#": break;
        case "help": out.println(HELP); break;
        case "show": show(); break;
        case "click": click(rest); break;
        case "type": type(rest); break;
        case "choose": choose(rest); break;
        case "select": select(rest, false); break;
        case "expand": select(rest, true); break;
        case "open": noDialog(); open(rest); break;
        case "props": noDialog(); props(rest); break;
        case "edit": noDialog(); edit(rest); break;
        case "invoke": noDialog(); invoke(rest); break;
        case "options": noDialog(); options(rest); break;
        case "back": noDialog(); back(); break;
        case "quit": quit = true; break;
        default: throw new Refused("unknown command '" + w[0] + "': 'help' lists the commands");
      }
    }
    catch (Refused e) { out().println(e.getMessage()); }
    catch (CannotSaveException e) { out().println("cannot save: " + e.getMessage()); }
    catch (Throwable t)
    {
      out().println("error: " + t);
      for (Throwable c = t.getCause(); c != null && c != t; t = c, c = c.getCause()) out().println("  caused by: " + c);
      t.printStackTrace();
    }
  }

  static void show() { render(new ConsolePrinter(out())); }

  private static ConsolePrinter render(ConsolePrinter p)
  {
    Screen s = current();
    BWbEditor view = shell().getActiveView();
    if (!dialogs.isEmpty())
    {
      BDialog d = dialogs.get(dialogs.size() - 1);
      p.line("== dialog: " + d.getTitle() + (s == null ? "" : " (over " + s.ord + ")") + " ==");
      p.print(d);
    }
    else if (s != null && s.view == null)
    {
      BComplex c = (BComplex)s.target;
      p.line("== properties of " + s.ord + " (" + c.getType() + ") ==");
      for (Property prop : c.getPropertiesArray())
      {
        int f = c.getFlags(prop);
        if ((f & Flags.HIDDEN) != 0) continue;
        BWbFieldEditor fe = (f & Flags.READONLY) != 0 ? editor(c, prop, true) : null;
        if (fe == null || fe.getLoadError() != null || fe.getClass() == BStringFE.class || fe.getClass() == BFrozenEnumFE.class)
          p.item(prop, prop.getName() + " = " + valueText(c.get(prop)) + ((f & Flags.READONLY) != 0 ? "  (read-only)" : ""));
        else { p.item(prop, prop.getName() + ":  (read-only)"); p.child(fe); }
      }
      StringBuilder sb = new StringBuilder();
      if (c instanceof BComponent)
        for (Action a : c.getActionsArray()) if ((c.getFlags(a) & Flags.HIDDEN) == 0) sb.append(' ').append(a.getName());
      if (sb.length() > 0) p.line("actions:" + sb);
    }
    else if (view != null)
    {
      p.line("== " + view.getType().getTypeName() + " on " + s.ord + " ==");
      p.print(view);
    }
    else p.line("nothing open: 'open <ord>' or 'props <ord>'");
    return p;
  }

  private static void click(String arg)
  {
    if (arg.isEmpty()) throw new Refused("usage: click <label or number>");
    List<Object> items = render(new ConsolePrinter(null)).items();
    Object t = arg.matches("\\d+") && Integer.parseInt(arg) >= 1 && Integer.parseInt(arg) <= items.size() ? items.get(Integer.parseInt(arg) - 1) : byLabel(items, arg);
    if (t instanceof BRadioButton) { enabled((BWidget)t, arg); ((BRadioButton)t).setSelected(true); out().println("selected " + ((BRadioButton)t).getText()); return; }
    Command c = t instanceof BButton ? ((BButton)t).getCommand() : t instanceof Command ? (Command)t : null;
    if (c == null) throw new Refused("'" + arg + "' is not a button or command: 'show' lists them");
    if (t instanceof BButton) enabled((BWidget)t, arg);
    if (!c.isEnabled()) throw new Refused("'" + ConsolePrinter.label(c) + "' is disabled");
    out().println("clicked " + ConsolePrinter.label(c));
    c.invoke();
  }

  private static Object byLabel(List<Object> items, String arg)
  {
    List<Object> prefix = new ArrayList<>();
    for (Object o : items)
    {
      String l = o instanceof BButton ? ConsolePrinter.label(((BButton)o).getCommand()) : o instanceof Command ? ConsolePrinter.label((Command)o)
        : o instanceof BRadioButton ? ((BRadioButton)o).getText() : null;
      if (l == null) continue;
      if (l.trim().equalsIgnoreCase(arg)) return o;
      if (l.toLowerCase().startsWith(arg.toLowerCase())) prefix.add(o);
    }
    if (prefix.size() == 1) return prefix.get(0);
    throw new Refused(prefix.isEmpty() ? "no button or command '" + arg + "'" : "'" + arg + "' matches " + prefix.size() + " buttons or commands: use the number");
  }

  private static void type(String rest)
  {
    String[] a = rest.split(" ", 2);
    Object t = item(a[0]);
    if (!(t instanceof BTextEditor)) throw new Refused("item " + a[0] + " is not a field");
    BTextEditor f = (BTextEditor)t;
    enabled(f, a[0]);
    if (!f.isEditable()) throw new Refused("field " + a[0] + " is read-only");
    typeInto(f, a.length > 1 ? a[1] : "");
    out().println("field " + a[0] + " = \"" + f.getText() + "\"");
  }

  /** Clears the field, types each character through its TextController, then Enter (actionPerformed). */
  static void typeInto(BTextEditor f, String text)
  {
    f.setText("");
    f.fire(BTextEditor.textModified, null, null);
    for (char ch : text.toCharArray()) f.getController().keyTyped(new BKeyEvent(BKeyEvent.KEY_TYPED, f, 0, 0, ch));
    if (f instanceof BTextField) f.fire(BTextField.actionPerformed, null, null);
  }

  private static void choose(String rest)
  {
    String[] a = rest.split(" ", 2);
    Object t = item(a[0]);
    if (t instanceof BRadioButton) { click(a[0]); return; }
    if (!(t instanceof BWidget)) throw new Refused("item " + a[0] + " is not a drop-down or list");
    enabled((BWidget)t, a[0]);
    if (a.length < 2 || a[1].trim().isEmpty()) throw new Refused("usage: choose <n> <item>");
    BList l = t instanceof BListDropDown ? ((BListDropDown)t).getList() : t instanceof BDropDown && ((BDropDown)t).getDropDown() instanceof BList ? (BList)((BDropDown)t).getDropDown()
      : t instanceof BList ? (BList)t : null;
    if (l == null) throw new Refused("item " + a[0] + " is not a drop-down or list");
    if (t instanceof BDropDown && !((BDropDown)t).isDropDownEnabled()) throw new Refused("drop-down " + a[0] + " is disabled");
    int i = find(l, a[1].trim());
    l.setSelectedIndex(i);
    out().println("chose " + ConsolePrinter.text(l.getItem(i)));
    if (t instanceof BListDropDown)
    {
      ((BWidget)t).fire(BListDropDown.valueModified, null, null);
      ((BWidget)t).fire(BListDropDown.actionPerformed, null, null);
    }
    else
    {
      l.fire(BList.selectionModified, null, null);
      l.fire(BList.actionPerformed, null, null);
    }
  }

  private static int find(BList l, String what)
  {
    int prefix = -1, n = 0;
    for (int i = 0; i < l.getItemCount(); ++i)
    {
      String s = ConsolePrinter.text(l.getItem(i)).trim();
      if (s.equalsIgnoreCase(what)) return i;
      if (s.toLowerCase().startsWith(what.toLowerCase())) { prefix = i; ++n; }
    }
    if (n == 1) return prefix;
    if (what.matches("\\d+") && Integer.parseInt(what) >= 1 && Integer.parseInt(what) <= l.getItemCount()) return Integer.parseInt(what) - 1;
    throw new Refused(n > 1 ? "'" + what + "' matches " + n + " items: use more text or the item number" : "no item '" + what + "'");
  }

  private static void select(String rest, boolean expand)
  {
    String[] a = rest.trim().split("\\s+");
    Object t = item(a[0]);
    int[] rows = new int[a.length - 1];
    for (int i = 1; i < a.length; ++i)
    {
      if (!a[i].matches("\\d+")) throw new Refused("'" + a[i] + "' is not a row number");
      rows[i - 1] = Integer.parseInt(a[i]) - 1;
    }
    if (expand)
    {
      if (!(t instanceof BTreeTable)) throw new Refused("item " + a[0] + " is not a tree table");
      Arrays.sort(rows);
      for (int i = rows.length - 1; i >= 0; --i) ((BTreeTable)t).getController().toggleNode(rows[i]);
    }
    else if (t instanceof BTable) ((BTable)t).setSelectedRows(rows);
    else if (t instanceof BList)
    {
      ((BList)t).setSelectedIndices(rows);
      ((BList)t).fire(BList.selectionModified, null, null);
    }
    else throw new Refused("item " + a[0] + " is not a table or list");
    out().println((expand ? "toggled" : "selected") + " rows" + rest.substring(a[0].length()) + " of " + a[0]);
  }

  private static void open(String rest) throws Exception
  {
    String[] a = rest.split("\\s+");
    if (rest.isEmpty()) throw new Refused("usage: open <ord> [<viewTypeSpec>]");
    if (a[0].startsWith("tool:"))  // the Tools menu starts a tool that is not running yet
    {
      Type tool = Sys.getType(a[0].substring(5, a[0].contains("|") ? a[0].indexOf('|') : a[0].length()));
      if (tool != null && !BWbService.getManager().isRunning(tool.getTypeInfo())) BWbService.getManager().start(tool.getTypeInfo());
    }
    BObject obj = resolve(a[0]);
    if (obj instanceof BWbService) ((BWbService)obj).invoke(shell());
    Type vt = a.length > 1 ? Sys.getType(a[1]) : defaultView(obj);
    if (a.length > 1 && (vt == null || !vt.is(BWbEditor.TYPE) || vt.is(BWbFieldEditor.TYPE))) throw new Refused("no view type '" + a[1] + "'");
    if (vt == null && !(obj instanceof BComplex)) throw new Refused("no view for a " + obj.getType());
    display(new Screen(ordText(a[0]), vt, obj));
  }

  private static Type defaultView(BObject obj)
  {
    for (TypeInfo ti : Sys.getRegistry().getAgents(obj.getType().getTypeInfo()))
      if (ti.is(BWbEditor.TYPE) && !ti.is(BWbFieldEditor.TYPE) && !ti.isAbstract()) return ti.getType();
    return null;
  }

  private static void props(String rest)
  {
    Screen cur = current();
    if (rest.isEmpty() && cur == null) throw new Refused("usage: props <ord>");
    BObject o = rest.isEmpty() ? cur.target : resolve(rest);
    if (!(o instanceof BComplex)) throw new Refused(rest + " is a " + o.getType() + ", not a component or struct");
    display(new Screen(rest.isEmpty() ? cur.ord : ordText(rest), null, o));
  }

  private static void edit(String rest) throws Exception
  {
    Screen cur = current();
    if (cur == null || cur.view != null) throw new Refused("edit works on a property sheet: 'props <ord>' first");
    BComplex c = (BComplex)cur.target;
    String[] a = rest.split("\\s+", 2);
    Property prop = rest.isEmpty() ? null : a[0].matches("\\d+") && item(a[0]) instanceof Property ? (Property)item(a[0]) : c.getProperty(a[0]);
    if (prop == null) throw new Refused(rest.isEmpty() ? "usage: edit <prop> [<text>]" : "no property '" + a[0] + "'");
    String name = prop.getName();
    if ((c.getFlags(prop) & Flags.READONLY) != 0) throw new Refused(name + " is read-only");
    BValue v = c.get(prop);
    BWbFieldEditor fe = editor(c, prop, false);
    if (fe instanceof BStringFE && !(v instanceof BSimple)) throw new Refused(name + " is a " + v.getType() + ": 'props " + name + "' shows its properties");
    if (fe.getLoadError() != null) throw new Refused("cannot edit " + name + ": " + fe.getLoadError());
    BValue undo = v instanceof BComplex && !(v instanceof BComponent) ? v.newCopy(true) : null;
    BObject nv = null;
    try
    {
      if (a.length > 1 && fe.getContent() instanceof BTextEditor)
      {
        typeInto((BTextEditor)fe.getContent(), a[1]);
        nv = fe.saveValue();
      }
      else if (BDialog.open(shell(), "Edit " + name, fe, BDialog.OK_CANCEL) == BDialog.OK) nv = fe.saveValue();
    }
    finally { if (nv == null && undo != null) ((BComplex)v).copyFrom((BComplex)undo); }
    if (nv == null) { out().println(name + " not changed"); return; }
    if (nv != v && nv instanceof BValue) c.set(prop, (BValue)nv, null);
    if (c instanceof BUserOptions) ((BUserOptions)c).save();
    out().println(name + " = " + valueText(c.get(prop)));
  }

  /** The field editor of a property (set read-only first if readonly), loaded with its value and slot facets. */
  private static BWbFieldEditor editor(BComplex c, Property prop, boolean readonly)
  {
    BFacets facets = c.getSlotFacets(prop);
    Context cx = () -> facets;
    BWbFieldEditor fe = BWbFieldEditor.makeFor(c.get(prop), cx);
    if (readonly) fe.setReadonly(true);
    fe.loadValue(c.get(prop), cx);
    return fe;
  }

  /** Property sheet of the user options of a type, as the options manager loads them (Tools > Options). */
  private static void options(String rest)
  {
    Type t = rest.isEmpty() ? null : Sys.getType(rest);
    if (t == null || !BUserOptions.class.isAssignableFrom(t.getTypeClass())) throw new Refused("usage: options <typeSpec> of user options, e.g. knxnetIp:KnxWbServiceOptions");
    display(new Screen("options:" + rest, null, BWidgetApplication.getApplication().getOptionsManager().load(t)));
  }

  private static void invoke(String rest) throws Exception
  {
    Screen cur = current();
    if (cur == null || cur.view != null || !(cur.target instanceof BComponent)) throw new Refused("invoke works on a component's property sheet: 'props <ord>' first");
    String[] a = rest.split("\\s+", 2);
    Action act = rest.isEmpty() ? null : ((BComponent)cur.target).getAction(a[0]);
    if (act == null) throw new Refused(rest.isEmpty() ? "usage: invoke <action> [<arg>]" : "no action '" + a[0] + "'");
    BValue arg = act.getParameterDefault();
    if (a.length > 1)
    {
      if (!(arg instanceof BSimple)) throw new Refused(a[0] + " takes no text argument");
      arg = (BValue)((BSimple)arg).decodeFromString(a[1]);
    }
    out().println("invoking " + a[0]);
    BValue r = ((BComponent)cur.target).invoke(act, arg, null);
    out().println("done " + a[0] + (r == null ? "" : ": " + valueText(r)));
  }

  private static void back()
  {
    if (screens.size() < 2) throw new Refused("nothing to go back to");
    screens.remove(screens.size() - 1);
    display(screens.remove(screens.size() - 1));
  }

  ////////////////////////////////////////////////////////////////
  // Screens and items
  ////////////////////////////////////////////////////////////////

  /** A view (view type and its target) or a property sheet (view null) reached through ord. */
  private static final class Screen
  {
    Screen(String ord, Type view, BObject target) { this.ord = ord; this.view = view; this.target = target; }
    final String ord;
    final Type view;
    final BObject target;
  }

  private static void display(Screen s)
  {
    leaveView();
    screens.add(s);
    if (s.view != null)
    {
      BWbEditor v = (BWbEditor)s.view.getInstance();
      shell().setActiveView(v, BOrd.make(s.ord));
      v.loadValue(s.target, null);
      if (v.getLoadError() != null) out().println("load error: " + v.getLoadError());
    }
    show();
  }

  private static void leaveView()
  {
    BWbEditor v = shell().getActiveView();
    if (v == null) return;
    try { v.deactivated(); } catch (RuntimeException e) { out().println("deactivated: " + e); }
    shell().setActiveView(null, null);
  }

  private static Screen current() { return screens.isEmpty() ? null : screens.get(screens.size() - 1); }

  private static BWbShell shell() { return BWidgetApplication.getApplication().getShells()[0]; }

  private static boolean relative(String s) { Screen c = current(); return c != null && c.view == null && (s.matches("\\d+") || !s.contains(":")); }

  private static String ordText(String s) { return relative(s) ? current().ord + (current().ord.endsWith("/") ? "" : "/") + s : s; }

  /** ORD, or (on a property sheet) a property number or a slot path relative to the sheet's object. */
  private static BObject resolve(String s)
  {
    if (relative(s))
    {
      BObject o = current().target;
      if (s.matches("\\d+"))
      {
        Object it = item(s);
        if (!(it instanceof Property)) throw new Refused("item " + s + " is not a property");
        return ((BComplex)o).get((Property)it);
      }
      for (String n : s.split("/"))
      {
        if (n.isEmpty()) continue;
        BObject next = !(o instanceof BComplex) ? null : n.equals("..") ? ((BComplex)o).getParent() : ((BComplex)o).get(n);
        if (next == null) throw new Refused("no slot '" + n + "'");
        o = next;
      }
      return o;
    }
    BObject o = BOrd.make(s).get();
    if (o == null) throw new Refused("nothing at " + s);
    return o;
  }

  private static Object item(String n)
  {
    List<Object> items = render(new ConsolePrinter(null)).items();
    if (n.matches("\\d+") && Integer.parseInt(n) >= 1 && Integer.parseInt(n) <= items.size()) return items.get(Integer.parseInt(n) - 1);
    throw new Refused("no item '" + n + "': 'show' lists the numbered items");
  }

  private static void enabled(BWidget w, String n) { if (!w.getEnabled()) throw new Refused("item " + n + " is disabled"); }

  private static void noDialog() { if (!dialogs.isEmpty()) throw new Refused("a dialog is open: answer it first (show, click OK/Cancel)"); }

  static String valueText(BValue v)
  {
    if (v == null) return "null";
    try
    {
      String s = v.toString(null);
      if (v instanceof BSimple) return s;
      String t = "<" + v.getType() + ">";
      return s == null || s.equals(v.getType().toString()) || s.equals(((BComplex)v).getName()) ? t : t + " " + s;
    }
    catch (RuntimeException e) { return "<" + v.getType() + ">"; }
  }

  private static final class Refused extends RuntimeException
  {
    Refused(String msg) { super(msg); }
  }

  private static final boolean ECHO = System.console() == null;
  private static BufferedReader reader;
  private static PrintStream out = System.out;
  private static volatile boolean active, quit;
  private static final List<Screen> screens = new ArrayList<>();
  private static final List<BDialog> dialogs = new CopyOnWriteArrayList<>();
}
