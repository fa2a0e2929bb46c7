package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * A KNX Importable Component whose content is read from separate files
 * within the ETS project archive.
 *
 */
@NiagaraType
public abstract class BEtsImportableSubFileComponent
        extends BEtsImportableComponent
{

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsImportableSubFileComponent.class);

  /**
   * The file name depends on the namespace, so one component type can map to different archive
   * entries.
   */
  public abstract String getFileNameInZip(BEtsNameSpaceEnum nameSpace);

  /**
   * Callers must handle failures while reading the archive, since any exception is passed through.
   */
  public abstract BEtsSubFileEntry[] getSubFiles(BEtsProjectFile etsProjectFile) throws Exception;

}
