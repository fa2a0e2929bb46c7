/* Stand-in for the Niagara framework (javax.baja.workbench.component.table.ComponentTableCellRenderer): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.component.table;

import javax.baja.ui.table.TableCellRenderer;

public class ComponentTableCellRenderer extends TableCellRenderer
{
  public ComponentTableCellRenderer() {}
}
