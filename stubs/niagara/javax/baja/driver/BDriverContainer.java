/* Stand-in for the Niagara framework (javax.baja.driver.BDriverContainer): written from this project's calls, not Niagara's code. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Parent of the networks. */
public class BDriverContainer extends BComponent
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDriverContainer.class);
}
