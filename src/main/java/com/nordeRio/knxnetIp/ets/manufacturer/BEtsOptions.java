/*
 * Holds the single boolean read from the LineCoupler0912NewProgrammingStyle attribute of an
 * Options element, as one node of the imported ETS hardware tree. The import code asks it, through
 * the overridden getters, for its property table, its id property name and its child table. It
 * supplies one attribute spec and no child specs, so an Options element never gets child
 * components. That spec passes true and "0" after the attribute type, and the property itself
 * defaults to false.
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

/**
 * This component encapsulates the Options element in a manufacturer's Hardware.xml file in a manufacturer's subfolder in the ets5 project file
 */


@NiagaraType
@NiagaraProperty(
                    name = "lineCoupler0912NewProgrammingStyle",
                    type = "boolean",
                    defaultValue = "false",
                    flags = Flags.READONLY
                )
public final class BEtsOptions
    extends BEtsImportableComponent
{
    //----------------------------------------------------------------------------
    // lineCoupler0912NewProgrammingStyle
    //----------------------------------------------------------------------------

    public boolean getLineCoupler0912NewProgrammingStyle()
    {
        return getBoolean(lineCoupler0912NewProgrammingStyle);
    }


    public void setLineCoupler0912NewProgrammingStyle(boolean v)
    {
        setBoolean(lineCoupler0912NewProgrammingStyle, v, null);
    }


    /**
     * Stays false until an import sets it; the READONLY flag limits edits made by users, not calls
     * to the setter above.
     */
    @SuppressWarnings("unused")
    public static final Property lineCoupler0912NewProgrammingStyle = newProperty(Flags.READONLY,
                                                                                  false, null);

    //----------------------------------------------------------------------------
    // Type
    //----------------------------------------------------------------------------

    @Override
    public Type getType()
    {
        return TYPE;
    }


    public static final Type TYPE =
        Sys.loadType(BEtsOptions.class);

    /**
     * Returns an empty name instead of naming a property, unlike the other importable types beside
     * it, since the Options table holds no Id attribute.
     */
    @Override
    public String getIdPropertyName()
    {
        return "";
    }

    @Override
    public XmlPropertyImportSpec[] getImportSpecs()
    {
        return XML_PROPERTY_SPECS;
    }

    @Override
    public XmlChildImportSpec[] getImportChildSpecs()
    {
        // Shared empty table from the base class, so nothing below Options is imported.
        return emptyChildImportSpecs;
    }

    //----------------------------------------------------------------------------
    // Importable - Tables
    //----------------------------------------------------------------------------

    private final static XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
        {
            XmlPropertyImportSpec.make(lineCoupler0912NewProgrammingStyle, "Options", "LineCoupler0912NewProgrammingStyle", BEtsAttributeTypeEnum.xs_boolean, true, "0")
        };
}
