/* Stand-in for the Niagara framework (javax.baja.ui.pane.BScrollPane): written from this project's calls, not Niagara's code. */
package javax.baja.ui.pane;

import javax.baja.ui.BWidget;
import javax.baja.ui.enums.BScrollBarPolicy;

public class BScrollPane extends BWidget
{
  public BScrollPane(BWidget content) { setChild("content", content); }
  public void setHpolicy(BScrollBarPolicy p) {}
  public void setVpolicy(BScrollBarPolicy p) {}
}
