package com.nordeRio.knxnetIp.ui;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BVector;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BOptionalActions is a BVector container for optional KNX Actions.
 *
 */
@NiagaraType
public final class BOptionalActions
  extends BVector
{
/*-<BEGIN AUTO GENERATED BODY>-*/
  /*- AUTO_GENERATED_BODY_HOLDER -*/
  /*-
  class BOptionalActions
  {
  }
  -*/

  //region Type

  @Override
  public Type getType() { return TYPE; }
  /**
   * Declares no frozen properties; entries live as dynamic slots.
   */
  public static final Type TYPE = Sys.loadType(BOptionalActions.class);

  //endregion Type

/*-<END AUTO GENERATED BODY>-*/
}
