/* Stand-in for the Niagara framework (javax.baja.driver.ui.device.DeviceState): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.device;

import javax.baja.workbench.mgr.MgrState;

public class DeviceState extends MgrState
{
  public DeviceState() {}
}
