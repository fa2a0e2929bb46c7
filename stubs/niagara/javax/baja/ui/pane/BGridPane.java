/* Stand-in for the Niagara framework (javax.baja.ui.pane.BGridPane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;

/** Grid of the children added with add(name, widget), row by row. */
public class BGridPane extends BWidget
{
  public BGridPane(int columns) {}
  public void setStretchColumn(int column) {}
}
