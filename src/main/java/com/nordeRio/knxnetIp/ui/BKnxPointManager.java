/*
 * Provides the Workbench point manager for KNX point device extensions and point folders. It shows
 * existing KNX control points in a table, and it has a learn mode that imports an ETS project and
 * shows the discovered group addresses as a tree. Learned entries become control points, created
 * inside folders that mirror their ETS group nesting. The model's makeColumns fills the column
 * fields that the learn, edit and custom column code read later. doLoadValue resolves the network
 * field, which the controller reads to decide whether commands are enabled. The discovered points
 * and the maximum group depth are kept across navigation through the manager state.
 */
package com.nordeRio.knxnetIp.ui;

import com.tridium.util.ArrayUtil;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;
import com.nordeRio.knxnetIp.ets.job.BEtsProjectFileImportJob;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.knxDataDefs.BKnxStationDataDefs;
import com.nordeRio.knxnetIp.point.BDataValueType;
import com.nordeRio.knxnetIp.point.BKnxBooleanProxyExt;
import com.nordeRio.knxnetIp.point.BKnxEnumProxyExt;
import com.nordeRio.knxnetIp.point.BKnxNumericProxyExt;
import com.nordeRio.knxnetIp.point.BKnxPointFolder;
import com.nordeRio.knxnetIp.point.BKnxProxyExt;
import com.nordeRio.knxnetIp.point.BKnxStringProxyExt;
import com.nordeRio.knxnetIp.point.actions.BKnxAction;
import com.nordeRio.knxnetIp.ui.commands.CheckDataDefsCommand;
import com.nordeRio.knxnetIp.ui.commands.DepthExpandCommand;
import com.nordeRio.knxnetIp.ui.editors.BDataValueTypeFE;
import com.nordeRio.knxnetIp.util.CatchAll;
import com.nordeRio.knxnetIp.wb.BKnxWbDataDefs;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.nordeRio.knxnetIp.wb.IImportEtsProjectFilesManager;
import com.nordeRio.knxnetIp.wb.ImportEtsProjectFilesController;
import com.nordeRio.knxnetIp.wb.KnxFlags;

import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BStringPoint;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.BDriverContainer;
import javax.baja.driver.point.BIPointFolder;
import javax.baja.driver.ui.point.BPointManager;
import javax.baja.driver.ui.point.PointController;
import javax.baja.driver.ui.point.PointModel;
import javax.baja.driver.ui.point.PointState;
import javax.baja.driver.util.BPollFrequency;
import javax.baja.gx.BImage;
import javax.baja.job.BJob;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.registry.TypeInfo;
import javax.baja.space.Mark;
import javax.baja.sync.Transaction;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BComplex;
import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.BValue;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.util.UiLexicon;
import javax.baja.util.BFormat;
import javax.baja.util.BNameMap;
import javax.baja.util.BTypeSpec;
import javax.baja.workbench.BWbEditor;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.BLearnTable;
import javax.baja.workbench.mgr.BMgrEditDialog;
import javax.baja.workbench.mgr.BMgrTable;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrController;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrLearn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrState;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BKnxPointManager is the pointManager for the KNX Driver.
 *
 */
@NiagaraType(agent = @AgentOn(types = { "knxnetIp:KnxPointDeviceExt", "knxnetIp:KnxPointFolder" }, requiredPermissions = "W"))
@NiagaraAction(name = "configureDefaultDataTypesForDataSizes")
public final class BKnxPointManager
        extends BPointManager
        implements IImportEtsProjectFilesManager, ICheckDataDefsDialogClient
{
  // Action slot with no flags and no argument; Niagara dispatches each invocation to
  // doConfigureDefaultDataTypesForDataSizes.
  public static final Action configureDefaultDataTypesForDataSizes = newAction(0, null);


  // Routes the call through invoke, with no argument and no context, so it reaches the matching do
  // method the way any action invocation would.
  public void configureDefaultDataTypesForDataSizes() {invoke(configureDefaultDataTypesForDataSizes, null, null);}


  /**
   * Default constructor.
   */
  public BKnxPointManager()
  {
    // Field initializers have already run at this point, so expandAllCommand exists before its
    // flags are set.
    expandAllCommand.setFlags(16);
  }

  /**
   * Make the controller.
   */
  @Override
  protected MgrController makeController()
  {
    // The controller is an inner class, so it reads this manager's network field and shares the
    // expand command with makeCommands.
    return new KnxPointMgrController(this);
  }

  /**
   * Make the point manager model.
   */
  @Override
  protected MgrModel makeModel()
  {
    // The model's makeColumns assigns the col fields that toRow and the custom editing columns
    // depend on.
    return new KnxPointMgrModel(this);
  }

  @Override
  protected MgrState makeState()
  {
    // The state carries discoveredPoints and maxGroupDepth between visits to the same ord.
    return new KnxPointMgrState();
  }

  /**
   * Make the learn mode.
   */
  @Override
  protected MgrLearn makeLearn()
  {
    // The learn mode builds its tree from discoveredPoints and limits expansion by maxGroupDepth.
    return new KnxPointMgrLearn(this);
  }

  /**
   * Handle slots with event type of CHANGED.  Ignore changes to the {@link BKnxProxyExt#busDataReceived} property, otherwise, call super.
   */
  @Override
  public void handleComponentEvent(BComponentEvent event)
  {
    // Only fired topic events naming busDataReceived are dropped, so every other event, including
    // property changes, still reaches the superclass table handling.
    if (event.getId() == BComponentEvent.TOPIC_FIRED)
    {
      String slotName = event.getSlotName();
      if (slotName.equals(BKnxProxyExt.busDataReceived.getName()))
      {
        return;
      }
    }

    super.handleComponentEvent(event);
  }

  /**
   * Called from {@link BKnxPointManager#configureDefaultDataTypesForDataSizes}
   *
   * @see BKnxPointManager#configureDefaultDataTypesForDataSizes
   */
  public void doConfigureDefaultDataTypesForDataSizes() {}

  void updateDiscoveryRows()
  {
    // With no discovered rows the learn roots are left unchanged; emptying them is handled by
    // clearDiscoveredRows.
    if (discoveredPoints.getChildComponents().length > 0)
    {
      BComponent[] discoveredRows = discoveredPoints.getChildComponents();
      getLearn().updateRoots(discoveredRows);
    }
  }

  /**
   * Resolves the network, checks the data definitions and updates the commands.
   */
  @Override
  public void doLoadValue(final BObject obj, Context cx)
  {
    try
    {
      // The network is resolved first because updateCommands reads this field and keeps most
      // commands disabled while it is null; a failure here goes to CatchAll and the remaining
      // steps are skipped.
      network = getNetwork((BIPointFolder) obj);

      // launch the checkDataDefs dialog during Point Manager initialization
      final long start = System.currentTimeMillis();
      // The superclass value load is not done here but in doLoadValueAsync.
      BCheckDataDefsDialog.doCheckDataDefs(this, obj, cx);

      if (log.isLoggable(Level.FINE))
      {
        log.fine("BKnxPointManager.doLoadValue(...) Total: " + (System.currentTimeMillis() - start));
      }
      // select learn mode when there are discovered points
      getController().learnMode.setSelected(
              (discoveredPoints != null) && (discoveredPoints.getChildComponents().length != 0));
      // Runs after learn mode is chosen so command enablement reflects both the data definition
      // integrity and the current mode.
      getController().updateCommands();
    }
    catch (Throwable t)
    {
      CatchAll.throwable(t);
    }
  }

  // Walks up from the folder to the first BDeviceNetwork ancestor. If that network is itself KNX
  // it is returned. Otherwise its parent is cast to a driver container, and the first KNX network
  // among that container's device networks is used.
  private static BKnxNetwork getNetwork(BIPointFolder obj)
  {
    BComplex parent = ((BComplex) obj).getParent();
    while (parent != null && !(parent instanceof BDeviceNetwork))
    {
      parent = parent.getParent();
    }
    if (parent != null)
    {
      if (parent instanceof BKnxNetwork)
      {
        return (BKnxNetwork) parent;
      }
      else
      {
        // grandParent should be a BDriverContainer
        BDriverContainer driverContainer = (BDriverContainer) parent.getParent();
        // Takes the first KNX network found among the sibling device networks and loads its slots
        // before returning it, so its properties can be read.
        BDeviceNetwork[] devNetworks = driverContainer.getChildren(BDeviceNetwork.class);
        for (BDeviceNetwork devNetwork : devNetworks)
        {
          if (devNetwork instanceof BKnxNetwork)
          {
            devNetwork.loadSlots();
            return (BKnxNetwork) devNetwork;
          }
        }
      }
    }
    // Reached when no device network ancestor exists or the container holds no KNX network.
    throw new IllegalStateException();
  }

  public BKnxNetwork getNetwork()
  {
    // Lazy fallback for callers that run before doLoadValue has set the field; it asks the current
    // folder for its network.
    if (network == null)
    {
      network = (BKnxNetwork) ((BIPointFolder) getCurrentValue()).getNetwork();
    }
    return network;
  }

  /**
   * Loads the value asynchronously and logs the elapsed time.
   */
  @Override
  public void doLoadValueAsync(BObject obj, Context cx)
  {
    final long start = System.currentTimeMillis();
    // Performs the real superclass load and logs its duration at FINE level.
    super.doLoadValue(obj, cx);

    if (log.isLoggable(Level.FINE))
    {
      log.fine("BKnxPointManager.doLoadValueAsync: " + (System.currentTimeMillis() - start));
    }
  }

  /**
   * Controller class for dialog.
   */
  class KnxPointMgrController extends PointController
  {
    /**
     * Default constructor.
     */
    public KnxPointMgrController(BKnxPointManager manager)
    {
      super(manager);

      // Created after super(manager) so the command can receive the manager, lexicon and logger.
      checkDataDefsCommand = new CheckDataDefsCommand(manager, lex, log);
      checkDataDefsCommand.setFlags(7);
    }

    /**
     * Discovers points by importing them from an ETS project file.
     */
    @Override
    public CommandArtifact doDiscover(Context cx)
            throws Exception
    {
      // The superclass discovery runs first, and then the ETS import dialog is started; its
      // artifact is returned to the framework.
      super.doDiscover(cx);
      return new ImportEtsProjectFilesController().doImport(
              getManager(), "Import Points from an ETS project", false, cx);
    }

    @Override
    public MgrEdit makeEdit(String label)
    {
      return new KnxPointMgrEdit(getManager(), label);
    }

    @Override
    protected MgrController.IMgrCommand[] makeCommands()
    {
      // Adds the data definitions check and the depth expand command after the standard point
      // manager commands.
      return append(
              super.makeCommands(),
              new MgrController.IMgrCommand[] {
                      checkDataDefsCommand,
                      expandAllCommand

              });
    }

    @Override
    public void updateCommands()
    {
      // Commands start out disabled and are enabled only if the workbench data definitions and the
      // station data definitions both report good integrity.
      boolean bDisableAll = true;
      try
      {
        BKnxWbService wbService = BKnxWbService.getService();
        if (wbService != null)
        {
          BKnxWbDataDefs wbDataDefs = wbService.getKnxDataDefs();
          if (wbDataDefs != null && wbDataDefs.isDataIntegrityGood(false))
          {
            // Uses the outer manager's network set during doLoadValue; while it is null every
            // command except the check stays disabled.
            final BKnxNetwork network = BKnxPointManager.this.network;
            if (network != null)
            {
              BKnxStationDataDefs stationDataDefs = network.getKnxDataDefs();
              if (stationDataDefs != null && stationDataDefs.isDataIntegrityGood(false))
              {
                bDisableAll = false;
              }
            }
          }
        }

        if (bDisableAll)
        {
          // Disables every Command except CheckDataDefsCommand, so the user can still run the
          // check that may repair the definitions.
          for (IMgrCommand command : getCommands())
          {
            if (command instanceof Command && !(command instanceof CheckDataDefsCommand))
            {
              ((Command) command).setEnabled(false);
            }
          }
        }
        else
        {
          // Re-enables the commands that a previous failed check disabled, then lets the
          // superclass apply its own enablement rules.
          checkDataDefsCommand.setEnabled(true);
          newFolder.setEnabled(true);
          allDescendants.setEnabled(true);
          newCommand.setEnabled(true);
          learnMode.setEnabled(true);
          super.updateCommands();
        }
      }
      catch (Throwable t)
      {
        CatchAll.throwable(t);
      }
    }

    public final MgrController.MgrCommand checkDataDefsCommand;
  }

  /**
   * The KnxPointMgrLearn class handles the learn mode on the KnxPointManager.  Discovered points can be displayed, an appropriate control point
   * created and added to the network.
   */
  class KnxPointMgrLearn
          extends MgrLearn
  {
    KnxPointMgrLearn(BKnxPointManager manager)
    {
      super(manager);
    }

    @Override
    protected BLearnTable makeTable()
    {
      BLearnTable table = super.makeTable();
      // Uses the learn renderer shared through the renderers field.
      table.setCellRenderer(renderers.learnRenderer);
      return table;
    }


    public Object[] getChildren(Object discovery)
    {
      // Group nodes always expose their discovered children.
      BDiscoveredPoint disc = (BDiscoveredPoint) discovery;
      if (disc.getIsGroup())
      {
        return disc.getChildren(BDiscoveredPoint.class);
      }
      final BDataValueTypeDef dataValueTypeDef = disc.getDataValueTypeDef();
      // A point whose data value type is composite and that is not flagged to use the composite
      // value is expanded into its sub-point children.
      if (isComposite(disc, dataValueTypeDef))
      {
        return disc.getChildren(BDiscoveredPoint.class);
      }
      return new Object[0];
    }


    private boolean isComposite(final BDiscoveredPoint disc,
                                final BDataValueTypeDef dataValueTypeDef)
    {
      // Composite expansion needs a known definition: with a null def, or with useComposite set,
      // the point is a leaf.
      final boolean compositePoint =
              dataValueTypeDef != null
                      && dataValueTypeDef.isCompositeDataValueType()
                      && !disc.getUseComposite();
      return compositePoint;
    }


    public BImage getIcon(Object discovery)
    {
      // Groups and expanded composites get no type icon here.
      if (isGroup(discovery))
      {
        return null;
      }
      MgrTypeInfo[] mtInfos = toTypes(discovery);
      if ((mtInfos != null) && (mtInfos.length > 0))
      {
        try
        {
          // Instantiates the first candidate control point type just to read its icon; any failure
          // yields no icon.
          BComponent comp = mtInfos[0].newInstance();
          return BImage.make(comp.getIcon());
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
          return null;
        }
      }
      // Reached when toTypes offers no type for this discovery.
      return super.getIcon(discovery);
    }

    public boolean hasChildren(Object discovery)
    {
      BDiscoveredPoint disc = (BDiscoveredPoint) discovery;
      final BDataValueTypeDef dataValueTypeDef = disc.getDataValueTypeDef();
      // Uses the same rule as isGroup, so a node has children exactly when it shows as a group.
      final boolean hasChildren = (disc.getIsGroup() || isComposite(disc, dataValueTypeDef));
      return hasChildren;
    }

    /**
     * With maxGroupDepth 2, depths 0 through 3 are expandable and depth 4 is not.
     */
    public boolean isDepthExpandable(int depth)
    {
      // expandable down to one level below the deepest imported group
      return depth <= maxGroupDepth + 1;
    }

    public boolean isExisting(Object dis, BComponent comp)
    {
      // A discovery counts as existing only for a control point with a KNX proxy extension whose
      // primary group address matches the discovery's.
      if (comp instanceof BControlPoint)
      {
        BDiscoveredPoint dp = (BDiscoveredPoint) dis;

        BControlPoint cp = (BControlPoint) comp;
        BAbstractProxyExt p = cp.getProxyExt();
        if (p instanceof BKnxProxyExt)
        {
          BKnxProxyExt ppe = (BKnxProxyExt) p;

          // Compares the values returned by getAddress for both primary group addresses.
          return ppe.getGroupAddresses().getPrimaryGroupAddress().getAddress()
                  == dp.getGroupAddresses().getPrimaryGroupAddress().getAddress();
        }
      }
      return false;
    }

    public boolean isGroup(Object discovery)
    {
      BDiscoveredPoint disc = (BDiscoveredPoint) discovery;

      // At the group level, the group folder icon is used for all points under the group.
      // At the point level, the icon points within the group shall represent the datatype of each point
      final BDataValueTypeDef dataValueTypeDef = disc.getDataValueTypeDef();
      final boolean isGroup = (disc.getIsGroup() || isComposite(disc, dataValueTypeDef));
      return isGroup;
    }

    public boolean isMatchable(Object discovery, BComponent database)
    {
      boolean b = false;
      // Any null, non-discovery, non-control point or non-KNX proxy pairing is not matchable.
      if (((discovery != null) && (database != null)) && (discovery instanceof BDiscoveredPoint) && (database instanceof BControlPoint)
          && (((BControlPoint) database).getProxyExt() instanceof BKnxProxyExt))
      {
        BDiscoveredPoint kDP = (BDiscoveredPoint) discovery;
        BKnxProxyExt kPE = (BKnxProxyExt) ((BControlPoint) database).getProxyExt();
        // Matching uses knxId, unlike isExisting, which uses the primary group address.
        if (kDP.getKnxId().equals(kPE.getKnxId()))
        {
          b = true;
        }
      }
      return b;
    }

    public void jobComplete(BJob job)
    {
      // Expects the finished job to be an ETS project import job; both fields are replaced before
      // the learn rows are refreshed.
      discoveredPoints = ((BEtsProjectFileImportJob) job).getDiscoveredPoints();
      maxGroupDepth = ((BEtsProjectFileImportJob) job).getImportedEtsProjectFile().getMaxGroupDepth();
      updateDiscoveryRows();
    }

    protected MgrColumn[] makeColumns()
    {
      // Columns marked UNSEEN are still available in the table but hidden by default.
      return new MgrColumn[] {
              new MgrColumn.Prop(BDiscoveredPoint.groupName),
              new MgrColumn.Prop(BDiscoveredPoint.groupAddresses),
              new MgrColumn.Prop(BDiscoveredPoint.knxId),
              new MgrColumn.Prop(BDiscoveredPoint.sendNotReceive, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.dataValueTypeId),
              new MgrColumn.Prop(BDiscoveredPoint.comObjectSize),
              new MgrColumn.Prop(BDiscoveredPoint.priority),
              new MgrColumn.Prop(BDiscoveredPoint.readFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.writeFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.communicationFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.transmitFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.updateFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.readOnInitFlag, MgrColumn.UNSEEN),
              new MgrColumn.Prop(BDiscoveredPoint.deviceFacets)
      };
    }

    public void toRow(Object discovered, MgrEditRow row)
            throws Exception
    {
      // The cast is outside the try, so a row whose target is not a control point throws to the
      // caller instead of being printed.
      BControlPoint point = (BControlPoint) row.getTarget();

      try
      {
        BDiscoveredPoint disc = (BDiscoveredPoint) discovered;
        // The group name is escaped so it can be used as a default slot name.
        row.setDefaultName(SlotPath.escape(disc.getGroupName()));

        // colEnabled is set to true only for points that are not writable.
        row.setCell(colEnabled,                    BBoolean.make(!point.isWritablePoint()));
        row.setCell(colKnxId,                      BString.make(disc.getKnxId()));
        row.setCell(colGroupAddress,               disc.getGroupAddresses());
        row.setCell(colPointFacets,                BFacets.make(disc.getDeviceFacets()));
        // Both facet columns get the same facets built from the discovered device facets.
        row.setCell(colDeviceFacets,               BFacets.make(disc.getDeviceFacets()));
        row.setCell(colDataValueTypeId,            BString.make(disc.getDataValueTypeId()));

        row.setCell(colPollFrequency,              getPollFreqFromPriority(disc.getPriority()));
        // Polling flags come from the ETS flags. For example, communication true, read true and
        // transmit false enables polling and clears the three poll-once and until-answer cells;
        // with transmit true the reverse holds.
        row.setCell(colPollEnable,                 BBoolean.make(disc.getCommunicationFlag() && disc.getReadFlag() && !disc.getTransmitFlag()));
        row.setCell(colPollOnceOnOper,             BBoolean.make(disc.getCommunicationFlag() && disc.getReadFlag() && disc.getTransmitFlag()));
        row.setCell(colPollOnceOnSub,              BBoolean.make(disc.getCommunicationFlag() && disc.getReadFlag() && disc.getTransmitFlag()));
        row.setCell(colPollUntilAnswer,            BBoolean.make(disc.getCommunicationFlag() && disc.getReadFlag() && disc.getTransmitFlag()));
        row.setCell(colPollAfterWrite,             BBoolean.make(disc.getPollAfterWrite()));

        // The write-only cell always starts from the proxy property default, whatever the
        // discovery says.
        row.setCell(colWriteOnly,                  BKnxProxyExt.writeOnly.getDefaultValue());
      }
      catch (Exception ex)
      {
        // An exception here is printed and the row keeps the cells already set.
        ex.printStackTrace();
      }
    }

    private BPollFrequency getPollFreqFromPriority(BEtsComObjectPriorityEnum priority)
    {
      // Maps ETS priority to poll rate: LOW to slow, HIGH to normal, ALERT to fast; null or any
      // other ordinal keeps DEFAULT.
      BPollFrequency frequency = BPollFrequency.DEFAULT;
      if (priority != null)
      {
        switch (priority.getOrdinal())
        {
          case BEtsComObjectPriorityEnum.LOW:
            frequency = BPollFrequency.slow;
            break;
          case BEtsComObjectPriorityEnum.HIGH:
            frequency = BPollFrequency.normal;
            break;
          case BEtsComObjectPriorityEnum.ALERT:
            frequency = BPollFrequency.fast;
            break;
          default:
            break;
        }
      }
      return frequency;
    }

    public MgrTypeInfo[] toTypes(Object discovery)
    {
      BDiscoveredPoint disc = (BDiscoveredPoint) discovery;
      // Groups and expanded composites cannot become control points.
      if (isGroup(discovery))
      {
        // For groups, no control point type is allowed
        return null;
      }
      BDataValueTypeDef def = disc.getDataValueTypeDef();
      // Candidate types depend on the data value type definition and on whether the ETS object is
      // writable.
      return BDiscoveredPoint.toTypes(def, disc.getWriteFlag());
    }

  }

  class KnxPointMgrModel
          extends PointModel
  {

    KnxPointMgrModel(BKnxPointManager mgr)
    {
      super(mgr);
    }

    @Override
    protected BMgrTable makeTable()
    {
      BMgrTable table = super.makeTable();
      // Uses the model renderer shared through the renderers field.
      table.setCellRenderer(renderers.modelRenderer);
      return table;
    }

    @Override
    protected MgrColumn[] makeColumns()
    {
      MgrColumn[] columns = super.makeColumns();

      // A throwaway boolean point with a KNX proxy is used to probe which superclass property path
      // columns yield booleans or facets.
      BControlPoint dummyPoint = new BBooleanPoint();
      BKnxProxyExt dummyProxyExt = newInstance(dummyPoint);
      dummyPoint.setProxyExt(dummyProxyExt);

      boolean foundOne = false;
      for (int i = 0; i < columns.length; i++)
      {
        MgrColumn column = columns[i];
        // Each superclass Type column is replaced so type edits also refresh facets, available
        // types and optional actions.
        if (column instanceof MgrColumn.Type)
        {
          columns[i] = new TypeMgrColumn();
        }
        if (column instanceof MgrColumn.PropPath)
        {
          Object obj = column.get(dummyPoint);
          if (obj instanceof BBoolean)
          {
            // Each boolean-valued column overwrites the field, so the last one seen becomes
            // colEnabled.
            colEnabled = column;
          }
          if (obj instanceof BFacets)
          {
            // The first facets column is taken as point facets and the second as device facets.
            if (foundOne)
            {
              colDeviceFacets = column;
              colDeviceFacets.setReadOnly();
              // The device facets column is made read-only, and the loop stops once both facets
              // columns are found.
              break;
            }
            else
            {
              colPointFacets = column;
              foundOne = true;
            }
          }
        }
      }
      // KNX-specific columns are appended after the standard ones, and each is stored in its field
      // inside the initializer.
      MgrColumn[] moreColumns = {
              colKnxId                 = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.knxId}, 5),
              colGroupAddress          = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.groupAddresses}, MgrColumn.EDITABLE),
              colDataValueTypeId       = new DataValueTypeMgrColumn(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.dataValueTypeId}, MgrColumn.EDITABLE),
              colPollEnable            = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollEnable}, MgrColumn.EDITABLE),
              colPollOnceOnSub         = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollOnceOnSubscribed}, 3),
              colPollOnceOnOper        = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollOnceOnOperational}, 3),
              colPollUntilAnswer       = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollUntilAnswer}, 3),
              colPollAfterWrite        = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollAfterWrite}, 3),
              colPollFrequency         = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.pollFrequency}, 3),
              colOptionalActions       = new OptionalActionsMgrColumn("optionalActions", 3),
              colWriteOnly             = new MgrColumn.PropPath(new Property[] {BControlPoint.proxyExt, BKnxProxyExt.writeOnly}, MgrColumn.EDITABLE)
      };
      // The returned array holds the standard columns followed by the KNX columns.
      return (MgrColumn[]) ArrayUtil.add(columns, moreColumns);
    }

    @Override
    public boolean accept(BComponent component)
    {
      if (component instanceof BControlPoint)
      {
        BAbstractProxyExt proxyExt = ((BControlPoint) component).getProxyExt();
        if (proxyExt instanceof BKnxProxyExt)
        {
          // Registers for events on the KNX proxy itself before the superclass decides acceptance,
          // so proxy changes refresh the row.
          getManager().registerForComponentEvents(proxyExt, getSubscribeDepth());
        }
      }
      return super.accept(component);
    }

    /**
     * Used by accept as the registration depth for every KNX proxy extension.
     */
    public int getSubscribeDepth()
    {
      // Subscribe only to BKnxProxyExt and ignore all message event changes for children of KnxProxyExt, like childRemoved() for BKnxActions
      return 1;
    }

    ////////////////////////////
    //  BControlPoint Creation
    ////////////////////////////
    @Override
    public BComponent newInstance(MgrTypeInfo type) throws Exception
    {
      // The created type must be a control point, or the cast below throws.
      BComponent instance = type.newInstance();

      BControlPoint controlPoint = (BControlPoint) instance;
      BKnxProxyExt ext = newInstance(controlPoint);

      if (ext != null)
      {
        // New KNX points start with this data value type id until the user edits it.
        ext.setDataValueTypeId("DPST-1-1");
        controlPoint.setProxyExt(ext);
        return controlPoint;
      }

      // Points of a kind with no KNX proxy are returned without a proxy extension.
      return instance;
    }

    private BKnxProxyExt newInstance(BControlPoint controlPoint)
    {
      if (controlPoint instanceof BBooleanPoint)
      {
        return new BKnxBooleanProxyExt();
      }
      else if (controlPoint instanceof BEnumPoint)
      {
        return new BKnxEnumProxyExt();
      }
      else if (controlPoint instanceof BNumericPoint)
      {
        return new BKnxNumericProxyExt();
      }
      else if (controlPoint instanceof BStringPoint)
      {
        return new BKnxStringProxyExt();
      }

      return null;
    }

    @Override
    public CommandArtifact addInstances(MgrEditRow[] rows, Context cx)
            throws Exception
    {
      // Rows are added one at a time in order; an exception stops the remaining rows, and null
      // means no undo artifact.
      for (MgrEditRow row : rows)
      {
        addInstance(row, cx);
      }

      return null;
    }

    private CommandArtifact addInstance(MgrEditRow row, Context cx)
            throws Exception
    {
      // A non-null discovery means the row came from learn mode and needs its ETS group folders.
      BDiscoveredPoint disc = (BDiscoveredPoint) row.getDiscovery();
      BComponent instance = row.getTarget();

      /////////////
      //  IMPORT
      /////////////
      if (disc != null)
      {
        // Create the parents in the namespace
        Vector<BDiscoveredPoint> vParents = new Vector<BDiscoveredPoint>(disc.getDepth(), 1);
        BDataValueTypeDef def = disc.getDataValueTypeDef();
        // A point without a data value type definition is only logged; it is still added below.
        if (!disc.getIsGroup() && def == null)
        {
          log.info("Unable to add GroupAddress '" + disc.getGroupAddresses().getPrimaryGroupAddress().getFriendlyAddress() + "' - NO DataValueType SPECIFIED");
        }
        if (disc.getDepth() > 0)
        {
          BDiscoveredPoint discPoint = disc;
          // Collects ancestors nearest first. For example, a point at depth 2 adds its depth 1
          // parent and then its depth 0 grandparent before the loop ends.
          while (discPoint.getDepth() > 0)
          {
            discPoint = (BDiscoveredPoint) discPoint.getParent();
            if (discPoint == null)
            {
              throw new Exception("Missing 'Discovery Point' parent.");
            }

            vParents.add(discPoint);
          }
        }

        // Folder creation starts at the device extension of the folder being viewed.
        BComponent deviceExt = ((BIPointFolder) getCurrentValue()).getDeviceExt();
        // Iterates from the end, so the outermost group folder is created first and each later
        // folder nests inside the one before it.
        for (int i = vParents.size(); i > 0; i--)
        {
          BDiscoveredPoint parentPoint = vParents.get(i - 1);

          String sFolderName = SlotPath.escape(parentPoint.getGroupName());
          // An empty escaped group name cannot be a slot name, so the import fails.
          if (sFolderName.equals(""))
          {
            throw new Exception("sFolderName == ''");
          }

          BKnxPointFolder kpFolder = null;

          // An existing slot with the folder name is reused and must be a KNX point folder, or the
          // cast fails.
          BValue propParentFolder = deviceExt.get(sFolderName);

          if (propParentFolder != null)
          {
            kpFolder = (BKnxPointFolder) propParentFolder;
          }
          else
          {
            // The new folder is added through a Mark move inside a transaction on the parent.
            kpFolder = new BKnxPointFolder(parentPoint.getIsField());
            Context tx = Transaction.start(deviceExt, cx);
            Mark mark = new Mark(kpFolder, sFolderName);
            mark.moveTo(deviceExt, cx);
            Transaction.end(deviceExt, tx);

            // Read back by name so the next level descends into the folder now stored under the
            // parent.
            kpFolder = (BKnxPointFolder) deviceExt.get(sFolderName);
          }

          // The last folder processed becomes the parent for the point itself.
          deviceExt = kpFolder;
        }

        String sInstanceName = row.getName();
        // The point needs a non-empty slot name.
        if (sInstanceName == null || sInstanceName.equals(""))
        {
          throw new Exception("sInstanceName == ''");
        }

        // Adds the point under the innermost group folder, or under the device extension when the
        // point has no ancestors.
        Context tx = Transaction.start(deviceExt, cx);
        Mark mark = new Mark(instance, sInstanceName);
        mark.moveTo(deviceExt, cx);
        Transaction.end(deviceExt, tx);
      }
      ////////////////
      //  NEW POINT
      ////////////////
      else
      {
        // A point created by hand goes into the row's chosen parent or, failing that, the device
        // extension.
        BComponent targetParent = row.getTargetParent();
        if (targetParent == null)
        {
          targetParent = ((BIPointFolder) getCurrentValue()).getDeviceExt();
        }
        Context tx = Transaction.start(targetParent, cx);
        Mark mark = new Mark(instance, row.getName());
        mark.moveTo(targetParent, cx);
        Transaction.end(targetParent, tx);
      }

      return null;
    }
  }

  // Using the OptionalActionsMgrColumn class to directly display the optional actions
  // and better use available database edit facilities for boolean properties.
  public class OptionalActionsMgrColumn
          extends MgrColumn
  {
    protected OptionalActionsMgrColumn(String displayName)
    {
      super(displayName);
    }

    public OptionalActionsMgrColumn(String displayName, int flags)
    {
      super(displayName, flags);
    }

    ////////////////
    // TableModel
    ////////////////
    public Object get(Object row)
    {
      // Only control points with a KNX proxy show optional actions; other rows show nothing.
      if ((row instanceof BControlPoint) && (((BControlPoint)row).getProxyExt() instanceof BKnxProxyExt))
      {
        BControlPoint controlPoint = (BControlPoint)row;
        BKnxProxyExt knxProxyExt = (BKnxProxyExt) controlPoint.getProxyExt();
        String dataValueTypeId = knxProxyExt.getDataValueTypeId();
        // The com object size comes from the network's data definitions, and an unknown data value
        // type id gives unknownSize.
        BDataValueTypeDef dataValueTypeDef = network.getKnxDataDefs().getKnxDefs().getDataValueTypeDef(dataValueTypeId);
        BKnxComObjectSizeEnum comObjectSize = (dataValueTypeDef == null) ? BKnxComObjectSizeEnum.unknownSize : dataValueTypeDef.getComObjectSize();

        // Passing a null type lists only actions already present on the point, each marked as
        // existing.
        return getOptionalActions(null, comObjectSize, controlPoint);
      }
      else
      {
        return null;
      }
    }

    ////////////////
    // PropColumn
    ////////////////
    public BValue load(MgrEditRow row) throws Exception
    {
      // Loads the row's full option set, including actions that are valid for its type and size.
      return getOptionalActions(row);
    }

    public void save(MgrEditRow row, BValue value, Context cx) throws Exception
    {
      // Rows without a target point are ignored.
      BControlPoint point = (BControlPoint)row.getTarget();

      if (point != null)
      {
        BOptionalActions optionalActions = (BOptionalActions)value.asComponent();
        for (BOptionalAction optionalAction : optionalActions.getChildren(BOptionalAction.class))
        {
          // Uses the registry's instance of the action type as a template for its class and slot
          // name.
          BKnxAction knxAction = (BKnxAction) optionalAction.getActionTypeInfo().getInstance();
          if (optionalAction.getCreate())
          {
            // add knxAction to the point
            BKnxAction[] aKnxActions = point.getChildren(knxAction.getClass());
            // Adds the action only when no child of that class exists, so repeated saves do not
            // add duplicates.
            if (aKnxActions.length == 0)
            {
              point.add(knxAction.getActionSlotName(), knxAction);
              // set default displayName from the knxAction type
              String newName = "%lexicon(" + knxAction.getType() + ")%";
              // Gives the new action slot a display name that is resolved through the lexicon from
              // the action type.
              BKnxPointManager.setActionName(point, knxAction.getActionSlotName(), BFormat.make(newName), cx);
            }
          }
          // Removing clears the display name entry of every child of that action class before
          // removing the child.
          if (optionalAction.getRemove())
          {
            // remove knxActions from the point
            BKnxAction[] aKnxActions = point.getChildren(knxAction.getClass());
            for (BKnxAction pointKnxAction : aKnxActions)
            {
              BKnxPointManager.setActionName(point, pointKnxAction.getName(), null, cx);
              point.remove(pointKnxAction.getName());
            }
          }
        }
        ((BKnxProxyExt)point.getProxyExt()).checkActionSlots();
      }
    }

    ////////////////
    // Editable
    ////////////////
    public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor)
    {
      // Only a single row gets an editor; for several rows the current editor is disabled and no
      // editor is returned.
      if ((rows.length == 1))
      {
        BOptionalActions optionalActions = (BOptionalActions) rows[0].getCell(colIndex);
        BWbFieldEditor editor = (BWbFieldEditor) currentEditor;

        if (editor == null)
        {
          // An editor made for the value is created only when none is being reused.
          editor = BWbFieldEditor.makeFor(optionalActions);
        }
        editor.setEnabled(true);
        editor.loadValue(optionalActions);
        return editor;
      }
      else
      {
        if (currentEditor != null)
        {
          currentEditor.setEnabled(false);
        }
        return null;
      }
    }
  }

  // Keeps the hidden displayNames slot of the point in step with its action slots.
  private static void setActionName(
          BControlPoint point, String actionName, BFormat newDisplayName, Context context)
  {
    BNameMap displayNames = (BNameMap)point.get(DISPLAY_NAMES);
    BNameMap newNames = null;

    // A non-empty name adds or replaces the entry for this action, starting from an empty map when
    // the slot is absent.
    if ((newDisplayName != null) && !newDisplayName.getFormat().isEmpty()) {
      newNames = BNameMap.make(
              displayNames == null?BNameMap.NULL:displayNames, actionName, newDisplayName);
    } else if (displayNames != null) {
      // A null or empty name removes the entry if a map exists; with no map and no name nothing
      // changes.
      newNames = BNameMap.remove(displayNames, actionName);
    }

    if (newNames != null) {
      // When the resulting map is null the slot is removed, so removing the last entry drops
      // displayNames entirely.
      if (newNames.isNull()) {
        if (displayNames != null) {
          point.remove(DISPLAY_NAMES, context);
        }
      } else if (displayNames == null) {
        // The first entry creates the slot as hidden.
        point.add(DISPLAY_NAMES, newNames, Flags.HIDDEN, context);
      } else {
        point.set(DISPLAY_NAMES, newNames);
      }
    }
  }

  public BOptionalActions getOptionalActions(MgrEditRow row)
  {
    // The row's type is instantiated only to read its Niagara type; on failure rowType stays null
    // and only existing actions are listed.
    MgrTypeInfo rowTypeInfo = row.getType();

    javax.baja.sys.Type rowType = null;
    try
    {
      rowType = rowTypeInfo.newInstance().getType();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    // The data value type id is read from the row's edit cell, so unsaved edits affect which
    // actions are valid.
    String dataValueTypeId = row.getCell(colDataValueTypeId).toString();
    BDataValueTypeDef dataValueTypeDef = network.getKnxDataDefs().getKnxDefs().getDataValueTypeDef(dataValueTypeId);
    BKnxComObjectSizeEnum comObjectSize = (dataValueTypeDef == null) ? BKnxComObjectSizeEnum.unknownSize : dataValueTypeDef.getComObjectSize();

    return getOptionalActions(rowType, comObjectSize, (BControlPoint)row.getTarget());
  }

  // Builds one entry per action type, keyed by type name. Existing child actions are marked as
  // existing. Registered action types that fit the row type and com object size are marked valid.
  public static BOptionalActions getOptionalActions(javax.baja.sys.Type rowType, BKnxComObjectSizeEnum comObjectSize, BControlPoint point)
  {
    BOptionalActions optionalActions = new BOptionalActions();

    try
    {
      if (point != null)
      {
        // Existing actions are added first, so a later matching type updates the same entry rather
        // than adding a second one.
        BKnxAction[] existingActions = point.getChildren(BKnxAction.class);
        for (BKnxAction knxAction : existingActions)
        {
          BOptionalAction optionalAction = new BOptionalAction();
          optionalAction.setActionTypeInfo(knxAction.getType().getTypeSpec());
          optionalAction.setExists(true);
          optionalActions.add(knxAction.getType().getTypeName(), optionalAction);
        }
      }

      if (rowType != null)
      {
        // Scans all concrete registered BKnxAction types.
        TypeInfo[] actionTypes = Sys.getRegistry().getConcreteTypes(BKnxAction.TYPE.getTypeInfo());
        for (TypeInfo typeInfo : actionTypes)
        {
          BKnxAction knxAction = (BKnxAction)typeInfo.getInstance();
          // An action fits when its control point type equals the row type or the row type's
          // supertype, and its size is DEFAULT or equals the row's size.
          if (
                  (knxAction.getControlPointType().equals(rowType) || knxAction.getControlPointType().equals(rowType.getSuperType())) &&
                          (knxAction.getComObjectSize().equals(BKnxComObjectSizeEnum.DEFAULT) || knxAction.getComObjectSize().equals(comObjectSize))
                  )
          {
            BOptionalAction optionalAction = (BOptionalAction)optionalActions.get(knxAction.getType().getTypeName());
            if (optionalAction == null)
            {
              optionalAction = new BOptionalAction();
              optionalAction.setActionTypeInfo(knxAction.getType().getTypeSpec());
              optionalActions.add(knxAction.getType().getTypeName(), optionalAction);
            }
            // An action can be both existing and valid; an existing action that no longer fits
            // stays listed but not valid.
            optionalAction.setValid(true);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure is logged only at FINE level, and the entries built so far are returned.
      if (log.isLoggable(Level.FINE))
      {
        log.log(Level.FINE, "Failed to add optional actions", e);
      }
    }
    return optionalActions;
  }

  // Extends type editing so that changing the point type refreshes the cells that depend on it.
  public class TypeMgrColumn
          extends MgrColumn.Type
  {
    @Override
    public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor widget)
            throws Exception
    {
      // The superclass stores the new type first, because the facets, available types and optional
      // actions below read row.getType.
      super.fromEditor(rows, colIndex, widget);
      try
      {
        BKnxNetwork network = getNetwork();
        boolean changesMade = false;
        for (MgrEditRow editRow : rows)
        {
          KnxPointMgrEditRow row = (KnxPointMgrEditRow) editRow;
          // Each row uses its own data value type cell, so rows with different ids get different
          // facets.
          String dvtId = ((BString) row.getCell(colDataValueTypeId)).getString();
          BDataValueTypeDef def = network.getKnxDataDefs().getKnxDefs().getDataValueTypeDef(dvtId);

          if (def != null)
          {
            def.loadSlots();

            BFacets facets = def.getDefinedFacets(row.getType().newInstance());

            if (colDeviceFacets != null)
            {
              row.setCell(colDeviceFacets, facets);
              changesMade = true;
            }
            if (colPointFacets != null)
            {
              row.setCell(colPointFacets, facets);
              changesMade = true;
            }
            // Only rows whose point is not yet mounted get a new list of available types; new
            // points without a discovery count as writable.
            if (!row.getTarget().isMounted())
            {
              boolean writeFlag = (row.getDiscovery() == null) ? true : ((KnxFlags) row.getDiscovery()).getWriteFlag();
              MgrTypeInfo[] mtInfos = BDiscoveredPoint.toTypes(def, writeFlag);
              row.setAvailableTypes(mtInfos);
              changesMade = true;
            }
          }
          // Optional actions are recomputed for every row, even when the definition is unknown.
          BOptionalActions optionalActions = getOptionalActions(row);
          if (colOptionalActions != null)
          {
            row.setCell(colOptionalActions, optionalActions);
            changesMade = true;
          }
        }
        // The dialog input pane is synced only when some cell changed.
        if (changesMade)
        {
          BMgrEditDialog dialog = BKnxPointManager.getMgrEditDialog(widget);
          dialog.syncInputPane();
        }
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        // Printed and rethrown so the dialog can report the failure.
        throw ex;
      }
    }
  }

  // Edits the data value type id with an editor chosen by the point type, and on save it updates
  // the dependent cells.
  public class DataValueTypeMgrColumn
          extends MgrColumn.PropPath
  {
    public DataValueTypeMgrColumn(Property[] props, int flags)
    {
      super(props, flags);
    }

    @Override
    public BWbEditor toEditor(MgrEditRow[] rows, int colIndex, BWbEditor currentEditor)
    {
      BString val = (BString) rows[0].getCell(colIndex);
      BDataValueTypeDef dvtDef = BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDef(val.getString());
      // An unknown id is treated as a one-bit size for comparison.
      BKnxComObjectSizeEnum comObjectSize = (dvtDef != null) ? BDataValueType.make(dvtDef).getComObjectSize() : BKnxComObjectSizeEnum._1_Bit;

      MgrTypeInfo mgrTypeInfo = null;
      for (MgrEditRow row : rows)
      {
        BString compareValue = (BString) row.getCell(colIndex);
        BDataValueTypeDef compareDvtDef = BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDef(compareValue.getString());
        // Any row whose size differs from the first row's returns no editor, so for example a
        // one-bit row and a multi-byte row cannot be edited together.
        BKnxComObjectSizeEnum compareComObjectSize = (compareDvtDef != null) ? BDataValueType.make(compareDvtDef).getComObjectSize() : BKnxComObjectSizeEnum._1_Bit;

        // This implementation will not allow two or more incompatible rows of proxyExt to be edited at the same time
        // That is, trying to edit Boolean and Numeric rows together should not be allowed
        if (!comObjectSize.equals(compareComObjectSize))
        {
          return null;
        }
        if (mgrTypeInfo == null)
        {
          mgrTypeInfo = row.getType();
        }
        else
        {
          // Rows of different point types also return no editor.
          if (!mgrTypeInfo.equals(row.getType()))
          {
            return null;
          }
        }
      }
      if (mgrTypeInfo == null)
      {
        return null;
      }

      // The editor type is found by appending the point type's slot name to the base editor type
      // spec.
      BDataValueTypeFE editor = (BDataValueTypeFE)BTypeSpec.make(BDataValueTypeFE.TYPE.getTypeSpec() + mgrTypeInfo.toSlotName()).getInstance();

      // The current editor is reused only when it has exactly the same class.
      if (currentEditor != null && editor.getClass() == currentEditor.getClass())
      {
        editor = (BDataValueTypeFE)currentEditor;
      }
      // Loads the first row's id; the checks above ensure every row has the same size and type.
      editor.loadValue(val);
      return editor;
    }

    @Override
    public void fromEditor(MgrEditRow[] rows, int colIndex, BWbEditor wbEditor) throws Exception
    {
      BDataValueTypeFE editor = (BDataValueTypeFE)wbEditor;
      // The chosen id is applied to every selected row.
      BString val = (BString)editor.saveValue();

      try
      {
        BKnxNetwork network = getNetwork();
        BDataValueTypeDef def = network.getKnxDataDefs().getKnxDefs().getDataValueTypeDef(val.getString());
        if (def != null)
        {
          def.loadSlots();
        }
        // Facets are computed once from the first row's type and given to all rows; this relies on
        // toEditor having required a single type.
        BFacets facets = (def == null) ? null : def.getDefinedFacets(rows[0].getType().newInstance());

        for (MgrEditRow editRow : rows)
        {
          KnxPointMgrEditRow row = (KnxPointMgrEditRow) editRow;
          row.setCell(colIndex, val);
          if (def != null)
          {
            if (colDeviceFacets != null)
            {
              row.setCell(colDeviceFacets, facets);
            }
            if (colPointFacets != null)
            {
              row.setCell(colPointFacets, facets);
            }
            if (!row.getTarget().isMounted())
            {
              // New rows without a discovery count as writable; discovered rows use their ETS
              // write flag.
              boolean writeFlag = (row.getDiscovery() == null) ? true : ((KnxFlags) row.getDiscovery()).getWriteFlag();
              MgrTypeInfo[] mtInfos = BDiscoveredPoint.toTypes(def, writeFlag);
              row.setAvailableTypes(mtInfos);
            }
          }

          BOptionalActions optionalActions = getOptionalActions(row);
          if (colOptionalActions != null)
          {
            row.setCell(colOptionalActions, optionalActions);
          }
        }

        // Syncs the dialog's input pane so the changed cells show.
        BMgrEditDialog dialog = BKnxPointManager.getMgrEditDialog(wbEditor);
        dialog.syncInputPane();
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
        throw ex;
      }
    }
  }

  // Climbs the editor's parents to the enclosing edit dialog and returns null when there is none.
  private static BMgrEditDialog getMgrEditDialog(BWbEditor wbEditor)
  {
    BComplex p = wbEditor.getParent();
    while (p != null)
    {
      if (p instanceof BMgrEditDialog)
      {
        return (BMgrEditDialog)p;
      }
      p = p.getParent();
    }
    return null;
  }

  /**
   * Persistence of BKnxPointManager
   *
   */
  class KnxPointMgrState
          extends PointState
  {
    /**
     * Save state
     */
    @Override
    protected void saveForOrd(BAbstractManager manager)
    {
      // The state keeps references to the manager's discovered points and depth for this ord.
      BKnxPointManager pointManager = (BKnxPointManager) manager;
      discoveredPoints = pointManager.discoveredPoints;
      maxGroupDepth = pointManager.maxGroupDepth;
    }

    /**
     * Load state
     */
    @Override
    protected void restoreForOrd(BAbstractManager manager)
    {
      BKnxPointManager pointManager = (BKnxPointManager) manager;
      pointManager.discoveredPoints = discoveredPoints;
      pointManager.maxGroupDepth = maxGroupDepth;

      // Refreshes the learn tree so restored discoveries appear without a new import.
      pointManager.updateDiscoveryRows();
    }

    /**
     * Kept in the state object so the learn results survive leaving and returning to the view.
     */
    private BVector discoveredPoints;
    int maxGroupDepth;
  }

  //////////////////////////////////////////////////////////////////
  // Fields
  //////////////////////////////////////////////////////////////////

  /**
   * Discovered Points vector
   */
  public BVector discoveredPoints = new BVector();

  // Maximum group depth of the imported ETS project.
  private int maxGroupDepth;

  // Set by the model's makeColumns to the last boolean property path column; toRow fills it.
  private MgrColumn colEnabled;
  private MgrColumn colPointFacets;
  // The second facets column found by makeColumns, made read-only there.
  private MgrColumn colDeviceFacets;
  private MgrColumn colKnxId;
  private MgrColumn colGroupAddress;
  private MgrColumn colDataValueTypeId;
  private MgrColumn colPollEnable;
  private MgrColumn colPollOnceOnSub;
  private MgrColumn colPollOnceOnOper;
  private MgrColumn colPollUntilAnswer;
  private MgrColumn colPollAfterWrite;
  private MgrColumn colPollFrequency;
  // Read by both edit columns to refresh optional actions; left null until makeColumns has run.
  private OptionalActionsMgrColumn colOptionalActions;
  private MgrColumn colWriteOnly;
  /**
   * KNX network
   */
  private BKnxNetwork network;

  // Slot name under which setActionName stores the hidden display name map of a point.
  private static final String DISPLAY_NAMES = "displayNames";

  /**
   * Clear rows from discovered points, for example when a different import file is selected.
   */
  @Override
  public void clearDiscoveredRows()
  {
    // Replaces both learn fields so the learn tree and depth limit start empty.
    discoveredPoints = new BVector();
    maxGroupDepth = 0;

    MgrLearn knxLearn = getLearn();
    // Clears the learn tree explicitly, because updateDiscoveryRows does nothing when there are no
    // discoveries.
    knxLearn.updateRoots(new Object[0]);
  }

  // Holds the cell renderers used by both the model table and the learn table.
  private final PointManagerRenderers renderers = new PointManagerRenderers(this);
  // The same command instance is given flags in the constructor and added to the commands in
  // makeCommands.
  private final DepthExpandCommand expandAllCommand = new DepthExpandCommand(this, lex);

  public static final javax.baja.sys.Type TYPE = Sys.loadType(BKnxPointManager.class);

  public javax.baja.sys.Type getType() { return TYPE; }
  // Lexicon shared with the check and expand commands.
  static final UiLexicon lex = UiLexicon.makeUiLexicon(BKnxPointManager.class);
  /**
   * debug output log
   */
  private static final Logger log = Logger.getLogger(TYPE.getModule().getModuleName() + ".pointManager");
}
