/* Stand-in for the Niagara framework (javax.baja.driver.ui.device.DeviceExtsColumn): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.device;

import javax.baja.driver.BDevice;
import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.MgrColumn;

/** Lists the device extensions (the prototype's child components) present on a device row. */
public class DeviceExtsColumn extends MgrColumn
{
  public DeviceExtsColumn(BDevice prototype)
  {
    super("Exts", 0);
    for (BComponent c : prototype.getChildComponents()) exts.append(exts.length() == 0 ? "" : ",").append(c.getName());
  }

  public Object get(Object row)
  {
    if (!(row instanceof BDevice)) return null;
    StringBuilder sb = new StringBuilder();
    for (String n : exts.toString().split(","))
      if (!n.isEmpty() && ((BDevice) row).get(n) instanceof BComponent) sb.append(sb.length() == 0 ? "" : " ").append(n);
    return sb.toString();
  }

  private final StringBuilder exts = new StringBuilder();
}
