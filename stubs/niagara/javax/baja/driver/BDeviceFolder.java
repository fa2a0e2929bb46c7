/* Stand-in for the Niagara framework (javax.baja.driver.BDeviceFolder): written from this project's calls, not Niagara's code. */
package javax.baja.driver;

import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BDeviceFolder extends BComponent implements BIDeviceFolder
{
  public BDeviceNetwork getNetwork() { return BDeviceNetwork.above(this); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceFolder.class);
}
