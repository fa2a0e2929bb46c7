package com.nordeRio.knxnetIp.comms;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxInstallationRef refers to the KNX installation (ordinal = installation id; 0 = default installation).
 */
@NiagaraType
@NiagaraProperty(name="knxInstallationIdEnum", type="BDynamicEnum", defaultValue="BDynamicEnum.DEFAULT", flags=0)
public final class BKnxInstallationRef
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "knxInstallationIdEnum"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxInstallationIdEnum} property.
   * @see #getKnxInstallationIdEnum
   * @see #setKnxInstallationIdEnum
   */
  public static final Property knxInstallationIdEnum = newProperty(0, BDynamicEnum.DEFAULT, null);

  public BDynamicEnum getKnxInstallationIdEnum() { return (BDynamicEnum)get(knxInstallationIdEnum); }

  public void setKnxInstallationIdEnum(BDynamicEnum v) { set(knxInstallationIdEnum, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxInstallationRef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
