/*
 * Chooses between the 'knx_extra.xml' bundled in the knxnetIp module and a copy at the station
 * file path !knx/knx_extra.xml, and loads the chosen definitions into a station's data defs. open
 * starts a progress dialog whose worker calls findLatestDefs. findLatestDefs loads each file
 * through BKnxExtraImportDialog.doLoadKnxExtraFile into a fresh BKnxStationDataDefs and keeps the
 * better one. The worker then compares that result with the defs passed to open, warning or asking
 * the user based on version and signature. Only when it decides to proceed does it copy the new
 * BKnxDataDefs into the target. All prompts share one Lexicon, with each key paired with a default
 * text.
 */
package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;
import com.nordeRio.knxnetIp.xml.IXmlImporterHelper;
import com.nordeRio.knxnetIp.xml.ImportProblemReports;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.gx.BImage;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BProgressDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * BKnxDataDefsImportDialog makes use of the BKnxExtraImportDialog by configuring it to always search a specific File ORD for 'knx_extra.xml' and will
 * compare it's version with any different 'knx_extra.xml' that exists in the local file system and use the most recent version.
 *
 */
@NiagaraType
public final class BKnxDataDefsImportDialog
  extends BProgressDialog
{
  /*-
  class KnxDataDefsImportDialog
  {
    properties
    {
    }
    actions
    {
    }
    topics
    {
    }
  }
  -*/

/*-<BEGIN AUTO GENERATED BODY>-*/
  /*- AUTO_GENERATED_BODY_HOLDER -*/
  //region Type

  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxDataDefsImportDialog.class);

  //endregion Type
/*-<END AUTO GENERATED BODY>-*/

  public static void open(BWidget owner, BKnxStationDataDefs knxDataDefs)
  {
    // The worker does the loading; open only supplies the title, the worker and a clock icon
    // image.
    BIcon icon = BIcon.make("module://icons/x32/clock.png");
    open(owner,
        lex.get(IMPORT_DATA_DEFS_DIALOG_TITLE_LEX_KEY, IMPORT_DATA_DEFS_DIALOG_TITLE_DEFAULT), new KNXDataDefsImportWorker(knxDataDefs), BImage.make(icon));
  }

  /**
   * Returns the loaded defs with the higher version, or null when neither file passes
   * isDataIntegrityGood(true). A file that fails the check counts as version -1, and a tie goes to
   * the bundled file because the station copy must be strictly greater: bundled 4 and station 4
   * gives the bundled defs, bundled 4 and station 5 gives the station defs, and a failing bundled
   * file with station 2 gives the station defs.
   */
  public static BKnxStationDataDefs findLatestDefs(BWidget owner)
  {
    BIFile defaultDefsFile = (BIFile)BOrd.make(DEFAULT_DATA_DEFS_FILE_ORD).get();
    BKnxStationDataDefs defaultDefs = new BKnxStationDataDefs();
    ImportProblemReports defaultImportProblems = BKnxExtraImportDialog.doLoadKnxExtraFile(owner, defaultDefsFile, defaultDefs.getKnxDefs());
    // The report may be null, so it is checked before use; problems are only logged at FINE and do
    // not stop the version comparison.
    if ((defaultImportProblems != null) && !defaultImportProblems.isEmpty() && LOGGER.isLoggable(Level.FINE))
    {
      LOGGER.log(Level.FINE,
          "Problem importing 'KNX Data Defs' from - " + DEFAULT_DATA_DEFS_FILE_ORD + "\n" + defaultImportProblems.getImportProblemReportString());
    }
    boolean goodDefaultDefs = defaultDefs.isDataIntegrityGood(true);
    // The version is parsed only after the integrity check passes; otherwise -1 marks the defs as
    // unusable.
    int defaultVersion = goodDefaultDefs ? Integer.parseInt(defaultDefs.getVersion()) : -1;

    // findFile can yield null when the station has no copy, in which case no import is run and
    // newVersion falls to -1.
    BIFile newDefsFile = BFileSystem.INSTANCE.findFile(DATA_DEFS_FILE_PATH);
    BKnxStationDataDefs newDefs = new BKnxStationDataDefs();
    ImportProblemReports newImportProblems = (newDefsFile == null) ? null : BKnxExtraImportDialog.doLoadKnxExtraFile(owner, newDefsFile, newDefs.getKnxDefs());
    if ((newImportProblems != null) && !newImportProblems.isEmpty() && LOGGER.isLoggable(Level.FINE))
    {
      LOGGER.log(Level.FINE,
          "Problem importing 'KNX Data Defs' from - " + DATA_DEFS_FILE_PATH + "\n" + newImportProblems.getImportProblemReportString());
    }
    boolean goodNewDefs = newDefs.isDataIntegrityGood(true);
    int newVersion = ((newDefsFile != null) && goodNewDefs) ? Integer.parseInt(newDefs.getVersion()) : -1;
    return goodNewDefs && (newVersion > defaultVersion) ? newDefs : (goodDefaultDefs ? defaultDefs : null);
  }

  /**
   * Runs as the progress dialog's worker and decides whether the defs handed to open are replaced,
   * using getDialog() as the owner for every prompt.
   */
  private static class KNXDataDefsImportWorker
    extends Worker
    implements IXmlImporterHelper
  {
    private static final String IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_BASE_LEX_KEY = "importDataDefsOlderVersionDialog.";
    private static final String IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_TITLE_LEX_KEY = IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_BASE_LEX_KEY + "title";
    private static final String IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_TITLE_DEFAULT = "Import Older Version";
    private static final String IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_MESSAGE_LEX_KEY = IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_BASE_LEX_KEY + "message";
    /**
     * MessageFormat turns each doubled single quote into one literal quote; {0} is the version
     * being imported and {1} the loaded one.
     */
    private static final String IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_MESSAGE_DEFAULT =
      "The version of the ''KNX Data Defs'' you are importing (''{0}'') is older than the currently loaded version (''{1}'').\n"
          + "Are you sure you want to continue?";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_BASE_LEX_KEY = "importDataDefsProblemDialog.";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_LEX_KEY = IMPORT_DATA_DEFS_PROBLEM_DIALOG_BASE_LEX_KEY + "title";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_DEFAULT = "Problems during 'Load Data Defs'";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_NO_FILE_LEX_KEY = IMPORT_DATA_DEFS_PROBLEM_DIALOG_BASE_LEX_KEY + "missing";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_NO_FILE_DEFAULT = "No 'knx_extra.xml' file was found to load the 'KNX Data Defs' from.";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_DIFFERENT_SIGNATURES_MESSAGE_LEX_KEY =
      IMPORT_DATA_DEFS_PROBLEM_DIALOG_BASE_LEX_KEY + "differentSignatures";
    private static final String IMPORT_DATA_DEFS_PROBLEM_DIALOG_DIFFERENT_SIGNATURES_MESSAGE_DEFAULT =
      "The version of the 'KNX Data Defs' you are importing is the same version as the currently loaded version but it has a different signature.";
    private static final String IMPORT_DATA_DEFS_FINISHED_DIALOG_BASE_LEX_KEY = "importDataDefsFinishedDialog.";
    private static final String IMPORT_DATA_DEFS_FINISHED_DIALOG_TITLE_LEX_KEY = IMPORT_DATA_DEFS_FINISHED_DIALOG_BASE_LEX_KEY + "title";
    private static final String IMPORT_DATA_DEFS_FINISHED_DIALOG_TITLE_DEFAULT = "Import Finished";
    private static final String IMPORT_DATA_DEFS_FINISHED_DIALOG_MESSAGE_LEX_KEY = IMPORT_DATA_DEFS_FINISHED_DIALOG_BASE_LEX_KEY + "message";
    private static final String IMPORT_DATA_DEFS_FINISHED_DIALOG_MESSAGE_DEFAULT = "The 'KNX Data Defs' have been imported successfully.";
    /**
     * Target whose knxDefs are replaced when the import goes ahead.
     */
    private final BKnxStationDataDefs knxDataDefs;

    public KNXDataDefsImportWorker(BKnxStationDataDefs knxDataDefs)
    {
      this.knxDataDefs = knxDataDefs;
    }

    public void doRun() throws Exception
    {
      // A null result means neither file loaded with good data integrity, which is reported by the
      // error branch at the end.
      BKnxStationDataDefs latestDefs = BKnxDataDefsImportDialog.findLatestDefs(getDialog());
      if (latestDefs != null)
      {
        int latestVersion = Integer.parseInt(latestDefs.getVersion());
        boolean useNewDefs = true;
        // If the current defs fail their own integrity check, the new defs are applied without any
        // version prompt.
        if (knxDataDefs.isDataIntegrityGood(true))
        {
          try
          {
            // If the loaded version is not a number, the exception is caught below and useNewDefs
            // stays true, so the new defs are applied.
            int oldVersion = Integer.parseInt(knxDataDefs.getVersion());
            // An equal version never replaces; a differing signature only adds an error dialog.
            // Example: both at 6 with different signatures shows the error and keeps the current
            // defs.
            if (latestVersion == oldVersion)
            {
              if (!latestDefs.getKnxDefs().getSignature().equals(knxDataDefs.getKnxDefs().getSignature()))
              {
                BDialog.error(getDialog(), lex.get(IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_LEX_KEY, IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_DEFAULT),
                    lex.get(IMPORT_DATA_DEFS_PROBLEM_DIALOG_DIFFERENT_SIGNATURES_MESSAGE_LEX_KEY, IMPORT_DATA_DEFS_PROBLEM_DIALOG_DIFFERENT_SIGNATURES_MESSAGE_DEFAULT));
              }
              useNewDefs = false;
            }
            else if (latestVersion < oldVersion)
            {
              // An older import asks first: latest 5 against loaded 7 shows '5' and '7' and keeps
              // the current defs unless the answer is YES.
              String message = MessageFormat.format(
                  lex.get(IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_MESSAGE_LEX_KEY, IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_MESSAGE_DEFAULT),
                  latestDefs.getVersion(), knxDataDefs.getVersion());
              int dialogResult = BDialog.confirm(getDialog(),
                  lex.get(IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_TITLE_LEX_KEY, IMPORT_DATA_DEFS_OLDER_VERSION_DIALOG_TITLE_DEFAULT), message);
              if (dialogResult != BDialog.YES)
              {
                useNewDefs = false;
              }
            }
          }
          catch (NumberFormatException nfEx)
          {
            // Don't Care
          }
        }
        if (useNewDefs)
        {
          // newCopy(true) makes a new instance, so the target does not share the BKnxDataDefs held
          // by latestDefs.
          knxDataDefs.setKnxDefs((BKnxDataDefs)latestDefs.getKnxDefs().newCopy(true));
          BDialog.info(getDialog(), lex.get(IMPORT_DATA_DEFS_FINISHED_DIALOG_TITLE_LEX_KEY, IMPORT_DATA_DEFS_FINISHED_DIALOG_TITLE_DEFAULT),
              lex.get(IMPORT_DATA_DEFS_FINISHED_DIALOG_MESSAGE_LEX_KEY, IMPORT_DATA_DEFS_FINISHED_DIALOG_MESSAGE_DEFAULT));
        }
      }
      else
      {
        BDialog.error(getDialog(), lex.get(IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_LEX_KEY, IMPORT_DATA_DEFS_PROBLEM_DIALOG_TITLE_DEFAULT),
            lex.get(IMPORT_DATA_DEFS_PROBLEM_DIALOG_NO_FILE_LEX_KEY, IMPORT_DATA_DEFS_PROBLEM_DIALOG_NO_FILE_DEFAULT));
      }
    }

    public void doCancel() throws Exception
    {
    }

    @Override
    public boolean isCancelled()
    {
      // Reports cancellation only once the worker thread is no longer alive.
      return !isAlive();
    }

    @Override
    public ImportProblemReports getImportProblemReports()
    {
      // Created lazily on first request, so the list exists only when something asks for it.
      if (importProblemReports == null)
      {
        importProblemReports = new ImportProblemReports();
      }
      return importProblemReports;
    }

    @Override
    public String preProcessEnumImport(XmlPropertyImportSpec propertySpec, String sNewVal)
    {
      // Enum values pass through unchanged.
      return sNewVal;
    }      

    private ImportProblemReports importProblemReports;
  }

  /**
   * Built from this module's name; each lookup falls back to the default string given beside its
   * key.
   */
  private static final Lexicon lex = Lexicon.make(BKnxDataDefsImportDialog.TYPE.getModule().getModuleName());
  private static final String IMPORT_DATA_DEFS_DIALOG_BASE_LEX_KEY = "importDataDefsDialog.";
  private static final String IMPORT_DATA_DEFS_DIALOG_TITLE_LEX_KEY = IMPORT_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  private static final String IMPORT_DATA_DEFS_DIALOG_TITLE_DEFAULT = "Importing 'KNX Data Defs'";
  /**
   * Module ORD of the bundled file; DATA_DEFS_FILE_PATH names the station-local copy that replaces
   * it when its version is higher.
   */
  public static final String DEFAULT_DATA_DEFS_FILE_ORD = "local:|module://knxnetIp/knx/knx_extra.xml";
  public static final FilePath DATA_DEFS_FILE_PATH = new FilePath("!knx/knx_extra.xml");

  private final static Logger LOGGER = Logger.getLogger("knxnetIp.BKnxDataDefsImportDialog");

}
