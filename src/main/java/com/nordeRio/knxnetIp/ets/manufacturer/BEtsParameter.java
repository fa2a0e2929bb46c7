/*
 * Models one parameter of an ETS application program, importing its Parameter attributes and the
 * fields of its Memory element into read-only properties. The import code reads XML_PROPERTY_SPECS
 * to copy attributes, XML_CHILDREN_SPECS to build ComObject and ComObjectRef children, and
 * getIdPropertyName to key each instance by its Id. doesImporteeMatchFilter decides which
 * parameters under an application program are accepted: only those whose lowercased name or text
 * EtsUtil reports as belonging to an IP device. The two memory offsets default to -1 as
 * properties, and the same "-1" is passed to their import specs, so -1 is what a parameter holds
 * until an offset is imported.
 */
package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.EtsUtil;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties(
                      {
                          @NiagaraProperty(
                              name = "parameterId",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "parameterName",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "parameterType",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "text",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "access",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "value",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "codeSegment",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "offset",
                              type = "int",
                              defaultValue = "-1",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "bitOffset",
                              type = "int",
                              defaultValue = "-1",
                              flags = Flags.READONLY
                          )
                      }
                  )
public final class BEtsParameter
    extends BEtsImportableComponent
{
    //----------------------------------------------------------------------------
    // parameterId
    //----------------------------------------------------------------------------

    public String getParameterId()
    {
        return getString(parameterId);
    }


    // Setters pass a null context; the READONLY flag blocks edits by users but not these calls.
    public void setParameterId(String v)
    {
        setString(parameterId, v, null);
    }


    // Key property: getIdPropertyName returns its name, so its value is what the import uses as
    // this component's id.
    public static final Property parameterId = newProperty(Flags.READONLY,
                                                           "", null);

    //----------------------------------------------------------------------------
    // parameterName
    //----------------------------------------------------------------------------

    public String getParameterName()
    {
        return getString(parameterName);
    }


    public void setParameterName(String v)
    {
        setString(parameterName, v, null);
    }


    // Imported from the Name attribute; doesImporteeMatchFilter tests this before the text.
    public static final Property parameterName = newProperty(Flags.READONLY,
                                                             "", null);

    //----------------------------------------------------------------------------
    // parameterType
    //----------------------------------------------------------------------------

    public String getParameterType()
    {
        return getString(parameterType);
    }


    public void setParameterType(String v)
    {
        setString(parameterType, v, null);
    }


    // Holds the ParameterType attribute as plain text, imported as xs_string.
    public static final Property parameterType = newProperty(Flags.READONLY,
                                                             "", null);

    //----------------------------------------------------------------------------
    // text
    //----------------------------------------------------------------------------

    public String getText()
    {
        return getString(text);
    }


    public void setText(String v)
    {
        setString(text, v, null);
    }


    // Display text from the Text attribute, the second string the filter tests.
    public static final Property text = newProperty(Flags.READONLY,
                                                    "", null);

    //----------------------------------------------------------------------------
    // access
    //----------------------------------------------------------------------------

    public String getAccess()
    {
        return getString(access);
    }


    public void setAccess(String v)
    {
        setString(access, v, null);
    }


    // Raw Access attribute string; nothing in this class interprets it.
    public static final Property access = newProperty(Flags.READONLY,
                                                      "", null);

    //----------------------------------------------------------------------------
    // value
    //----------------------------------------------------------------------------

    public String getValue()
    {
        return getString(value);
    }


    public void setValue(String v)
    {
        setString(value, v, null);
    }


    // Stored as the raw attribute string with no numeric conversion, unlike offset and bitOffset,
    // which are imported as xs_int.
    public static final Property value = newProperty(Flags.READONLY,
                                                     "", null);

    //----------------------------------------------------------------------------
    // codeSegment
    //----------------------------------------------------------------------------

    public String getCodeSegment()
    {
        return getString(codeSegment);
    }


    public void setCodeSegment(String v)
    {
        setString(codeSegment, v, null);
    }


    // Comes from the Memory element rather than the Parameter element, like the two offsets below.
    public static final Property codeSegment = newProperty(Flags.READONLY,
                                                           "", null);

    //----------------------------------------------------------------------------
    // offset
    //----------------------------------------------------------------------------

    public int getOffset()
    {
        return getInt(offset);
    }


    public void setOffset(int v)
    {
        setInt(offset, v, null);
    }


    // Read from the Offset attribute of the Memory element; the -1 default matches the "-1" given
    // in its import spec.
    public static final Property offset = newProperty(Flags.READONLY,
                                                      -1, null);

    //----------------------------------------------------------------------------
    // bitOffset
    //----------------------------------------------------------------------------

    public int getBitOffset()
    {
        return getInt(bitOffset);
    }


    public void setBitOffset(int v)
    {
        setInt(bitOffset, v, null);
    }


    // Taken from the Memory element's BitOffset attribute, with the same -1 default as offset.
    public static final Property bitOffset = newProperty(Flags.READONLY,
                                                         -1, null);

    //----------------------------------------------------------------------------
    // Type
    //----------------------------------------------------------------------------

    @Override
    public Type getType()
    {
        return TYPE;
    }


    // Loads this class's Niagara type once; getType returns it.
    public static final Type TYPE =
        Sys.loadType(BEtsParameter.class);

    // Works on the importee argument, not on this instance, so any BEtsParameter can judge
    // another. Returns true only when the checks pass in turn: the parent is an application
    // program, the importee is a parameter, and its name or else its text passes
    // EtsUtil.parameterIsIpDevice; every other combination falls through to false.
    @Override
    public boolean doesImporteeMatchFilter(BComponent importParent, IXmlImportableComponent importee)
    {

        if (importParent instanceof BEtsApplicationProgram)
        {
            // The casts below depend on this test; an importee of any other type under an
            // application program is rejected.
            if (importee instanceof BEtsParameter)
            {
                //divide and conquer
                String sName = (((BEtsParameter)importee).getParameterName()).toLowerCase();
                // The name is checked first, and the text is read only when the name is rejected.
                // Both strings are lowercased beforehand, so a name such as "IP Address" reaches
                // the helper as "ip address".
                if (EtsUtil.parameterIsIpDevice(sName))
                {
                    return true;
                }

                // Second chance: a parameter whose name does not qualify may still be accepted
                // through its display text.
                String sText = (((BEtsParameter)importee).getText()).toLowerCase();
                if (EtsUtil.parameterIsIpDevice(sText))
                {
                    return true;
                }
            }
        }

        // Reached for a parent that is not an application program, an importee that is not a
        // parameter, or a parameter whose name and text both fail the check.
        return false;

    }


    // Instances are identified by the value imported from the Parameter Id attribute.
    @Override
    public String getIdPropertyName()
    {
        return parameterId.getName();
    }


    @Override
    public XmlPropertyImportSpec[] getImportSpecs()
    {
        return XML_PROPERTY_SPECS;
    }

    @Override
    public XmlChildImportSpec[] getImportChildSpecs()
    {
        return XML_CHILDREN_SPECS;
    }

    //----------------------------------------------------------------------------
    // Importable - Tables
    //----------------------------------------------------------------------------

    public final static XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
        {
            XmlPropertyImportSpec.make(parameterId, "Parameter", "Id", BEtsAttributeTypeEnum.xs_ID),
            XmlPropertyImportSpec.make(parameterName, "Parameter", "Name", BEtsAttributeTypeEnum.xs_string),
            XmlPropertyImportSpec.make(parameterType, "Parameter", "ParameterType", BEtsAttributeTypeEnum.xs_string),
            XmlPropertyImportSpec.make(text, "Parameter", "Text", BEtsAttributeTypeEnum.xs_string, true),
            XmlPropertyImportSpec.make(access, "Parameter", "Access", BEtsAttributeTypeEnum.xs_string, true),
            XmlPropertyImportSpec.make(value, "Parameter", "Value", BEtsAttributeTypeEnum.xs_string, true),
            XmlPropertyImportSpec.make(codeSegment, "Memory", "CodeSegment", BEtsAttributeTypeEnum.xs_string, true),
            XmlPropertyImportSpec.make(offset, "Memory", "Offset", BEtsAttributeTypeEnum.xs_int, true, "-1"),
            XmlPropertyImportSpec.make(bitOffset, "Memory", "BitOffset", BEtsAttributeTypeEnum.xs_int, true, "-1")
        };

    // Child elements ComObject and ComObjectRef become BEtsComObject and BEtsComObjectRef
    // components; the third argument of each entry names ComObjectTable and ComObjectRefs
    // respectively.
    public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
        {
            XmlChildImportSpec.make("ComObject", BEtsComObject.TYPE.getTypeName(), "ComObjectTable"),
            XmlChildImportSpec.make("ComObjectRef", BEtsComObjectRef.TYPE.getTypeName(), "ComObjectRefs")
        };
}
