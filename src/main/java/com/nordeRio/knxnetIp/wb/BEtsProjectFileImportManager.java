/*
 * Workbench manager view for the imported ETS project files component, built from a controller, an
 * empty learn and a model whose columns show properties of each imported file. Loading a value
 * first runs a data-definition check through BCheckDataDefsDialog, with this manager passed in as
 * its client. doLoadValueAsync is the path that reaches the framework's own load. The controller
 * adds an import command, which is enabled only while the discover command is enabled and the KNX
 * data definitions report good integrity. On deactivation, any learn job is cancelled if it is
 * running and then disposed.
 */
package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.ui.BCheckDataDefsDialog;
import com.nordeRio.knxnetIp.ui.ICheckDataDefsDialogClient;
import com.nordeRio.knxnetIp.util.CatchAll;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.job.BJob;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BNullWidget;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BSplitPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * The BEtsProjectFileImportManager is a BAbstractManager that allows the user to choose ETS project files from O/S directories that the Niagara
 * platform can access and import their data into a refreshable cache
 */
@NiagaraType(agent = @AgentOn(types = "knxnetIp:ImportedEtsProjectFiles"))
public final class BEtsProjectFileImportManager
        extends BAbstractManager
        implements IImportEtsProjectFilesManager, ICheckDataDefsDialogClient {
    /*
     ***************************************************************************
     * Java
     ***************************************************************************
    */
    public Type getType() {return TYPE;}

    public static final Type TYPE = Sys.loadType(BEtsProjectFileImportManager.class);

    @Override
    public void deactivated() {
        // The superclass is deactivated first, then the learn job is stopped so it does not
        // outlive the view.
        super.deactivated();
        // This cast holds because makeLearn always returns an EtsProjectFileImportLearn.
        EtsProjectFileImportLearn learn = (EtsProjectFileImportLearn) getLearn();
        if (learn != null) {
            BJob job = learn.getJob();
            if (job != null) {
                // Only a running job is cancelled, but the job is disposed whatever its state.
                if (job.getJobState().isRunning())
                    job.cancel();
                job.dispose();
            }
        }
    }

    @Override
    protected MgrController makeController() {
        return new EtsProjectFileImportController(this);
    }

    @Override
    protected MgrLearn makeLearn() {
        return new EtsProjectFileImportLearn(this);
    }

    @Override
    protected MgrModel makeModel() {
        return new EtsProjectFileImportModel(this);
    }

    /*
     ***************************************************************************
     * Logic
     ***************************************************************************
    */
    @Override
    public void doLoadValue(BObject obj, Context cx) {
        try {
            long start = System.currentTimeMillis();
            // The value is not loaded here directly; the check dialog is given this manager and
            // the object, and the framework load happens in doLoadValueAsync.
            BCheckDataDefsDialog.doCheckDataDefs(this, obj, cx);
            // The timing is measured for every call but printed to standard output only when the
            // logger is at FINE.
            if (log.isLoggable(Level.FINE))
                System.out.println("BEtsProjectFileImportManager.doLoadValue(...) Total: " + (System.currentTimeMillis() - start));
            // Command enablement is refreshed after the check, because the import command depends
            // on the data integrity result.
            getController().updateCommands();
        } catch (Throwable t) {
            // Every Throwable, errors included, is handed to CatchAll instead of propagating to
            // the framework.
            CatchAll.throwable(t);
        }
    }

    /**
     * This view has no KNX network, so callers of this interface method always get null.
     */
    public BKnxNetwork getNetwork() {return null;}

    @Override
    public void doLoadValueAsync(BObject obj, Context cx) {
        long start = System.currentTimeMillis();
        // This calls the superclass load directly, so the data-definition check in the overriding
        // doLoadValue is not run again.
        super.doLoadValue(obj, cx);
        if (log.isLoggable(Level.FINE))
            System.out.println("BEtsProjectFileImportManager.doLoadValueAsync: " + (System.currentTimeMillis() - start));
    }

    /*
     ***************************************************************************
     * EtsProjectFileImportController
     ***************************************************************************
    */
    final class EtsProjectFileImportController
            extends MgrController {
        public EtsProjectFileImportController(BEtsProjectFileImportManager manager) {
            super(manager);
            importCommand = new ImportCommand(manager);
            importCommand.setFlags(7);
        }

        public CommandArtifact doImport(Context cx) throws Exception {
            // The manager content is assumed to be a BEdgePane. When its top is empty or a null
            // widget and its centre is a split pane, the border pane at the top of the split's
            // first pane is moved to the manager's top.
            BWidget jobBar = ((BEdgePane) getManager().getContent()).getTop();
            if (jobBar == null || jobBar instanceof BNullWidget) {
                BWidget centre = ((BEdgePane) getManager().getContent()).getCenter();
                if (centre instanceof BSplitPane) {
                    BEdgePane pane = (BEdgePane) ((BSplitPane) centre).getWidget1();
                    final BBorderPane borderPane = (BBorderPane) pane.getTop();
                    // The border pane is taken out of its old pane before it is placed at the new
                    // top, so it has only one parent.
                    pane.setTop(new BNullWidget());
                    ((BEdgePane) getManager().getContent()).setTop(borderPane);
                }
            }

            // The actual import is delegated to a new ImportEtsProjectFilesController, with a
            // fixed title and the flag true.
            return new ImportEtsProjectFilesController()
                    .doImport(getManager(), "Import an ETS project file", true, cx);
        }

        @Override
        protected IMgrCommand[] makeCommands() {
            // The toolbar shows the import command and the inherited cancel command.
            return new IMgrCommand[]{importCommand, cancel};
        }

        @Override
        public void updateCommands() {
            super.updateCommands();
            // Both conditions must hold. For example, with discover enabled but bad data
            // integrity, import stays disabled.
            importCommand.setEnabled(discover.isEnabled() && BKnxWbService.getService().getKnxDataDefs().isDataIntegrityGood(false));
        }

        final class ImportCommand
                extends MgrCommand {
            ImportCommand(BWidget owner) {
                // The label and icon text come from the module lexicon under the key "import".
                super(owner, lex, "import");
            }

            public CommandArtifact doInvoke() throws Exception {
                // The import runs with a null context.
                return EtsProjectFileImportController.this.doImport(null);
            }
        }

        /**
         * Created once in the constructor and shared by makeCommands and updateCommands.
         */
        public final MgrCommand importCommand;
    }

    /*
     ***************************************************************************
     * EtsProjectFileImportLearn
     ***************************************************************************
    */
    class EtsProjectFileImportLearn
            extends MgrLearn {
        public EtsProjectFileImportLearn(BEtsProjectFileImportManager manager) {
            super(manager);
        }

        protected MgrColumn[] makeColumns() {
            // No learn columns, a null toTypes and an empty toRow mean that discovery never
            // contributes rows to this view.
            return new MgrColumn[0];
        }

        public MgrTypeInfo[] toTypes(Object discovery) throws Exception {
            return null;
        }

        public void toRow(Object discovery, MgrEditRow row) throws Exception {
        }
    }

    /*
     ***************************************************************************
     * EtsProjectFileImportModel
     ***************************************************************************
    */
    class EtsProjectFileImportModel
            extends MgrModel {
        public EtsProjectFileImportModel(BEtsProjectFileImportManager manager) {
            super(manager);
        }

        protected MgrColumn[] makeColumns() {
            // One row per imported file. The two UNSEEN columns are hidden until the user turns
            // them on.
            return new MgrColumn[]{
                    new MgrColumn.Name(),
                    new MgrColumn.Prop(BImportedEtsProjectFile.checkForSourceFileChanges, MgrColumn.UNSEEN),
                    new MgrColumn.Prop(BImportedEtsProjectFile.lastVerifiedTime, MgrColumn.UNSEEN),
                    new MgrColumn.Prop(BImportedEtsProjectFile.lastVerificationResult),
                    new MgrColumn.Prop(BImportedEtsProjectFile.importState),
                    new MgrColumn.Prop(BImportedEtsProjectFile.lastImportedFileModificationTime),
                    new MgrColumn.Prop(BImportedEtsProjectFile.etsNamespace),
                    new MgrColumn.Prop(BImportedEtsProjectFile.groupAddressStyle),
                    new MgrColumn.Prop(BImportedEtsProjectFile.groupAddressCount),
                    new MgrColumn.Prop(BImportedEtsProjectFile.maxGroupDepth),
            };
        }
    }

    /**
     * Nothing is done here, since the learn side keeps no discovered rows.
     */
    @Override
    public void clearDiscoveredRows() {

    }

    /*
     ***************************************************************************
     * Fields
     ***************************************************************************
    */
    private static final Logger log = Logger.getLogger(BEtsProjectFileImportManager.TYPE.getModule().getModuleName() + ".etsProjectFileImportManager");

    /**
     * The lexicon is keyed on the module name and supplies the import command's text.
     */
    private static final Lexicon lex = Lexicon.make(TYPE.getModule().getModuleName());
}
