/* Stand-in for the Niagara framework (javax.baja.driver.ui.device.DeviceController): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrController;

public class DeviceController extends MgrController
{
  public DeviceController(BDeviceManager manager) { super(manager); }

  protected IMgrCommand[] makeCommands()
  {
    return append(super.makeCommands(), new IMgrCommand[] { newFolder, allDescendants });
  }
}
