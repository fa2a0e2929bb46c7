package com.nordeRio.knxnetIp.knxDataDefs;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDefaultDef names the default datapoint subtype (DPST) for a com object size, for points that have no DPT.
 */
@NiagaraType
@NiagaraProperty(name="comObjectSize", type="BKnxComObjectSizeEnum", defaultValue="BKnxComObjectSizeEnum.DEFAULT")
@NiagaraProperty(name="datapointSubtypeId", type="String", defaultValue="KnxStrings.EMPTY_STRING")
public final class BDefaultDef
    extends BKnxImportableComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BDefaultDef(279038364)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "comObjectSize"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code comObjectSize} property.
   * @see #getComObjectSize
   * @see #setComObjectSize
   */
  public static final Property comObjectSize = newProperty(0, BKnxComObjectSizeEnum.DEFAULT, null);

  public BKnxComObjectSizeEnum getComObjectSize() { return (BKnxComObjectSizeEnum)get(comObjectSize); }

  public void setComObjectSize(BKnxComObjectSizeEnum v) { set(comObjectSize, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "datapointSubtypeId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code datapointSubtypeId} property.
   * @see #getDatapointSubtypeId
   * @see #setDatapointSubtypeId
   */
  public static final Property datapointSubtypeId = newProperty(0, "", null);

  public String getDatapointSubtypeId() { return getString(datapointSubtypeId); }

  public void setDatapointSubtypeId(String v) { setString(datapointSubtypeId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDefaultDef.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BDefaultDef() {}
}
