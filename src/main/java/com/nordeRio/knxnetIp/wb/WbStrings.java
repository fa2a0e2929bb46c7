/*
 * Holds the package's fixed strings as constants in a class that cannot be instantiated. They are
 * XML namespace strings, camelCase slot and form-field names, dotted keys each paired with English
 * label text, and a message used when an import is requested through an unsuitable manager.
 */
package com.nordeRio.knxnetIp.wb;

/**
 * WbStrings hold the non language specific strings for this package and its subordinates.
 *
 */
public final class WbStrings
{
  /**
   * The private constructor keeps the class from being instantiated, so the constants are only
   * reached statically.
   */
  private WbStrings() {}

  //ETS Imported File Xmlns Strings
  public static final String XMLNS_KNX_EXTRA_12 =                               "http://tridium.com/knx/extra/12";
  /**
   * These namespace constants differ only in their final number, so any lookup against them must
   * match the whole string rather than a prefix.
   */
  public static final String XMLNS_KNX_EXTRA_13 =                               "http://tridium.com/knx/extra/13";
  public static final String XMLNS_KNX_EXTRA_14 =                               "http://tridium.com/knx/extra/14";
  public static final String XMLNS_KNX_EXTRA_21 =                               "http://tridium.com/knx/extra/21";

  //KNX Navigation Folder Tree Slot Name Strings
  public static final String k_sdiscoverDevices =                         "discoverDevices";
  /**
   * Unlike the display strings below, these are single camelCase words with no spaces, in the same
   * style as the dialog form names.
   */
  public static final String k_sknxInstallations =                        "knxInstallations";
  public static final String k_simportDevices =                           "importDevices";
  public static final String k_simportPane =                              "importPane";
  
  public static final String k_sLEXimportedEtsProjectFileInUse =          "importedEtsProjectFile.inUse";

  public static final String k_sDiscoverImportDevices =                   "Discover/Import Devices";
  public static final String k_sImportAnEtsProjectFile =                  "Import an ETS project file";
  public static final String k_sImportPointsFromAnEtsProject =            "Import Points from an ETS project";
  
  /**
   * ImportEtsProjectFilesController.doImport throws an IllegalArgumentException carrying this text
   * when the manager it is given does not implement IImportEtsProjectFilesManager.
   */
  public static final String k_smanagerMustImplementImportKNXFilesManagerInterface = "'manager' must implement the 'IImportEtsProjectFilesManager' interface.";

  // Strings used in the form names and variables used in the "Import ETS File Dialog"
  public static final String  k_sloadFromCache =                          "loadFromCache";
  public static final String  k_sfileInCache =                            "fileInCache";
  public static final String  k_sloadFromFile =                           "loadFromFile";
  public static final String  k_ssourceFileLabel =                        "sourceFileLabel";
  public static final String  k_ssourceFile =                             "sourceFile";
  public static final String  k_snameDecorationLabel =                    "nameDecorationLabel";
  public static final String  k_snameDecoration =                         "nameDecoration";
  public static final String  k_snewFileTemplateNameLabel =               "newFileTemplateNameLabel";
  public static final String  k_snewFileTemplateName =                    "newFileTemplateName";

  /**
   * Each dotted key here is followed by the English text for the same label, such as the
   * installation key with its prompt ending in a colon.
   */
  public static final String k_sLEXknxInstallationToSearch_label =        "knxInstallationToSearch.label";
  public static final String k_sKnxInstallation_to_search =               "'Knx Installation' to search :";

  public static final String k_sLEXfileToImport_label =                   "fileToImport.label";
  public static final String k_sFile_to_import =                          "File to import :";

  public static final String k_sLEXnameDecoration_label  =                "nameDecoration.label";
  public static final String k_sName_Decoration =                         "Name Decoration :";

  public static final String k_sLEXnameInCache_label =                    "nameInCache.label";
  public static final String k_sName_in_cache =                           "Name in cache :";
  
}
