package com.nordeRio.knxnetIp.point;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxBooleanProxyExt is the KNX proxy extension of boolean points.
 */
@NiagaraType
public final class BKnxBooleanProxyExt
    extends BKnxProxyExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxBooleanProxyExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
