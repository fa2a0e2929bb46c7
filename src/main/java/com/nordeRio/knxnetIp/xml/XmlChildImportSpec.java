/*
 * Holds three strings that tell an importer how to import XML elements as child components: the
 * element name, the child class name, and swallowGroupElemNames. Instances come only from the make
 * overloads, which pass their arguments to one private factory. The factory sets the three fields.
 * Because those fields have getters and no setters, a spec never changes after it is built.
 */
package com.nordeRio.knxnetIp.xml;

// <summary>
// This little POJO is used to store information about
// how to import XML data as child components into a container.
// </summary>
public final class XmlChildImportSpec
{
    /**
     * Private, so the fields can be set only through factory.
     */
    private XmlChildImportSpec()
    {
    }
    
    public static XmlChildImportSpec make(String elementName, String childClassName)
    {
        // The two-argument form stores "" as swallowGroupElemNames, so that getter returns an
        // empty string, never null, for specs built this way.
        return XmlChildImportSpec.factory(elementName, childClassName, "");
    }

    public static XmlChildImportSpec make(String elementName,
                                          String childClassName,
                                          String swallowGroupElemNames)
    {
        return XmlChildImportSpec.factory(elementName, childClassName, swallowGroupElemNames);
    }
    
    /**
     * Copies the arguments in unchanged, with no check for null or empty values.
     */
    private static XmlChildImportSpec factory(String elementName,
                                   String childClassName,
                                   String swallowGroupElemNames)
    {
        XmlChildImportSpec childImportSpec = new XmlChildImportSpec();

        childImportSpec.elementName = elementName;
        childImportSpec.childClassName = childClassName;
        childImportSpec.swallowGroupElemNames = swallowGroupElemNames;

        return childImportSpec;
    }

    
    public String getElementName()
    {
        return elementName;
    }
    public String getChildClassName()
    {
        return childClassName;
    }
    public String getSwallowGroupElemNames()
    {
        return swallowGroupElemNames;
    }


    /**
     * Set once in factory and only read after that.
     */
    private String elementName;
    private String childClassName;
    private String swallowGroupElemNames;
}
