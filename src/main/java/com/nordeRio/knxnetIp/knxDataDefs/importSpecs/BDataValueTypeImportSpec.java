/*
 * Describes how a DataValueType element of the imported XML becomes a BDataValueTypeDef.
 * newInstance supplies an empty def, XML_PROPERTY_SPECS ties each def property to an attribute of
 * the element and its ETS type, and XML_CHILDREN_SPECS sends nested DataValueType, EnumValue and
 * Facet elements to their own specs. The parent and child checks let this spec sit under
 * BKnxDataImportSpecs or under another DataValueType spec, so data value types can nest. The Id
 * attribute fills kNX_ID, which the inherited getSlotName uses to name each imported def.
 */
package com.nordeRio.knxnetIp.knxDataDefs.importSpecs;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BDataValueTypeImportSpec
 */
@NiagaraType
public final class BDataValueTypeImportSpec extends BKnxImportableComponentSpec
{
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDataValueTypeImportSpec.class);

  /**
   * Accepts the root data import spec or another data value type spec, which is what allows one
   * DataValueType to sit inside another.
   */
  public boolean isParentLegal(BComponent parent)
  {
    return  parent instanceof BKnxDataImportSpecs
        || parent instanceof BDataValueTypeImportSpec;
  }

  /**
   * Accepts only the three spec types listed in XML_CHILDREN_SPECS, so the legal children and the
   * mapped child elements agree.
   */
  public boolean isChildLegal(BComponent child)
  {
    return  child instanceof BDataValueTypeImportSpec
        || child instanceof BEnumValueImportSpec
        || child instanceof BFacetImportSpec;
  }

  /**
   * Names the property read by the inherited getSlotName, so each def's slot is named after its
   * imported Id attribute.
   */
  public String getIdPropertyName() { return BDataValueTypeDef.kNX_ID.getName(); }

  public XmlPropertyImportSpec[] getImportSpecs() { return XML_PROPERTY_SPECS; }

  public XmlChildImportSpec[] getImportChildSpecs() { return XML_CHILDREN_SPECS; }

  public IXmlImportableComponent newInstance()
  {
    return new BDataValueTypeDef();
  }

  ////////////////////////////////////////////////////////////////
  // Test Trace Option
  ////////////////////////////////////////////////////////////////

  public static boolean isTestTraceOn()
  {
    // Looks up the logger named after this type's module with a .test suffix; tracing counts as on
    // only when that logger is loggable at FINE.
    Logger testLog = Logger.getLogger(TYPE.getModule().getModuleName() + ".test");
    if (testLog != null)
    {
      return testLog.isLoggable(Level.FINE);
    }
    return false;
  }

  ////////////////////////////////////////////////////////////////
  // Constants
  ////////////////////////////////////////////////////////////////

  private static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS = {
      XmlPropertyImportSpec.make(BDataValueTypeDef.kNX_ID, "DataValueType", "Id", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BDataValueTypeDef.dPT_Name, "DataValueType", "Name", BEtsAttributeTypeEnum.xs_string),
      XmlPropertyImportSpec.make(BDataValueTypeDef.comObjectSize, "DataValueType", "SizeInBits", BEtsAttributeTypeEnum.xs_int),
      XmlPropertyImportSpec.make(BDataValueTypeDef.mSBitOffset, "DataValueType", "MSBitOffset", BEtsAttributeTypeEnum.xs_int, true, "0"),
      XmlPropertyImportSpec.make(BDataValueTypeDef.encodingFormat, "DataValueType", "EncodingFormat", BEtsAttributeTypeEnum.xs_int, true, "0"),

      XmlPropertyImportSpec.make(BDataValueTypeDef.nPTA_ID, "DataValueType", "NPTA_ID", BEtsAttributeTypeEnum.xs_string, true),
      XmlPropertyImportSpec.make(BDataValueTypeDef.dataEncodingEnum_ID, "DataValueType", "DEE_ID", BEtsAttributeTypeEnum.xs_int, true,"0"),
      XmlPropertyImportSpec.make(BDataValueTypeDef.dateTimeField_ID, "DataValueType", "DTF_ID", BEtsAttributeTypeEnum.xs_int, true,"0"),

      XmlPropertyImportSpec.make(BDataValueTypeDef.coefficient,"DataValueType", "Coefficient", BEtsAttributeTypeEnum.xs_float, true,"1.0000000"),
      XmlPropertyImportSpec.make(BDataValueTypeDef.characterSet, "DataValueType", "CharacterSet", BEtsAttributeTypeEnum.xs_string, true),
      XmlPropertyImportSpec.make(BDataValueTypeDef.isDateTime,"DataValueType", "IsDateTime", BEtsAttributeTypeEnum.xs_boolean, true,"false"),
      XmlPropertyImportSpec.make(BDataValueTypeDef.variableLength,"DataValueType", "VariableLength", BEtsAttributeTypeEnum.xs_boolean, true,"false"),
      XmlPropertyImportSpec.make(BDataValueTypeDef.nullTerminated,"DataValueType", "NullTerminated", BEtsAttributeTypeEnum.xs_boolean, true,"false")
  };

  /**
   * Maps each child element name to the spec type name used to import it; a nested DataValueType
   * element is handled by this same spec.
   */
  private static final XmlChildImportSpec[] XML_CHILDREN_SPECS = {
      XmlChildImportSpec.make("DataValueType", BDataValueTypeImportSpec.TYPE.getTypeName()),
      XmlChildImportSpec.make("EnumValue",  BEnumValueImportSpec.TYPE.getTypeName()),
      XmlChildImportSpec.make("Facet",  BFacetImportSpec.TYPE.getTypeName())
  };
}
