/* Stand-in for the Niagara framework (javax.baja.ui.util.UiLexicon): written from this project's calls, not Niagara's code. */
package javax.baja.ui.util;

import javax.baja.sys.BModule;
import javax.baja.sys.Sys;
import javax.baja.util.Lexicon;

public class UiLexicon extends Lexicon
{
  protected UiLexicon(String module) { super(module); }
  public static UiLexicon makeUiLexicon(Class<?> c) { return new UiLexicon(Sys.loadType(c).getModule().getModuleName()); }
  public static UiLexicon makeUiLexicon(BModule module) { return new UiLexicon(module.getModuleName()); }
}
