package com.nordeRio.knxnetIp.point;

import javax.baja.driver.point.BPointFolder;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxPointFolder groups KNX points (an ETS group range); isField marks a folder holding the fields of a composite datapoint type.
 */
@NiagaraType
@NiagaraProperty(name="isField", type="boolean", defaultValue="false", flags=Flags.READONLY)
public final class BKnxPointFolder
    extends BPointFolder
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "isField"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code isField} property.
   * @see #getIsField
   * @see #setIsField
   */
  public static final Property isField = newProperty(Flags.READONLY, false, null);

  public boolean getIsField() { return getBoolean(isField); }

  public void setIsField(boolean v) { setBoolean(isField, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxPointFolder.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BKnxPointFolder() {}

  public BKnxPointFolder(boolean isField) { setIsField(isField); }
}
