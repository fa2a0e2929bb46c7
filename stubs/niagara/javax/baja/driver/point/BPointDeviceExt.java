/* Stand-in for the Niagara framework (javax.baja.driver.point.BPointDeviceExt): written from this project's calls, not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** The "points" ext of a device. */
public abstract class BPointDeviceExt extends BComponent implements BIPointFolder
{
  public BPointDeviceExt getDeviceExt() { return this; }
  public BDeviceNetwork getNetwork() { return BDeviceNetwork.above(this); }

  /** The driver's device, point folder and proxy ext types. */
  public abstract Type getDeviceType();
  public abstract Type getPointFolderType();
  public abstract Type getProxyExtType();

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BPointDeviceExt.class);
}
