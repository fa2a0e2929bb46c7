/* Stand-in for the Niagara framework (javax.baja.driver.BDeviceNetwork): written from this project's calls, not Niagara's code. */
package javax.baja.driver;

import java.util.ArrayList;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

public abstract class BDeviceNetwork extends BComponent implements BIDeviceFolder
{
  public BDeviceNetwork getNetwork() { return this; }

  /** Stand-in: the nearest network above c, or null. */
  public static BDeviceNetwork above(BComplex c)
  {
    for (BComplex p = c.getParent(); p != null; p = p.getParent()) if (p instanceof BDeviceNetwork) return (BDeviceNetwork)p;
    return null;
  }

  /** Devices directly below and inside device folders. */
  public BDevice[] getDevices()
  {
    ArrayList<BDevice> r = new ArrayList<>();
    collect(this, r);
    return r.toArray(new BDevice[0]);
  }

  private static void collect(BComponent c, ArrayList<BDevice> r)
  {
    for (BComponent k : c.getChildComponents())
      if (k instanceof BDevice) r.add((BDevice)k);
      else if (k instanceof BDeviceFolder) collect(k, r);
  }

  /** Type made by the device manager's New command. */
  public Type getDeviceType() { return BDevice.TYPE; }
  /** Type made by the device manager's New Folder command. */
  public Type getDeviceFolderType() { return BDeviceFolder.TYPE; }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDeviceNetwork.class);
}
