/*
 * Provides the workbench device manager for KNX networks and device folders: a table of existing
 * KNX devices plus a discovery table fed by a background discovery job. Loading a value first runs
 * a data-definition check, and then selects learn mode if earlier discovery results exist. During
 * discovery, each fired deviceLearned topic from the job is stored in the shared discoveredDevices
 * vector under a unique escaped name, and the discovery rows are refreshed from that vector.
 * Discovered entries are copied into edit rows through the column fields that the model creates.
 * The controller enables commands only while both the workbench and station data definitions
 * report good integrity.
 */
package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.comms.BDiscoveryKnxInstallations;
import com.nordeRio.knxnetIp.comms.BKnxInstallationRef;
import com.nordeRio.knxnetIp.comms.BProxyDeviceRef;
import com.nordeRio.knxnetIp.driver.BKnxDevice;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.job.BDiscoverDevicesJob;
import com.nordeRio.knxnetIp.job.BDiscoveredDevice;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;
import com.nordeRio.knxnetIp.ui.commands.CheckDataDefsCommand;
import com.nordeRio.knxnetIp.ui.editors.BKnxInstallationRefFE;
import com.nordeRio.knxnetIp.ui.editors.BProxyDeviceRefFE;
import com.nordeRio.knxnetIp.util.CatchAll;
import com.nordeRio.knxnetIp.util.Dump;
import com.nordeRio.knxnetIp.wb.BKnxWbDataDefs;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.nordeRio.knxnetIp.wb.DiscoverDevicesController;
import com.nordeRio.knxnetIp.wb.IKnxDeviceManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.driver.BDevice;
import javax.baja.driver.BIDeviceFolder;
import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.driver.ui.device.DeviceController;
import javax.baja.driver.ui.device.DeviceExtsColumn;
import javax.baja.driver.ui.device.DeviceModel;
import javax.baja.driver.ui.device.DeviceState;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.BOrd;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.registry.TypeInfo;
import javax.baja.space.Mark;
import javax.baja.sys.ActionInvokeException;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.NotRunningException;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDialog;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BMgrEditDialog;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * Device manager view for KNX networks and KNX device folders.
 */

@NiagaraType(agent=@AgentOn(types={"knxnetIp:KnxNetwork", "knxnetIp:KnxDeviceFolder"}, requiredPermissions="W"))
public final class BKnxDeviceManager
        extends BDeviceManager
        implements IKnxDeviceManager, ICheckDataDefsDialogClient {
    @Override
    public Type getType() {
        return TYPE;
    }

    // Type registration for this view; getType returns this same instance.
    public static final Type TYPE = Sys.loadType(BKnxDeviceManager.class);


    // Owning network, cached on first getNetwork call and never cleared afterwards; updateCommands
    // reads this field directly, so it stays null until getNetwork has run.
    private BKnxNetwork network;        // the owning network

    /**
     * Column Attributes
     */
    private KnxInstallationMgrColumnProp colKnxInstallation;
    // These column fields are assigned only inside KnxDeviceMgrModel.makeColumns; toRow and the
    // column editors read them, so the model's columns must be built before a discovered device is
    // copied into a row or an editor is opened.
    private MgrColumn colIpAddress;
    private MgrColumn colPortNumber;
    private MgrColumn colIndividualDeviceAddress;
    private MgrColumn colConnectionMethod;
    private ProxyDeviceMgrColumn colProxyDevice;
    private MgrColumn colFriendlyName;
    private MgrColumn colMacAddress;

    /**
     * Create a new device controller
     */
    protected MgrController makeController() {
        return new KnxDeviceMgrController(this);
    }

    /**
     * Create a new device model
     */
    protected MgrModel makeModel() {
        return new KnxDeviceMgrModel(this);
    }

    /**
     * Create a new device manager state
     */
    protected MgrState makeState() {
        return new KnxDeviceMgrState();
    }

    /**
     * Create a new device learn support
     */
    protected MgrLearn makeLearn() {
        return new KnxDeviceMgrLearn(this);
    }

    /**
     * Handle component events, picking up devices learned by the discovery job.
     */
    public void handleComponentEvent(BComponentEvent event) {
        if (log.isLoggable(Level.FINE)) {
            log.fine(
                    "BKnxDeviceManager.handleComponentEvent(BComponentEvent event = "
                            + Dump.dump(event, "\t"));
        }
        // The base handling runs first so the table model still sees every event; only then is the
        // event filtered for discovery results.
        super.handleComponentEvent(event);
        BJob discJob = getLearn().getJob();
        // Only topics fired by the current learn job pass; a job ord that was replaced by a new
        // discovery no longer matches, so late topics from an old job are ignored.
        if (discJob != null
                && event.getSourceComponent() == discJob
                && event.getId() == BComponentEvent.TOPIC_FIRED) {
            String slotName = event.getSlotName();
            //  BDiscoverDevicesJob will publish this slot whenever a new device gets "discovered"
            if (slotName.equals(BDiscoverDevicesJob.deviceLearned.getName())) {
                BDiscoveredDevice value = (BDiscoveredDevice) event.getValue();

                if (log.isLoggable(Level.FINE)) {
                    log.fine(
                            "intercepted 'DeviceLearned' topic - IpAddress=" + value.getIpAddress()
                                    + " IndividualDeviceAddress=" + value.getIndividualDeviceAddress()
                                    + " MacAddress=" + value.getMacAddress()
                                    + " FriendlyName=" + value.getFriendlyName()
                    );
                }

                // deviceFriendlyName is the Name of each row in the discovery mgr table view.Name(not editable)
                String deviceFriendlyName = getDeviceFriendlyName(value);

                // The escaped unique name becomes the slot name in the vector; toRow later
                // unescapes it to propose the device's row name.
                discoveredDevices.add(SlotPath.escape(deviceFriendlyName), value);
                // The whole discovery table is rebuilt from the vector after every learned device,
                // so rows appear one by one while the job runs.
                updateDiscoveryRows();
            }
        }
    }

    /**
     * constructs a DeviceFriendlyName.
     * Gives each row in DiscoveredDevices Table a unique Name.
     *
     * @param value DiscoveredDevice (BDiscoveredDevice)
     * @return String (Unique name)
     */
    private String getDeviceFriendlyName(BDiscoveredDevice value) {
        // Each uniqueness check below looks up the escaped form, because that is the key under
        // which handleComponentEvent stores entries.
        String devName = value.getFriendlyName();

        // if the FriendlyName is blank...
        // use a generic one from the lexicon
        if (devName.isEmpty()) {
            devName = getLexicon().get("friendlyName");
        }

        // if name is NOT unique, try IP Address
        if (discoveredDevices.get(SlotPath.escape(devName)) != null) {
            // A first collision appends a space and the IP address.
            devName = devName + ' ' + value.getIpAddress();

            // if name is still NOT unique, append the control port number offset by the value of ' '
            if (discoveredDevices.get(SlotPath.escape(devName)) != null) {
                // The char ' ' plus the int port is integer addition, so 32 is added to the port
                // and the sum is appended with no separator: port 3671 appends "3703". Only two
                // collision levels are checked.
                devName = devName + (' ' + (value.getControlHPAI().getPort()));
            }
        }

        return devName;
    }

    /**
     * Interface ICheckDataDefsDialogClient
     *
     *
     *@param value BObject
     *@param cx Context
     */
    public void doLoadValue(BObject value, Context cx) {
        try {
            // Called before anything else so that the network field is filled before
            // updateCommands reads it further down.
            getNetwork();    // cache driver
            long lStart = System.currentTimeMillis();
            // Timing is measured around the data-definition check, which receives this manager as
            // its dialog client.
            BCheckDataDefsDialog.doCheckDataDefs(this, value, cx);
            if (log.isLoggable(Level.FINE)) {
                System.out.println(
                        "BKnxDeviceManager.doLoadValue(...) Total: " + (System.currentTimeMillis() - lStart));
            }

            // make sure the controller 'learn' button knows to check for prior discovery results
            if (  discoveredDevices == null
                    || discoveredDevices.getChildren(BDiscoveredDevice.class).length == 0) {
                getController().learnMode.setSelected(false);
            } else {
                getController().learnMode.setSelected(true);
            }

            getController().updateCommands();

        } catch (Throwable t) {
            // Any failure, including errors from the check dialog, is handed to CatchAll instead
            // of propagating out of the view load.
            CatchAll.throwable(t);
        }

    }

    /**
     * Get the owner KNXnet/IP Network.
     *
     *@return BKnxNetwork network
     */
    public BKnxNetwork getNetwork() {
        if (network == null) {
            // Requires the current value to be a BIDeviceFolder whose network is a BKnxNetwork;
            // otherwise the casts throw ClassCastException.
            network = (BKnxNetwork) ((BIDeviceFolder) getCurrentValue()).getNetwork();
        }
        return network;
    }

    /**
     * Load the value using the base device manager loading
     */
    public void doLoadValueAsync(BObject value, Context cx) {
        long lStart = System.currentTimeMillis();
        // Runs the base device manager load, bypassing this class's doLoadValue override and
        // therefore the data-definition check.
        super.doLoadValue(value, cx);
        if (log.isLoggable(Level.FINE)) {
            System.out.println(
                    "BKnxDeviceManager.doLoadValueAsync: " + (System.currentTimeMillis() - lStart));
        }
    }

    /**
     * Update the discovered device rows
     */
    private void updateDiscoveryRows() {
        // Only children of type BDiscoveredDevice become roots, so other values stored in the
        // vector are not shown.
        BDiscoveredDevice[] devices = discoveredDevices.getChildren(
                BDiscoveredDevice.class);
        // updateRoots replaces the whole discovery table content with the given array.
        getLearn().updateRoots(devices);
    }

    /**
     * override for processDiscoveryRequest
     */
    public boolean processDiscoveryRequest(BDiscoveryKnxInstallations discoveryKnxInstallations, Context cx)
            throws Exception {

        // The old vector is replaced rather than cleared, so a saved KnxDeviceMgrState keeps the
        // previous results. This reset happens even when the job submission below fails.
        discoveredDevices = new BVector();

        // get rid of previous discovery results from the view side.
        updateDiscoveryRows();

        try {
            BOrd job = getNetwork().getLocalInterfaces()
                    .submitDeviceDiscoveryJob(discoveryKnxInstallations);

            if (job == null) {
                // No job ord means nothing was submitted; the learn job is left unchanged and the
                // caller gets false.
                return false;
            }

            // Registering the job here is what makes handleComponentEvent accept this job's
            // deviceLearned topics.
            getLearn().setJob(job);
            return true;
        } catch (ActionInvokeException ex) {
            // A NotRunningException cause is reported to the user in an error dialog and treated
            // as a failed request; any other ActionInvokeException is rethrown to the caller.
            if (ex.getCause() instanceof NotRunningException) {
                BDialog.error(this, (ex.getCause()).getMessage());
                return false;
            }
            throw ex;
        }
    }

    /**
     * Interface IKnxDeviceManager
     * KnxNetworkDiscovery  --- access to manager's discovered devices vector
     */
    public BVector getDiscoveredDevices() {
        // Returns the live vector, not a copy, so callers see later additions and later
        // replacements only if they call again.
        return discoveredDevices;
    }


    ////////////////////////////////////////////////////////////////
    //KnxDeviceMgrController
    ////////////////////////////////////////////////////////////////
    class KnxDeviceMgrController
            extends DeviceController {

        /**
         * Constructor
         */
        public KnxDeviceMgrController(BKnxDeviceManager manager) {
            super(manager);
            // The data-definition command is built after the base controller and shares this
            // class's lexicon and logger.
            checkDataDefsCommand = new CheckDataDefsCommand(manager, lex, log);
            checkDataDefsCommand.setFlags(7);
        }

        /**
         * Make commands
         */
        protected IMgrCommand[] makeCommands() {
            // Base device commands come first, and the data-definition command is appended last.
            return append(super.makeCommands(),
                    new IMgrCommand[]{
                            checkDataDefsCommand
                    });
        }

        /**
         * Run the discovery and import of devices
         */
        public CommandArtifact doDiscover(Context cx)
                throws Exception {
            // The base discovery step runs first; the import controller then works on the
            // network's local interfaces and returns the artifact the manager receives.
            super.doDiscover(cx);
            return (new DiscoverDevicesController()).doImport((BDeviceManager) getManager(), "Discover/Import Devices", BKnxDeviceManager.this.getNetwork().getLocalInterfaces(), cx);
        }

        public void updateCommands() {

            // Commands start out disabled and are enabled only when every check below succeeds.
            boolean bDisableAll = true;

            try {
                BKnxWbService wbService = BKnxWbService.getService();
                if (wbService != null) {
                    BKnxWbDataDefs wbDataDefs = wbService.getKnxDataDefs();
                    // Both the workbench data definitions and the station's data definitions must
                    // be present and pass isDataIntegrityGood(false).
                    if (wbDataDefs != null && wbDataDefs.isDataIntegrityGood(false)) {
                        // The cached field is used instead of getNetwork(), so before the first
                        // getNetwork call the network is null and every command stays disabled.
                        BKnxNetwork network = BKnxDeviceManager.this.network;
                        if (network != null) {
                            BKnxStationDataDefs stationDataDefs = network.getKnxDataDefs();
                            if (stationDataDefs != null && stationDataDefs.isDataIntegrityGood(false)) {
                                bDisableAll = false;
                            }
                        }
                    }
                }

                if (bDisableAll) {
                    // Every command except the data-definition check is disabled; the check
                    // command keeps its current enabled state so the user can still repair the
                    // definitions.
                    IMgrCommand[] cmds = getCommands();
                    for (int i = 0; i < cmds.length; i++) {
                        IMgrCommand iCommand = cmds[i];
                        if (iCommand instanceof Command && !(iCommand instanceof CheckDataDefsCommand)) {
                            ((Command) iCommand).setEnabled(false);
                        }
                    }
                } else {
                    // These commands are re-enabled explicitly because an earlier pass may have
                    // disabled them; the base update then refines their state.
                    checkDataDefsCommand.setEnabled(true);
                    newFolder.setEnabled(true);
                    allDescendants.setEnabled(true);
                    newCommand.setEnabled(true);
                    learnMode.setEnabled(true);

                    super.updateCommands();
                }
            } catch (Throwable t) {
                CatchAll.throwable(t);
            }

        }

        /**
         * Command to kick off a Data Import
         */
        public final MgrCommand checkDataDefsCommand;
    }


    ////////////////////////////////////////////////////////////////
    //KnxDeviceMgrLearn
    ////////////////////////////////////////////////////////////////
    class KnxDeviceMgrLearn
            extends MgrLearn {

        /**
         * Constructor
         */
        public KnxDeviceMgrLearn(BKnxDeviceManager manager) {
            super(manager);
        }


        // Columns
        protected MgrColumn[] makeColumns() {
            // Zero flags give plain columns; these are separate instances from the model's column
            // fields and are used only for the discovery table.
            int flags = 0;
            return new MgrColumn[]
                    {
                            new KnxInstallationMgrColumnProp(BDiscoveredDevice.knxInstallation, flags),
                            new MgrColumn.Prop(BDiscoveredDevice.ipAddress, flags),
                            new MgrColumn.Prop(BDiscoveredDevice.individualDeviceAddress, flags),
                            new MgrColumn.Prop(BDiscoveredDevice.macAddress, flags),
                            new MgrColumn.Prop(BDiscoveredDevice.friendlyName, flags),
                            new ConnectionMethodMgrColumnProp(BDiscoveredDevice.connectionMethod, flags),
                            new ProxyDeviceMgrColumnProp(BDiscoveredDevice.proxyDevice, flags),
                            new MgrColumn.Prop(BDiscoveredDevice.comment, flags)
                    };
        }

        /**
         * Interface MgrLearn (Discovery)
         * Check if new discovery entry is contained existing device definition?
         */
        public boolean isExisting(Object discovery, BComponent component) {
            // Matches only by MAC address string equality, so a discovered entry and a device that
            // both have an empty MAC address also count as existing.
            if (component instanceof BKnxDevice && discovery instanceof BDiscoveredDevice) {
                BDiscoveredDevice disc = (BDiscoveredDevice) discovery;
                BKnxDevice dev = (BKnxDevice) component;
                return disc.getMacAddress().equals(dev.getMacAddress());
            }
            return false;
        }


        /**
         * Discovery Job action is complete
         */
        public final void jobComplete(BJob job) {
            // Rebuilds the discovery table once more when the job ends, so it reflects every
            // device the vector holds.
            updateDiscoveryRows();
        }

        /**
         * To types
         */
        public final MgrTypeInfo[] toTypes(Object dis) {
            // Every discovered entry maps to a single KNX device type, whatever the entry
            // contains.
            return new MgrTypeInfo[]{new MyTypeInfoImpl()};
        }

        /**
         * Copy a discovered device into an edit row
         */
        public final void toRow(Object dis, MgrEditRow row)
                throws Exception {
            BDiscoveredDevice disc = (BDiscoveredDevice) dis;
            // A name the user already typed is kept; only a null or blank name is replaced with
            // the unescaped discovery key.
            if (row.getName() == null || row.getName().equals("")) {
                row.setName(SlotPath.unescape(disc.getName()));
            }

            // only copy a non-default KNX Installation ID
            if (disc.getKnxInstallation().getKnxInstallationIdEnum().getOrdinal() != 0) {
                // A copy is stored so that later edits to the row cannot change the discovered
                // entry.
                row.setCell(colKnxInstallation, disc.getKnxInstallation().newCopy(true));
            }
            // The IP address and port come from the control HPAI, not from the entry's ipAddress
            // property.
            if (!disc.getControlHPAI().getIpAddress().equals("")) {
                row.setCell(colIpAddress, BString.make(disc.getControlHPAI().getIpAddress()));
            }
            if (disc.getControlHPAI().getPort() != -1) {
                row.setCell(colPortNumber, BInteger.make(disc.getControlHPAI().getPort()));
            }
            if (disc.getIndividualDeviceAddress().getAddress() != 0) {
                row.setCell(colIndividualDeviceAddress,
                        disc.getIndividualDeviceAddress().newCopy(true));
            }
            // The connection method is always copied because the proxy-device editor and its save
            // logic depend on it.
            row.setCell(colConnectionMethod, disc.getConnectionMethod());
            if (disc.getProxyDevice().getProxyDeviceIdEnum().getOrdinal() != 0) {
                row.setCell(colProxyDevice, disc.getProxyDevice().newCopy(true));
            }
            if (!disc.getMacAddress().equals("")) {
                row.setCell(colMacAddress, BString.make(disc.getMacAddress()));
            }
            if (!disc.getFriendlyName().equals("")) {
                row.setCell(colFriendlyName, BString.make(disc.getFriendlyName()));
            }
        }

    }


    ////////////////////////////////////////////////////////////////
    //KnxDeviceMgrModel
    ////////////////////////////////////////////////////////////////
    final class KnxDeviceMgrModel
            extends DeviceModel {

        /**
         * Constructor
         */
        KnxDeviceMgrModel(BKnxDeviceManager mgr) {
            super(mgr);
        }

        /**
         * Columns
         */
        protected MgrColumn[] makeColumns() {
            // Path and Type are hidden; the assignments inside this array fill the outer column
            // fields, so rebuilding the columns replaces those references.
            return new MgrColumn[]
                    {
                            new MgrColumn.Path(MgrColumn.UNSEEN),
                            new MgrColumn.Name(),
                            new MgrColumn.Type(MgrColumn.UNSEEN),
                            new DeviceExtsColumn(new BKnxDevice()),
                            new MgrColumn.Prop(BDevice.enabled, MgrColumn.EDITABLE),
                            colKnxInstallation = new KnxInstallationMgrColumnProp(BKnxDevice.knxInstallation, MgrColumn.EDITABLE),
                            colIpAddress = new MgrColumn.Prop(BKnxDevice.ipAddress, MgrColumn.EDITABLE),
                            colPortNumber = new MgrColumn.Prop(BKnxDevice.controlPortNumber, MgrColumn.EDITABLE),
                            colIndividualDeviceAddress = new MgrColumn.Prop(BKnxDevice.individualDeviceAddress, MgrColumn.EDITABLE),
                            colConnectionMethod = new ConnectionMethodMgrColumnProp(BKnxDevice.connectionMethod, MgrColumn.EDITABLE),
                            colProxyDevice = new ProxyDeviceMgrColumn("Proxy Device", MgrColumn.EDITABLE),
                            colMacAddress = new MgrColumn.Prop(BKnxDevice.macAddress, 5),
                            colFriendlyName = new MgrColumn.Prop(BKnxDevice.friendlyName, 5),
                            new MgrColumn.Prop(BDevice.status, 0)
                    };
        }

        /**
         * Accept a component, registering for events on KNX devices
         */
        public boolean accept(BComponent component) {
            if (component instanceof BKnxDevice) {
                // Event registration is limited to KNX devices, while every component is still
                // accepted into the table.
                registerForComponentEvents(component, 1);
            }
            return true;
        }

        /**
         * Add a list of instances
         */
        public CommandArtifact addInstances(MgrEditRow[] rows, Context cx) throws Exception {
            // Row names are escaped to legal slot names, and each row's target is expected to be a
            // BKnxDevice, or the cast throws.
            String[] names = new String[rows.length];
            BKnxDevice[] values = new BKnxDevice[rows.length];
            for (int i = 0; i < rows.length; ++i) {
                names[i] = SlotPath.escape(rows[i].getName());
                values[i] = (BKnxDevice) rows[i].getTarget();
            }
            Mark mark = new Mark(values, names);
            // All rows are added to the first row's add container, so the array must not be empty;
            // an empty array throws at rows[0].
            BComponent container = rows[0].getEdit().getAddContainer();

            // The Mark moves every new device in one operation, and no undo artifact is returned.
            mark.moveTo(container, null);
            return null;
        }
    }


    public class KnxInstallationMgrColumnProp
            extends MgrColumn.Prop {
        public KnxInstallationMgrColumnProp(String aliasName, Property prop, int flags) {
            super(aliasName, prop, flags);
        }

        public KnxInstallationMgrColumnProp(Property prop, int flags) {
            super(prop, flags);
        }

        public KnxInstallationMgrColumnProp(Property prop) {
            super(prop);
        }

        public final String toDisplayString(Object row, Object value, Context cx) {
            if (value instanceof BKnxInstallationRef) {
                // Installation references are shown by the display tag of their ID enum; other
                // values fall back to the base formatting.
                return ((BKnxInstallationRef) value).getKnxInstallationIdEnum().getDisplayTag(cx);
            }
            return super.toDisplayString(row, value, cx);
        }

        public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) {

            BKnxInstallationRefFE editor = null;
            // An editor of the right type is reused rather than rebuilt.
            if (currentEditor instanceof BKnxInstallationRefFE) {
                editor = (BKnxInstallationRefFE) currentEditor;
            } else {
                editor = new BKnxInstallationRefFE();
            }

            editor.setNetwork(getNetwork());
            // The editor shows the first row's installation from the model column, so in a
            // multi-row edit the other rows' values are not displayed.
            editor.loadValue(rows[0].getCell(colKnxInstallation));

            return editor;
        }
    }


    public class ConnectionMethodMgrColumnProp
            extends MgrColumn.Prop {
        public ConnectionMethodMgrColumnProp(String aliasName, Property prop, int flags) {
            super(aliasName, prop, flags);
        }

        public ConnectionMethodMgrColumnProp(Property prop, int flags) {
            super(prop, flags);
        }

        public ConnectionMethodMgrColumnProp(Property prop) {
            super(prop);
        }

        public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor)
                throws Exception {
            // After the base save, the surrounding edit dialog re-syncs its input pane, so columns
            // that depend on the connection method, such as the proxy device, redraw with the new
            // value.
            super.fromEditor(rows, colIndex, editor);
            // The editor must sit inside a BMgrEditDialog; otherwise the lookup returns null and
            // the sync call fails.
            BMgrEditDialog dialog = getMgrEditDialog(editor);
            dialog.syncInputPane();
        }

        private BMgrEditDialog getMgrEditDialog(BWbEditor wbEditor) {
            BMgrEditDialog dialog = null;
            // Walks up the parent chain and stops at the first enclosing edit dialog.
            for (BComplex p = wbEditor.getParent(); p != null; p = p.getParent()) {
                if (p instanceof BMgrEditDialog) {
                    dialog = ((BMgrEditDialog) p);
                    break;
                }
            }
            return dialog;
        }
    }


    public class ProxyDeviceMgrColumn
            extends MgrColumn {


        /**
         * Constructor
         */
        public ProxyDeviceMgrColumn(String displayName, int flags) {
            super(displayName, flags);
        }

        /**
         * Constructor
         */
        public ProxyDeviceMgrColumn(String displayName) {
            super(displayName);
        }

        /**
         * Get the cell row
         */
        public Object get(Object row) {
            Object value = null;
            if (row instanceof BKnxDevice) {
                // Only KNX device rows have a value; any other row yields null.
                value = ((BKnxDevice) row).getProxyDevice();
            }
            return value;
        }


        /**
         * Format the cell
         */
        public final String toDisplayString(Object row, Object value, Context cx) {
            // A device whose value is not a proxy reference shows "NA", and rows that are not
            // devices show an empty string.
            if (row instanceof BKnxDevice) {
                if (value instanceof BProxyDeviceRef) {
                    return ((BProxyDeviceRef) value).getProxyDeviceIdEnum().getDisplayTag(cx);
                } else {
                    return "NA";
                }
            }
            return "";
        }

        /**
         * Create an editor for the column
         */
        public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) {
            BDynamicEnum connectionMethod = null;
            boolean mixedConnectionMethods = false;
            // only edit the proxy device when all rows share connection method ordinal 1
            for (MgrEditRow row : rows) {
                BValue rowConnectionMethod = row.getCell(colConnectionMethod);
                if (rowConnectionMethod instanceof BDynamicEnum) {
                    if (connectionMethod == null) {
                        connectionMethod = (BDynamicEnum) rowConnectionMethod;
                    } else if (connectionMethod.getOrdinal() != ((BDynamicEnum) rowConnectionMethod).getOrdinal()) {
                        mixedConnectionMethods = true;
                        break;
                    }
                }
            }
            // A null editor is returned for mixed methods, for no enum cell at all, or for a
            // shared ordinal other than 1.
            if (mixedConnectionMethods || connectionMethod == null || connectionMethod.getOrdinal() != 1) {
                return null;
            }

            BProxyDeviceRefFE editor = null;
            if (currentEditor instanceof BProxyDeviceRefFE) {
                editor = (BProxyDeviceRefFE) currentEditor;
            } else {
                editor = new BProxyDeviceRefFE();
            }

            editor.setNetwork(getNetwork());
            // The editor always loads the first row's proxy device, which the loop has already
            // shown shares ordinal 1 with the other rows.
            editor.loadValue(rows[0].getCell(colProxyDevice));

            return editor;
        }

        /**
         * Save from the editor
         */
        public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor editor)
                throws Exception {
            // Saving is delegated to the generic field-editor path; the actual write happens in
            // save.
            fromFieldEditor(rows, colIndex, editor, null);
        }

        /**
         * Load value
         */
        public BValue load(MgrEditRow row)
                throws Exception {
            BComplex complex = row.getTarget();
            if (complex instanceof BKnxDevice) {
                BKnxDevice knxDevice = (BKnxDevice) complex;
                // A copy is loaded only when the device's own connection method has ordinal 1; any
                // other device, or a non-device target, gets a fresh default reference.
                if (knxDevice.getConnectionMethod().getOrdinal() == 1) {
                    BProxyDeviceRef proxyDevice = knxDevice.getProxyDevice();
                    return proxyDevice.newCopy();
                }
            }
            return new BProxyDeviceRef();
        }

        /**
         * Save value down
         */
        public void save(MgrEditRow row, BValue value, Context cx)
                throws Exception {
            BComponent target = row.getTarget();
            if (target instanceof BKnxDevice) {
                BKnxDevice knxDevice = (BKnxDevice) target;
                // The row's edited connection method decides, not the device's stored one, so
                // switching the method in the dialog is honored on save.
                BValue connectionMethod = row.getCell(colConnectionMethod);
                if (connectionMethod instanceof BDynamicEnum) {
                    if (((BDynamicEnum) connectionMethod).getOrdinal() == 1) {
                        BValue old = knxDevice.getProxyDevice();
                        // The property is written only when the value actually differs, which
                        // avoids a needless change on the device.
                        if (old == null || old.equivalent(value) == false) {
                            // A copy is stored so the device does not share the editor's value
                            // instance.
                            knxDevice.setProxyDevice((BProxyDeviceRef) value.newCopy(), cx);
                        }
                    } else {
                        // clear the proxy device for any other connection method
                        knxDevice.setProxyDevice(new BProxyDeviceRef(), cx);
                    }
                }
            }
        }

    }

    public class ProxyDeviceMgrColumnProp
            extends MgrColumn.Prop {
        public ProxyDeviceMgrColumnProp(String aliasName, Property prop, int flags) {
            super(aliasName, prop, flags);
        }

        public ProxyDeviceMgrColumnProp(Property prop, int flags) {
            super(prop, flags);
        }

        public ProxyDeviceMgrColumnProp(Property prop) {
            super(prop);
        }

        public final String toDisplayString(Object row, Object value, Context cx) {
            // Discovery rows show their proxy device only when the entry's connection method has
            // ordinal 1, and "NA" otherwise; other rows show an empty string.
            if (row instanceof BDiscoveredDevice) {
                BDynamicEnum rowConnectionMethod = ((BDiscoveredDevice) row).getConnectionMethod();
                if (rowConnectionMethod.getOrdinal() == 1) {
                    // Assumes the value is a BProxyDeviceRef whenever the ordinal is 1; any other
                    // type would fail the cast.
                    return ((BProxyDeviceRef) value).getProxyDeviceIdEnum().getDisplayTag(cx);
                } else {
                    return "NA";
                }
            }
            return "";
        }

        public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor) {

            BProxyDeviceRefFE editor = null;
            if (currentEditor instanceof BProxyDeviceRefFE) {
                editor = (BProxyDeviceRefFE) currentEditor;
            } else {
                editor = new BProxyDeviceRefFE();
            }

            editor.setNetwork(getNetwork());
            // Loads the first row's cell from the model's proxy-device column, not from this
            // discovery column.
            editor.loadValue(rows[0].getCell(colProxyDevice));

            return editor;
        }
    }

    class KnxDeviceMgrState
            extends DeviceState {

        /**
         * The unqualified name refers to this state's own field, which shadows the manager's, so
         * only the vector reference is saved and not a copy.
         */
        protected void saveForOrd(BAbstractManager manager) {
            BKnxDeviceManager devManager = (BKnxDeviceManager) manager;
            discoveredDevices = devManager.discoveredDevices;
        }

        protected void restoreForOrd(BAbstractManager manager) {
            BKnxDeviceManager devManager = (BKnxDeviceManager) manager;
            // The saved vector reference goes back onto the manager, and the discovery table is
            // redrawn from it.
            devManager.discoveredDevices = discoveredDevices;
            devManager.updateDiscoveryRows();
        }

        /**
         * Holds the manager's discovery results between a save and a restore.
         */
        private BVector discoveredDevices;
    }



    /**
     * New type impl
     */
    static class MyTypeInfoImpl
            extends MgrTypeInfo {
        /**
         * With no display name set, getDisplayName falls back to the lexicon or to the type info.
         */
        MyTypeInfoImpl(TypeInfo proto) {
            ti = proto;
        }

        MyTypeInfoImpl(TypeInfo proto, String disp) {
            ti = proto;
            displayName = disp;
        }

        /**
         * The form used by toTypes: always the KNX device type with the lexicon description.
         */
        MyTypeInfoImpl() {
            ti = BKnxDevice.TYPE.getTypeInfo();
            displayName = lex.getText(DEVICEMANAGER_MGRTYPEINFO_DESCRIPTION_LEX_KEY);
        }

        public String getDisplayName() {
            // An explicit display name wins; a KNX device type otherwise gets the lexicon text,
            // and any other type uses its own display name.
            if (displayName != null) {
                return displayName;
            } else if (ti.is(BKnxDevice.TYPE)) {
                return lex.getText(DEVICEMANAGER_MGRTYPEINFO_DESCRIPTION_LEX_KEY);
            } else {
                return ti.getDisplayName(null);
            }
        }

        public BImage getIcon() {
            return BImage.make(ti.getIcon(null));
        }

        public BComponent newInstance() {
            // Creates a new, unconfigured instance of the described type.
            return (BComponent) ti.getInstance();
        }

        public boolean isMatchable(BComponent db) {
            // Existing components match when their type is, or extends, the described type.
            return db.getType().is(ti);
        }

        final TypeInfo ti;
        String displayName;
    }

    public static MgrTypeInfo[] getNewTypes() {
        // Returns the same shared array on every call.
        return NEW_TYPES;
    }


    /**
     * Clear the discovered devices and the discovery table rows
     */
    public void clearDiscoveredRows() {
        // The vector is replaced, not cleared, so any state or caller still holding the old vector
        // keeps its contents.
        discoveredDevices = new BVector();
        MgrLearn knxLearn = getLearn();
        // An empty root array empties the discovery table; the learn job itself is left untouched.
        knxLearn.updateRoots(new Object[0]);

    }

    // Shared discovery results, keyed by escaped unique names; this reference is swapped by
    // processDiscoveryRequest, clearDiscoveredRows and a state restore.
    public BVector discoveredDevices = new BVector();


     /** Module localization resource */
    static final UiLexicon lex = UiLexicon.makeUiLexicon(BKnxDeviceManager.class);

    /** Module logging resource */
    private static final Logger log = Logger.getLogger("knxnetIp.deviceManager");

    /** Keys to Localization properties */
    private static final String DEVICEMANAGER_MGRTYPEINFO_DESCRIPTION_LEX_KEY = "deviceManager.mgrTypeInfo.description";

    // Static initialization runs in textual order, so lex must stay declared above this array,
    // which reads it while it is created.
    private static final MgrTypeInfo[] NEW_TYPES = {
            new MyTypeInfoImpl(BKnxDevice.TYPE.getTypeInfo(), lex.getText(DEVICEMANAGER_MGRTYPEINFO_DESCRIPTION_LEX_KEY))
    };
}
