package com.nordeRio.knxnetIp.knxDataDefs;

import javax.baja.sys.BComponent;

/**
 * IXmlImportableComponent marks a component that XmlImporter can fill from XML.
 * asComponent() is satisfied by BObject.asComponent().
 */
public interface IXmlImportableComponent
{
  BComponent asComponent();
}
