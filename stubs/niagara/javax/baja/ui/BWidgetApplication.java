/* Stand-in for the Niagara framework (javax.baja.ui.BWidgetApplication): written from this project's calls, not Niagara's code. */
package javax.baja.ui;

import javax.baja.ui.options.OptionsManager;
import javax.baja.workbench.BWbShell;

/** The one application: a single workbench shell and the user options. */
public class BWidgetApplication
{
  public static BWidgetApplication getApplication() { return INSTANCE; }

  public BWbShell[] getShells() { return new BWbShell[] { shell }; }
  public OptionsManager getOptionsManager() { return options; }

  private static final BWidgetApplication INSTANCE = new BWidgetApplication();
  private final BWbShell shell = new BWbShell();
  private final OptionsManager options = new OptionsManager();
}
