package com.nordeRio.knxnetIp.driver;

import javax.baja.driver.BDeviceFolder;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxDeviceFolder groups BKnxDevices inside a BKnxNetwork.
 */
@NiagaraType
public final class BKnxDeviceFolder
    extends BDeviceFolder
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxDeviceFolder.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
