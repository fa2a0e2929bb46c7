package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This class represents chunk of data within an application program
 * corresponding to an ETS inbound or outbound data.
 * 
 */
@NiagaraType
@NiagaraProperties(
{
  // These read-only properties are shared by every segment subclass. Strings default to empty, and
  // size defaults to -1. Each subclass fills them through its own XML_PROPERTY_SPECS, as
  // BEtsAbsoluteSegment does with the AbsoluteSegment element. A subclass that leaves an attribute
  // out of its specs keeps the default.
  @NiagaraProperty(
    name = "segmentId",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "segmentName",
    type = "String",
    defaultValue = "KnxStrings.EMPTY_STRING",
    flags = Flags.READONLY
  ),
  @NiagaraProperty(
    name = "size",
    type = "int",
    defaultValue = "-1",
    flags = Flags.READONLY
  )
}
)
public abstract class BEtsAppMemorySegment extends BEtsImportableComponent
{

/*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/

  ////////////////////////////////////////////////////////////////
  // Property "segmentId"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS segment ID.
   * @see #getSegmentId
   * @see #setSegmentId
   */
  public static final Property segmentId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code segmentId} property.
   * ETS segment ID.
   * @see #segmentId
   */
  public String getSegmentId() { return getString(segmentId); }
  /**
   * Set the {@code segmentId} property.
   * ETS segment ID.
   * @see #segmentId
   */
  public void setSegmentId(String v) { setString(segmentId, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "segmentName"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS segment name.
   * @see #getSegmentName
   * @see #setSegmentName
   */
  public static final Property segmentName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the {@code segmentName} property.
   * ETS segment name.
   * @see #segmentName
   */
  public String getSegmentName() { return getString(segmentName); }
  /**
   * Set the {@code segmentName} property.
   * ETS segment name.
   * @see #segmentName
   */
  public void setSegmentName(String v) { setString(segmentName, v, null); }

  ////////////////////////////////////////////////////////////////
  // Property "size"
  ////////////////////////////////////////////////////////////////
  
  /**
   * ETS segment size.
   * @see #getSize
   * @see #setSize
   */
  public static final Property size = newProperty(Flags.READONLY, -1, null);
  
  /**
   * Get the {@code size} property.
   * ETS segment size.
   * @see #size
   */
  public int getSize() { return getInt(size); }
  /**
   * Set the {@code size} property.
   * ETS segment size.
   * @see #size
   */
  public void setSize(int v) { setInt(size, v, null); }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType() { return TYPE; }
  // The class is abstract but still loads its own Type. The segmentId, segmentName and size
  // properties are declared here once and inherited by every segment subclass.
  public static final Type TYPE = Sys.loadType(BEtsAppMemorySegment.class); 
/*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

}
