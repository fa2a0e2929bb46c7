/* Stand-in for the Niagara framework (com.tridium.ui.theme.Theme): written from this project's calls, not Niagara's code. */
package com.tridium.ui.theme;

import javax.baja.gx.BBrush;
import javax.baja.gx.BFont;

public final class Theme
{
  public static TableTheme table() { return TABLE; }
  public static LabelTheme label() { return LABEL; }

  /**
   * Fixed here; Niagara takes these from the active theme.
   */
  public static class TableTheme { public BBrush getBandBrush() { return BBrush.make("#eeeeee"); } }
  public static class LabelTheme { public BFont getTextFont() { return BFont.DEFAULT; } }

  private static final TableTheme TABLE = new TableTheme();
  private static final LabelTheme LABEL = new LabelTheme();
}
