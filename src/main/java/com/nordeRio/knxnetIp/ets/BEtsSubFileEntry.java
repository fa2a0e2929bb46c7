package com.nordeRio.knxnetIp.ets;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * These are plain public Java fields, not declared properties. etsType stays null until it is set.
 */
@NiagaraType
public final class BEtsSubFileEntry
        extends BStruct
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BEtsSubFileEntry.class);

  /**
   * The Id of the child component this entry describes.
   */
  public String childId   = "";

  /**
   * Name of the sub file within the project archive.
   */
  public String fileNameInZip = "";

  /**
   * Type of the component imported from the sub file.
   */
  public Type etsType;
}
