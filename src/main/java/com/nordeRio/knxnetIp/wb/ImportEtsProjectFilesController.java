package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.ets.EtsImportException;
import com.nordeRio.knxnetIp.ets.EtsUtil;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileImportStateEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileVerificationResultEnum;
import com.nordeRio.knxnetIp.ets.job.BEtsProjectFileImportJob;
import com.nordeRio.knxnetIp.ui.BKnxPointManager;
import com.nordeRio.knxnetIp.xml.ImportProblemReports;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BIFile;
import javax.baja.job.BJob;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.ui.BDialog;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrLearn;

/**
 * ImportEtsProjectFilesController is the central class which is used to implement the Import of ETS project files.
 *
 */
public final class ImportEtsProjectFilesController
{
  ////////////////////////////////////////////////////////////////
  // Public methods
  ////////////////////////////////////////////////////////////////

  /**
   * This method prompts the user for the password for a password protected ETS project file.
   *
   * @param parent  Identifies the parent widget in which to display the {@link BEtsProjectFilePasswordPane} dialog
   * @return        The password entered by the user, or <code>null</code> if the dialog was cancelled.
   * @throws Exception if the dialog returns a result other than OK or CANCEL
   */
    public static char[] doPromptForPassword(BWidget parent) throws Exception
    {
      // The same title is the dialog key on every pass of the loop and appears in the error text
      // below.
      final String dialogTitle = "Password protected ETS project file";

      // The pane is created once, outside the loop, so a dialog that is shown again keeps what the
      // user already typed.
      BEtsProjectFilePasswordPane passwordPane = new BEtsProjectFilePasswordPane();

      boolean bFinished = false;
      // The loop ends only on Cancel, on a returned password, or when an unexpected dialog result
      // throws.
      while(!bFinished)
      {
        int dialogResult = BDialog.open(parent, /*key*/ dialogTitle, passwordPane, BDialog.okCancel);
        if (dialogResult == BDialog.CANCEL)
        {
          bFinished = true;
          continue;
        }

        if (dialogResult != BDialog.OK)
        {
          throw new Exception("The " + '"' + dialogTitle + '"' + " dialog returned a value (" + dialogResult +
            ") other than " + '"' + "BDialog.OK" + '"' + " (" + BDialog.OK + ") or " +
            '"' + "BDialog.CANCEL" + '"' + " (" + BDialog.CANCEL + ").");
        }


        // If reading the password throws, the trace is printed and the loop opens the same dialog
        // again instead of returning.
        try
        {
          return passwordPane.getPassword();
        }
        catch(Exception ex)
        {
          ex.printStackTrace();
        }
      }

      // This is reached only after Cancel, so null always means the user declined to enter a
      // password.
      return null;

    }

  /**
   * Asks only when the file is still flagged for checking. Only a No answer clears the flag, and
   * any other answer leaves it set.
   */
  private static void promptToCheckInFuture(BAbstractManager manager, BImportedEtsProjectFile etsProjectFile, String dialogTitle)
  {
    if(etsProjectFile.getCheckForSourceFileChanges() == true)
    {
      int checkInFuture = BDialog.confirm(manager, dialogTitle, "Continue checking this file in future?");
      if(checkInFuture == BDialog.NO)
      {
        etsProjectFile.setCheckForSourceFileChanges(false);
      }
    }
  }

  /**
   * This performs the Import of an ETS project file.
   *
   * @param manager     Identifies the manager through which this ETS project file Import is to be processed.
   *                    It must implement {@link IImportEtsProjectFilesManager}.
   * @param dialogTitle The title for the import dialog.
   * @param importOnly  Passed on to the {@link BImportEtsProjectFilePane} shown in the import dialog.
   * @param cx          The context associated with this import submission.
   * @return always <code>null</code>.
   * @throws Exception if the import dialog returns a result other than OK or CANCEL
   */
  public CommandArtifact doImport(BAbstractManager manager, String dialogTitle, boolean importOnly, Context cx) throws Exception
  {
    // Checked before any dialog is shown, because the later steps cast the manager to this
    // interface.
    if (!(manager instanceof IImportEtsProjectFilesManager))
    {
      throw new IllegalArgumentException(WbStrings.k_smanagerMustImplementImportKNXFilesManagerInterface);
    }

    // One pane serves every pass of the loop, so the user's choices survive an error or a
    // redisplay.
    BImportEtsProjectFilePane importPane = new BImportEtsProjectFilePane(importOnly);

    // Show a BDialog to the user to choose the import options
    boolean bFinished = false;
    // Only Cancel, or processImportOptions returning true, ends the loop. An exception shows an
    // error and opens the dialog again.
    while(!bFinished)
    {
      int dialogResult = BDialog.open(manager, /*key*/ dialogTitle, importPane, BDialog.okCancel);
      if (dialogResult == BDialog.CANCEL)
      {
        bFinished = true;
        continue;
      }

      if (dialogResult != BDialog.OK)
      {
        throw new Exception("The " + '"' + dialogTitle + '"' + " dialog returned a value (" + dialogResult +
          ") other than " + '"' + "BDialog.OK" + '"' + " (" + BDialog.OK + ") or " +
          '"' + "BDialog.CANCEL" + '"' + " (" + BDialog.CANCEL + ").");
      }

      // Perform the import based on the user's choices in the dialog
      try
      {
        BImportEtsProjectFileOptions importOptions = importPane.getImportOptions();
        if (log.isLoggable(Level.FINE))
        {
          log.fine("User clicked OK with options : " + importOptions.toDebugString());
        }

        // True closes the dialog. False shows the options dialog again with the same pane.
        bFinished = processImportOptions(manager, importOptions, cx);
      } // try
      catch (Exception ex)
      {
        log.log(Level.SEVERE, "Could not import the selected file.\n\r" + ex.getMessage(), ex);
        BDialog.error(manager, "Could not import the selected file.", ex.getMessage(), ex);
      }
    }

    return null;

  }

  /**
   * Returns true when the options dialog should close and false when it should be shown again.
   * Thrown exceptions are reported by doImport, which then redisplays the dialog.
   */
  boolean processImportOptions(BAbstractManager manager, BImportEtsProjectFileOptions importOptions, Context cx) throws Exception
  {
    if (log.isLoggable(Level.FINE))
    {
      log.fine("Processing Import Options : " + importOptions.toString(cx));
    }

    boolean bFinished = false;
    BKnxWbService wbKnxSrv = BKnxWbService.getService();

    // When the options do not load from a file, the import uses an existing entry in the Imported
    // Files cache.
    if (importOptions.getLoadFromFile() == false)
    {
      if (log.isLoggable(Level.FINE))
      {
        log.fine("Importing from cache against name \"" + importOptions.getNameInCache() + "\"");
      }

      //Import project from the assigned name in the Project Cache
      BImportedEtsProjectFile etsProjectFile = (BImportedEtsProjectFile)wbKnxSrv.getImportedFiles().
              get(importOptions.getNameInCache());

      // A missing entry throws, and doImport reports it and shows the dialog again.
      if (etsProjectFile == null)
      {
        throw new Exception("Cached item with name " + '"' + SlotPath.unescape(importOptions.getNameInCache()) +
                '"' + " not found in cache");
      }
            // Verify the Source File of the selected imported file, if required
      if (BKnxWbService.getImportSettings().getCheckForSourceFileChanges() && etsProjectFile.getCheckForSourceFileChanges())
      {
        // This runs before the switch below reads getLastVerificationResult, so the switch can see
        // a fresh result when checking is enabled.
        etsProjectFile.verifyEtsProjectFile();
      }

      boolean fromCache = true;
      // Cached data may be reused only after a completed import. Any other state reads the source
      // file again.
      if (etsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importComplete))
      {
        switch (etsProjectFile.getLastVerificationResult().getOrdinal())
        {
          case BEtsProjectFileVerificationResultEnum.NOT_BEEN_VERIFIED:
            // Source File hasn't been verified; warn the user and continue with the cached data.
            BDialog.warning(manager, "Source File Has Not Been Verified", "The Source File has not been verified.");
            fromCache = true;
            break;
          // A failed or missing source file still falls back to the cached data, after the user
          // chooses whether to keep checking it.
          case BEtsProjectFileVerificationResultEnum.VERIFICATION_FAILED:
            promptToCheckInFuture(manager, etsProjectFile, "Source File Verification Failed");
            fromCache = true;
            break;
          case BEtsProjectFileVerificationResultEnum.FILE_NOT_FOUND:
            promptToCheckInFuture(manager, etsProjectFile, "Source File Not Found");
            fromCache = true;
            break;
          case BEtsProjectFileVerificationResultEnum.FILE_HAS_CHANGED:
            //Ask the user if they want to re-import the Source File, or Continue with the existing data stored on the structure in the Project Cache.
            {
              // Yes reads the file again, No keeps the cached data, and Cancel closes the options
              // dialog without importing.
              int reimport = BDialog.confirm(manager, "Source File Has Changed", "Do you want to re-import the file?",
                    BDialog.yesNoCancel);

              switch (reimport)
              {
                case BDialog.YES:
                  fromCache = false;
                  break;
                case BDialog.NO:
                  fromCache = true;
                  break;
                case BDialog.CANCEL:
                  // This early return skips saving the last-used settings at the end of this
                  // method.
                  return true; // The importOptions dialog box is closed
                default:
                  throw new Exception("'Source File Has Changed' dialog returned an unexpected result - " +
                          reimport);
              }
            }
            break;
          // The Source File was found and matched the cached data
          case BEtsProjectFileVerificationResultEnum.FILE_OK:
            fromCache = true;
            break;
          // An ordinal outside the known results throws rather than silently using the cache.
          default:
            throw new Exception("Unknown 'LastVerificationResult' - " +
                    etsProjectFile.getLastVerificationResult().getOrdinal());
        } // switch (last verification result)
      } // if (etsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importComplete))
      else
      {
        fromCache = false;
      }

      bFinished = processImportRequest((IImportEtsProjectFilesManager)manager, fromCache, etsProjectFile, cx);
    }
    else
    {
      if (log.isLoggable(Level.FINE))
      {
        log.fine("Importing from file \"" + importOptions.getSourceFileOrd() + "\" with cache name " +
                importOptions.getNameInCache());
      }

      // The chosen ord is resolved against the local host, so the file is read on this machine.
      BOrd fileOrd = BOrd.make(BLocalHost.INSTANCE.getAbsoluteOrd(), importOptions.getSourceFileOrd());
      //verify the file has a supported extension
      BIFile fileRef = (BIFile) fileOrd.get();
      String extension = fileRef.getExtension();
      // An unsupported extension only shows an error. bFinished stays false, so the options dialog
      // comes back, and the settings below are still saved.
      if (!EtsUtil.validEtsProjectFileExtension(extension))
      {
        BDialog.error(manager, "Unsupported File Extension", "The file extension " + '"' +
                extension + '"' + " is not supported, only " + '"' + "knxproj" + '"' + " file extensions are supported.");
      }
      else
      {
        //Import project from a file
        BImportedEtsProjectFile etsProjectFile = null;
        BImportedEtsProjectFiles cachedProjects = wbKnxSrv.getImportedFiles();
        // The cache is looked up by the host-relative ord of the file, so the same file selected
        // under a new name finds its old entry.
        etsProjectFile = cachedProjects.getEntryForFile(fileOrd.relativizeToHost());
        if (etsProjectFile == null)
        {
        	if (log.isLoggable(Level.FINE))
        	{
        		log.fine("Not found in cache");
        	}
          //Not found in cache, cache this new project
          etsProjectFile = new BImportedEtsProjectFile();
          etsProjectFile.setEtsProjectFileOrd(fileOrd.relativizeToHost());
          // A name clash is checked only for a file that is not yet cached. The escaped name is
          // the slot name in the cache.
          Property existingProject = cachedProjects.getProperty(/*String*/SlotPath.escape(importOptions.getNameInCache()));
          if(existingProject != null)
          {
            int replacePrevious = BDialog.confirm(manager, "'Name' already exists in Import Cache",
                    "There is already an entry with the same 'Name' in the Imported Files Cache, but it was " +
                    "imported from a different folder.\n\rDo you want to over-write it with this new file?",
                    BDialog.yesNoCancel);

            switch (replacePrevious)
            {
              case BDialog.YES:
                // The older entry is removed before the new one is added under the same slot name.
                cachedProjects.remove(SlotPath.escape(importOptions.getNameInCache()));
                break;
              case BDialog.NO:
                return false; // Re-display the importOptions dialog
              case BDialog.CANCEL:
                return true; // The importOptions dialog box is closed
              default:
                throw new Exception("'" + '"' + "Name" + '"' + " already exists in Import Cache" + "'" +
                        " dialog returned an unexpected result - " + replacePrevious);
            }
          }

          //Adds new imported ETS project against a slot in the Imported Files List
          cachedProjects.add(/*String*/SlotPath.escape(importOptions.getNameInCache()), etsProjectFile);
          if (log.isLoggable(Level.FINE))
          {
            log.fine("Added to cached projects as -> " + etsProjectFile.getName());
          }
        } // if (etsProjectFile == null)
        else
        {
        	// The file is already cached, so its entry is renamed to the requested name instead of
        	// being added again.
        	if (log.isLoggable(Level.FINE))
        	{
        		log.fine("Located in cache under \"" + SlotPath.escape(etsProjectFile.getName()) + "\"");
        	}
          //already in cache
          //rename project if necessary
          cachedProjects.rename(etsProjectFile.getPropertyInParent(), /*String*/SlotPath.escape(importOptions.getNameInCache()));
        }

        // Verify the Source File of the entry in the 'Imported Files' cache
        etsProjectFile.verifyEtsProjectFile();

        // The file has just been selected, so its data is always read from the file rather than the cache.
        bFinished = processImportRequest((IImportEtsProjectFilesManager)manager, false, etsProjectFile, cx);

        // This runs even when processImportRequest returned false.
        BKnxWbService.getImportSettings().setLastUsedKNXFileOrd(BOrd.make(importOptions.getSourceFileOrd().toString()));

        // The cache is saved after any add, remove or rename above.
        wbKnxSrv.doSaveImportCache();
      } // if file passes extension test

    } // if (importOptions.getLoadFromFile() == false) -> else

    // This runs on every path except the early Cancel returns. The cache name is stored unescaped.
    BKnxWbService.getImportSettings().setLastPointsDiscoveryFromCache(!importOptions.getLoadFromFile());
    BKnxWbService.getImportSettings().setLastUsedCachedFile(SlotPath.unescape(importOptions.getNameInCache()));
    BKnxWbService.doSaveSettings();

    return bFinished;
  }

  /** Processes a KNX import job against an ETS project file. */
  private boolean processImportRequest(IImportEtsProjectFilesManager manager, boolean fromCache,
                                                                              BImportedEtsProjectFile etsProjectFile,
                                                                              Context cx) throws Exception
  {
    // Every failure is rethrown with this method's name added to its message, and that message is
    // what doImport shows to the user.
    try
    {
      // We dont want to retain knx devices found in previous device discoveries
      manager.clearDiscoveredRows();
      // The encoded ord string is checked as a file name before a job is built.
      String filePath = etsProjectFile.getEtsProjectFileOrd().encodeToString();
      if (EtsUtil.validEtsProjectFilename(filePath) == false)
      {
        throw new EtsImportException(EtsUtil.invalidEtsProjectFileName(filePath));
      }
      else
      {
        return processEtsProjectImportRequest(manager, fromCache, etsProjectFile, cx);
      }
    }
    catch (Exception ex)
    {
      throw new Exception("An Exception occurred in " + getClass().getName() + ":processImportRequest(...)." +
              "\n\r" + ex.getMessage(), ex);
    }
  }

  private boolean processEtsProjectImportRequest(IImportEtsProjectFilesManager manager, boolean fromCache, BImportedEtsProjectFile etsProjectFile,
                                                 Context cx) throws Exception
  {
    try
    {
      // Devices are imported only when the manager is an IKnxDeviceManager.
      BEtsProjectFileImportJob knxImportJob =BEtsProjectFileImportJob.make(etsProjectFile, /*importDevices*/(manager instanceof IKnxDeviceManager),
                                                                            BKnxWbService.getImportSettings() );
      // This points the job at the cache entry's slot path ord.
      knxImportJob.setEtsProjectFileOrd(etsProjectFile.getSlotPathOrd());
      // 'UseCachedData' is "true" only if we are going to use the data in the database
      // and not refresh it from the KNX file.
      knxImportJob.setUseCachedData(fromCache);
      // Import either knxDevices or knxPoints
      if ( !fromCache)
      {
        // Discovered lists go to the job only when the data is read from the file.
        if (manager instanceof BKnxPointManager)
        {
          knxImportJob.setDiscoveredPoints(((BKnxPointManager)manager).discoveredPoints);
        }

        if (manager instanceof IKnxDeviceManager)
        {
          knxImportJob.setDiscoveredDevices(((IKnxDeviceManager)manager).getDiscoveredDevices());
        }

        // Validate the ETS project file before it is imported by calling 'validateEtsProjectFile()'
        if (knxImportJob.validateEtsProjectFile() != true)
        {
          // Validation failed; only continue if a password is needed
          if (knxImportJob.isPasswordNeeded() != true)
          {
            // Validation failed with no password needed, so the options dialog is shown again
            // without a message here.
            return false;
          }

          // This cast assumes the manager's component is a widget that can parent the dialog.
          char[] password = doPromptForPassword((BWidget) manager.asComponent());
          if (password == null)
          {
            return false;
          }
          else
          {
            knxImportJob.setPassword(password);
          }
          // Re-Validate the ETS project file with the entered password
          knxImportJob.validateEtsProjectFile();
        }

        // The boolean from the second validation is not checked. These problem reports decide
        // whether the import goes on.
        ImportProblemReports importProblemReports = knxImportJob.getImportProblemReports();
        // Null or empty reports count as a successful validation.
        if (importProblemReports != null && !importProblemReports.isEmpty())
        {
          BDialog.error((BWidget) manager, "Cannot validate source file", importProblemReports.getImportProblemReportString());
          return false;
        }
      }
      
      // A previous learn job is cancelled if it is running, then disposed, so that the learn holds
      // only the job submitted below.
      MgrLearn learn = ((BAbstractManager)manager).getLearn();
      if (learn != null)
      {
        BJob job = learn.getJob();
        if (job != null)
        {
          if (job.getJobState().isRunning())
          {
            job.cancel();
          }
          
          job.dispose();
        }
      }
      
      // The job is submitted without waiting for it to finish. Its ord replaces the old job in the
      // learn.
      BOrd jobOrd = knxImportJob.submit(cx);
      if (learn != null)
      {
        learn.setJob(jobOrd);
      }

      if (log.isLoggable(Level.FINE))
      {
      	log.fine("Submitted ETS project file import job.");
      }


      // True closes the options dialog once the job has been submitted.
      return true;
    } // try

    catch (Exception ex)
    {
      ex.printStackTrace();
      throw new Exception("An Exception occurred in " + getClass().getName() + ":processEtsProjectImportRequest(...).", ex);
    }

  }
  
  // Class Variables
  private static final Logger log = Logger.getLogger("knxnetIp.etsImportController");



}
