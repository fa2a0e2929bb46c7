package com.nordeRio.knxnetIp.knxDataDefs;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BSimple;
import javax.baja.sys.BValue;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxStationDataDefs holds the KNX data defs (knxDefs) of a station (BKnxNetwork) or of Workbench (BKnxWbDataDefs)
 * and checks their integrity against their signature.
 */
@NiagaraType
@NiagaraProperty(name="knxDefs", type="BKnxDataDefs", defaultValue="new BKnxDataDefs()")
@NiagaraAction(name="checkDataIntegrity")
public class BKnxStationDataDefs
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs(1474312683)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "knxDefs"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code knxDefs} property.
   * @see #getKnxDefs
   * @see #setKnxDefs
   */
  public static final Property knxDefs = newProperty(0, new BKnxDataDefs(), null);

  public BKnxDataDefs getKnxDefs() { return (BKnxDataDefs)get(knxDefs); }

  public void setKnxDefs(BKnxDataDefs v) { set(knxDefs, v, null); }

  ////////////////////////////////////////////////////////////////
  // Action "checkDataIntegrity"
  ////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code checkDataIntegrity} action.
   * @see #checkDataIntegrity()
   */
  public static final Action checkDataIntegrity = newAction(0, null);

  /** Invoke the {@code checkDataIntegrity} action. */
  public void checkDataIntegrity() { invoke(checkDataIntegrity, null, null); }

  ////////////////////////////////////////////////////////////////
  // Type
  ////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxStationDataDefs.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public BKnxStationDataDefs() {}

  /** The version of the knxDefs (a decimal integer when the defs are good). */
  public String getVersion()
  {
    return getKnxDefs().getVersion();
  }

  /** Recomputes the integrity of the knxDefs and keeps the result for isDataIntegrityGood(false). */
  public void doCheckDataIntegrity()
  {
    recheck();
  }

  /**
   * With thorough true the integrity is computed again (see computeSignature); with false the result
   * of the last check is answered, computed once if the current knxDefs (this instance) were never checked.
   */
  public boolean isDataIntegrityGood(boolean thorough)
  {
    if (thorough || (checkedDefs != getKnxDefs()))
    {
      recheck();
    }
    return dataIntegrityGood;
  }

  // not doCheckDataIntegrity(): BKnxWbDataDefs overrides it to also save the defs
  private void recheck()
  {
    checkedDefs = getKnxDefs();
    dataIntegrityGood = checkedDefs.getVersion().matches("[0-9]+") && checkedDefs.getSignature().equals(computeSignature(checkedDefs));
  }

  /**
   * The integrity scheme: the defs are good when their version is a decimal integer and their signature equals
   * computeSignature(defs), the lower-case hex SHA-256 of the UTF-8 canonical text of the defs.
   * The canonical text walks every property of the defs in slot order, depth first, leaving out the signature:
   * a simple value gives "name=encodedValue\n", a component "name:TypeName{\n" ... "}\n".
   */
  static String computeSignature(BKnxDataDefs defs)
  {
    StringBuilder text = new StringBuilder();
    appendCanonicalText(defs, text);
    try
    {
      StringBuilder hex = new StringBuilder();
      for (byte b : MessageDigest.getInstance("SHA-256").digest(text.toString().getBytes(StandardCharsets.UTF_8)))
      {
        hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
      }
      return hex.toString();
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  private static void appendCanonicalText(BComplex complex, StringBuilder text)
  {
    for (Property p : complex.getPropertiesArray())
    {
      if ((complex instanceof BKnxDataDefs) && p.getName().equals("signature")) continue;
      BValue v = complex.get(p);
      if (v instanceof BComplex)
      {
        text.append(p.getName()).append(':').append(v.getType().getTypeName()).append("{\n");
        appendCanonicalText((BComplex)v, text);
        text.append("}\n");
      }
      else
      {
        text.append(p.getName()).append('=').append(((BSimple)v).encodeToString()).append('\n');
      }
    }
  }

  private BKnxDataDefs checkedDefs;
  private boolean dataIntegrityGood;
}
