package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;
import com.nordeRio.knxnetIp.ui.BKnxDataDefsImportDialog;
import com.nordeRio.knxnetIp.ui.UIHelper;

import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComponent;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxWbDataDefs is the workbench variant of BKnxStationDataDefs.<p>
 * It defines the actions performed in the Workbench.<p>
 * It is subclass of {@link BKnxStationDataDefs}.<p>
 *
 * @see BKnxStationDataDefs
 */
@NiagaraType
@NiagaraAction(name="loadDataDefs")
public final class BKnxWbDataDefs
    extends BKnxStationDataDefs
{
    
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.wb.BKnxWbDataDefs(2233225280)2.0$ @*/

    ////////////////////////////////////////////////////////////////
    // Action "loadDataDefs"
    ////////////////////////////////////////////////////////////////

    /**
     * Slot for the {@code loadDataDefs} action.
     * @see #loadDataDefs()
     */
    public static final Action loadDataDefs = newAction(0, null);

    /** Invoke the {@code loadDataDefs} action. */
    public void loadDataDefs() { invoke(loadDataDefs, null, null); }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BKnxWbDataDefs.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

    @Override
    public boolean isParentLegal(BComponent parent) {
        // Mounting only under BKnxWbService keeps the cast in doCheckDataIntegrity valid.
        return parent instanceof BKnxWbService;
    }

    @Override
    public void doCheckDataIntegrity() {
        // The base check runs first, so the saved file reflects the checked state. Saving requires
        // the parent to be a BKnxWbService.
        super.doCheckDataIntegrity();
        ((BKnxWbService)getParent()).doSaveDataDefs();
    }
    
    public void doLoadDataDefs() {
        // The dialog receives this component as its target. Afterwards, the check and save below
        // run.
        BKnxDataDefsImportDialog.open(UIHelper.getWidgetParent(), this);
        doCheckDataIntegrity();
        // Only a hint to the JVM to reclaim memory freed by the import.
        System.gc();
    }
}
