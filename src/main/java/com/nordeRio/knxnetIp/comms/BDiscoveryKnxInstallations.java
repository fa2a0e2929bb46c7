package com.nordeRio.knxnetIp.comms;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDiscoveryKnxInstallations is the argument of a device discovery: the known KNX installations
 * (one dynamic BInteger slot per installation, name = tag, value = installation id) and the one to search.
 */
@NiagaraType
@NiagaraProperty(name="knxInstallationToSearch", type="int", defaultValue="0", flags=0)
public final class BDiscoveryKnxInstallations
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxInstallationToSearch"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxInstallationToSearch} property.
   * @see #getKnxInstallationToSearch
   * @see #setKnxInstallationToSearch
   */
  public static final Property knxInstallationToSearch = newProperty(0, 0, null);

  public int getKnxInstallationToSearch() { return getInt(knxInstallationToSearch); }

  public void setKnxInstallationToSearch(int v) { setInt(knxInstallationToSearch, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoveryKnxInstallations.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
