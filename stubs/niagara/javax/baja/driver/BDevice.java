/* Stand-in for the Niagara framework (javax.baja.driver.BDevice): written from this project's calls, not Niagara's code. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDevice extends BComponent
{
  public static final Property status = newProperty(Flags.READONLY | Flags.TRANSIENT, "ok", null);
  public static final Property enabled = newProperty(0, true, null);

  /** Nearest network above, or null. */
  public BDeviceNetwork getNetwork() { return BDeviceNetwork.above(this); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDevice.class);
}
