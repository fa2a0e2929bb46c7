/*
 * Describes how one XML attribute feeds one property: the element it sits on, the attribute name,
 * the target property's name, the declared XML type, whether the attribute may be absent, and the
 * text used when it is. Instances come only from the make overloads, all of which delegate to
 * factory, and have no setters. The importer matches specs by element name in array order and
 * picks a conversion from the attribute type.
 */
package com.nordeRio.knxnetIp.xml;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;

import javax.baja.sys.Property;


public final class XmlPropertyImportSpec
{
	private XmlPropertyImportSpec()
	{
		/* Make this class not extendable and not directly instantiable */
	}

	
	/**
	 * Mandatory attribute, empty default value.
	 */
	public static XmlPropertyImportSpec make(Property property, String elementName,
		String attributeName, BEtsAttributeTypeEnum attributeType)
	{
		return factory(property, elementName, attributeName, attributeType, false, ""); /* defaults - not Optional */
	}

	
	/**
	 * Caller chooses optionality; the default value is the empty string.
	 */
	public static XmlPropertyImportSpec make(Property property, String elementName,
		String attributeName, BEtsAttributeTypeEnum attributeType, boolean attributeIsOptional)
	{
		return factory(property, elementName, attributeName, attributeType, attributeIsOptional, "");
	}

	
	public static XmlPropertyImportSpec make(Property property, String elementName,
		String attributeName, BEtsAttributeTypeEnum attributeType,
		boolean attributeIsOptional, String defaultValue)
	{
		return factory(property, elementName, attributeName, attributeType, attributeIsOptional, defaultValue);
	}


	private static XmlPropertyImportSpec factory(Property property, String elementName,
		String attributeName, BEtsAttributeTypeEnum attributeType,
		boolean attributeIsOptional, String defaultValue)
	{
		XmlPropertyImportSpec spec = new XmlPropertyImportSpec();

		// Only the property's name is kept, so the spec applies to any component with a slot of
		// that name.
		spec.propertyName = property.getName();
		spec.elementName = elementName;
		spec.attributeName = attributeName;
		spec.attributeType = attributeType;
		spec.attributeIsOptional = attributeIsOptional;
		spec.defaultValue = defaultValue;

		return spec;
	}


	public String getPropertyName()
	{
		return this.propertyName;
	}
	
	public String getElementName()
	{
		return this.elementName;
	}
	
	public String getAttributeName()
	{
		return this.attributeName;
	}
	
	public BEtsAttributeTypeEnum getAttributeType()
	{
		return this.attributeType;
	}

	
	public boolean getAttributeIsOptional()
	{
		return this.attributeIsOptional;
	}

	
	public String getDefaultValue()
	{
		return this.defaultValue;
	}


	private String propertyName;
	private String elementName;
	private String attributeName;
	/**
	 * factory always overwrites this initial value.
	 */
	private BEtsAttributeTypeEnum attributeType = BEtsAttributeTypeEnum.DEFAULT;
	private boolean attributeIsOptional;
	private String defaultValue;
}
