package com.nordeRio.knxnetIp.comms;

import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BLocalInterface is the station's connection to one KNX installation: the installation id (its slot name is
 * the installation's name), the host adapter it uses, and where a device search is sent: searchAddress (the
 * KNXnet/IP multicast group by default) and searchPort.
 */
@NiagaraType
@NiagaraProperty(name="knxInstallationId", type="int", defaultValue="0", flags=0)
@NiagaraProperty(name="tcpIpAdapter", type="BTcpIpAdapter", defaultValue="new BTcpIpAdapter()", flags=0,
  facets=@Facet("BFacets.make(BFacets.FIELD_EDITOR, \"knxnetIp:TcpIpAdapterFE\")"))
@NiagaraProperty(name="searchAddress", type="String", defaultValue="\"224.0.23.12\"", flags=0)
@NiagaraProperty(name="searchPort", type="int", defaultValue="3671", flags=0)
@NiagaraProperty(name="searchTimeout", type="int", defaultValue="3000", flags=0)
public final class BLocalInterface
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxInstallationId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxInstallationId} property: the id of the KNX installation this interface connects to.
   * @see #getKnxInstallationId
   * @see #setKnxInstallationId
   */
  public static final Property knxInstallationId = newProperty(0, 0, null);

  public int getKnxInstallationId() { return getInt(knxInstallationId); }

  public void setKnxInstallationId(int v) { setInt(knxInstallationId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "tcpIpAdapter"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code tcpIpAdapter} property: the host adapter used to reach the installation.
   * @see #getTcpIpAdapter
   * @see #setTcpIpAdapter
   */
  public static final Property tcpIpAdapter = newProperty(0, new BTcpIpAdapter(), BFacets.make(BFacets.FIELD_EDITOR, "knxnetIp:TcpIpAdapterFE"));

  public BTcpIpAdapter getTcpIpAdapter() { return (BTcpIpAdapter)get(tcpIpAdapter); }

  public void setTcpIpAdapter(BTcpIpAdapter v) { set(tcpIpAdapter, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "searchAddress"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code searchAddress} property: where SEARCH_REQUESTs are sent.
   * @see #getSearchAddress
   * @see #setSearchAddress
   */
  public static final Property searchAddress = newProperty(0, "224.0.23.12", null);

  public String getSearchAddress() { return getString(searchAddress); }

  public void setSearchAddress(String v) { setString(searchAddress, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "searchPort"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code searchPort} property.
   * @see #getSearchPort
   * @see #setSearchPort
   */
  public static final Property searchPort = newProperty(0, 3671, null);

  public int getSearchPort() { return getInt(searchPort); }

  public void setSearchPort(int v) { setInt(searchPort, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "searchTimeout"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code searchTimeout} property: how long (ms) a device search waits for SEARCH_RESPONSEs.
   * @see #getSearchTimeout
   * @see #setSearchTimeout
   */
  public static final Property searchTimeout = newProperty(0, 3000, null);

  public int getSearchTimeout() { return getInt(searchTimeout); }

  public void setSearchTimeout(int v) { setInt(searchTimeout, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalInterface.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** Comms are defined when an adapter with an IP address is chosen. */
  public boolean hasComms() { return !getTcpIpAdapter().getIpAddress().isEmpty(); }
}
