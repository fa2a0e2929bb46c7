/* Stand-in for the Niagara framework (javax.baja.ui.treetable.TreeTableCellRenderer): written from this project's calls, not Niagara's code. */
package javax.baja.ui.treetable;

import javax.baja.ui.table.TableCellRenderer;

public class TreeTableCellRenderer extends TableCellRenderer
{
  public TreeTableCellRenderer() {}
}
