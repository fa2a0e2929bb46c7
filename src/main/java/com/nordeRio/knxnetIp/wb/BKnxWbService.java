/*
 * Keeps the KNX data definitions and the cache of imported ETS project files as two slots, and
 * keeps each in its own zipped bog file under the !knx folder. Starting the service loads both
 * files. The saveService action writes the data definitions, the import settings and the cache.
 * Each load and save goes through loadProp or saveProp, which share one static lock, so file
 * access is serialized across every instance. Before a save replaces a file that is not empty, the
 * old file is moved into !knx/backups under a timestamped name. Code elsewhere reaches the service
 * through getService, which starts it through the workbench service manager if needed and then
 * resolves it by ord.
 */
package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.util.CatchAll;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;
import javax.baja.io.ValueDocDecoder;
import javax.baja.io.ValueDocEncoder;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BIcon;
import javax.baja.sys.BValue;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.CommandArtifact;
import javax.baja.units.UnitDatabase;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.tool.BWbService;
import javax.baja.workbench.tool.WbServiceManager;

@NiagaraType
// data definitions
@NiagaraProperty(name="knxDataDefs", type="BKnxWbDataDefs", defaultValue="new BKnxWbDataDefs()")
// cache of imported ETS project files
@NiagaraProperty(name="importedFiles", type="BImportedEtsProjectFiles", defaultValue="new BImportedEtsProjectFiles()", flags=8)
@NiagaraActions(
    {
        // By the Niagara action convention, these actions run doLoadService and doSaveService.
        @NiagaraAction(name="loadService"),
        @NiagaraAction(name="saveService")
    }
)
public class BKnxWbService
    extends BWbService
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.wb.BKnxWbService(1976081399)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "knxDataDefs"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code knxDataDefs} property.
   * @see #getKnxDataDefs
   * @see #setKnxDataDefs
   */
  public static final Property knxDataDefs = newProperty(0, new BKnxWbDataDefs(), null);
  
  public BKnxWbDataDefs getKnxDataDefs() { return (BKnxWbDataDefs)get(knxDataDefs); }

  public void setKnxDataDefs(BKnxWbDataDefs v) { set(knxDataDefs, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "importedFiles"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code importedFiles} property.
   * @see #getImportedFiles
   * @see #setImportedFiles
   */
  public static final Property importedFiles = newProperty(8, new BImportedEtsProjectFiles(), null);
  
  public BImportedEtsProjectFiles getImportedFiles() { return (BImportedEtsProjectFiles)get(importedFiles); }

  public void setImportedFiles(BImportedEtsProjectFiles v) { set(importedFiles, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Action "loadService"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code loadService} action.
   * @see #loadService()
   */
  public static final Action loadService = newAction(0, null);
  
  /** Invoke the {@code loadService} action. */
  public void loadService() { invoke(loadService, null, null); }
  
  //////////////////////////////////////////////////////////////////
  //Action "saveService"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code saveService} action.
   * @see #saveService()
   */
  public static final Action saveService = newAction(0, null);
  
  /** Invoke the {@code saveService} action. */
  public void saveService() { invoke(saveService, null, null); }
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxWbService.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  
    @Override
    public final CommandArtifact invoke(BWbShell shell) throws Exception {
        // getService is called for its side effect of starting the service through the manager.
        // Its return value is not used.
        getService();
        return super.invoke(shell);
    }

    /**
     * {@inheritDoc}
     */
    public final Type[] getServiceTypes() {
        // The service registers under its own type alone.
        return new Type[] { TYPE } ;
    }

    /**
     * {@inheritDoc}
     */
    public final void serviceStarted() {
        if (log.isLoggable(Level.FINE))
            log.fine("KNX service is starting");
      
        // Brings up the units database, if it doesn't already exist.
        UnitDatabase.getDefault();
        
        // Loading at start means both slots hold what was last saved before any tool uses them.
        doLoadService();
        
        if (log.isLoggable(Level.FINE))
            log.fine("KNX service has started");
    }

    /**
     * {@inheritDoc}
     */
    public final void serviceStopped() {
        // Stopping only logs. The slots are written to disk only through saveService,
        // doSaveDataDefs or doSaveImportCache.
        if (log.isLoggable(Level.FINE))
            log.fine("KNX service is stopping");
      
        if (log.isLoggable(Level.FINE))
            log.fine("KNX service has stopped");
    }

    // If a manager exists and reports the type as not running, the service is started first. Any
    // exception from that step is printed and swallowed, and the ord lookup below still runs.
    public static BKnxWbService getService() {
        try {
            WbServiceManager wbServiceManager = BWbService.getManager();
            if(wbServiceManager != null) {
                if( ! wbServiceManager.isRunning(TYPE.getTypeInfo())) {
                    wbServiceManager.start(TYPE.getTypeInfo());
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        // The instance comes from resolving the tool ord for the service, not from a field, so
        // every caller gets whatever that ord resolves to at the time.
        return (BKnxWbService)BOrd.make("tool:knxnetIp:KnxWbService|slot:/").get(); 
    }

    /**
     * Retrieves the settings which drive the data definition import process.
     * @return the settings which drive the data definition import process.
     */
    public static BKnxWbServiceOptions getImportSettings() {
        return BKnxWbServiceOptions.make();
    }
    
    @Override
    public final void changed(Property property, Context context) {
        // Changes that arrive while the service reports itself running are ignored.
        if(isRunning()) {
            return;
        }
        
        // Only the knxDataDefs slot reacts. Its doCheckDataIntegrity calls back into
        // doSaveDataDefs on this service, so a change that passes the running check is also
        // written to disk. That write moves the previous file into the backups folder.
        if(property.equals(knxDataDefs)) {
            this.getKnxDataDefs().doCheckDataIntegrity();
        }
    }

    public final void doLoadService() {
        // Data definitions load before the import cache. The two loads are independent, and a
        // failure in one does not stop the other.
        doLoadDataDefs();
        doLoadImportCache();
    }
    public final void doSaveService() {
        doSaveDataDefs();
        // The import settings live outside this component and are saved through the options
        // object, not through saveProp.
        doSaveSettings();
        doSaveImportCache();
    }
    public final void doLoadDataDefs() {
        loadProp(DATA_DEFS_FILE_PATH, knxDataDefs);
    }
    
    public final void doLoadImportCache() {
        loadProp(CACHE_FILE_PATH, importedFiles);
    }
    
    public final void doSaveDataDefs() {
        saveProp(DATA_DEFS_FILE_PATH, knxDataDefs);
    }
    
    public static void doSaveSettings() {
        getImportSettings().save();
    }
    
    public final void doSaveImportCache() {
        saveProp(CACHE_FILE_PATH, importedFiles);
    }
    
    private void loadProp(FilePath filePath, Property prop) {
        // file access is serialized across threads
        synchronized(propertiesLock) {
            try {
              final BFileSystem localFs = BFileSystem.INSTANCE;
              final BIFile configFile = localFs.makeFile(filePath);
              
              // an empty file means a new installation, so there is nothing to load
              if (configFile.getSize() == 0) {
                if (log.isLoggable(Level.FINE))
                  log.fine("New installation - no service information to load from : \"" + configFile.getOrdInHost() + '"');
                return;
              }
              else
              if (log.isLoggable(Level.FINE))
                log.fine("Loading service information from : \"" + configFile.getOrdInHost() + '"');
              
              final ValueDocDecoder decoder = new ValueDocDecoder(configFile.getInputStream());
              
              BValue value;
              // The decoder is closed in the finally block whether or not decoding throws.
              try { value = decoder.decodeDocument(true); }
              finally { decoder.close(); }
              
              set(prop, value.newCopy(true), Context.decoding);
              
              if (log.isLoggable(Level.FINE))
                  log.fine("Loaded service information from : \"" + configFile.getOrdInHost() + '"');
            }
            catch (Throwable t) {
                // On any failure the property keeps its previous value. When SEVERE logging is
                // enabled the error is only logged, using the display name of the current value;
                // otherwise it goes to CatchAll. ThreadDeath is always rethrown, and all other
                // throwables end here.
                if (log.isLoggable(Level.SEVERE)) {
                    final StringBuilder sb =
                            new StringBuilder("Failed loading '")
                            .append(get(prop).asComplex().getDisplayName(null))
                            .append("' service information.");
                    log.log(Level.SEVERE, sb.toString(), t);
                }
                else
                    CatchAll.throwable(t);
                
                if (t instanceof ThreadDeath) throw (ThreadDeath)t;
            }
        }
    }
    
    private void saveProp(FilePath filePath, Property prop) {
        // file access is serialized across threads
        synchronized(propertiesLock) {
            // The value is read before the try block so that the failure message in the catch can
            // still name it.
            final BValue value = get(prop);
            
            try {
                final BFileSystem localFs = BFileSystem.INSTANCE;
                final BIFile existingFile = localFs.findFile(filePath);
                
                // backup first, then save
                if ((existingFile != null) && (existingFile.getSize() != 0)) {
                    // The backups folder must exist before the move, so it is made on every
                    // backup.
                    localFs.makeDir(new FilePath("!knx/backups"));
                    
                    final FilePath backupPath = getBackupFilePath(existingFile);
                    // The old file is moved away rather than copied, so makeFile below starts a
                    // new file at the original path.
                    localFs.move(filePath, backupPath);
                }
              
                final BIFile configFile = localFs.makeFile(filePath);
                
                if (log.isLoggable(Level.FINE))
                    log.fine("Saving service '" + value.asComplex().getDisplayName(null)
                                + "' information to : \"" + configFile.getOrdInHost() + '"');

                final ValueDocEncoder encoder = new ValueDocEncoder(configFile.getOutputStream());
                try {
                    // Comments are not encoded and the output is zipped. This is the file that
                    // loadProp later decodes.
                    encoder.setEncodeComments(false);
                    encoder.setZipped(true);
                
                    encoder.encodeDocument(value);
                    // Flushing happens inside the try block, so buffered data is written before
                    // close runs in the finally block.
                    encoder.flush();
                }
                finally { encoder.close(); }
                
                if (log.isLoggable(Level.FINE))
                    log.fine("Saved service '" + value.asComplex().getDisplayName(null)
                                + "' information to : \"" + configFile.getOrdInHost() + '"');
            }
            catch (Throwable t) {
                // Failures are handled as in loadProp: the error is logged or passed to CatchAll,
                // and ThreadDeath is rethrown. A failure after the move can leave the original
                // path without its old content, because that content now sits in the backups
                // folder.
                if (log.isLoggable(Level.SEVERE))
                    log.log(Level.SEVERE, "Failed saving service '" + value.asComplex().getDisplayName(null) + "' information", t);
                else
                    CatchAll.throwable(t);
                
                if (t instanceof ThreadDeath) throw (ThreadDeath)t;
            }
        }
    }
    
    // For the file datadefs.bog, the name takes everything before the last .bog, giving
    // "!knx/backups/datadefs_backup " + time text + "-" + milliseconds + ".bog". A millisecond
    // value of 7 is padded to 007. The file name must contain .bog, which holds for both paths
    // used here.
    private static FilePath getBackupFilePath(BIFile existingFile) {
      String sFileName = existingFile.getFileName();
      
        // The initial capacity is only a sizing hint for the buffer.
        final StringBuffer sb =
                new StringBuffer(existingFile.getFileName().length() + 44 + 4);
        
        // format file name as follows : !knx/backups/<name>_backup [time]-sss.bog
        sb.append("!knx/backups/")
          .append(sFileName, 0, sFileName.lastIndexOf(BOG_EXT_STR))
          .append("_backup ");
        
        // generate text from date and time 
        final BAbsTime now = BAbsTime.make();
        BImportEtsProjectFilePane.appendTime(sb, now);

        // Padding the milliseconds keeps backups made within the same second apart and sorted.
        sb.append('-')
          .append(TextUtil.padZeros(String.valueOf(now.getMillisecond()), 3))
          .append(BOG_EXT_STR);
        
        // ':' shows up within the time text and is not allowed in file names
        return new FilePath(sb.toString().replace(':', '-'));
    }
    
    public BIcon getIcon() { return icon; }
    private static final BIcon icon = BIcon.std("database.png");
    // A single monitor shared by all instances. Java monitors are reentrant, so a save started on
    // the same thread while a load holds the lock does not block.
    private static final Object propertiesLock = new Object();
    // Paths starting with ! are resolved by BFileSystem relative to the local user home.
    private static final FilePath DATA_DEFS_FILE_PATH = new FilePath("!knx/datadefs.bog");
    private static final FilePath CACHE_FILE_PATH = new FilePath("!knx/cache.bog");
    
    private static final String BOG_EXT_STR = ".bog";
    
    /**
     * Static logger used to log errors, warnings, and other debug information.
     */
    public static final Logger log = Logger.getLogger(BKnxWbService.TYPE.getModule().getModuleName() + ".workbenchService");

}
