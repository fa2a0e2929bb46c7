package com.nordeRio.knxnetIp.comms.frames.parts;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BServiceFamily is one entry of a KNXnet/IP supported service families DIB: whether the family is supported, and its version.
 */
@NiagaraType
@NiagaraProperty(name="support", type="boolean", defaultValue="false", flags=Flags.READONLY)
@NiagaraProperty(name="version", type="int", defaultValue="0", flags=Flags.READONLY)
public final class BServiceFamily
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "support"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code support} property.
   * @see #getSupport
   * @see #setSupport
   */
  public static final Property support = newProperty(Flags.READONLY, false, null);

  public boolean getSupport() { return getBoolean(support); }

  public void setSupport(boolean v) { setBoolean(support, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "version"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code version} property.
   * @see #getVersion
   * @see #setVersion
   */
  public static final Property version = newProperty(Flags.READONLY, 0, null);

  public int getVersion() { return getInt(version); }

  public void setVersion(int v) { setInt(version, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BServiceFamily.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/
}
