/* Stand-in for the Niagara framework (Workbench text console): written from this project's calls, not Niagara's code. */
package com.tridium.workbench.console;

import com.tridium.workbench.fieldeditors.BPasswordFE;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import javax.baja.sys.BObject;
import javax.baja.ui.BButton;
import javax.baja.ui.BDropDown;
import javax.baja.ui.BLabel;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BWidget;
import javax.baja.ui.Command;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.list.BList;
import javax.baja.ui.table.BTable;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.treetable.BTreeTable;
import javax.baja.ui.treetable.TreeTableNode;
import javax.baja.workbench.mgr.BLearnTable;

/** Prints widgets as indented text lines; numbered items (widgets, commands, properties) can be used by number. */
public final class ConsolePrinter
{
  public ConsolePrinter(PrintStream out) { this.out = out; }

  public List<Object> items() { return items; }

  /** A numbered line for target; returns its number. */
  public int item(Object target, String text)
  {
    items.add(target);
    line("[" + items.size() + "] " + text);
    return items.size();
  }

  public void line(String text)
  {
    if (out != null) for (String l : String.valueOf(text).split("\n", -1)) out.println(indent + l);
  }

  /** Prints w one level deeper. */
  public void child(BWidget w)
  {
    String old = indent;
    indent += "  ";
    print(w);
    indent = old;
  }

  public void command(Command c)
  {
    String sel = c instanceof ToggleCommand ? (((ToggleCommand)c).isSelected() ? "[x] " : "[ ] ") : "";
    item(c, "command: " + sel + label(c) + (c.isEnabled() ? "" : " (disabled)"));
  }

  /** Prints a widget: its own print() if Printable, else the default text of the stand-in widgets; panes print their children. */
  public void print(BWidget w)
  {
    if (w == null || w instanceof BNullWidget) return;
    String off = w.getEnabled() ? "" : " (disabled)";
    if (w instanceof Printable) ((Printable)w).print(this);
    else if (w instanceof BLabel) { String t = ((BLabel)w).getText(); if (t != null && !t.isEmpty()) line(t + off); }
    else if (w instanceof BTextEditor)
    {
      BTextEditor t = (BTextEditor)w;
      String text = w.getParent() instanceof BPasswordFE ? t.getText().replaceAll(".", "*") : t.getText();
      item(w, "field: \"" + text + "\"" + (t.isEditable() ? "" : " (read-only)") + off + name(w));
    }
    else if (w instanceof BButton) item(w, "button: " + label(((BButton)w).getCommand()) + (((BButton)w).getCommand().isEnabled() ? off : " (disabled)"));
    else if (w instanceof BRadioButton) item(w, (((BRadioButton)w).getSelected() ? "(*) " : "( ) ") + ((BRadioButton)w).getText() + off);
    else if (w instanceof BListDropDown)
    {
      BList l = ((BListDropDown)w).getList();
      item(w, "drop-down: " + text(l.getSelectedItem()) + off + name(w));
      choices(l);
    }
    else if (w instanceof BDropDown)
    {
      BDropDown d = (BDropDown)w;
      BWidget disp = d.getDisplay();
      item(w, "drop-down: " + (disp instanceof BLabel ? ((BLabel)disp).getText() : "") + (d.isDropDownEnabled() ? "" : " (closed)") + off + name(w));
      if (d.getDropDown() instanceof BList && d.isDropDownEnabled()) choices((BList)d.getDropDown());
    }
    else if (w instanceof BList)
    {
      BList l = (BList)w;
      item(w, "list" + off + name(w) + ":");
      for (int i = 0; i < l.getItemCount(); ++i) line("    " + (i + 1) + (isSelected(l, i) ? " [x] " : " [ ] ") + text(l.getItem(i)));
    }
    else if (w instanceof BTable) table((BTable)w, off);
    else for (BWidget c : w.getChildWidgets()) print(c);
  }

  private void choices(BList l)
  {
    StringBuilder sb = new StringBuilder("    choices:");
    for (int i = 0; i < l.getItemCount(); ++i) sb.append(i == 0 ? " " : " | ").append(text(l.getItem(i)));
    line(sb.toString());
  }

  /** Rows with selection, for tree tables depth and expand marker (+/-), for learn tables an existing marker (*). */
  private void table(BTable t, String off)
  {
    boolean learn = t instanceof BLearnTable;
    item(t, (learn ? "learn table" : "table" + off + name(t)) + ": " + t.getRowCount() + " rows" + (learn ? " (* = exists in database)" : ""));
    StringBuilder h = new StringBuilder("      ");
    for (int c = 0; c < t.getColumnCount(); ++c) h.append(c == 0 ? "" : " | ").append(t.getColumnName(c));
    if (t.getColumnCount() > 0) line(h.toString());
    List<Integer> depths = new ArrayList<>();
    List<TreeTableNode> nodes = t instanceof BTreeTable && ((BTreeTable)t).getTreeTableModel() != null ? ((BTreeTable)t).getTreeTableModel().rows(depths) : null;
    int[] sel = t.getSelectedRows();
    for (int r = 0; r < t.getRowCount(); ++r)
    {
      StringBuilder sb = new StringBuilder("    ").append(r + 1).append(java.util.Arrays.binarySearch(sel, r) >= 0 ? " [x] " : " [ ] ");
      if (learn) sb.append(((BLearnTable)t).isExisting(r) ? "* " : "  ");
      if (nodes != null && r < nodes.size())
        sb.append("  ".repeat(depths.get(r))).append(nodes.get(r).getChildCount() == 0 ? "  " : nodes.get(r).isExpanded() ? "- " : "+ ");
      for (int c = 0; c < t.getColumnCount(); ++c) sb.append(c == 0 ? "" : " | ").append(t.getCellText(r, c));
      line(sb.toString());
    }
  }

  static boolean isSelected(BList l, int i) { for (int s : l.getSelectedIndices()) if (s == i) return true; return false; }

  /** A command's label; commands without one are named after their icon or description. */
  public static String label(Command c)
  {
    String l = c.getLabel();
    if (l != null && !l.isEmpty()) return l;
    if (c.getIcon() != null) { String s = c.getIcon().toString(); s = s.substring(s.lastIndexOf('/') + 1); int dot = s.indexOf('.'); return dot > 0 ? s.substring(0, dot) : s; }
    return c.getDescription() != null ? c.getDescription() : "?";
  }

  /** Text of an item or value: BObjects by toString(null). */
  public static String text(Object o) { return o == null ? "" : o instanceof BObject ? ((BObject)o).toString(null) : o.toString(); }

  private static String name(BWidget w)
  {
    String n = w.getName();
    if ("content".equals(n) && w.getParent() instanceof BWidget) n = ((BWidget)w.getParent()).getName();
    return n == null || n.equals("content") ? "" : "  (" + n + ")";
  }

  private final PrintStream out;
  private final List<Object> items = new ArrayList<>();
  private String indent = "  ";
}
