package com.nordeRio.knxnetIp.driver;

import com.nordeRio.knxnetIp.point.BKnxPointFolder;
import com.nordeRio.knxnetIp.point.BKnxProxyExt;

import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxPointDeviceExt holds the KNX points of a BKnxDevice (control points with a BKnxProxyExt, in BKnxPointFolders).
 */
@NiagaraType
public final class BKnxPointDeviceExt
    extends BPointDeviceExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxPointDeviceExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public Type getDeviceType() { return BKnxDevice.TYPE; }

  /**
   * Folders created under this extension are BKnxPointFolders.
   */
  @Override
  public Type getPointFolderType() { return BKnxPointFolder.TYPE; }

  /**
   * Points created under this extension get a BKnxProxyExt, which ties them to the KNX driver.
   */
  @Override
  public Type getProxyExtType() { return BKnxProxyExt.TYPE; }
}
