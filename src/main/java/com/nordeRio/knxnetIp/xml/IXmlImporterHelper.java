/*
 * Lets an import report progress, poll for cancellation, collect problems and preprocess enum
 * values.
 */
package com.nordeRio.knxnetIp.xml;

public interface IXmlImporterHelper
{
    void updateProgress(int progress);

    boolean isCancelled();
    
    ImportProblemReports getImportProblemReports();

    String preProcessEnumImport(XmlPropertyImportSpec propertySpec, String value);
}
