package com.nordeRio.knxnetIp.driver;

import com.nordeRio.knxnetIp.comms.BLocalInterfaces;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxNetwork is the station's KNXnet/IP network: its local interfaces (one per KNX installation),
 * the station copy of the KNX data definitions, and BKnxDevice / BKnxDeviceFolder children.
 */
@NiagaraType
@NiagaraProperty(name="localInterfaces", type="BLocalInterfaces", defaultValue="new BLocalInterfaces()", flags=0)
@NiagaraProperty(name="knxDataDefs", type="BKnxStationDataDefs", defaultValue="new BKnxStationDataDefs()", flags=0)
public final class BKnxNetwork
    extends BDeviceNetwork
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "localInterfaces"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code localInterfaces} property.
   * @see #getLocalInterfaces
   * @see #setLocalInterfaces
   */
  public static final Property localInterfaces = newProperty(0, new BLocalInterfaces(), null);

  public BLocalInterfaces getLocalInterfaces() { return (BLocalInterfaces)get(localInterfaces); }

  public void setLocalInterfaces(BLocalInterfaces v) { set(localInterfaces, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "knxDataDefs"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxDataDefs} property.
   * @see #getKnxDataDefs
   * @see #setKnxDataDefs
   */
  public static final Property knxDataDefs = newProperty(0, new BKnxStationDataDefs(), null);

  public BKnxStationDataDefs getKnxDataDefs() { return (BKnxStationDataDefs)get(knxDataDefs); }

  public void setKnxDataDefs(BKnxStationDataDefs v) { set(knxDataDefs, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxNetwork.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  @Override
  public Type getDeviceType() { return BKnxDevice.TYPE; }

  @Override
  public Type getDeviceFolderType() { return BKnxDeviceFolder.TYPE; }
}
