/*
 * Captures the Id and Text attributes of a Product element as two read-only strings on an imported
 * ETS component. During import, getImportSpecs hands over XML_PROPERTY_SPECS to fill the
 * properties. getIdPropertyName names productId, so the component is keyed by its Id value.
 * getImportChildSpecs returns the shared empty child table, so no components are created below a
 * product.
 */
package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties(
                      {
                          @NiagaraProperty(
                              name = "productId",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              name = "text",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          )
                      }
                  )
public final class BEtsProduct
    extends BEtsImportableComponent
{
    //----------------------------------------------------------------------------
    // productId
    //----------------------------------------------------------------------------

    public String getProductId()
    {
        return getString(productId);
    }


    // Setters use a null context; READONLY stops edits by users but not these calls.
    public void setProductId(String v)
    {
        setString(productId, v, null);
    }


    // Id value from the Product element; getIdPropertyName reports this property's name, so it
    // serves as the component's id.
    public static final Property productId = newProperty(Flags.READONLY,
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


    // Product text from the Text attribute; its spec, unlike the one for Text in BEtsParameter,
    // passes no fifth argument.
    public static final Property text = newProperty(Flags.READONLY,
                                                    "", null);

    //----------------------------------------------------------------------------
    // Type
    //----------------------------------------------------------------------------

    @Override
    public Type getType()
    {
        return TYPE;
    }


    // Resolved once when the class loads; getType hands back this instance.
    public static final Type TYPE =
        Sys.loadType(BEtsProduct.class);

//----------------------------------------------------------------------------
// Importable
//----------------------------------------------------------------------------


    @Override
    public String getIdPropertyName()
    {
        return productId.getName();
    }


    // Both specs read attributes of the Product element itself; none reach into nested elements,
    // unlike BEtsParameter's Memory specs.
    @Override
    public XmlPropertyImportSpec[] getImportSpecs()
    {
        return XML_PROPERTY_SPECS;
    }

    @Override
    public XmlChildImportSpec[] getImportChildSpecs()
    {
        // Returns the shared empty child table, so a product element contributes only its two
        // attributes.
        return emptyChildImportSpecs;
    }

    //----------------------------------------------------------------------------
    // Importable - Tables
    //----------------------------------------------------------------------------

    private final static XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
        {
            XmlPropertyImportSpec.make(productId, "Product", "Id", BEtsAttributeTypeEnum.xs_ID),
            XmlPropertyImportSpec.make(text, "Product", "Text", BEtsAttributeTypeEnum.xs_string)
        };
}
