/*
 * Defines the frozen Niagara enum for the states of an ETS project file import: not imported,
 * started, canceled, failed or complete. Fixed int constants give the ordinals, one instance is
 * declared for each, and the make factories resolve an ordinal or a tag to that instance.
 * notImported is the default.
 */
package com.nordeRio.knxnetIp.ets.enums;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraEnum(range = {
        @Range("notImported"),
        @Range("importStarted"),
        @Range("importCanceled"),
        @Range("importFailed"),
        @Range("importComplete")
})
public final class BEtsProjectFileImportStateEnum extends BFrozenEnum {

  // These ordinals must match the position of each tag in the annotation range, since lookups by
  // ordinal and by tag go through that range.
  public final static int NOT_IMPORTED = 0;
  public final static int IMPORT_STARTED = 1;
  public final static int IMPORT_CANCELED = 2;
  public final static int IMPORT_FAILED = 3;
  public final static int IMPORT_COMPLETE = 4;


  // There is one immutable instance per ordinal, so states can be compared by identity or through
  // their int constants.
  public final static BEtsProjectFileImportStateEnum notImported = new BEtsProjectFileImportStateEnum(NOT_IMPORTED); 
  public final static BEtsProjectFileImportStateEnum importStarted  = new BEtsProjectFileImportStateEnum(IMPORT_STARTED);
  public final static BEtsProjectFileImportStateEnum importCanceled  = new BEtsProjectFileImportStateEnum(IMPORT_CANCELED);
  public final static BEtsProjectFileImportStateEnum importFailed  = new BEtsProjectFileImportStateEnum(IMPORT_FAILED);
  public final static BEtsProjectFileImportStateEnum importComplete  = new BEtsProjectFileImportStateEnum(IMPORT_COMPLETE);



  public static BEtsProjectFileImportStateEnum make(int ordinal)
  {
    // The shared range is reached through notImported, and the result is cast back to this enum
    // type.
    return (BEtsProjectFileImportStateEnum)notImported.getRange().get(ordinal, false);
  }
  public static BEtsProjectFileImportStateEnum make(String tag)
  {
    // Resolves a tag spelled exactly as in the annotation, for example "importFailed".
    return (BEtsProjectFileImportStateEnum)notImported.getRange().get(tag);
  }

  // Private, so the five constants declared above stay the only values.
  private BEtsProjectFileImportStateEnum(int ordinal)
  {
    super(ordinal);
  }

/*+------------------------------------------------------------+
| Niagara system code, don't change...
+------------------------------------------------------------+*/

  public static final BEtsProjectFileImportStateEnum DEFAULT = notImported;
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsProjectFileImportStateEnum.class);

}
