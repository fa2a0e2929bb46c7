/* Stand-in for the Niagara framework (javax.baja.util.BFolder): written from this project's calls, not Niagara's code. */
package javax.baja.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BFolder extends BComponent
{
  public static final Type TYPE = Sys.loadType(BFolder.class);
}
