package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.enums.BKnxPointTypeEnum;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Create this field editor in order to create points of type BStatusString
 *
 *
 */
@NiagaraType
public class BDataValueTypeFEStringPoint extends BDataValueTypeFE
{

//region Type
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public Type getType()
  {
    return TYPE;
  }

  /**
   * TYPE registers this class with the Niagara type system; getType returns it.
   */
  public static final Type TYPE = Sys.loadType(BDataValueTypeFEStringPoint.class); 
  
//endregion Type
  
  /**
   * Constructor - initialize the points type to the correct setting.
   */
  public BDataValueTypeFEStringPoint()
  {
    // This value is the only difference from BDataValueTypeFEStringWritable, which sets
    // stringWriteable instead.
    this.pointType = BKnxPointTypeEnum.stringPoint;
  } 
  
}
