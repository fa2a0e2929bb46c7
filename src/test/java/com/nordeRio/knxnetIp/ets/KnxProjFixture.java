package com.nordeRio.knxnetIp.ets;

import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.UnaryOperator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Writes a small ETS project file (.knxproj) that BEtsProjectFileImportJob accepts: knx_master.xml, the signed project
 * P-0001 (folder, or P-0001.zip with ZipCrypto when a password is given) and the signed manufacturer folder M-00FA.
 * Namespace project/20, so Version20Interpreter reads it: devices directly under the line, com objects linked to group
 * addresses by ComObjectInstanceRef/@Links (in NAMESPACE_14, PreVersion20Interpreter's, by its Connectors/Send). One area (1), one line (1.1), two devices whose hardware is IP enabled
 * (one application program with three com objects) and three group addresses:
 * Lights/Floor 1/Switch 1/1/1 (1 bit, C-W-T), Lights/Floor 1/Dimming value 1/1/2 (1 byte, C-W-T), both on device 1;
 * Heating/Floor 1/Temperature 2/1/1 (2 bytes, C-R-T) on device 2.
 * The importer reads no IP address, port or MAC from a project (BImportedDevice.ipAddress stays ""), so none is written.
 */
public final class KnxProjFixture
{
  /**
   * Project schema version 20. Every XML file of a written project uses the one namespace passed
   * to write.
   */
  public static final String NAMESPACE = "http://knx.org/xml/project/20";
  /** Before version 20: com objects linked to group addresses by ComObjectInstanceRef/Connectors/Send. */
  public static final String NAMESPACE_14 = "http://knx.org/xml/project/14";
  /** An old, unsupported version: refused even when newer project versions may be tried. */
  public static final String BAD_NAMESPACE = "http://knx.org/xml/project/9";
  /**
   * These ids and names are written literally in the XML templates below, not taken from these
   * constants; change both together.
   */
  public static final String PROJECT_ID = "P-0001", PROJECT_NAME = "Fixture project", MANUFACTURER_ID = "M-00FA";
  public static final String APPLICATION_ID = "M-00FA_A-0001-01-0000", MASK_VERSION = "MV-57B0";

  public static final String DEVICE_1 = "KNX IP Router", DEVICE_1_ADDRESS = "1.1.1", DEVICE_1_ID = "P-0001-0_DI-1";
  public static final String DEVICE_2 = "KNX IP Interface", DEVICE_2_ADDRESS = "1.1.2", DEVICE_2_ID = "P-0001-0_DI-2";

  public static final String LIGHTS = "Lights", HEATING = "Heating", FLOOR_1 = "Floor 1";
  /**
   * Each GA value is the template's Address number printed three-level, e.g. 2305 = 1 << 11 | 1 <<
   * 8 | 1 = 1/1/1.
   */
  public static final String SWITCH = "Switch", SWITCH_GA = "1/1/1", SWITCH_DPST = "DPST-1-1", SWITCH_ID = "P-0001-0_GA-1";
  public static final String DIMMING = "Dimming value", DIMMING_GA = "1/1/2", DIMMING_DPST = "DPST-5-1", DIMMING_ID = "P-0001-0_GA-2";
  public static final String TEMPERATURE = "Temperature", TEMPERATURE_GA = "2/1/1", TEMPERATURE_DPST = "DPST-9-1", TEMPERATURE_ID = "P-0001-0_GA-3";

  private KnxProjFixture() {}

  /** The plain project, or with password != null its project folder as P-0001.zip encrypted with ZipCrypto. */
  public static File write(File dir, String name, String password) throws IOException
  {
    return write(dir, name, password, NAMESPACE, true, x -> x);
  }

  /** The plain project without knx_master.xml. */
  public static File writeWithoutMaster(File dir, String name) throws IOException
  {
    return write(dir, name, null, NAMESPACE, false, x -> x);
  }

  /** The plain project with every XML file in namespace ns (e.g. BAD_NAMESPACE). */
  public static File writeWithNamespace(File dir, String name, String ns) throws IOException
  {
    return write(dir, name, null, ns, true, x -> x);
  }

  /** The plain project with its installation file 0.xml changed by change. */
  public static File writeWithInstallation(File dir, String name, UnaryOperator<String> change) throws IOException
  {
    return write(dir, name, null, NAMESPACE, true, change);
  }

  /** The "file:" ORD text of a written file. */
  public static String ord(File file)
  {
    // Separators become slashes, so the ORD has the same form on every platform.
    return "file:" + file.getAbsolutePath().replace(File.separatorChar, '/');
  }

  private static File write(File dir, String name, String password, String ns, boolean master, UnaryOperator<String> change)
    throws IOException
  {
    // Insertion order is the order in which the entries are written into the zip.
    Map<String, byte[]> entries = new LinkedHashMap<>();
    // Without knx_master.xml the import dialog refuses the file before any job runs.
    if (master) entries.put("knx_master.xml", xml(MASTER, ns));
    entries.put(PROJECT_ID + ".signature", SIGNATURE);
    if (password == null)
    {
      entries.put(PROJECT_ID + "/project.xml", xml(PROJECT, ns));
      // change runs on the template before formatting, so any % it adds must be written %%. It is
      // not applied to an encrypted project.
      entries.put(PROJECT_ID + "/0.xml", xml(change.apply(installation(ns)), ns));
    }
    else
      entries.put(PROJECT_ID + ".zip", encrypt(password, xml(PROJECT, ns), xml(installation(ns), ns)));
    entries.put(MANUFACTURER_ID + ".signature", SIGNATURE);
    entries.put(MANUFACTURER_ID + "/Hardware.xml", xml(HARDWARE, ns));
    entries.put(MANUFACTURER_ID + "/" + APPLICATION_ID + ".xml", xml(APPLICATION, ns));
    File file = new File(dir, name);
    try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(file)))
    {
      for (Map.Entry<String, byte[]> e : entries.entrySet())
      {
        // The outer entries carry no password; only the inner P-0001.zip does.
        zip.putNextEntry(new ZipEntry(e.getKey()));
        zip.write(e.getValue());
        zip.closeEntry();
      }
    }
    return file;
  }

  /** project.xml must come first: the importer reads the installation's file name from it. */
  private static byte[] encrypt(String password, byte[] project, byte[] installation) throws IOException
  {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    // The stream must be closed, which finishes the zip, before toByteArray reads the bytes.
    try (net.lingala.zip4j.io.outputstream.ZipOutputStream zip =
           new net.lingala.zip4j.io.outputstream.ZipOutputStream(out, password.toCharArray()))
    {
      for (Object[] e : new Object[][] {{"project.xml", project}, {"0.xml", installation}})
      {
        ZipParameters p = new ZipParameters();
        p.setEncryptFiles(true);
        // ZIP_STANDARD is ZipCrypto, the classic zip password scheme.
        p.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        p.setFileNameInZip((String)e[0]);
        zip.putNextEntry(p);
        zip.write((byte[])e[1]);
        zip.closeEntry();
      }
    }
    return out.toByteArray();
  }

  private static byte[] xml(String body, String ns)
  {
    // The template's only %s becomes the namespace. Any other % in a body would break
    // String.formatted.
    return ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body.formatted(ns)).getBytes(StandardCharsets.UTF_8);
  }

  /** Before version 20 a com object instance names its group addresses in Connectors/Send. */
  private static String installation(String ns)
  {
    // Only a self-closing Links with one single-digit GA is rewritten. E.g. Links="GA-3"/> becomes
    // a Connectors/Send to P-0001-0_GA-3; a list of several links stays as it is.
    return !ns.equals(NAMESPACE_14) ? INSTALLATION : INSTALLATION.replaceAll("Links=\"GA-(\\d)\"/>",
      "><Connectors><Send GroupAddressRefId=\"P-0001-0_GA-$1\"/></Connectors></ComObjectInstanceRef>");
  }

  /** The importer only checks that each P-/M- entry has a .signature file, not its content. */
  private static final byte[] SIGNATURE = "fixture".getBytes(StandardCharsets.US_ASCII);

  /**
   * The master data version stays 20 whatever namespace the file is written in.
   */
  private static final String MASTER = """
    <KNX xmlns="%s"><MasterData Version="20" Signature="fixture"/></KNX>
    """;

  /**
   * The Project Id must equal PROJECT_ID. ThreeLevel matches the a/b/c form of the GA constants.
   */
  private static final String PROJECT = """
    <KNX xmlns="%s">
      <Project Id="P-0001"><ProjectInformation Name="Fixture project" GroupAddressStyle="ThreeLevel"/></Project>
    </KNX>
    """;

  // Group address Address = main << 11 | middle << 8 | sub: 1/1/1 = 2305, 1/1/2 = 2306, 2/1/1 = 4353
  private static final String INSTALLATION = """
    <KNX xmlns="%s">
      <Project Id="P-0001"><Installations><Installation Name="" InstallationId="0">
        <Topology>
          <Area Id="P-0001-0_A-1" Name="Building" Address="1">
            <Line Id="P-0001-0_L-1" Name="Backbone" Address="1">
              <DeviceInstance Id="P-0001-0_DI-1" Name="KNX IP Router" Address="1" ProductRefId="M-00FA_H-0001-1_P-IPD"
                  Hardware2ProgramRefId="M-00FA_H-0001-1_HP-0001-01-0000">
                <ComObjectInstanceRefs>
                  <ComObjectInstanceRef RefId="O-1_R-1" Links="GA-1"/>
                  <ComObjectInstanceRef RefId="O-2_R-2" Links="GA-2"/>
                </ComObjectInstanceRefs>
              </DeviceInstance>
              <DeviceInstance Id="P-0001-0_DI-2" Name="KNX IP Interface" Address="2" ProductRefId="M-00FA_H-0001-1_P-IPD"
                  Hardware2ProgramRefId="M-00FA_H-0001-1_HP-0001-01-0000">
                <ComObjectInstanceRefs><ComObjectInstanceRef RefId="O-3_R-3" Links="GA-3"/></ComObjectInstanceRefs>
              </DeviceInstance>
            </Line>
          </Area>
        </Topology>
        <GroupAddresses><GroupRanges>
          <GroupRange Id="P-0001-0_GR-1" Name="Lights" RangeStart="2048" RangeEnd="4095">
            <GroupRange Id="P-0001-0_GR-2" Name="Floor 1" RangeStart="2304" RangeEnd="2559">
              <GroupAddress Id="P-0001-0_GA-1" Address="2305" Name="Switch" DatapointType="DPST-1-1"/>
              <GroupAddress Id="P-0001-0_GA-2" Address="2306" Name="Dimming value" DatapointType="DPST-5-1"/>
            </GroupRange>
          </GroupRange>
          <GroupRange Id="P-0001-0_GR-3" Name="Heating" RangeStart="4096" RangeEnd="6143">
            <GroupRange Id="P-0001-0_GR-4" Name="Floor 1" RangeStart="4352" RangeEnd="4607">
              <GroupAddress Id="P-0001-0_GA-3" Address="4353" Name="Temperature" DatapointType="DPST-9-1"/>
            </GroupRange>
          </GroupRange>
        </GroupRanges></GroupAddresses>
      </Installation></Installations></Project>
    </KNX>
    """;

  /**
   * Both devices name product P-IPD and Hardware2Program HP-0001-01-0000. Any other program id,
   * such as HP-0002, is absent from this data.
   */
  private static final String HARDWARE = """
    <KNX xmlns="%s">
      <ManufacturerData><Manufacturer RefId="M-00FA"><Hardware>
        <Hardware Id="M-00FA_H-0001-1" Name="KNX IP device" IsIPEnabled="true">
          <Products><Product Id="M-00FA_H-0001-1_P-IPD" Text="KNX IP device"/></Products>
          <Hardware2Programs>
            <Hardware2Program Id="M-00FA_H-0001-1_HP-0001-01-0000">
              <ApplicationProgramRef RefId="M-00FA_A-0001-01-0000"/>
            </Hardware2Program>
          </Hardware2Programs>
        </Hardware>
      </Hardware></Manufacturer></ManufacturerData>
    </KNX>
    """;

  /**
   * A device's RefId O-n_R-n is the tail of a ComObjectRef id here. ObjectSize gives the size tag
   * ("1 Bit" to _1_Bit). The flags give C-W-T for objects 1 and 2 and C-R-T for object 3.
   */
  private static final String APPLICATION = """
    <KNX xmlns="%s">
      <ManufacturerData><Manufacturer RefId="M-00FA"><ApplicationPrograms>
        <ApplicationProgram Id="M-00FA_A-0001-01-0000" Name="KNX IP device" MaskVersion="MV-57B0"><Static>
          <ComObjectTable>
            <ComObject Id="M-00FA_A-0001-01-0000_O-1" Name="Switch" Text="Switch" Number="1" FunctionText="On/Off"
                Priority="Low" ObjectSize="1 Bit" CommunicationFlag="Enabled" ReadFlag="Disabled" WriteFlag="Enabled"
                TransmitFlag="Enabled" UpdateFlag="Disabled" ReadOnInitFlag="Disabled" DatapointType="DPST-1-1"/>
            <ComObject Id="M-00FA_A-0001-01-0000_O-2" Name="Dimming" Text="Dimming value" Number="2" FunctionText="Value"
                Priority="Low" ObjectSize="1 Byte" CommunicationFlag="Enabled" ReadFlag="Disabled" WriteFlag="Enabled"
                TransmitFlag="Enabled" UpdateFlag="Disabled" ReadOnInitFlag="Disabled" DatapointType="DPST-5-1"/>
            <ComObject Id="M-00FA_A-0001-01-0000_O-3" Name="Temperature" Text="Temperature" Number="3" FunctionText="Value"
                Priority="Low" ObjectSize="2 Bytes" CommunicationFlag="Enabled" ReadFlag="Enabled" WriteFlag="Disabled"
                TransmitFlag="Enabled" UpdateFlag="Disabled" ReadOnInitFlag="Disabled" DatapointType="DPST-9-1"/>
          </ComObjectTable>
          <ComObjectRefs>
            <ComObjectRef Id="M-00FA_A-0001-01-0000_O-1_R-1" RefId="M-00FA_A-0001-01-0000_O-1"/>
            <ComObjectRef Id="M-00FA_A-0001-01-0000_O-2_R-2" RefId="M-00FA_A-0001-01-0000_O-2"/>
            <ComObjectRef Id="M-00FA_A-0001-01-0000_O-3_R-3" RefId="M-00FA_A-0001-01-0000_O-3"/>
          </ComObjectRefs>
        </Static></ApplicationProgram>
      </ApplicationPrograms></Manufacturer></ManufacturerData>
    </KNX>
    """;
}
