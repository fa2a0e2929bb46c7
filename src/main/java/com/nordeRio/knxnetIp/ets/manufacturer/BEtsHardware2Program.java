/*
 * Defines an importable component for a Hardware2Program XML element: its "Id" attribute fills the
 * read-only hardware2ProgramId slot, and its ApplicationProgramRef child elements are imported as
 * BEtsApplicationProgramRef children.
 */
package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperty(
  name = "hardware2ProgramId",
  type = "String",
  defaultValue = "KnxStrings.EMPTY_STRING",
  flags = Flags.READONLY
)
public class BEtsHardware2Program
  extends BEtsImportableComponent
{
////////////////////////////////////////////////////////////////
// Property "hardware2ProgramId"
////////////////////////////////////////////////////////////////

  /**
   * Slot for the {@code hardware2ProgramId} property.
   * 
   * @see #getHardware2ProgramId
   * @see #setHardware2ProgramId
   */
  public static final Property hardware2ProgramId = newProperty(Flags.READONLY,
    "",
    null
  );

  /**
   * Get the {@code hardware2ProgramId} property.
   * 
   * @see #hardware2ProgramId
   */
  public String getHardware2ProgramId()
  {
    // Returns an empty string until a value is set, since the slot's default is "".
    return getString(hardware2ProgramId);
  }

  /**
   * Set the {@code hardware2ProgramId} property.
   * 
   * @see #hardware2ProgramId
   */
  public void setHardware2ProgramId(String v)
  {
    setString(hardware2ProgramId, v, null);
  }

////////////////////////////////////////////////////////////////
// Type
////////////////////////////////////////////////////////////////

  @Override
  public Type getType()
  {
    return TYPE;
  }

  /**
   * BEtsHardware's child spec reads this TYPE's type name to map its Hardware2Program elements
   * onto this class.
   */
  public static final Type TYPE = Sys.loadType(BEtsHardware2Program.class);

////////////////////////////////////////////////////////////////
// Kxml Importable
////////////////////////////////////////////////////////////////
  @Override
  public String getIdPropertyName()
  {
    // Returns the slot's own name instead of a literal, so the id property stays in step with the
    // Property field.
    return hardware2ProgramId.getName();
  }

  @Override
  public XmlPropertyImportSpec[] getImportSpecs()
  {
    // Returns a shared static array, so every instance gives the same single spec, which maps the
    // Id attribute as xs_ID.
    return XML_PROPERTY_SPECS;
  }

  @Override
  public XmlChildImportSpec[] getImportChildSpecs()
  {
    // Holds one spec mapping ApplicationProgramRef elements to BEtsApplicationProgramRef; unlike
    // BEtsHardware's specs, it passes no third name argument.
    return XML_CHILDREN_SPECS;
  }

////////////////////////////////////////////////////////////////
// Attributes
////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
    // @formatter:off
    XmlPropertyImportSpec.make(BEtsHardware2Program.hardware2ProgramId,
      "Hardware2Program",
      "Id",
      BEtsAttributeTypeEnum.xs_ID
    )
    // @formatter:on
  };

////////////////////////////////////////////////////////////////
// Children
////////////////////////////////////////////////////////////////
  public static final XmlChildImportSpec[] XML_CHILDREN_SPECS = {
    XmlChildImportSpec.make("ApplicationProgramRef", BEtsApplicationProgramRef.TYPE.getTypeName())
  };

}
