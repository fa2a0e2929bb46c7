/*
 * Runs a background job that imports a KNX ETS project archive into a BImportedEtsProjectFile and
 * then turns the imported data into discovery devices or points. validateEtsProjectFile scans the
 * archive's top level. It groups entries by base name into manufacturer and project pairs and
 * notes knx_master.xml. Unless cached data is requested, run then calls importEtsProjectFile,
 * which loads the master, each project pair and each manufacturer pair through XmlImporter,
 * interprets the result and saves it to cache. fileFolderPairs and m_knxFile_Master are shared
 * state, so validation (with any password set first) has to run before an import that reads
 * content. Progress is split as 70 percent across the XML files by size, 15 percent for
 * interpretation and the rest for building the discovery list, with XmlImporter reporting back
 * through updateProgress.
 */
package com.nordeRio.knxnetIp.ets.job;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.BEtsImportableSubFileComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.BEtsSubFileEntry;
import com.nordeRio.knxnetIp.ets.EtsImportException;
import com.nordeRio.knxnetIp.ets.EtsUtil;
import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileImportStateEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileVerificationResultEnum;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsManufacturerData;
import com.nordeRio.knxnetIp.ets.master.BEtsMasterData;
import com.nordeRio.knxnetIp.ets.master.importSpecs.BEtsMasterDataImportSpec;
import com.nordeRio.knxnetIp.ets.project.BEtsProject;
import com.nordeRio.knxnetIp.job.IDevicesJob;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFile;
import com.nordeRio.knxnetIp.wb.BKnxWbServiceOptions;
import com.nordeRio.knxnetIp.xml.IXmlImporterHelper;
import com.nordeRio.knxnetIp.xml.ImportProblemReports;
import com.nordeRio.knxnetIp.xml.XmlImporter;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;
import com.nordeRio.knxnetIp.zip.EncryptedZipInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.baja.file.BFileSystem;
import javax.baja.file.BIFile;
import javax.baja.file.BIFileStore;
import javax.baja.file.FilePath;
import javax.baja.file.zip.BZipFile;
import javax.baja.file.zip.BZipSpace;
import javax.baja.job.BJobState;
import javax.baja.job.BSimpleJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraTopic;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.FileUtil;
import javax.baja.sys.BObject;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Topic;
import javax.baja.sys.Type;
import javax.baja.util.BTypeSpec;
import javax.baja.util.Lexicon;

/**
 * The job passes itself as the helper to every XmlImporter load, so progress, cancel checks,
 * problem reports and enum preprocessing during parsing all come back through its own methods.
 */
@NiagaraType
@NiagaraTopic(
   name = "deviceLearned",
   flags = 0
)
@NiagaraProperties({@NiagaraProperty(
   name = "etsProjectFileOrd",
   type = "BOrd",
   defaultValue = "BOrd.NULL",
   flags = 0
), @NiagaraProperty(
   name = "useCachedData",
   type = "boolean",
   defaultValue = "false",
   flags = 0
), @NiagaraProperty(
   name = "discoveredDevices",
   type = "BVector",
   defaultValue = "new BVector()",
   flags = Flags.READONLY
), @NiagaraProperty(
   name = "discoveredPoints",
   type = "BVector",
   defaultValue = "new BVector()",
   flags = Flags.READONLY
)})
public final class BEtsProjectFileImportJob extends BSimpleJob implements IXmlImporterHelper, IDevicesJob {
   // The import itself reads the ord from importedEtsProjectFile, not from this property.
   public static final Property etsProjectFileOrd = newProperty(0, BOrd.NULL, null);
   // When true, run skips the archive import and only builds the discovery list from data already
   // held by importedEtsProjectFile.
   public static final Property useCachedData = newProperty(0, false, null);
   // Read-only result list; getLearnedDevices returns this same vector.
   public static final Property discoveredDevices = newProperty(Flags.READONLY, new BVector(), null);
   public static final Property discoveredPoints = newProperty(Flags.READONLY, new BVector(), null);
   public static final Topic deviceLearned = newTopic(0, null);
   public static final Type TYPE;
   // Target that receives the imported project, its import state and its verification result; set
   // only by factory.
   private BImportedEtsProjectFile importedEtsProjectFile;
   // Chooses devices rather than points in the discovery step of run.
   private boolean discoverDevices;
   private boolean importNewerProjectVersions;
   private boolean includeUnassociatedGroupAdresses;
   private ImportProblemReports importProblemReports;
   // Percent already used by finished steps; updateProgress adds the current step's share on top
   // of it.
   private float progressOffset;
   // Fraction of the whole percent range given to the step in progress; a value of zero suppresses
   // progress updates.
   private float progressScale;
   // Set by validation when knx_master.xml is seen; the master's size feeds the progress split.
   private boolean m_bFoundKnxMaster;
   private KnxFile m_knxFile_Master;
   // True when a project arrives as a zip that needs decrypting, which makes validation fail until
   // a password is set.
   private boolean m_bPasswordNeeded;
   // Password for encrypted project zips; without it the zip's entries are never listed and the
   // project cannot be read.
   private char[] m_sPassword;
   // Pairs accepted by validation and read back by the import; replaced with a new vector on each
   // validation.
   private Vector<KnxFileFolderPair> fileFolderPairs = new Vector<>(10, 10);
   private static final Logger log;
   private static final Lexicon lex;
   // Share of the whole progress range that is split across the master and the listed XML files by
   // size.
   private static final float ETS_PROJECT_IMPORT_PORTION = 0.7F;
   // Share of the progress range given to interpreting the imported elements as devices and
   // points.
   private static final float ETS_PROJECT_INTERPRET_PORTION = 0.15F;

   public BOrd getEtsProjectFileOrd() {
      return (BOrd)this.get(etsProjectFileOrd);
   }

   public void setEtsProjectFileOrd(BOrd v) {
      this.set(etsProjectFileOrd, v, null);
   }

   public boolean getUseCachedData() {
      return this.getBoolean(useCachedData);
   }

   public void setUseCachedData(boolean v) {
      this.setBoolean(useCachedData, v, null);
   }

   public BVector getDiscoveredDevices() {
      return (BVector)this.get(discoveredDevices);
   }

   public void setDiscoveredDevices(BVector v) {
      this.set(discoveredDevices, v, null);
   }

   public BVector getDiscoveredPoints() {
      return (BVector)this.get(discoveredPoints);
   }

   public void setDiscoveredPoints(BVector v) {
      this.set(discoveredPoints, v, null);
   }

   public void fireDeviceLearned(BValue event) {
      this.fire(deviceLearned, event, null);
   }

   public Type getType() {
      return TYPE;
   }

   // The two option flags are copied at creation, so later changes to importOptions do not reach
   // this job.
   public static BEtsProjectFileImportJob make(BImportedEtsProjectFile etsProjectFile, boolean discoverDevices, BKnxWbServiceOptions importOptions) {
      return factory(etsProjectFile, discoverDevices, importOptions);
   }

   private static BEtsProjectFileImportJob factory(BImportedEtsProjectFile etsProjectFile, boolean discoverDevices, BKnxWbServiceOptions importOptions) {
      BEtsProjectFileImportJob job = new BEtsProjectFileImportJob();
      job.importedEtsProjectFile = etsProjectFile;
      job.discoverDevices = discoverDevices;
      job.importNewerProjectVersions = importOptions.getAttemptImportOfNewerProjectVersions();
      job.includeUnassociatedGroupAdresses = importOptions.getIncludeUnassociatedGroupAdresses();
      return job;
   }

   // Imports the archive (unless useCachedData is set), records the final import state and saves
   // to cache, then interprets the result into discovery items. Any exception is logged to the job
   // log and rethrown wrapped.
   public void run(Context cx) throws Exception {
      try {
         // The offset restarts at zero; the import adds the share it used, while the cached branch
         // leaves it at zero.
         this.progressOffset = 0.0F;
         if (!this.getUseCachedData()) {
            this.importEtsProjectFile();
            // A cancel request during import turns a still-started import into importCanceled
            // before the job is marked canceled.
            if (this.getJobState().equals(BJobState.canceling)) {
               if (this.importedEtsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importStarted)) {
                  this.importedEtsProjectFile.setImportState(BEtsProjectFileImportStateEnum.importCanceled);
               }

               this.canceled();
            }

            // Only an import still in importStarted is promoted to importComplete; failed or
            // canceled states are kept as they are.
            if (this.getJobState().isRunning() && this.importedEtsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importStarted)) {
               this.importedEtsProjectFile.setImportState(BEtsProjectFileImportStateEnum.importComplete);
            }

            // The cache save follows every import attempt in this branch, whatever state was
            // recorded.
            this.importedEtsProjectFile.doSaveToCache();
         } else {
            // No import work happens here; the interpretation below still requires the stored
            // state to be importComplete.
            Thread.sleep(100L);
         }

         // Example: a full import leaves progressOffset at 85 (70 for files plus 15 for
         // interpretation), so the discovery step gets scale 0.15 and a reported 100 lands on 100
         // percent.
         if (this.getJobState().isRunning() && this.importedEtsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importComplete)) {
            // the interpretation step uses whatever progress range is left
            this.progressScale = (100.0F - this.progressOffset) / 100.0F;
            if (this.discoverDevices) {
               this.importedEtsProjectFile.interpretImportedDevicesAsDiscoveryDevices(this);
            } else {
               this.importedEtsProjectFile.interpretImportedPointsAsDiscoveryPoints(this);
            }

            // Problems collected during discovery fail the job, with every collected report in the
            // message.
            ImportProblemReports importProblemReports = this.getImportProblemReports();
            if (importProblemReports != null && !importProblemReports.isEmpty()) {
               this.failed(new Exception("Cannot validate source file" + importProblemReports.getImportProblemReportString()));
            }

            if (this.getJobState().equals(BJobState.canceling)) {
               this.canceled();
            }

         }
      } catch (Exception ex) {
         log().failed(ex.toString());
         ex.printStackTrace();
         throw new Exception(ex);
      }
   }

   // Leaves an already complete job (failed or canceled) as it is, so a later success call cannot
   // override that outcome.
   public void success() {
      if (!this.getJobState().isComplete()) {
         super.success();
      }

   }

   // IDevicesJob view of the discovered devices.
   public BVector getLearnedDevices() {
      return this.getDiscoveredDevices();
   }

   // Checks that the configured ord resolves and that the archive has the expected layout, filling
   // fileFolderPairs and the master entry for a later import. Returns false for a missing file or
   // a bad layout; ord or zip errors are recorded and thrown as EtsImportException.
   public boolean validateEtsProjectFile() throws EtsImportException {
      BOrd etsProjectFileOrd = this.validateEtsProjectFileOrd();
      BObject oSrcFile = null;

      try {
         oSrcFile = etsProjectFileOrd.get();
      } catch (Exception ex) {
         // A failure to resolve is reported rather than thrown, and the verification result is set
         // so the caller can show why.
         this.getImportProblemReports().add("Import source file \"" + etsProjectFileOrd + "\" not found.");
         this.importedEtsProjectFile.setLastVerificationResult(BEtsProjectFileVerificationResultEnum.FileNotFound);
         return false;
      }

      BIFileStore srcFileStore = ((BIFile)oSrcFile).getStore();
      BZipFile zipEtsProjectFile = null;

      boolean contentValidated;
      try {
         zipEtsProjectFile = new BZipFile(srcFileStore);
         contentValidated = this.validateEtsProjectFileContent(zipEtsProjectFile);
      } catch (Exception ex) {
         // Some exceptions carry no message, so the class name is used as the report text.
         String message = ex.getMessage();
         if (message == null) {
            message = ex.getClass().getSimpleName();
         }

         this.getImportProblemReports().add(message);
         throw this.logErrorAndGenerateException(message, ex);
      } finally {
         // The zip is closed here even when the exception above is thrown.
         if (zipEtsProjectFile != null && zipEtsProjectFile.isOpen()) {
            zipEtsProjectFile.close();
         }

         zipEtsProjectFile = null;
      }

      return contentValidated;
   }

   // Accepts only a non-null, non-NULL, non-blank ord in value form whose filename passes
   // EtsUtil's project-name check; each rejection is logged to the job and thrown.
   private BOrd validateEtsProjectFileOrd() throws EtsImportException {
      if (this.importedEtsProjectFile != null && this.importedEtsProjectFile.getEtsProjectFileOrd() != null && this.importedEtsProjectFile.getEtsProjectFileOrd() != BOrd.NULL && !this.importedEtsProjectFile.getEtsProjectFileOrd().toString().trim().equals("")) {
         BOrd etsProjectFileOrd = this.importedEtsProjectFile.getEtsProjectFileOrd();
         if (!etsProjectFileOrd.isValue()) {
            throw this.logErrorAndGenerateException("The BOrd (of an ETS project file) is not a value.");
         } else {
            String etsProjectFileName = etsProjectFileOrd.asValue().toString();
            if (!EtsUtil.validEtsProjectFilename(etsProjectFileName)) {
               String error = EtsUtil.invalidEtsProjectFileName(etsProjectFileName);
               throw this.logErrorAndGenerateException(error);
            } else {
               this.logMessage("The etsProjectFileOrd filename DOES end with '.knxproj'.");
               return etsProjectFileOrd;
            }
         }
      } else {
         throw this.logErrorAndGenerateException("No ETS project file specified to import.");
      }
   }

   private boolean validateEtsProjectFileContent(BZipFile zipEtsProjectFile) throws Exception {
      boolean bRet = false;
      if (zipEtsProjectFile != null) {
         this.logMessage("The ETS project file supplied IS an 'instance of' BZipFile.");
         this.logMessage("zipEtsProjectFile.getFileName() = '" + zipEtsProjectFile.getFileName() + "'.");
         // Opened here; the caller's finally block closes it.
         zipEtsProjectFile.open();
         BZipSpace zipSpace = zipEtsProjectFile.getZipSpace();
         bRet = this.validateEtsProjectFileRootFolder(zipSpace);
      } else {
         this.logMessage("The ETS project file supplied is NOT an 'instance of' BZipFile.");
      }

      return bRet;
   }

   // Builds pairs from the archive's top-level entries: a folder, a .zip and a .signature with the
   // same base name join one pair, knx_master.xml is recorded once, and .validation is skipped.
   // The archive passes only when the master and at least one pair are present, every pair is a
   // signed manufacturer or project, and any zipped project has a password.
   private boolean validateEtsProjectFileRootFolder(BZipSpace zipSpace) throws Exception {
      // Flags and accepted pairs are reset so a repeated validation does not keep results from an
      // earlier archive.
      this.m_bFoundKnxMaster = false;
      this.m_bPasswordNeeded = false;
      this.fileFolderPairs = new Vector<>(10, 10);
      boolean bFoundKnxMaster = false;
      // Working list of every pair seen; only accepted pairs are copied into fileFolderPairs
      // below.
      ArrayList ffps = new ArrayList(10);
      BIFile[] files = zipSpace.listFiles();
      this.logMessage("Files in zip file : " + files.length);

      for(int i = 0; i < files.length; ++i) {
         BIFile f = files[i];
         this.logMessage("File " + (i + 1) + " name : " + f.getFileName());
         if (checkSkip(f)) {
            if (log.isLoggable(Level.FINE)) {
               log.fine("Skipping file" + f.getFileName());
            }
         } else if (!f.getFileName().equals("knx_master.xml")) {
            Iterator pairIterator;
            // A folder's direct non-folder children become its file list, whose sizes are used
            // later to split progress.
            if (f.isDirectory()) {
               KnxFileFolderPair kffp = null;
               pairIterator = ffps.iterator();

               while(pairIterator.hasNext()) {
                  KnxFileFolderPair loopKffp = (KnxFileFolderPair)pairIterator.next();
                  // A pair created earlier by the matching .zip or .signature file is reused and
                  // marked as having its folder.
                  if (loopKffp.baseName.equals(f.getFileName())) {
                     loopKffp.foundFolder = true;
                     kffp = loopKffp;
                     break;
                  }
               }

               if (kffp == null) {
                  kffp = new KnxFileFolderPair();
                  kffp.baseName = f.getFileName();
                  kffp.foundFolder = true;
                  if (!ffps.contains(kffp)) {
                     ffps.add(kffp);
                  } else {
                     log.warning("Illegal State - file/folder pair: " + kffp.baseName);
                  }
               }

               BIFile[] subFiles = zipSpace.getChildren(f);
               ArrayList vFiles = new ArrayList(10);

               for(BIFile subFile : subFiles) {
                  if (!subFile.isDirectory()) {
                     KnxFile knxFile = new KnxFile();
                     knxFile.fileName = subFile.getFileName();
                     knxFile.size = subFile.getSize();
                     vFiles.add(knxFile);
                  }
               }

               vFiles.trimToSize();
               kffp.files = (KnxFile[])vFiles.toArray(new KnxFile[0]);
            } else {
               boolean bFoundIt = false;
               String fileName = f.getFileName();
               // Matching is on the base name, so P-xxxx.zip, P-xxxx.signature and the folder
               // P-xxxx end up in one pair.
               String baseName = FileUtil.getBase(fileName);
               pairIterator = ffps.iterator();

               while(pairIterator.hasNext()) {
                  KnxFileFolderPair fileFolderPair = (KnxFileFolderPair)pairIterator.next();
                  if (fileFolderPair.baseName.equals(baseName)) {
                     // A .zip goes through parseZipFile, which marks the pair as zipped and lists
                     // its entries only when a password is set.
                     if (f.getExtension().equals("zip")) {
                        this.parseZipFile(f, fileFolderPair);
                     }

                     if (f.getExtension().equals("signature")) {
                        fileFolderPair.foundSignatureFile = true;
                     }

                     bFoundIt = true;
                     break;
                  }
               }

               if (!bFoundIt) {
                  KnxFileFolderPair newKFFP = new KnxFileFolderPair();
                  newKFFP.baseName = baseName;
                  if (f.getExtension().equals("zip")) {
                     this.parseZipFile(f, newKFFP);
                  }

                  if (f.getExtension().equals("signature")) {
                     newKFFP.foundSignatureFile = true;
                  }

                  if (!ffps.contains(newKFFP)) {
                     ffps.add(newKFFP);
                  } else {
                     log.warning("Illegal State - file/folder pair: " + newKFFP.baseName);
                  }
               }
            }
         } else if (!bFoundKnxMaster) {
            // Only the first knx_master.xml entry is recorded; its size joins the progress total.
            bFoundKnxMaster = true;
            this.m_bFoundKnxMaster = true;
            KnxFile knxFile = new KnxFile();
            knxFile.fileName = f.getFileName();
            knxFile.size = f.getSize();
            this.m_knxFile_Master = knxFile;
         }
      }

      ffps.trimToSize();
      // Without the master or without any pair, the layout is rejected outright.
      if (bFoundKnxMaster && !ffps.isEmpty()) {
         boolean foundProblem = false;
         Iterator pairIterator = ffps.iterator();

         // every entry must be a signed "M-xxxx" folder or a signed "P-xxxx" folder/zip
         while(pairIterator.hasNext()) {
            KnxFileFolderPair fileFolderPair = (KnxFileFolderPair)pairIterator.next();
            if (fileFolderPair.baseName != null && !fileFolderPair.baseName.equals("")) {
               // Example: a pair P-xxxx with a signature and a zip is accepted as a project and
               // raises m_bPasswordNeeded, while a six-character name without a signature, or a
               // name of any other length, marks a problem.
               if (fileFolderPair.baseName.length() == 6 && fileFolderPair.foundSignatureFile) {
                  if (fileFolderPair.baseName.startsWith("M-") && fileFolderPair.foundFolder) {
                     fileFolderPair.isManufacturer = true;
                     this.fileFolderPairs.add(fileFolderPair);
                  }

                  if (fileFolderPair.baseName.startsWith("P-") && (fileFolderPair.foundFolder || fileFolderPair.foundZipFile)) {
                     fileFolderPair.isProject = true;
                     this.fileFolderPairs.add(fileFolderPair);
                     if (fileFolderPair.foundZipFile) {
                        this.m_bPasswordNeeded = true;
                     }
                  }

                  // A signed six-character name that is neither M- with a folder nor P- with a
                  // folder or zip is also a problem.
                  if (!fileFolderPair.isManufacturer && !fileFolderPair.isProject) {
                     foundProblem = true;
                  }
               } else {
                  foundProblem = true;
               }
            } else {
               foundProblem = true;
            }
         }

         this.fileFolderPairs.trimToSize();
         // Accepted pairs stay in fileFolderPairs even when false is returned.
         if (foundProblem) {
            return false;
         } else {
            // A zipped project without a password fails validation; that pair's file list is still
            // null at this point.
            if (this.m_bPasswordNeeded && this.m_sPassword == null) {
               return false;
            } else {
               return true;
            }
         }
      } else {
         return false;
      }
   }

   // Entries named .validation, in any letter case, are ignored by validation.
   private static boolean checkSkip(BIFile file) {
      return file.getFileName().equalsIgnoreCase(".validation");
   }

   // Marks the pair as zipped and, when a password is set, copies the zip to a temp file and lists
   // its non-folder entries through a decrypting stream; the temp file is deleted in finally.
   private void parseZipFile(BIFile zipFile, KnxFileFolderPair fileFolderPair) throws IOException {
      fileFolderPair.foundZipFile = true;
      if (this.m_sPassword != null) {
         File tempFile = null;

         try {
            tempFile = extractFile(zipFile);
            try (FileInputStream fis = new FileInputStream(tempFile);
                 EncryptedZipInputStream zdis = new EncryptedZipInputStream(fis, this.m_sPassword);
                 ZipInputStream zis = new ZipInputStream(zdis)) {
               ArrayList vFiles = new ArrayList(10);

               // Listing stops when the stream reports no more data or returns no next entry.
               while(zis.available() != 0) {
                  ZipEntry zipEntry = zis.getNextEntry();
                  if (zipEntry == null) {
                     break;
                  }

                  if (!zipEntry.isDirectory()) {
                     KnxFile knxFile = new KnxFile();
                     knxFile.fileName = zipEntry.getName();
                     knxFile.size = zipEntry.getSize();
                     vFiles.add(knxFile);
                  }
               }

               vFiles.trimToSize();
               fileFolderPair.files = (KnxFile[])vFiles.toArray(new KnxFile[0]);
            }
         } finally {
            if (tempFile != null) {
               tempFile.delete();
            }

         }
      }

   }

   // Clears the cache and re-checks the ord. It then loads the archive content, unless a
   // previously verified import is marked complete, and interprets the elements into imported
   // devices and points. Failures inside mark the job failed and the state importFailed without
   // rethrowing; only an ord error escapes, wrapped.
   private void importEtsProjectFile() throws Exception {
      try {
         this.importedEtsProjectFile.doClearImportCache();
         BOrd etsProjectFileOrd = this.validateEtsProjectFileOrd();

         try {
            boolean bContentProcessed;
            // A previous verified and complete import is reused and only interpreted again.
            if (this.importedEtsProjectFile.getLastVerificationResult() == BEtsProjectFileVerificationResultEnum.FileOk && this.importedEtsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importComplete)) {
               if (log.isLoggable(Level.FINE)) {
                  log.fine(TYPE.getTypeName() + "::importEtsProjectFile - Using Cached Import");
                  log.fine("\timportedEtsProjectFile.getLastVerificationResult().getTag() = " + this.importedEtsProjectFile.getLastVerificationResult().getTag());
               }

               bContentProcessed = true;
            } else {
               if (log.isLoggable(Level.FINE)) {
                  log.fine(TYPE.getTypeName() + "::importEtsProjectFile - NOT Using Cached Import");
                  log.fine("\timportedEtsProjectFile.getLastVerificationResult().getTag() = " + this.importedEtsProjectFile.getLastVerificationResult().getTag());
               }

               // The state goes to importStarted before reading, so run and the cancel path can
               // tell an import is under way.
               this.importedEtsProjectFile.setImportState(BEtsProjectFileImportStateEnum.importStarted);
               BIFileStore srcFileStore = ((BIFile)etsProjectFileOrd.get()).getStore();
               BZipFile zipEtsProjectFile = null;

               try {
                  zipEtsProjectFile = new BZipFile(srcFileStore);
                  // This needs fileFolderPairs and the master entry from an earlier
                  // validateEtsProjectFile call.
                  bContentProcessed = this.processEtsProjectFileContent(zipEtsProjectFile);
                  // The state may have changed during processing, so the modification time and
                  // verification are only recorded while it is still importStarted.
                  if (bContentProcessed && this.importedEtsProjectFile.getImportState().equals(BEtsProjectFileImportStateEnum.importStarted)) {
                     this.importedEtsProjectFile.setLastImportedFileModificationTime(zipEtsProjectFile.getLastModified());
                     this.importedEtsProjectFile.verifyEtsProjectFile();
                  }
               } catch (Exception ex) {
                  ex.printStackTrace();
                  String s = "ERROR: - An Exception occurred in function 'importEtsProjectFile()' in 'BEtsProjectFileImportJob.java'.\n\r" + ex.getMessage();
                  // The message is added as a problem report and rethrown to the catch below,
                  // which fails the job.
                  this.getImportProblemReports().add(s);
                  throw new Exception(s, ex);
               } finally {
                  if (zipEtsProjectFile != null && zipEtsProjectFile.isOpen()) {
                     zipEtsProjectFile.close();
                  }

                  zipEtsProjectFile = null;
               }
            }

            if (bContentProcessed) {
               // Interpretation gets 15 percent on top of what the file import used; for example,
               // the offset goes from 70 to 85.
               this.progressScale = ETS_PROJECT_INTERPRET_PORTION;
               EtsProjectInterpreter interpreter = getProjectInterpreter(this.importedEtsProjectFile);
               interpreter.interpretEtsElementsAsImportedDevicesAndPoints(this);
               this.progressOffset += this.progressScale * 100.0F;
            }

            // Any problem report collected so far fails the job, even when loading itself returned
            // true.
            if (this.getJobState().isRunning() && this.importProblemReports != null && !this.importProblemReports.isEmpty()) {
               this.logError(this.importProblemReports.getImportProblemReportString());
               this.failed(null);
               this.importedEtsProjectFile.setImportState(BEtsProjectFileImportStateEnum.importFailed);
            }
         } catch (Exception ex) {
            this.failed(ex);
            this.importedEtsProjectFile.setImportState(BEtsProjectFileImportStateEnum.importFailed);
         }

      } catch (Exception ex) {
         ex.printStackTrace();
         throw new Exception(ex);
      }
   }

   // Ordinals below VER_20 get PreVersion20Interpreter, exactly VER_20 gets Version20Interpreter,
   // and higher ones get the base EtsProjectInterpreter.
   private EtsProjectInterpreter getProjectInterpreter(BImportedEtsProjectFile importedEtsProjectFile) {
      int namespaceVer = importedEtsProjectFile.getEtsNamespace().getOrdinal();
      if (namespaceVer < BEtsNameSpaceEnum.VER_20) {
         return new PreVersion20Interpreter(importedEtsProjectFile.getEtsProjectFile(), this);
      } else {
         return namespaceVer == BEtsNameSpaceEnum.VER_20 ? new Version20Interpreter(importedEtsProjectFile.getEtsProjectFile(), this) : new EtsProjectInterpreter(importedEtsProjectFile.getEtsProjectFile(), this);
      }
   }

   // Splits the 70 percent import share across the master and every listed file by size, then
   // loads the master, then each project pair, then each manufacturer pair. Returns false when the
   // job stops running, the master fails to load, there is no master or pair, or any folder load
   // reports false; parse errors are rethrown with the folder name.
   private boolean processEtsProjectFileContent(BZipFile zipEtsProjectFile) throws Exception {
      boolean bRet = false;
      if (zipEtsProjectFile != null) {
         this.logMessage("The ETS project file supplied IS an 'instance of' BZipFile.");
         zipEtsProjectFile.open();
         BZipSpace zipSpace = zipEtsProjectFile.getZipSpace();
         // Relies on validation having set m_knxFile_Master and filled the file list of every
         // accepted pair.
         long totalSize = this.m_knxFile_Master.size;
         Iterator pairIterator = this.fileFolderPairs.iterator();

         int j;
         KnxFile knxFile;
         while(pairIterator.hasNext()) {
            KnxFileFolderPair fileFolderPair = (KnxFileFolderPair)pairIterator.next();

            // Example: a master of 100 bytes and one project file of 300 bytes give totalSize 400,
            // so the master's scale is 0.7*100/400 = 0.175 and the file's is 0.525; loading both
            // moves progress from 0 to 70 percent.
            for(j = 0; j < fileFolderPair.files.length; ++j) {
               knxFile = fileFolderPair.files[j];
               totalSize += knxFile.size;
            }
         }

         // each file gets a share of the import progress proportional to its size
         this.m_knxFile_Master.scale = ETS_PROJECT_IMPORT_PORTION * (float)this.m_knxFile_Master.size / (float)totalSize;
         pairIterator = this.fileFolderPairs.iterator();

         while(pairIterator.hasNext()) {
            KnxFileFolderPair fileFolderPair = (KnxFileFolderPair)pairIterator.next();

            for(j = 0; j < fileFolderPair.files.length; ++j) {
               knxFile = fileFolderPair.files[j];
               knxFile.scale = ETS_PROJECT_IMPORT_PORTION * (float)knxFile.size / (float)totalSize;
            }
         }

         // The running state is checked between steps, so a cancel stops the import before the
         // next file starts.
         if (!this.getJobState().isRunning()) {
            return false;
         } else {
            if (this.m_bFoundKnxMaster) {
               try {
                  if (!this.processEtsProjectFileMaster(zipSpace)) {
                     return false;
                  }
               } catch (Throwable t) {
                  throw new Exception("There was a problem loading/parsing the 'knx_master.xml' file.", t);
               }
            }

            if (!this.getJobState().isRunning()) {
               return false;
            } else {
               boolean bSubFoldersImported = false;
               boolean bSubFoldersImportedOK = true;
               if (this.m_bFoundKnxMaster && !this.fileFolderPairs.isEmpty()) {
                  pairIterator = this.fileFolderPairs.iterator();

                  KnxFileFolderPair fileFolderPair;
                  while(pairIterator.hasNext()) {
                     fileFolderPair = (KnxFileFolderPair)pairIterator.next();
                     // Projects are loaded before manufacturers.
                     if (fileFolderPair.isProject) {
                        try {
                           // The &= keeps the flag false once any folder reports a failed load.
                           bSubFoldersImportedOK &= this.processEtsProjectFileSubFolder(zipSpace, fileFolderPair);
                        } catch (Throwable t) {
                           bSubFoldersImportedOK = false;
                           throw new Exception("There was a problem parsing the '" + fileFolderPair.baseName + "' folder." + "\n\r" + t.getMessage(), t);
                        }
                     }

                     if (!this.getJobState().isRunning()) {
                        return false;
                     }
                  }

                  pairIterator = this.fileFolderPairs.iterator();

                  while(pairIterator.hasNext()) {
                     fileFolderPair = (KnxFileFolderPair)pairIterator.next();
                     if (fileFolderPair.isManufacturer) {
                        try {
                           bSubFoldersImportedOK &= this.processEtsProjectFileSubFolder(zipSpace, fileFolderPair);
                        } catch (Throwable t) {
                           bSubFoldersImportedOK = false;
                           throw new Exception("There was a problem parsing the '" + fileFolderPair.baseName + "' folder." + "\n\r" + t.getMessage(), t);
                        }
                     }

                     if (!this.getJobState().isRunning()) {
                        return false;
                     }
                  }

                  bSubFoldersImported = true;
               }

               // Having processed no pairs counts as failure.
               bSubFoldersImportedOK &= bSubFoldersImported;
               if (!this.getJobState().isRunning()) {
                  return false;
               } else {
                  return bSubFoldersImportedOK;
               }
            }
         }
      } else {
         this.logMessage("The ETS project file supplied is NOT an 'instance of' BZipFile.");
         return bRet;
      }
   }

   // Loads knx_master.xml into new master data and sets the target namespace on the project file
   // and its parent from the master's XML namespace. The master data is attached only when that
   // namespace is known.
   private boolean processEtsProjectFileMaster(BZipSpace zipSpace) throws Throwable {
      FilePath fp = new FilePath("knx_master.xml");
      BIFile biFile = zipSpace.findFile(fp);
      BEtsMasterData kmd = new BEtsMasterData();
      BEtsProjectFile etsProjectFile = this.importedEtsProjectFile.getEtsProjectFile();
      // The master loads first in processEtsProjectFileContent, so the progress offset restarts at
      // zero here.
      this.progressOffset = 0.0F;
      this.progressScale = this.m_knxFile_Master.scale;
      XmlImporter xmlImporter = new XmlImporter();
      boolean loaded = xmlImporter.loadFromInputStream(this, biFile.getInputStream(), biFile.getSize(), kmd, new BEtsMasterDataImportSpec());
      // The master's share is added to the offset whether or not it loaded.
      this.progressOffset += this.progressScale * 100.0F;
      if (loaded) {
         String xmlNameSpace = kmd.getXmlNameSpace();
         this.logMessage(lex.getText("importJob.masterNamespace", new Object[]{xmlNameSpace}));
         int iOrdinal = this.getNameSpaceOrdinal(xmlNameSpace);
         etsProjectFile.setTargetNamespace(BEtsNameSpaceEnum.make(iOrdinal));
         ((BImportedEtsProjectFile)etsProjectFile.getParent()).setEtsNamespace(BEtsNameSpaceEnum.make(iOrdinal));
         // An unknown namespace is recorded as a problem and leaves the master data unattached,
         // which makes the import return false.
         if (iOrdinal == BEtsNameSpaceEnum.UNKNOWN) {
            this.getImportProblemReports().add(lex.getText("importJob.badXmlNamespace", new Object[]{xmlNameSpace}));
            loaded = false;
         }

         if (loaded) {
            XmlImporter.addChild(etsProjectFile, kmd, new BEtsMasterDataImportSpec());
         }
      }

      return loaded;
   }

   // An unknown namespace falls back to the highest supported ordinal only when the options allow
   // newer versions and the namespace is newer than supported; otherwise UNKNOWN is returned
   // unchanged.
   private int getNameSpaceOrdinal(String xmlNameSpace) {
      int ordinal = BEtsNameSpaceEnum.DEFAULT.getOrdinal(xmlNameSpace);
      if (ordinal == BEtsNameSpaceEnum.UNKNOWN && this.importNewerProjectVersions && BEtsNameSpaceEnum.isNewerThanSupported(xmlNameSpace)) {
         ordinal = BEtsNameSpaceEnum.getHighestSupportedOrdinal();
         this.logMessage(lex.getText("importJob.attemptWithBadNamespace", new Object[]{xmlNameSpace}));
      }

      return ordinal;
   }

   // Copies a file from inside the archive to a new local temp file with the prefix ets so that it
   // can be opened with FileInputStream; the caller deletes it.
   private static File extractFile(BIFile inputFile) throws IOException {
      File tempFile = null;
      InputStream inStream = null;
      OutputStream outStream = null;

      try {
         tempFile = File.createTempFile("ets", null);
         if (log.isLoggable(Level.FINEST)) {
            log.fine("tempFile = '" + tempFile.getAbsolutePath());
         }

         inStream = inputFile.getInputStream();
         FilePath tempFilePath = BFileSystem.INSTANCE.localFileToPath(tempFile);
         BIFile tempBIFile = BFileSystem.INSTANCE.findFile(tempFilePath);
         outStream = tempBIFile.getOutputStream();
         byte[] b = new byte[1024];
         long lngSize = inputFile.getSize();

         int bytesRead;
         // Copies in 1024-byte chunks until the byte count reaches the size reported by the source
         // file.
         for(long i = 0L; i < lngSize; i += bytesRead) {
            bytesRead = inStream.read(b);
            outStream.write(b, 0, bytesRead);
         }

         // Streams are set to null after closing so the finally block does not close them a second
         // time.
         inStream.close();
         inStream = null;
         outStream.close();
         outStream = null;
      } catch (Exception ex) {
         ex.printStackTrace();
         throw ex;
      } finally {
         if (inStream != null) {
            inStream.close();
            inStream = null;
         }

         if (outStream != null) {
            outStream.close();
            outStream = null;
         }

      }

      return tempFile;
   }

   // Dispatches a pair by kind: a manufacturer loads from its folder into BEtsManufacturerData,
   // and a project loads into BEtsProject either from its folder or, when zipped, from a decrypted
   // copy of its .zip.
   private boolean processEtsProjectFileSubFolder(BZipSpace zipSpace, KnxFileFolderPair kffp) throws Throwable {
      boolean r = false;
      FilePath folderPath;
      if (kffp.isManufacturer) {
         folderPath = new FilePath(kffp.baseName);
         r = this.processEtsProjectFileSubFolder(zipSpace, folderPath, kffp, new BEtsManufacturerData());
      }

      if (kffp.isProject) {
         if (kffp.foundZipFile) {
            FilePath filePath = new FilePath(kffp.baseName + ".zip");
            BIFile bifFile = zipSpace.findFile(filePath);
            File tempFile = null;
            FileInputStream fis = null;
            EncryptedZipInputStream zdis = null;
            ZipInputStream zis = null;

            try {
               // The zip is extracted to a temp file and read through a decrypting stream, and the
               // temp file is deleted in finally.
               tempFile = extractFile(bifFile);
               fis = new FileInputStream(tempFile);
               // m_sPassword is expected to be set here, since validation refuses a zipped project
               // without one.
               zdis = new EncryptedZipInputStream(fis, this.m_sPassword);
               zis = new ZipInputStream(zdis);
               r = this.processEtsProjectFileSubFolder(zis, kffp, new BEtsProject());
               zis.close();
               zis = null;
               zdis.close();
               zdis = null;
               fis.close();
               fis = null;
            } finally {
               if (zis != null) {
                  zis.close();
                  zis = null;
               }

               if (zdis != null) {
                  zdis.close();
                  zdis = null;
               }

               if (fis != null) {
                  fis.close();
                  fis = null;
               }

               if (tempFile != null) {
                  tempFile.delete();
               }

            }
         } else {
            folderPath = new FilePath(kffp.baseName);
            r = this.processEtsProjectFileSubFolder(zipSpace, folderPath, kffp, new BEtsProject());
         }
      }

      return r;
   }

   // Walks the decrypted zip entries in stored order. The entry named by the component's
   // getFileNameInZip is loaded into the component itself, and an entry matching a sub-file entry
   // is loaded into a child of it. The returned flag is set by the main file load and ANDed with
   // each later sub-file result, so it stays false if the main file never appears.
   private boolean processEtsProjectFileSubFolder(ZipInputStream zipInputStream, KnxFileFolderPair kffp, BEtsImportableSubFileComponent folderComponent) throws Throwable {
      boolean loadedOk = false;
      String sName = kffp.baseName;
      this.logMessage("Procesing folder - " + sName);
      if (log.isLoggable(Level.FINE)) {
         log.fine("sName = '" + sName + "'");
      }

      BEtsProjectFile etsProjectFile = this.importedEtsProjectFile.getEtsProjectFile();
      String projectFileName = folderComponent.getFileNameInZip(etsProjectFile.getTargetNamespace());
      // An empty name means the main file cannot be located, so it is thrown.
      if (projectFileName.equals("")) {
         throw new Throwable("No 'File name In Zip' provided by '" + folderComponent.getTypeDisplayName(null) + "'.");
      } else {
         BEtsSubFileEntry[] aSubFiles;
         int i;
         ZipEntry zipEntry;
         KnxFile knxFile;
         int j;
         XmlImporter xmlImporter;
         while((zipEntry = zipInputStream.getNextEntry()) != null) {
            String subFileName;
            if (zipEntry.getName().equals(projectFileName)) {
               this.logMessage("Processing file - " + projectFileName);

               // The file's progress share is looked up by name; if no name matches, the previous
               // scale is kept.
               for(i = 0; i < kffp.files.length; ++i) {
                  knxFile = kffp.files[i];
                  if (knxFile.fileName.equals(projectFileName)) {
                     this.progressScale = knxFile.scale;
                     break;
                  }
               }

               xmlImporter = new XmlImporter();
               // The XML is read straight from the zip stream at its current entry.
               loadedOk = xmlImporter.loadFromInputStream(this, zipInputStream, zipEntry.getSize(), folderComponent);
               this.progressOffset += this.progressScale * 100.0F;
               if (loadedOk) {
                  XmlImporter.addChild(etsProjectFile, folderComponent, folderComponent);
               }
            } else {
               // The sub-file list is requested from the component for each non-main entry; an
               // empty name in it is thrown.
               aSubFiles = folderComponent.getSubFiles(etsProjectFile);
               if (aSubFiles != null) {
                  if (log.isLoggable(Level.FINE)) {
                     log.fine("aSubFiles != null");
                     log.fine("aSubFiles.length = " + aSubFiles.length);
                  }

                  for(i = 0; i < aSubFiles.length; ++i) {
                     if (log.isLoggable(Level.FINE)) {
                        log.fine("i = " + i);
                     }

                     BEtsSubFileEntry subFileEntry = aSubFiles[i];
                     subFileName = subFileEntry.fileNameInZip;
                     if (subFileName.equals("")) {
                        throw new Throwable("No 'File name In Zip' provided by '" + folderComponent.getTypeDisplayName(null) + "'.");
                     }

                     if (zipEntry.getName().equals(subFileName)) {
                        this.logMessage("Processing file - " + subFileName);
                        // A child already present under the escaped childId is reused; otherwise a
                        // new instance of the entry's etsType is created.
                        BEtsImportableComponent component = (BEtsImportableComponent)folderComponent.get(SlotPath.escape(subFileEntry.childId));
                        if (component == null) {
                           BTypeSpec oTS = BTypeSpec.make(subFileEntry.etsType);
                           component = (BEtsImportableComponent)oTS.getInstance();
                        }

                        for(j = 0; j < kffp.files.length; ++j) {
                           knxFile = kffp.files[j];
                           if (knxFile.fileName.equals(subFileName)) {
                              this.progressScale = knxFile.scale;
                              break;
                           }
                        }

                        xmlImporter = new XmlImporter();
                        boolean loadedEntry = xmlImporter.loadFromInputStream(this, zipInputStream, zipEntry.getSize(), component);
                        this.progressOffset += this.progressScale * 100.0F;
                        if (loadedEntry) {
                           XmlImporter.addChild(folderComponent, component, component);
                        }

                        loadedOk &= loadedEntry;
                        // Only the first matching sub-file entry is loaded for a given zip entry.
                        break;
                     }
                  }
               } else if (log.isLoggable(Level.FINE)) {
                  log.fine("aSubFiles == null");
               }
            }
         }

         return loadedOk;
      }
   }

   // Loads the folder's main file named by getFileNameInZip and attaches the component to the
   // project file. It then loads every listed sub-file from the same folder into a reused or new
   // child. A base name that is not a folder returns false, and a missing main file is thrown.
   private boolean processEtsProjectFileSubFolder(BZipSpace zipSpace, FilePath folderPath, KnxFileFolderPair kffp, BEtsImportableSubFileComponent folderComponent) throws Throwable {
      boolean r = false;
      this.logMessage("Processing folder - " + folderPath);
      BIFile bifFolder = zipSpace.findFile(folderPath);
      if (!bifFolder.isDirectory()) {
         this.logMessage("processEtsProjectFileSubFolder(...) found that 'kffp.baseName' ( = '" + kffp.baseName + "') does not refer to a directory in the zipSpace.");
         return r;
      } else {
         String sName = kffp.baseName;
         if (log.isLoggable(Level.FINE)) {
            log.fine("sName = '" + sName + "'");
         }

         BEtsProjectFile etsProjectFile = this.importedEtsProjectFile.getEtsProjectFile();
         String fileNameInZip = folderComponent.getFileNameInZip(etsProjectFile.getTargetNamespace());
         if (fileNameInZip.equals("")) {
            throw new Throwable("No 'File name In Zip' provided by '" + folderComponent.getTypeDisplayName(null) + "'.");
         } else {
            FilePath filePath = folderPath.merge(fileNameInZip);
            BIFile bifFile = null;

            try {
               bifFile = zipSpace.findFile(filePath);
            } catch (Exception e) {
               e.printStackTrace();
               throw new Throwable("The required file '" + filePath.getName() + "' was not found in folder '" + bifFolder.getFileName() + "'.");
            }

            if (bifFile == null) {
               throw new Throwable("The required file '" + filePath.getName() + "' was not found in folder '" + bifFolder.getFileName() + "'.");
            } else {
               this.logMessage("Processing file - " + bifFile.getFileName());

               for(int i = 0; i < kffp.files.length; ++i) {
                  KnxFile knxFile = kffp.files[i];
                  if (knxFile.fileName.equals(fileNameInZip)) {
                     this.progressScale = knxFile.scale;
                     break;
                  }
               }

               XmlImporter xmlImporter = new XmlImporter();
               boolean loadedOk = xmlImporter.loadFromInputStream(this, bifFile.getInputStream(), bifFile.getSize(), folderComponent);
               this.progressOffset += this.progressScale * 100.0F;
               if (loadedOk) {
                  XmlImporter.addChild(etsProjectFile, folderComponent, folderComponent);
               }

               int iSubFileIndex = 0;
               BEtsSubFileEntry[] aSubFiles = folderComponent.getSubFiles(etsProjectFile);
               if (aSubFiles != null) {
                  if (log.isLoggable(Level.FINE)) {
                     log.fine("aSubFiles != null");
                     log.fine("aSubFiles.length = " + aSubFiles.length);
                  }

                  // The loop tests i but steps iSubFileIndex in its header, while i is advanced at
                  // the end of the body, so both move together.
                  for(int i = iSubFileIndex; i < aSubFiles.length; ++iSubFileIndex) {
                     if (log.isLoggable(Level.FINE)) {
                        log.fine("i = " + i);
                        log.fine("iSubFileIndex = " + iSubFileIndex);
                     }

                     BEtsSubFileEntry subFileEntry = aSubFiles[i];
                     this.logMessage("Processing file - " + subFileEntry.fileNameInZip);
                     FilePath fpSubFile = folderPath.merge(subFileEntry.fileNameInZip);
                     BIFile bifSubFile = zipSpace.findFile(fpSubFile);
                     // A child already present under the escaped childId is reused; otherwise a
                     // new instance of the entry's etsType is created.
                     BEtsImportableComponent component = (BEtsImportableComponent)folderComponent.get(SlotPath.escape(subFileEntry.childId));
                     if (component == null) {
                        BTypeSpec oTS = BTypeSpec.make(subFileEntry.etsType);
                        component = (BEtsImportableComponent)oTS.getInstance();
                     }

                     for(int j = 0; j < kffp.files.length; ++j) {
                        KnxFile knxFile = kffp.files[j];
                        if (knxFile.fileName.equals(subFileEntry.fileNameInZip)) {
                           this.progressScale = knxFile.scale;
                           break;
                        }
                     }

                     // The same XmlImporter instance is reused for each sub-file.
                     boolean loadedEntry = xmlImporter.loadFromInputStream(this, bifSubFile.getInputStream(), bifSubFile.getSize(), component);
                     this.progressOffset += this.progressScale * 100.0F;
                     if (loadedEntry) {
                        XmlImporter.addChild(folderComponent, component, component);
                     }

                     // A single failed sub-file makes the folder's result false.
                     loadedOk &= loadedEntry;
                     ++i;
                  }
               } else if (log.isLoggable(Level.FINE)) {
                  log.fine("aSubFiles == null");
               }

               return loadedOk;
            }
         }
      }
   }

   // Progress is only posted while the job is alive.
   private void updateJobPercent(int iPercent) {
      if (this.isAlive()) {
         this.progress(iPercent);
      }

   }

   // Reports true once the job is no longer alive, which covers finished jobs as well as canceled
   // ones.
   public boolean isCancelled() {
      return !this.isAlive();
   }

   // Created on first use, so callers always get a list to add to; importEtsProjectFile reads the
   // field directly and treats null as no problems.
   public ImportProblemReports getImportProblemReports() {
      if (this.importProblemReports == null) {
         this.importProblemReports = new ImportProblemReports();
      }

      return this.importProblemReports;
   }

   // Maps a step-local progress value into the whole job's percent as offset plus value times
   // scale, truncated. Example: offset 17.5, scale 0.525 and value 50 give 17.5 + 26.25 = 43.75,
   // posted as 43. A zero scale posts nothing.
   public void updateProgress(int progressValue) {
      if (this.progressScale != 0.0F) {
         int percent = (int)(this.progressOffset + progressValue * this.progressScale);
         this.updateJobPercent(percent);
      }

   }

   // Rewrites ComObjectSize values before the enum lookup. A value with spaces gets a leading
   // underscore and has its spaces turned into underscores, so "1 Bit" becomes "_1_Bit", and
   // LegacyVarData gets a lowercase first letter. Values of other attribute types pass through
   // unchanged.
   public String preProcessEnumImport(XmlPropertyImportSpec propertySpec, String sNewVal) {
      if (propertySpec.getAttributeType().equals(BEtsAttributeTypeEnum.knx_ComObjectSize_t)) {
         if (sNewVal.contains(" ")) {
            return "_" + sNewVal.replace(' ', '_');
         }

         if (sNewVal.equals("LegacyVarData")) {
            return "legacyVarData";
         }
      }

      return sNewVal;
   }

   public BImportedEtsProjectFile getImportedEtsProjectFile() {
         return this.importedEtsProjectFile;
   }

   // Meaningful after validation; true when some accepted project is zipped.
   public boolean isPasswordNeeded() {
      return this.m_bPasswordNeeded;
   }

   // Must be called before validateEtsProjectFile for a zipped project, since both validation and
   // import read the password; the array itself is kept.
   public void setPassword(char[] password) {
      this.m_sPassword = password;
   }

   public boolean includeUnassociatedGroupAdresses() {
      return this.includeUnassociatedGroupAdresses;
   }

   // Messages go to the Java logger at FINE and always to the job log.
   public void logMessage(String msg) {
      if (log.isLoggable(Level.FINE)) {
         log.fine(msg);
      }

      this.log().message(msg);
   }

   // Logs at SEVERE and adds a failed entry to the job log.
   private void logError(String msg) {
      log.log(Level.SEVERE, msg);
      this.log().failed(msg);
   }

   private EtsImportException logErrorAndGenerateException(String msg) {
      return this.logErrorAndGenerateException(msg, null);
   }

   // Logs first and returns the exception for the caller to throw, so call sites read as throw
   // logErrorAndGenerateException(...).
   private EtsImportException logErrorAndGenerateException(String msg, Exception e) {
      this.logError(msg);
      return new EtsImportException(msg, e);
   }

   static {
      // The logger and the lexicon are named after the type's module.
      TYPE = Sys.loadType(BEtsProjectFileImportJob.class);
      log = Logger.getLogger(TYPE.getModule().getModuleName() + ".etsImportJob");
      lex = Lexicon.make(TYPE.getModule().getModuleName());
   }

   // Size and progress share of one XML file in a pair.
   private static class KnxFile {
      String fileName;
      long size;
      float scale;

      private KnxFile() {
         // Scale stays 1.0 until processEtsProjectFileContent sets the size-based share.
         this.scale = 1.0F;
      }
   }

   // Gathers all top-level entries that share one base name (its folder, encrypted zip and
   // signature), the kind decided by validation, and the listed files.
   private static class KnxFileFolderPair {
      String baseName;
      boolean isProject;
      boolean isManufacturer;
      boolean foundFolder;
      boolean foundZipFile;
      boolean foundSignatureFile;
      KnxFile[] files;

      private KnxFileFolderPair() {
      }
   }
}
