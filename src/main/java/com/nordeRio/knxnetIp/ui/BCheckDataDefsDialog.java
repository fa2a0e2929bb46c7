/*
 * Runs an interactive check of KNX data definitions before a manager loads an object's value. It
 * first validates the copy held by BKnxWbService against the newest definitions found on disk,
 * then checks the copy stored in the manager's network station, offering to copy the newer or
 * intact set across. doCheckDataDefs either goes straight to the manager's asynchronous value
 * load, when the network's ord already has a cached check time, or opens a progress dialog whose
 * CheckDataDefsWorker starts that load and runs checkKnxDataDefs. That loop starts again from the
 * service check after each copy made in the newer-file or station steps. It ends when station
 * versions match, the user declines, no valid set is available or there is no network. A static
 * map keyed by network ord string, shared by every caller, records when a station last passed, so
 * later calls for that network bypass the dialog.
 */
package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;
import com.nordeRio.knxnetIp.util.CatchAll;
import com.nordeRio.knxnetIp.wb.BKnxWbDataDefs;
import com.nordeRio.knxnetIp.wb.BKnxWbService;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.logging.Logger;

import javax.baja.gx.BImage;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BIcon;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.BLabel;
import javax.baja.ui.BProgressDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/** 
 * BCheckDataDefsDialog is used to verify data integrity of Station-level
 * KNX data definition entries in both workbench and station Niagara databases.
 * 
 */
@NiagaraType
public final class BCheckDataDefsDialog extends BProgressDialog
{
    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
  /**
   * Registered type returned by getType; its module name also names the logger and the lexicon
   * declared below.
   */
  public static final Type TYPE = Sys.loadType(BCheckDataDefsDialog.class);

  ////////////////////////////////////////////////////////////////
  // Dialog Open
  ////////////////////////////////////////////////////////////////
  public static void doCheckDataDefs( ICheckDataDefsDialogClient manager, 
                                      BObject obj, 
                                      Context cx )
  {
    // Without a network there is no ord to key the cache on, so the dialog is shown.
    if( manager.getNetwork() != null )
    {
      // A non-null time means an earlier dialog for this same network ord ended with the station
      // definitions passing their integrity test.
      BAbsTime lastCheckTime = BCheckDataDefsDialog.getCachedCheckTime( manager.getNetwork().getNavOrd().toString() );
      // Cached case: no dialog and no recheck; only the value load is started.
      if( lastCheckTime != null )
        manager.doLoadValueAsync( obj, cx );
      else
      {
        checkDataDefs( manager, obj, cx );
      }
    }
    else
    {
      checkDataDefs( manager, obj, cx );
    }
  }

  /**
   * For callers with nothing to load: obj is passed as null, so the worker skips doLoadValueAsync,
   * and the cache is not read first, so the dialog opens even for a network already checked.
   */
  public static void doCheckDataDefs( ICheckDataDefsDialogClient manager,Context cx )
  {
    BCheckDataDefsDialog.checkDataDefs( manager, null, cx );
  }

  private static void checkDataDefs( ICheckDataDefsDialogClient manager,
                                     BObject obj, 
                                     Context cx )
  {
    final BIcon icon = BIcon.make("module://icons/x32/clock.png");
    // The cast requires each ICheckDataDefsDialogClient passed here to also be a BWidget;
    // otherwise a ClassCastException is thrown before any dialog opens.
    open( (BWidget)manager, 
          BCheckDataDefsDialog.lex.get(
            BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_TITLE_LEX_KEY,
            BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_TITLE_DEFAULT ),
          new CheckDataDefsWorker( manager, obj, cx ), 
          BImage.make(icon) );
    // Runs after open returns, testing the station copy with isDataIntegrityGood(false) rather
    // than the true used inside the worker; only a passing result stores the current time, so a
    // network that does not pass gets no entry and is checked again on its next call.
    if((manager.getNetwork() != null) &&
       manager.getNetwork().getKnxDataDefs().isDataIntegrityGood( false ))
      BCheckDataDefsDialog.putCachedCheckTime( manager.getNetwork().getNavOrd().toString(),
                                               BAbsTime.make() );
  }
  
  // object to supply whether data defs on this station has been recently checked
  private static BAbsTime getCachedCheckTime( String key )
  {
    // Returns null for a key never stored, which doCheckDataDefs reads as not yet checked.
    return BCheckDataDefsDialog.cachedCheckTimes.get(key);
  }

  private static void putCachedCheckTime( String key, BAbsTime value )
  {
    // Overwrites any earlier time for the same key; nothing in this class removes entries, so a
    // stored network stays skipped while the class remains loaded.
    BCheckDataDefsDialog.cachedCheckTimes.put( key, value );
  }

  ////////////////////////////////////////////////////////////////
  // Worker
  ////////////////////////////////////////////////////////////////

  private static class CheckDataDefsWorker extends BProgressDialog.Worker
  {
    /**
     * Keeps the caller's manager, object and context until the dialog calls doRun.
     */
    CheckDataDefsWorker( ICheckDataDefsDialogClient manager, BObject obj, Context cx )
    {
      // save the managing object
      this.manager = manager;
      this.obj = obj;
      this.cx = cx;
    }
    
    /**
     * Sets the message and an indeterminate bar, since the loop has no known number of steps, then
     * starts the object's value load before the check, so the two proceed together, and finally
     * runs checkKnxDataDefs on the manager's network.
     */
    public void doRun() throws Exception
    {
      final BLabel message = this.getDialog().getMessageLabel();
      message.setText( BCheckDataDefsDialog.lex.get(
                         BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY,
                         BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_MESSAGE_DEFAULT ) );

      // show an indeterminate progress bar
      this.getDialog().getProgressBar().setIndeterminate(true);

      // start loading the object's value before checking the data defs
      if( this.obj != null )
        this.manager.doLoadValueAsync( this.obj, this.cx );
      // The network may be null here; checkKnxDataDefs then still verifies the service copy but
      // ends before the station step.
      checkKnxDataDefs( this, manager.getNetwork() ); 
    }

    public void doCancel() throws Exception {}

  ////////////////////////////////////////////////////////////////
  // Check KNX Data Defs
  ////////////////////////////////////////////////////////////////

  private static void checkKnxDataDefs( CheckDataDefsWorker worker,
                                        BKnxNetwork network )
  {
    // Any Throwable raised in the checks, such as a NumberFormatException from a non-numeric
    // version string, goes to CatchAll.throwable and ends the loop at that point.
    try
    {
      // used as parent to modal dialogs
      final BProgressDialog parent = worker.getDialog();
      
      // first step is to make sure the workbench tool's DataDefs are up-to-date, 
      // so use the Import dialog's quick method to find the latest on Workbench's File System
      final BKnxStationDataDefs latestKnxDefs = BKnxDataDefsImportDialog.findLatestDefs(worker.getDialog());
      // A missing file gives -1, so the newer-version test below cannot pass for any current
      // version of -1 or more; a file with version "12" gives 12.
      final int latestVersion = (latestKnxDefs != null) ? Integer.parseInt(latestKnxDefs.getVersion()) : -1;

      // now go through order of checks and prompt for each possible issue
      boolean bFinished = false;
      // Each pass fetches the service and its definitions again, so after a copy the next pass
      // re-verifies from the start; bFinished is set only on a No answer, on a missing file for a
      // bad service copy, on equal station versions, or with no network.
      while( bFinished == false )
      {
        // Workbench Database Check
        final BKnxWbService wbService = BKnxWbService.getService();
        final BKnxWbDataDefs wbDataDefs = wbService.getKnxDataDefs();

        // is the workbench copy of data defs intact?
        if(wbDataDefs.isDataIntegrityGood(true) == false)
        {
          // check if a copy of knxDataDefs is available on the file system
          if(latestKnxDefs != null)
          {
            // check if prompting is wanted about newer KNX Data Definitions version available
            if( BKnxWbService.getImportSettings().getAutomaticallyUseNewerDataDefs() ) 
            {
              // copy on-disk copy into workbench tool
              wbDataDefs.setKnxDefs((BKnxDataDefs)latestKnxDefs.getKnxDefs().newCopy(true));
              // Revalidates the copied set; bFinished stays false, so the loop returns and tests
              // the service copy again.
              wbDataDefs.doCheckDataIntegrity();
              // Only asks the JVM to collect after the replacement; it does not affect the check's
              // result.
              System.gc();
            }
            else // prompt for in-migration of newer KNX data defs
            {
              // ask for importing KNX Data defs or not
              final int nUserChoice = BDialog.open(  parent, 
                                                     BCheckDataDefsDialog.lex.get(
                                                       BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_LEX_KEY,
                                                       BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_DEFAULT ),
                                                     BCheckDataDefsDialog.lex.get(
                                                       BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY,
                                                       BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_MESSAGE_DEFAULT ),
                                                     BDialog.YES_NO,											       
                                                     BDialog.QUESTION_ICON);
              // Yes = Use latest copy, ReImport/Overwrite
              if( nUserChoice == BDialog.YES )
              {
                // Same replacement as the automatic path, taken only when the user answers Yes.
                wbDataDefs.setKnxDefs((BKnxDataDefs)latestKnxDefs.getKnxDefs().newCopy(true));
                wbDataDefs.doCheckDataIntegrity();
                System.gc();
              }
              else
              {
                // No leaves the service copy bad, so the station step is never reached and the
                // loop ends.
                bFinished = true;
              }
            }
          }
          else // just notify tool not usable
          {
            // BAD workbench data with no viable alternative means
            BDialog.error(  parent, 
                            BCheckDataDefsDialog.lex.get(
                              BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_LEX_KEY, 
                              BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_DEFAULT ),
                            BCheckDataDefsDialog.lex.get(
                              BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_NO_DEFAULTS_DIALOG_MESSAGE_LEX_KEY, 
                              BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_NO_DEFAULTS_DIALOG_MESSAGE_DEFAULT ) );
            // With no file there is nothing to copy, so after the error the loop ends without
            // touching the station.
            bFinished = true;
          }
        }
        else // check for newer version's availability
        {
          // Versions are compared here as integers. Example: service "10" and file "12" give 12 >
          // 10, taking the newer-file branch; equal or lower file versions skip straight to the
          // station step.
          final int nCurrentVersion = Integer.parseInt(wbDataDefs.getVersion());
          
          // IF newer FOX file is available AND has a valid version on file system
          if( latestVersion > nCurrentVersion )
          {
            // latestVersion is -1 whenever latestKnxDefs is null, so the null branch is reached
            // only when the current version parses below -1; it just logs and falls through to the
            // station step.
            if(latestKnxDefs != null)
            {
              // check if prompting is wanted about newer KNX Data Definitions version available
              if( BKnxWbService.getImportSettings().getAutomaticallyUseNewerDataDefs() ) 
              {
                // copy on-disk copy into workbench tool
                wbDataDefs.setKnxDefs((BKnxDataDefs)latestKnxDefs.getKnxDefs().newCopy(true));
                wbDataDefs.doCheckDataIntegrity();
                System.gc();
                // continue restarts at the service check so the copied set is validated and
                // compared again before the station step.
                continue;
              }
              else // prompt for in-migration of newer KNX data defs
              {
                // "Yes", "No" button prompt
                final int nUserChoice = BDialog.open( parent, 
                                                      BCheckDataDefsDialog.lex.get(
                                                        BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_TITLE_LEX_KEY, 
                                                        BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_TITLE_DEFAULT ), 
                                                      MessageFormat.format(
                                                          BCheckDataDefsDialog.lex.get( BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY, 
                                                                                        BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_MESSAGE_DEFAULT),
                                                                                        latestKnxDefs.getVersion(), 
                                                                                        wbDataDefs.getVersion() ),
                                                      BDialog.YES_NO,											       
                                                      BDialog.QUESTION_ICON);
                // Yes = Use latest copy, ReImport/Overwrite
                if( nUserChoice == BDialog.YES )
                {
                  // On Yes the service copy is replaced and revalidated; on No there is no
                  // continue, so control falls through to the station step with the older service
                  // copy.
                  wbDataDefs.setKnxDefs((BKnxDataDefs)latestKnxDefs.getKnxDefs().newCopy(true));
                  wbDataDefs.doCheckDataIntegrity();
                  System.gc();
                  continue;
                }
              }
            }
            else
            {
            	  // latestVersion indicates a newer file but latestKnxDefs is null
            	  BCheckDataDefsDialog.getLogger().severe( 
            	      MessageFormat.format( 
            	          BCheckDataDefsDialog.lex.get(BCheckDataDefsDialog.SEVERE_NON_EXISTANT_NEWER_DATA_DEFS_LEX_KEY,
            	                                       BCheckDataDefsDialog.SEVERE_NON_EXISTANT_NEWER_DATA_DEFS__DEFAULT),
                                            latestVersion,wbDataDefs.getVersion() ) );
            }
          }
          
          // next is to make sure the workbench tool's DataDefs is used to populate a new station
          // check if updating KNX data definitions is needed
          worker.updateProgress("Checking 'Station Data Defs' ...");
          // Reached only with an intact service copy: no newer file, the newer file declined, or
          // only the severe log written. Without a network nothing remains to check and the loop
          // ends.
          if(network != null)
          {
            // get the station's data defs
            final BKnxStationDataDefs stationDataDefs = network.getKnxDataDefs();
            // Station copies always come from the service copy, not from the file, so a fixed
            // station ends up with whatever version the service holds.
            stationDataDefs.loadSlots();

            // check for BAD station data
            if(stationDataDefs.isDataIntegrityGood(true) == false)
            {
              // check if prompting is wanted about newer KNX Data Definitions version available
              if( BKnxWbService.getImportSettings().getAutomaticallyUseNewerDataDefs() ) 
              {
                // copy workbench copy into this station
                stationDataDefs.setKnxDefs((BKnxDataDefs)wbDataDefs.getKnxDefs().newCopy(true));
              }
              else // prompt for in-migration of newer KNX data defs
              {
                // "Yes","No" button prompt
                final int nUserChoice = BDialog.open( parent, 
                                                      BCheckDataDefsDialog.lex.get(
                                                        BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_TITLE_LEX_KEY, 
                                                        BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_TITLE_DEFAULT ),
                                                      BCheckDataDefsDialog.lex.get(
                                                        BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY, 
                                                        BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_MESSAGE_DEFAULT ),
                                                      BDialog.YES_NO,											       
                                                      BDialog.QUESTION_ICON );
                // Yes = Copy copy into this station
                if( nUserChoice == BDialog.YES )
                    stationDataDefs.setKnxDefs((BKnxDataDefs)wbDataDefs.getKnxDefs().newCopy(true));
                else
                  bFinished = true;
              }
            }
            else // check for differing VERSIONS between  workbench and this station
              {
            // check version of station's embedded Data Defs copy
            stationDataDefs.getKnxDefs().loadSlots();
            // Unlike the service check, versions are compared as strings with equals, so "12" and
            // "012" count as different. A copy, automatic or on Yes, leaves bFinished false and
            // the next pass rechecks the service and then the station; equal versions end the
            // loop.
            if(wbDataDefs.getKnxDefs().getVersion().equals(
                 stationDataDefs.getKnxDefs().getVersion()) == false)
              {
                // check if prompting is wanted about newer KNX Data Definitions version available
                if( BKnxWbService.getImportSettings().getAutomaticallyUseNewerDataDefs() ) 
                {
                  // copy workbench copy into this station
                  stationDataDefs.setKnxDefs((BKnxDataDefs)wbDataDefs.getKnxDefs().newCopy(true));
                }
                else // prompt for in-migration of newer KNX data defs
                {
                  // "Yes", "No" button prompt
                  final int nUserChoice = BDialog.open( parent, 
                                                        BCheckDataDefsDialog.lex.get(
                                                          BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_TITLE_LEX_KEY, 
                                                          BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_TITLE_DEFAULT),
                                                        MessageFormat.format( 
                                                            BCheckDataDefsDialog.lex.get( 
                                                                BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY, 
                                                                BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_MESSAGE_DEFAULT),
                                                            wbDataDefs.getKnxDefs().getVersion(), 
                                                            stationDataDefs.getKnxDefs().getVersion() ),											       
                                                        BDialog.YES_NO,											       
                                                        BDialog.QUESTION_ICON);
                  // Yes = Copy copy into this station
                  if( nUserChoice == BDialog.YES )
                      stationDataDefs.setKnxDefs((BKnxDataDefs)wbDataDefs.getKnxDefs().newCopy(true));
                  else
                    bFinished = true;
                }
              }
                else
                	bFinished = true;
              }
          }
          else
          bFinished = true;
        }
      }
    }
    catch( Throwable t ) { CatchAll.throwable(t); }
  } // end checkKnxDataDefs()  

    //////////////////////////////////////////////////////////////
    // Attributes
    //////////////////////////////////////////////////////////////
  
    private final ICheckDataDefsDialogClient manager;
    /**
     * Null when started from the two-argument doCheckDataDefs.
     */
    private final BObject obj;
    /**
     * Passed unchanged to the manager's doLoadValueAsync.
     */
    private final Context cx;
  }

  ////////////////////////////////////////////////////////////////
  // Logging
  ////////////////////////////////////////////////////////////////

  private static Logger getLogger() { return BCheckDataDefsDialog.logCheckDataDefsDialog; }
  /**
   * Named as the module name plus ".checkDataDefsDialog"; it is used only for the severe message
   * about a newer version whose file is absent.
   */
  private static final Logger logCheckDataDefsDialog = 
    Logger.getLogger( BCheckDataDefsDialog.TYPE.getModule().getModuleName() +".checkDataDefsDialog" );

  ////////////////////////////////////////////////////////////////
  // Attributes
  ////////////////////////////////////////////////////////////////
  
  // times of the most recent successful station checks, keyed by network ord
  private static final HashMap<String, BAbsTime> cachedCheckTimes = new HashMap<String, BAbsTime>();

  /**
   * Each lex.get below looks up a key in this module lexicon and falls back to the paired default
   * string when the key is absent.
   */
  private static final Lexicon lex = Lexicon.make( BCheckDataDefsDialog.TYPE.getModule().getModuleName() );

  /**
   * Keys are built as base plus suffix, e.g. "checkDataDefsDialog." + "title" gives
   * "checkDataDefsDialog.title".
   */
  private static final  String CHECK_DATA_DEFS_DIALOG_BASE_LEX_KEY = 
    "checkDataDefsDialog.";
  // dialog title
  private static final String CHECK_DATA_DEFS_DIALOG_TITLE_LEX_KEY = 
    BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  private static final String CHECK_DATA_DEFS_DIALOG_TITLE_DEFAULT = 
    "Checking 'KNX Data Definitions'";
  // dialog message
  private static final String CHECK_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.CHECK_DATA_DEFS_DIALOG_BASE_LEX_KEY + "message";
  private static final String CHECK_DATA_DEFS_DIALOG_MESSAGE_DEFAULT = 
    "Checking 'KNX Data Definitions' ...";
  
  /**
   * Title key shared by the Yes/No prompt for a bad service copy and by the error shown when no
   * file exists.
   */
  private static final String BAD_WORKBENCH_DATA_DEFS_DIALOG_BASE_LEX_KEY = 
    "workbenchDataDefsDialog.";
  // dialog title
  private static final String BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_LEX_KEY = 
    BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  private static final String BAD_WORKBENCH_DATA_DEFS_DIALOG_TITLE_DEFAULT = 
    "Import Temporarily Disabled";
  // dialog message
  private static final String BAD_WORKBENCH_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_BASE_LEX_KEY + "message";
  /**
   * Passed through lex.get only, not MessageFormat, so its single quotes print exactly as written.
   */
  private static final String BAD_WORKBENCH_DATA_DEFS_DIALOG_MESSAGE_DEFAULT = 
    "The Workbench Service's 'KNX Data Defs' are missing/corrupted.  Importing ETS project files is temporarily unavailable.\n\rDo you want to load the 'Data Defs' now?";
  private static final String BAD_WORKBENCH_DATA_DEFS_NO_DEFAULTS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.BAD_WORKBENCH_DATA_DEFS_DIALOG_BASE_LEX_KEY + "noDefsMessage";
  /**
   * Has no question, because it is shown with BDialog.error, which offers no choice to answer.
   */
  private static final String BAD_WORKBENCH_DATA_DEFS_NO_DEFAULTS_DIALOG_MESSAGE_DEFAULT = 
    "The Workbench Service's 'KNX Data Defs' are missing/corrupted and no valid 'KNX Data Defs' are available to import.\n\rImporting ETS project files is temporarily unavailable.";
  

  private static final String NEWER_DATA_DEFS_DIALOG_BASE_LEX_KEY = 
    "newerDataDefsFileDialog.";
  // dialog title
  private static final String NEWER_DATA_DEFS_DIALOG_TITLE_LEX_KEY = 
    BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  private static final String NEWER_DATA_DEFS_DIALOG_TITLE_DEFAULT = 
    "Newer 'KNX Data Defs' File Available";
  // dialog message
  private static final String NEWER_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.NEWER_DATA_DEFS_DIALOG_BASE_LEX_KEY + "message";
  /**
   * Goes through MessageFormat, so each doubled apostrophe prints as one, {0} is the file version
   * and {1} the current service version; "12" and "10" give "...version ('12') is available.
   * Currently using version '10'...".
   */
  private static final String NEWER_DATA_DEFS_DIALOG_MESSAGE_DEFAULT = 
    "A newer ''KNX Data Defs'' file version (''{0}'') is available.  Currently using version ''{1}''.\n\rDo you want to load this ''Data Defs'' file now?";
  private static final String SEVERE_NON_EXISTANT_NEWER_DATA_DEFS_LEX_KEY = 
    "severeNonExistantNewerDataDefs.message";
  /**
   * {0} receives latestVersion as an int, which MessageFormat formats as a number, with grouping
   * separators in many locales, while {1} is the service's version string.
   */
  private static final String SEVERE_NON_EXISTANT_NEWER_DATA_DEFS__DEFAULT = 
	"A newer ''KNX Data Defs'' file version (''{0}'') is indicated but doesn''t actually exist.  Currently using version ''{1}''.";
  
  private static final String BAD_STATION_DATA_DEFS_DIALOG_BASE_LEX_KEY = 
    "stationDataDefsDialog.";
  // dialog title
  private static final String BAD_STATION_DATA_DEFS_DIALOG_TITLE_LEX_KEY = 
    BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  /**
   * Same text as the service-copy title but under its own key, so the two can be translated
   * separately.
   */
  private static final String BAD_STATION_DATA_DEFS_DIALOG_TITLE_DEFAULT = 
    "Import Temporarily Disabled";
  // dialog message
  private static final String BAD_STATION_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.BAD_STATION_DATA_DEFS_DIALOG_BASE_LEX_KEY + "message";
  /**
   * Plain lexicon text, not MessageFormat, so single quotes are written singly.
   */
  private static final String BAD_STATION_DATA_DEFS_DIALOG_MESSAGE_DEFAULT = 
    "The Station's 'KNX Data Defs' are missing/corrupted.  Importing ETS project files is temporarily unavailable.\n\rDo you want to load the 'Data Defs' now?";
  
  
  private static final String DIFFERENT_VERSION_DATA_DEFS_DIALOG_BASE_LEX_KEY = 
    "differentVersionDataDefsDialog.";
  // dialog title
  private static final String DIFFERENT_VERSION_DATA_DEFS_DIALOG_TITLE_LEX_KEY = 
    BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_BASE_LEX_KEY + "title";
  private static final String DIFFERENT_VERSION_DATA_DEFS_DIALOG_TITLE_DEFAULT = 
    "Different 'KNX Data Definitions' Versions";
  // dialog message
  private static final String DIFFERENT_VERSION_DATA_DEFS_DIALOG_MESSAGE_LEX_KEY = 
    BCheckDataDefsDialog.DIFFERENT_VERSION_DATA_DEFS_DIALOG_BASE_LEX_KEY + "message";
  /**
   * {0} is the service copy's version and {1} the station's, both from getKnxDefs().getVersion();
   * doubled apostrophes print as one.
   */
  private static final String DIFFERENT_VERSION_DATA_DEFS_DIALOG_MESSAGE_DEFAULT = 
    "The versions of the ''KNX Data Defs'' in the workbench tool (''{0}'') and this station (''{1}'') are different.\n\nDo you want to copy the workbench tool version to this station?";

}
