/*
 * A struct carrying the choices from the device discovery pane: whether to search the network,
 * which KNX installation to search, and the nested ETS project import options.
 * BDiscoverDevicesPane.getImportOptions fills a new instance from its controls, and callers read
 * it through the generated getters.
 */
package com.nordeRio.knxnetIp.wb;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties({@NiagaraProperty(name="discoverDevices", type="boolean", defaultValue="true"), @NiagaraProperty(name="knxInstallation", type="BDynamicEnum", defaultValue="BDynamicEnum.DEFAULT"), @NiagaraProperty(name="importOptions", type="BImportEtsProjectFileOptions", defaultValue="new BImportEtsProjectFileOptions()")})
public final class BDiscoverDevicesOptions
  extends BStruct
{
  // Defaults to true, so an instance that has not been filled asks for a network search.
  public static final Property discoverDevices = newProperty(0, true, null);
  
  public boolean getDiscoverDevices() { return getBoolean(discoverDevices); } public void setDiscoverDevices(boolean v) { setBoolean(discoverDevices, v, null); }
  
  // BDynamicEnum.DEFAULT remains when the pane could not read a chosen installation.
  public static final Property knxInstallation = newProperty(0, BDynamicEnum.DEFAULT, null);
  
  public BDynamicEnum getKnxInstallation() { return (BDynamicEnum)get(knxInstallation); } public void setKnxInstallation(BDynamicEnum v) { set(knxInstallation, v, null); }
  
  // A nested options struct; setImportOptions replaces it as a whole.
  public static final Property importOptions = newProperty(0, new BImportEtsProjectFileOptions(), null);
  
  public BImportEtsProjectFileOptions getImportOptions() { return (BImportEtsProjectFileOptions)get(importOptions); } public void setImportOptions(BImportEtsProjectFileOptions v) { set(importOptions, v, null); }
  
  
  public Type getType() { return TYPE; } public static final Type TYPE = Sys.loadType(BDiscoverDevicesOptions.class);
}
