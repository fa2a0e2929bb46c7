/*
 * Tests the KNX data definitions by importing the knx_extra.xml resource through XmlImporter into
 * a BKnxStationDataDefs and then querying the resulting BKnxDataDefs. The Helper never cancels,
 * passes enum values through unchanged and gathers every import problem in one
 * ImportProblemReports, so a test can check the reports after the import returns or throws.
 * loadShipped serves the lookup test and the integrity test. The refusal test feeds a small inline
 * document instead of the resource.
 */
package com.nordeRio.knxnetIp.knxDataDefs;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.importSpecs.BKnxDataImportSpecs;
import com.nordeRio.knxnetIp.xml.IXmlImporterHelper;
import com.nordeRio.knxnetIp.xml.ImportProblemReports;
import com.nordeRio.knxnetIp.xml.XmlImporter;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.*;

/** The shipped knx_extra.xml imported as the program does it: its lookup rules, a refused file and the integrity check. */
class KnxDataDefsTest
{
  private static final class Helper implements IXmlImporterHelper
  {
    /**
     * One report collection per helper, filled during the import and read by the tests once
     * loadFromInputStream has returned or thrown.
     */
    final ImportProblemReports reports = new ImportProblemReports();
    public void updateProgress(int progress) {}
    public boolean isCancelled() { return false; }
    public ImportProblemReports getImportProblemReports() { return reports; }
    public String preProcessEnumImport(XmlPropertyImportSpec spec, String value) { return value; }
  }

  private static BKnxStationDataDefs loadShipped(Helper helper) throws Throwable
  {
    BKnxStationDataDefs station = new BKnxStationDataDefs();
    try (InputStream in = KnxDataDefsTest.class.getResourceAsStream("/knx/knx_extra.xml"))
    {
      // The import fills station's own defs in place, which is why the method returns station
      // rather than a value from the importer.
      new XmlImporter().loadFromInputStream(helper, in, -1, station.getKnxDefs(), new BKnxDataImportSpecs());
    }
    return station;
  }

  /** The shipped file imports with no problem report (its integrity and a lookup: KnxWbServiceTest's Load Data Defs
   * test); the lookup rules. */
  @Test
  void shippedDefsImportAndAnswerLookups() throws Throwable
  {
    Helper helper = new Helper();
    BKnxDataDefs defs = loadShipped(helper).getKnxDefs();
    assertTrue(helper.reports.isEmpty(), helper.reports.getImportProblemReportString());
    BDataValueTypeDef temp = defs.getDataValueTypeDef("DPST-9-1");
    assertFalse(temp.isCompositeDataValueType());
    BDataValueTypeDef green = defs.getDataValueTypeDef("DPST-232-600-G");
    assertTrue(green.isAField());
    assertTrue(((BDataValueTypeDef)green.getParent()).isCompositeDataValueType());
    // An unknown id gives null rather than an exception.
    assertNull(defs.getDataValueTypeDef("DPST-99-99"));

    assertEquals("DPST-1-1", defs.getDefaultDatapointTypeForSize(BKnxComObjectSizeEnum._1_Bit));
    assertEquals("DPST-16-0", defs.getDefaultDatapointTypeForSize(BKnxComObjectSizeEnum._14_Bytes));
    assertEquals("DPST-9-1", defs.getDefaultDatapointTypeForType("DPT-9"));
    // Passing a subtype id where a main type is expected gives the empty string, not null.
    assertEquals("", defs.getDefaultDatapointTypeForType("DPST-9-1"));
    // DPST-9-1 fits a 2-byte com object but not a 1-bit one.
    assertTrue(BKnxComObjectSizeEnum._2_Bytes.isDataValueTypeSpecValid(temp));
    assertFalse(BKnxComObjectSizeEnum._1_Bit.isDataValueTypeSpecValid(temp));
  }

  @Test
  void missingMandatoryAttributeIsReported()
  {
    // The DataValueType has no Name attribute, so the import must fail and the report must name
    // the attribute in quotes.
    String xml = "<KNX xmlns=\"x\"><ExtraData Id=\"t\" Version=\"1\" Signature=\"\"><DataValueTypes>"
        + "<DataValueType Id=\"DPST-1-1\" SizeInBits=\"1\"/></DataValueTypes></ExtraData></KNX>";
    Helper helper = new Helper();
    byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
    assertThrows(Throwable.class, () -> new XmlImporter().loadFromInputStream(helper,
        new ByteArrayInputStream(bytes), bytes.length, new BKnxDataDefs(), new BKnxDataImportSpecs()));
    assertTrue(helper.reports.getImportProblemReportString().contains("\"Name\""));
  }

  @Test
  void tamperedDefFailsTheIntegrityCheck() throws Throwable
  {
    BKnxStationDataDefs station = loadShipped(new Helper());
    assertTrue(station.isDataIntegrityGood(false));
    station.getKnxDefs().getDataValueTypeDef("DPST-5-1-V").setNPTA_ID("5678");
    // Passing false returns the stored result, so the tampered id only shows once a call with true
    // recomputes it.
    assertTrue(station.isDataIntegrityGood(false), "false answers the last result");
    assertFalse(station.isDataIntegrityGood(true));
    // After the recheck, the stored result is the failed one.
    assertFalse(station.isDataIntegrityGood(false));
  }
}
