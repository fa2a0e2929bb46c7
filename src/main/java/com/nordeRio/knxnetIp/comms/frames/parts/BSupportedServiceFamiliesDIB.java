package com.nordeRio.knxnetIp.comms.frames.parts;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BSupportedServiceFamiliesDIB is the KNXnet/IP "supported service families" description information block (type 0x02):
 * one entry per family, ids 0x02 core through 0x08 object server.
 */
@NiagaraType
@NiagaraProperty(name="core", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="deviceManagement", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="tunneling", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="routing", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="remoteLogging", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="remoteConfiguration", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
@NiagaraProperty(name="objectServer", type="BServiceFamily", defaultValue="new BServiceFamily()", flags=Flags.READONLY)
public final class BSupportedServiceFamiliesDIB
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "core"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code core} property.
   * @see #getCore
   * @see #setCore
   */
  public static final Property core = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getCore() { return (BServiceFamily)get(core); }

  public void setCore(BServiceFamily v) { set(core, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "deviceManagement"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code deviceManagement} property.
   * @see #getDeviceManagement
   * @see #setDeviceManagement
   */
  public static final Property deviceManagement = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getDeviceManagement() { return (BServiceFamily)get(deviceManagement); }

  public void setDeviceManagement(BServiceFamily v) { set(deviceManagement, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "tunneling"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code tunneling} property.
   * @see #getTunneling
   * @see #setTunneling
   */
  public static final Property tunneling = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getTunneling() { return (BServiceFamily)get(tunneling); }

  public void setTunneling(BServiceFamily v) { set(tunneling, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "routing"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code routing} property.
   * @see #getRouting
   * @see #setRouting
   */
  public static final Property routing = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getRouting() { return (BServiceFamily)get(routing); }

  public void setRouting(BServiceFamily v) { set(routing, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "remoteLogging"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code remoteLogging} property.
   * @see #getRemoteLogging
   * @see #setRemoteLogging
   */
  public static final Property remoteLogging = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getRemoteLogging() { return (BServiceFamily)get(remoteLogging); }

  public void setRemoteLogging(BServiceFamily v) { set(remoteLogging, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "remoteConfiguration"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code remoteConfiguration} property.
   * @see #getRemoteConfiguration
   * @see #setRemoteConfiguration
   */
  public static final Property remoteConfiguration = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getRemoteConfiguration() { return (BServiceFamily)get(remoteConfiguration); }

  public void setRemoteConfiguration(BServiceFamily v) { set(remoteConfiguration, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "objectServer"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code objectServer} property.
   * @see #getObjectServer
   * @see #setObjectServer
   */
  public static final Property objectServer = newProperty(Flags.READONLY, new BServiceFamily(), null);

  public BServiceFamily getObjectServer() { return (BServiceFamily)get(objectServer); }

  public void setObjectServer(BServiceFamily v) { set(objectServer, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSupportedServiceFamiliesDIB.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** Marks the family with the given KNXnet/IP id as supported in the given version; unknown ids are ignored. */
  public void setServiceFamily(int familyId, int version)
  {
    BServiceFamily f;
    switch (familyId)
    {
      case 0x02: f = getCore(); break;
      case 0x03: f = getDeviceManagement(); break;
      case 0x04: f = getTunneling(); break;
      case 0x05: f = getRouting(); break;
      case 0x06: f = getRemoteLogging(); break;
      case 0x07: f = getRemoteConfiguration(); break;
      case 0x08: f = getObjectServer(); break;
      default: return;
    }
    f.setSupport(true);
    f.setVersion(version);
  }
}
