package com.nordeRio.knxnetIp.comms;

import com.nordeRio.knxnetIp.job.BDiscoverDevicesJob;
import com.tridium.platform.tcpip.BTcpIpHostSettings;

import java.util.ArrayList;
import java.util.List;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLocalInterfaces holds the network's BLocalInterface children (one per KNX installation) and the station-side
 * actions the Workbench calls: device discovery, the installation lists and the host's TCP/IP settings.
 */
@NiagaraType
@NiagaraActions({
  @NiagaraAction(name="submitDeviceDiscoveryJob", parameterType="BDiscoveryKnxInstallations",
    defaultValue="new BDiscoveryKnxInstallations()", returnType="BOrd", flags=Flags.HIDDEN),
  @NiagaraAction(name="fetchKnxInstallations", parameterType="BInteger", defaultValue="BInteger.make(0)",
    returnType="BDynamicEnum", flags=Flags.HIDDEN),
  @NiagaraAction(name="fetchKnxInstallationsEnum", parameterType="BDynamicEnum", defaultValue="BDynamicEnum.DEFAULT",
    returnType="BDynamicEnum", flags=Flags.HIDDEN),
  @NiagaraAction(name="fetchTcpIpHostSettings", returnType="BTcpIpHostSettings", flags=Flags.HIDDEN)
})
public final class BLocalInterfaces
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Action "submitDeviceDiscoveryJob"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code submitDeviceDiscoveryJob} action: submits a BDiscoverDevicesJob, returns its ord (null: no job).
   * @see #submitDeviceDiscoveryJob(BDiscoveryKnxInstallations parameter)
   */
  public static final Action submitDeviceDiscoveryJob = newAction(Flags.HIDDEN, new BDiscoveryKnxInstallations(), null);

  public BOrd submitDeviceDiscoveryJob(BDiscoveryKnxInstallations parameter) { return (BOrd)invoke(submitDeviceDiscoveryJob, parameter, null); }

  ////////////////////////////////////////////////////////////////
  // Action "fetchKnxInstallations"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code fetchKnxInstallations} action: the installations that have comms, null if none.
   * @see #fetchKnxInstallations(BInteger parameter)
   */
  public static final Action fetchKnxInstallations = newAction(Flags.HIDDEN, BInteger.make(0), null);

  public BDynamicEnum fetchKnxInstallations(BInteger parameter) { return (BDynamicEnum)invoke(fetchKnxInstallations, parameter, null); }

  ////////////////////////////////////////////////////////////////
  // Action "fetchKnxInstallationsEnum"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code fetchKnxInstallationsEnum} action: the given selection over all installations, null if none.
   * @see #fetchKnxInstallationsEnum(BDynamicEnum parameter)
   */
  public static final Action fetchKnxInstallationsEnum = newAction(Flags.HIDDEN, BDynamicEnum.DEFAULT, null);

  public BDynamicEnum fetchKnxInstallationsEnum(BDynamicEnum parameter) { return (BDynamicEnum)invoke(fetchKnxInstallationsEnum, parameter, null); }

  ////////////////////////////////////////////////////////////////
  // Action "fetchTcpIpHostSettings"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code fetchTcpIpHostSettings} action: the station host's TCP/IP settings.
   * @see #fetchTcpIpHostSettings()
   */
  public static final Action fetchTcpIpHostSettings = newAction(Flags.HIDDEN, null);

  public BTcpIpHostSettings fetchTcpIpHostSettings() { return (BTcpIpHostSettings)invoke(fetchTcpIpHostSettings, null, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalInterfaces.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BOrd doSubmitDeviceDiscoveryJob(BDiscoveryKnxInstallations installations)
  {
    BLocalInterface localInterface = null;
    for (BLocalInterface li : getChildren(BLocalInterface.class))
      if (li.getKnxInstallationId() == installations.getKnxInstallationToSearch() && li.hasComms())
      {
        localInterface = li;
        break;
      }
    if (localInterface == null) return null;
    BDynamicEnum installation = BDynamicEnum.make(localInterface.getKnxInstallationId(), makeRange(false));
    return new BDiscoverDevicesJob(localInterface, installation).submit(null);
  }

  public BDynamicEnum doFetchKnxInstallations(BInteger lastUsed)
  {
    BEnumRange range = makeRange(true);
    if (range == null) return null;
    int ordinal = range.getOrdinals()[0];
    for (int o : range.getOrdinals())
      if (o == lastUsed.getInt()) ordinal = o;
    return BDynamicEnum.make(ordinal, range);
  }

  public BDynamicEnum doFetchKnxInstallationsEnum(BDynamicEnum current)
  {
    BEnumRange range = makeRange(false);
    return range == null ? null : BDynamicEnum.make(current.getOrdinal(), range);
  }

  public BTcpIpHostSettings doFetchTcpIpHostSettings()
  {
    return new BTcpIpHostSettings();
  }

  /** The installations (ordinal = installation id, tag = local interface name), only those with comms if asked; null if none. */
  private BEnumRange makeRange(boolean withCommsOnly)
  {
    List<Integer> ordinals = new ArrayList<>();
    List<String> tags = new ArrayList<>();
    for (BLocalInterface li : getChildren(BLocalInterface.class))
      if ((!withCommsOnly || li.hasComms()) && !ordinals.contains(li.getKnxInstallationId()))
      {
        ordinals.add(li.getKnxInstallationId());
        tags.add(li.getName());
      }
    if (ordinals.isEmpty()) return null;
    return BEnumRange.make(ordinals.stream().mapToInt(Integer::intValue).toArray(), tags.toArray(new String[0]));
  }
}
