/* Stand-in for the Niagara framework (javax.baja.driver.ui.device.DeviceModel): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.driver.BDeviceFolder;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.BIDeviceFolder;
import javax.baja.registry.TypeInfo;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class DeviceModel extends MgrModel
{
  public DeviceModel(BDeviceManager manager) { super(manager); }

  protected MgrColumn[] makeColumns()
  {
    return new MgrColumn[] { new MgrColumn.Name(), new MgrColumn.Type(0), new MgrColumn.Prop(BDevice.enabled, MgrColumn.EDITABLE), new MgrColumn.Prop(BDevice.status, 0) };
  }

  public boolean accept(BComponent c) { return include(c); }
  protected boolean include(BComponent c) { return c instanceof BDevice || c instanceof BDeviceFolder; }
  protected boolean isFolder(BComponent c) { return c instanceof BDeviceFolder; }

  BDeviceNetwork network()
  {
    Object v = getManager().getCurrentValue();
    return v instanceof BIDeviceFolder ? ((BIDeviceFolder) v).getNetwork() : null;
  }

  /** The manager's static getNewTypes(), else the concrete types of the network's device type. */
  public MgrTypeInfo[] getNewTypes()
  {
    MgrTypeInfo[] t = super.getNewTypes();
    if (t.length > 0 || network() == null) return t;
    TypeInfo[] ti = Sys.getRegistry().getConcreteTypes(network().getDeviceType().getTypeInfo());
    t = new MgrTypeInfo[ti.length];
    for (int i = 0; i < ti.length; i++) t[i] = MgrTypeInfo.make(ti[i].getType());
    return t;
  }

  public Type getFolderType() { return network() == null ? null : network().getDeviceFolderType(); }
}
