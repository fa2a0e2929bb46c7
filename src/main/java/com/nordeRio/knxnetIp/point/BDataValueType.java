package com.nordeRio.knxnetIp.point;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDataValueType is a KNX datapoint type choice: the com-object size and the datapoint subtype id ("DPST-x-y").
 */
@NiagaraType
@NiagaraProperty(name="comObjectSize", type="BKnxComObjectSizeEnum", defaultValue="BKnxComObjectSizeEnum.DEFAULT", flags=0)
@NiagaraProperty(name="dataValueTypeId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=0)
public final class BDataValueType
    extends BStruct
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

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
  // Property "dataValueTypeId"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code dataValueTypeId} property.
   * @see #getDataValueTypeId
   * @see #setDataValueTypeId
   */
  public static final Property dataValueTypeId = newProperty(0, "", null);

  public String getDataValueTypeId() { return getString(dataValueTypeId); }

  public void setDataValueTypeId(String v) { setString(dataValueTypeId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataValueType.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  /** The value of a data value type definition (its size and id); null for a null definition. */
  public static BDataValueType make(BDataValueTypeDef def)
  {
    if (def == null) return null;
    BDataValueType value = new BDataValueType();
    value.setComObjectSize(def.getComObjectSize());
    value.setDataValueTypeDef(def);
    return value;
  }

  /** Takes the datapoint subtype id of the definition. */
  public void setDataValueTypeDef(BDataValueTypeDef def) { setDataValueTypeId(def.getKNX_ID()); }
}
