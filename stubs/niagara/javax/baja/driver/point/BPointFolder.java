/* Stand-in for the Niagara framework (javax.baja.driver.point.BPointFolder): written from this project's calls, not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public class BPointFolder extends BComponent implements BIPointFolder
{
  /** Nearest points ext above, or null. */
  public BPointDeviceExt getDeviceExt()
  {
    for (BComplex p = getParent(); p != null; p = p.getParent()) if (p instanceof BPointDeviceExt) return (BPointDeviceExt)p;
    return null;
  }

  public BDeviceNetwork getNetwork() { return BDeviceNetwork.above(this); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPointFolder.class);
}
