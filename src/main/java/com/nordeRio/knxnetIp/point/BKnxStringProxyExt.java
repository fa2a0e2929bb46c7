package com.nordeRio.knxnetIp.point;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxStringProxyExt is the KNX proxy extension of string points.
 */
@NiagaraType
public final class BKnxStringProxyExt
    extends BKnxProxyExt
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxStringProxyExt.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
