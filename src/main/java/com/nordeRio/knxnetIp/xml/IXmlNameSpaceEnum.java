/*
 * Maps names without a namespace to ordinals for one target namespace URI.
 */
package com.nordeRio.knxnetIp.xml;

public interface IXmlNameSpaceEnum
{
    int getOrdinal(String nonNamespaceName);
    String getTargetNamespaceURI();
}
