package com.nordeRio.knxnetIp.point;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxEnumProxyExt is the KNX proxy extension of enum points.
 */
@NiagaraType
public final class BKnxEnumProxyExt
    extends BKnxProxyExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxEnumProxyExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
