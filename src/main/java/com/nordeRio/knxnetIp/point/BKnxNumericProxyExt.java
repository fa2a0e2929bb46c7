package com.nordeRio.knxnetIp.point;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxNumericProxyExt is the KNX proxy extension of numeric points.
 */
@NiagaraType
public final class BKnxNumericProxyExt
    extends BKnxProxyExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxNumericProxyExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
