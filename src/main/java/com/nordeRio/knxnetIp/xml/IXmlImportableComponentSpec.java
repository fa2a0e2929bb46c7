/*
 * Declares what an importer needs for each importable component kind: naming, property and child
 * specs, a factory, and a filter match test.
 */
package com.nordeRio.knxnetIp.xml;

import com.nordeRio.knxnetIp.knxDataDefs.IXmlImportableComponent;

import javax.baja.sys.BComponent;

public interface IXmlImportableComponentSpec
{
    String getIdPropertyName();
    String getSlotName(BComponent filter);
    XmlPropertyImportSpec[] getImportSpecs();
    XmlChildImportSpec[] getImportChildSpecs();
    IXmlImportableComponent newInstance();
    boolean doesImporteeMatchFilter(BComponent importFilter, IXmlImportableComponent importee);
}
