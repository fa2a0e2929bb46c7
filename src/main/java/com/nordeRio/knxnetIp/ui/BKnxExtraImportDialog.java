/*
 * Parses one 'knx_extra.xml' file into a given BKnxDataDefs inside a progress dialog and returns
 * any problems found. doLoadKnxExtraFile builds a KnxExtraImportWorker and opens the dialog with
 * it. The worker feeds the file's stream and size to an XmlImporter along with
 * BKnxDataImportSpecs. It passes itself as the importer helper, supplying problem reports,
 * cancellation state and enum handling. The problem list lives on the worker and is read after
 * open returns.
 */
package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.knxDataDefs.BKnxDataDefs;
import com.nordeRio.knxnetIp.knxDataDefs.importSpecs.BKnxDataImportSpecs;
import com.nordeRio.knxnetIp.util.CatchAll;
import com.nordeRio.knxnetIp.xml.IXmlImporterHelper;
import com.nordeRio.knxnetIp.xml.ImportProblemReports;
import com.nordeRio.knxnetIp.xml.XmlImporter;
import com.nordeRio.knxnetIp.xml.XmlPropertyImportSpec;

import javax.baja.file.BIFile;
import javax.baja.gx.BImage;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BIcon;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BProgressDialog;
import javax.baja.ui.BWidget;
import javax.baja.util.Lexicon;

/**
 * BKnxExtraImportDialog is a progress dialog used to parse a 'knx_extra.xml' file that is passed in. 
 *
 */
@NiagaraType
public final class BKnxExtraImportDialog
  extends BProgressDialog
{
  /*-
  class KnxExtraImportDialog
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
  public static final Type TYPE = Sys.loadType(BKnxExtraImportDialog.class);

  //endregion Type
/*-<END AUTO GENERATED BODY>-*/

  public static ImportProblemReports doLoadKnxExtraFile(BWidget owner, BIFile defsFile, BKnxDataDefs knxDataDefs)
  {
    BIcon icon = BIcon.make("module://icons/x32/clock.png");
    KnxExtraImportWorker importWorker = new KnxExtraImportWorker(defsFile, knxDataDefs);
    open(owner,
        lex.get(IMPORT_KNX_EXTRA_DIALOG_TITLE_LEX_KEY, IMPORT_KNX_EXTRA_DIALOG_TITLE_DEFAULT), importWorker, BImage.make(icon));
    // Read straight from the field, so the result is null unless the worker requested its report
    // list; callers must check for null.
    return importWorker.importProblemReports;
  }

  private static class KnxExtraImportWorker
    extends Worker
    implements IXmlImporterHelper
  {
    private final BIFile defsFile;
    private final BKnxDataDefs knxDataDefs;
    /**
     * Set by doCancel; it is checked after the load finishes, when a cancel message is added to
     * the report.
     */
    private boolean canceled;

    public KnxExtraImportWorker(BIFile defsFile, BKnxDataDefs knxDataDefs)
    {
      this.defsFile = defsFile;
      this.knxDataDefs = knxDataDefs;
    }

    public void doRun() throws Exception
    {
      // A null file raises NullPointerException with a message instead of opening any stream.
      if (defsFile != null)
      {
        updateProgress(0, "Importing 'knx_extra.xml' from '" + defsFile.toString(null) + "'");
        // Any Throwable from reading or parsing is passed to CatchAll.throwable instead of leaving
        // doRun.
        try
        {
          XmlImporter xmlImporter = new XmlImporter();
          xmlImporter.loadFromInputStream(this, defsFile.getInputStream(), defsFile.getSize(), knxDataDefs, new BKnxDataImportSpecs());
          if (canceled)
          {
            getImportProblemReports().add("Import of 'knx_extra.xml' from '" + defsFile.toString(null) + "' was canceled.");
          }
        }
        catch (Throwable t)
        {
          CatchAll.throwable(t);
        }
      }
      else
      {
        throw new NullPointerException("No 'KNX Data Defs' file provided to import from.");
      }
    }

    public void doCancel() throws Exception
    {
      canceled = true;
    }

    @Override
    public boolean isCancelled()
    {
      // True once doCancel has run or the worker thread has ended.
      return !isAlive() || canceled;
    }

    @Override
    public ImportProblemReports getImportProblemReports()
    {
      // Created lazily, so the field read by doLoadKnxExtraFile stays null until the first
      // request.
      if (importProblemReports == null)
      {
        importProblemReports = new ImportProblemReports();
      }
      return importProblemReports;
    }
    
    @Override
    public String preProcessEnumImport(XmlPropertyImportSpec propertySpec, String sNewVal)
    {
      return sNewVal;
    }

    private ImportProblemReports importProblemReports;
  }  

  private static final Lexicon lex = Lexicon.make(BKnxExtraImportDialog.TYPE.getModule().getModuleName());
  private static final String IMPORT_KNX_EXTRA_DIALOG_BASE_LEX_KEY = "importKnxExtraDialog.";
  private static final String IMPORT_KNX_EXTRA_DIALOG_TITLE_LEX_KEY = IMPORT_KNX_EXTRA_DIALOG_BASE_LEX_KEY + "title";
  private static final String IMPORT_KNX_EXTRA_DIALOG_TITLE_DEFAULT = "Importing 'knx_extra.xml'";
}
