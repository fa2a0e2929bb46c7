/* Stand-in for the Niagara framework (javax.baja.driver.BIDeviceFolder): written from this project's calls, not Niagara's code. */
package javax.baja.driver;

/** A network or a device folder: holds devices. */
public interface BIDeviceFolder
{
  BDeviceNetwork getNetwork();
}
