/* Stand-in for the Niagara framework (javax.baja.driver.point.BIPointFolder): written from this project's calls, not Niagara's code. */
package javax.baja.driver.point;

import javax.baja.driver.BDeviceNetwork;

/** A device's points ext or a point folder: holds points. */
public interface BIPointFolder
{
  BPointDeviceExt getDeviceExt();
  BDeviceNetwork getNetwork();
}
