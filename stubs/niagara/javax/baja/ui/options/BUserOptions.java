/* Stand-in for the Niagara framework (javax.baja.ui.options.BUserOptions): written from this project's calls, not Niagara's code. */
package javax.baja.ui.options;

import javax.baja.sys.BComponent;
import javax.baja.ui.BWidgetApplication;

/** User options: loaded and saved by the application's options manager. */
public abstract class BUserOptions extends BComponent
{
  public void save() { BWidgetApplication.getApplication().getOptionsManager().save(this); }
}
