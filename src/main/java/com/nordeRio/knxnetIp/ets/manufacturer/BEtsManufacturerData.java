package com.nordeRio.knxnetIp.ets.manufacturer;

import com.nordeRio.knxnetIp.ets.BEtsImportableSubFileComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.BEtsSubFileEntry;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.xml.XmlChildImportSpec;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * This component encapsulates the XML data in the Hardware.xml file in a manufacturer's subfolder in the ets5 project file
 */

@NiagaraType
@NiagaraProperties(
                      {
                          // Read-only properties filled only by the import specs below:
                          // xmlNameSpace from the xmlns attribute of the KNX root element, and
                          // manufacturerRefId from the RefId attribute of the Manufacturer
                          // element. Both stay empty until the Hardware.xml file has been
                          // imported.
                          @NiagaraProperty(
                              //todo: make me flags for multiple namespaces
                              name = "xmlNameSpace",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          ),
                          @NiagaraProperty(
                              //this is a reference to the manufacturer element in the c:\Program Files(x86)\Common Files\KNX\Manufacturers\Manufacturers.xml
                              //it is not actually relative to the manufacturer component's position in the ETS7 database
                              name = "manufacturerRefId",
                              type = "String",
                              defaultValue = "KnxStrings.EMPTY_STRING",
                              flags = Flags.READONLY
                          )
                      }
                  )
public final class BEtsManufacturerData
    extends BEtsImportableSubFileComponent
{
    //----------------------------------------------------------------------------
    // xmlNameSpace
    //----------------------------------------------------------------------------

    public String getXmlNameSpace()
    {
        return getString(xmlNameSpace);
    }


    public void setXmlNameSpace(String v)
    {
        setString(xmlNameSpace, v, null);
    }


    @SuppressWarnings("unused")
    public static final Property xmlNameSpace = newProperty(Flags.READONLY,
                                                            "", null);

    //----------------------------------------------------------------------------
    // manufacturerRefId
    //----------------------------------------------------------------------------

    public String getManufacturerRefId()
    {
        return getString(manufacturerRefId);
    }


    public void setManufacturerRefId(String v)
    {
        setString(manufacturerRefId, v, null);
    }


    public static final Property manufacturerRefId = newProperty(Flags.READONLY,
                                                                 "", null);

    //----------------------------------------------------------------------------
    // Type
    //----------------------------------------------------------------------------

    @Override
    public Type getType()
    {
        return TYPE;
    }


    public static final Type TYPE =
        Sys.loadType(BEtsManufacturerData.class);

    // This component's identity is its manufacturerRefId. getSubFiles compares that same value
    // against the first '_'-separated segment of every hardware-to-program id in the project.
    @Override
    public String getIdPropertyName()
    {
        return manufacturerRefId.getName();
    }


    @Override
    public XmlPropertyImportSpec[] getImportSpecs()
    {
        return XML_PROPERTY_SPECS;
    }


    @Override
    public XmlChildImportSpec[] getImportChildSpecs()
    {
        return XML_CHILDREN_SPECS;
    }

    // Every manufacturer entry reads the same file name, whatever namespace is targeted, so
    // targetNamespace is not used here.
    @Override
    public String getFileNameInZip(BEtsNameSpaceEnum targetNamespace)
    {
        return "Hardware.xml";
    }

    // Builds one application program sub-file entry for each non-empty ApplicationProgramRef that
    // belongs to this manufacturer. Example: "M-0083_H-8701_P-862" splits into ["M-0083",
    // "H-8701", "P-862"]. Only ids whose first part equals manufacturerRefId are used. The
    // hardware child is then looked up under the escaped slot name "M-0083_H-8701", and the
    // hardware-to-program child under the escaped full id. The keys must be escaped the same way
    // the child slot names were, or the lookups find nothing.
    @Override
    public BEtsSubFileEntry[] getSubFiles(BEtsProjectFile etsProjectFile) throws Exception
    {
        //only ids belonging to this manufacturerData component are used; keep in mind that there may
        //be other manufacturerData instances in the branch whose hardware ids we don't care about.
        String[] hardware2ProgramIds = etsProjectFile.getHardware2ProgramIds();

        // This is only a starting capacity; the list grows with every matching application program
        // ref.
        List<BEtsSubFileEntry> vSubFiles = new ArrayList<>(1);

        for (String hw2ProgId : hardware2ProgramIds)
        {
            //these are in the format TUE334_H-31523356-B-D914_P-31523356-2
            String[] parts = TextUtil.split(hw2ProgId, '_');
            // Ids from other manufacturers in the same project are skipped here.
            if (parts[0].equals(getManufacturerRefId()))
            {
                //these are in the format TUE334_H-31523356-B-D914
                // to get ID like: M-0083_H-31505358-B6C9-1AC0
                BEtsHardware hardware = (BEtsHardware)get(SlotPath.escape(parts[0] + '_' + parts[1]));

                //this part is in the format M-0083_H-8701_P-862_O-0_R-10903
                BEtsHardware2Program hardware2Program = hardware == null ? null : (BEtsHardware2Program)hardware.get(SlotPath.escape(hw2ProgId));
                if (hardware2Program == null) continue; // the manufacturer data holds no such hardware program

                //May be more than one with different appNum, eg M-6B07_H-803516704a02-37-15E7_P-321245-1626-PR
                BEtsApplicationProgramRef[] applicationProgramRefs =
                    hardware2Program.getChildren(BEtsApplicationProgramRef.class);

                for (BEtsApplicationProgramRef appRef : applicationProgramRefs)
                {
                    String sApplicationProgramRefId = appRef.getRefId();
                    // An empty ref has no application program file to load, so it produces no
                    // entry.
                    if (!sApplicationProgramRefId.equals(""))  // Handle composite device like Line Coupler
                    {
                        BEtsSubFileEntry subFileEntry = new BEtsSubFileEntry();
                        // The zip entry name is the ref id plus ".xml". For example, ref
                        // "M-0083_A-0001" maps to "M-0083_A-0001.xml", and that ref id also
                        // becomes the child id.
                        subFileEntry.childId = sApplicationProgramRefId;
                        subFileEntry.fileNameInZip = sApplicationProgramRefId + ".xml";
                        subFileEntry.etsType = BEtsApplicationProgram.TYPE;

                        vSubFiles.add(subFileEntry);
                    }
                }
            }
        }

        // When no id matches, this is a zero-length array rather than null.
        BEtsSubFileEntry[] subFileEntries = vSubFiles.toArray(new BEtsSubFileEntry[0]);

        // The guard keeps the message string from being built when FINE logging is off.
        if (log.isLoggable(Level.FINE))
        {
            log.fine("subFileEntries.length = " + subFileEntries.length);
        }

        return subFileEntries;
    }

    //----------------------------------------------------------------------------
    // Importable - Tables
    //----------------------------------------------------------------------------

    private final static XmlPropertyImportSpec[] XML_PROPERTY_SPECS =
        {
            //KNX and it's attr vals will with any one of the knx schema specific namespaces
            //the knx tags and kxs values come from http://www.knx.org/xml/project/13
            XmlPropertyImportSpec.make(xmlNameSpace, "KNX", "xmlns", BEtsAttributeTypeEnum.xs_string),
            XmlPropertyImportSpec.make(manufacturerRefId, "Manufacturer", "RefId", BEtsAttributeTypeEnum.knx_IDREF)
        };

    // Maps Hardware and ApplicationProgram elements to child component types. The BEtsHardware
    // children created here are the ones getSubFiles later looks up by slot name.
    public static final XmlChildImportSpec[] XML_CHILDREN_SPECS =
        {
            XmlChildImportSpec.make("Hardware", BEtsHardware.TYPE.getTypeName(), "Hardware"),
            XmlChildImportSpec.make("ApplicationProgram", BEtsApplicationProgram.TYPE.getTypeName(), "ApplicationPrograms")
        };
}
