/*
 * Adds an Offset value to the memory segment fields inherited from BEtsAppMemorySegment, for
 * RelativeSegment elements. Its import table reads Id, Name, Size and Offset from that one element
 * into segmentId, segmentName, size and offset. getIdPropertyName names the inherited segmentId as
 * the key, and no children are imported.
 */
package com.nordeRio.knxnetIp.ets.manufacturer;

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
    name = "offset",
    type = "int",
    defaultValue = "-1",
    flags = Flags.READONLY
)
public final class BEtsRelativeSegment
    extends BEtsAppMemorySegment
{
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


    /**
     * The -1 default stays until the Offset attribute is imported as xs_int; unlike
     * BEtsParameter's Memory offset spec, this one passes no default string.
     */
    public static final Property offset = newProperty(Flags.READONLY,
                                                      -1, null);

    //----------------------------------------------------------------------------
    // Type
    //----------------------------------------------------------------------------

    @Override
    public Type getType()
    {
        return TYPE;
    }


    public static final Type TYPE =
        Sys.loadType(BEtsRelativeSegment.class);

    /**
     * The id property is inherited rather than declared here; its name is what this returns.
     */
    @Override
    public String getIdPropertyName()
    {
        return segmentId.getName();
    }


    @Override
    public XmlPropertyImportSpec[] getImportSpecs()
    {
        return XML_PROPERTY_SPECS;
    }

    @Override
    public XmlChildImportSpec[] getImportChildSpecs()
    {
        // No child specs, so a relative segment is a leaf in the imported tree.
        return emptyChildImportSpecs;
    }

    //----------------------------------------------------------------------------
    // Importable - Tables
    //----------------------------------------------------------------------------

    public static final XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
        {
            XmlPropertyImportSpec.make(segmentId, "RelativeSegment", "Id", BEtsAttributeTypeEnum.xs_ID),
            XmlPropertyImportSpec.make(segmentName, "RelativeSegment", "Name", BEtsAttributeTypeEnum.xs_string, true),
            XmlPropertyImportSpec.make(size, "RelativeSegment", "Size", BEtsAttributeTypeEnum.xs_int),
            XmlPropertyImportSpec.make(offset, "RelativeSegment", "Offset", BEtsAttributeTypeEnum.xs_int)
        };

}
