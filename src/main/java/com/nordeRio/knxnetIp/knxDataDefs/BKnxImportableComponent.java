package com.nordeRio.knxnetIp.knxDataDefs;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxImportableComponent is the base of every component that is imported from XML
 * (the KNX data defs and the ETS project components).
 */
@NiagaraType
public abstract class BKnxImportableComponent
    extends BComponent
    implements IXmlImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BKnxImportableComponent(2979906276)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxImportableComponent.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
