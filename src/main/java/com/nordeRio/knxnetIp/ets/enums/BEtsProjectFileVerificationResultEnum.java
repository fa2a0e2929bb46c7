/*
 * Defines the frozen Niagara enum for the outcome of checking an ETS project file: not yet
 * checked, check failed, file missing, file changed, or file fine. The annotation names
 * NotBeenVerified as the default, matching the DEFAULT field, so a new value reads as unverified.
 * Int constants give the ordinals, one instance is declared per ordinal, and make resolves an
 * ordinal or a tag to that instance.
 */
package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(
        range = {
                @Range("NotBeenVerified"),
                @Range("VerificationFailed"),
                @Range("FileNotFound"),
                @Range("FileHasChanged"),
                @Range("FileOk")
        },
        defaultValue = "NotBeenVerified"
)
public final class BEtsProjectFileVerificationResultEnum extends BFrozenEnum {

  // Ordinals follow the position of each tag in the annotation range, so FILE_OK is 4, the last.
  public final static int NOT_BEEN_VERIFIED = 0;
  public final static int VERIFICATION_FAILED = 1;
  public final static int FILE_NOT_FOUND = 2;
  public final static int FILE_HAS_CHANGED = 3;
  public final static int FILE_OK = 4;


  // Field names equal the range tags, so make("FileOk") returns FileOk and make(4) returns the
  // same instance.
  public final static BEtsProjectFileVerificationResultEnum NotBeenVerified   = new BEtsProjectFileVerificationResultEnum(NOT_BEEN_VERIFIED); 
  public final static BEtsProjectFileVerificationResultEnum VerificationFailed = new BEtsProjectFileVerificationResultEnum(VERIFICATION_FAILED);
  public final static BEtsProjectFileVerificationResultEnum FileNotFound  = new BEtsProjectFileVerificationResultEnum(FILE_NOT_FOUND);
  public final static BEtsProjectFileVerificationResultEnum FileHasChanged  = new BEtsProjectFileVerificationResultEnum(FILE_HAS_CHANGED);
  public final static BEtsProjectFileVerificationResultEnum FileOk  = new BEtsProjectFileVerificationResultEnum(FILE_OK);



  public static BEtsProjectFileVerificationResultEnum make(int ordinal)
  {
    // The lookup goes through the range shared by all values, reached here via NotBeenVerified,
    // and the result is cast back to this type.
    return (BEtsProjectFileVerificationResultEnum)NotBeenVerified.getRange().get(ordinal, false);
  }
  public static BEtsProjectFileVerificationResultEnum make(String tag)
  {
    return (BEtsProjectFileVerificationResultEnum)NotBeenVerified.getRange().get(tag);
  }

  // Private, so only the five values declared above ever exist.
  private BEtsProjectFileVerificationResultEnum(int ordinal)
  {
    super(ordinal);
  }

/*+------------------------------------------------------------+
| Niagara system code, don't change...
+------------------------------------------------------------+*/

  public static final BEtsProjectFileVerificationResultEnum DEFAULT = NotBeenVerified;
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsProjectFileVerificationResultEnum.class);

}
