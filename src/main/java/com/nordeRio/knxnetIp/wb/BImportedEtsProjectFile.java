package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.EtsProjectImportUtil;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileImportStateEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsProjectFileVerificationResultEnum;
import com.nordeRio.knxnetIp.ets.job.BEtsProjectFileImportJob;
import com.nordeRio.knxnetIp.job.BDiscoveredDevice;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.ui.BDiscoveredPoint;

import javax.baja.file.BIFile;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdQuery;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.Facet;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.BInteger;
import javax.baja.sys.BObject;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

@NiagaraType
@NiagaraProperties
({
    @NiagaraProperty
    (
        name = "etsProjectFileOrd",
        type = "BOrd",
        defaultValue = "BOrd.DEFAULT",
        flags = 65,
        facets = 
        { 
            @Facet("BFacets.make(BFacets.FIELD_EDITOR, \"workbench:StringFE\")"),
            @Facet("BFacets.make(BFacets.FIELD_WIDTH, BInteger.make(100))")
        }
    ),
    @NiagaraProperty
    (
        name = "checkForSourceFileChanges",
        type = "boolean",
        defaultValue = "true",
        flags = 4
    ),
    @NiagaraProperty
    (
        name = "lastVerifiedTime",
        type = "BAbsTime",
        defaultValue = "BAbsTime.make(0)",
        flags = 65
    ),
    @NiagaraProperty
    (
        name = "lastVerificationResult",
        type = "BEtsProjectFileVerificationResultEnum",
        defaultValue = "BEtsProjectFileVerificationResultEnum.DEFAULT",
        flags = 73
    ),
    @NiagaraProperty
    (
        name = "importState",
        type = "BEtsProjectFileImportStateEnum",
        defaultValue = "BEtsProjectFileImportStateEnum.DEFAULT",
        flags = 73
    ),
    @NiagaraProperty
    (
        name = "lastImportedFileModificationTime",
        type = "BAbsTime",
        defaultValue = "BAbsTime.make(0)",
        flags = 73
    ),
    @NiagaraProperty
    (
        name = "etsProjectFile",
        type = "BEtsProjectFile",
        defaultValue = "new BEtsProjectFile()",
        flags = 3
    ),
    @NiagaraProperty
    (
        name = "etsNamespace",
        type = "BEtsNameSpaceEnum",
        defaultValue = "BEtsNameSpaceEnum.DEFAULT",
        flags = 1
    ),
    @NiagaraProperty
    (
        name = "groupAddressStyle",
        type = "BKnxAddressStyleEnum",
        defaultValue = "BKnxAddressStyleEnum.DEFAULT",
        flags = 1
    ),
    @NiagaraProperty
    (
        name = "maxGroupDepth",
        type = "int",
        defaultValue = "0",
        flags = 1
    ),
    @NiagaraProperty
    (
        name = "groupAddressCount",
        type = "int",
        defaultValue = "0",
        flags = 1
    ),
    @NiagaraProperty
    (
        name = "importedDevices",
        type = "BImportedDevices",
        defaultValue = "new BImportedDevices()",
        flags = 1
    ),
    @NiagaraProperty
    (
        name = "importedPoints",
        type = "BImportedPointGroup",
        defaultValue = "new BImportedPointGroup()",
        flags = 1
    )
})
@NiagaraActions
({
    @NiagaraAction
    (
        name = "clearImportCache"
    ),
    @NiagaraAction
    (
        name = "verifyFile"
    ),
    @NiagaraAction
    (
        name = "saveToCache"
    )
})
public class BImportedEtsProjectFile extends BComponent 
{

//////////////////////////////////////////////////////////////////////////
// Properties
////////////////////////////////////////////////////////////////////////// 
  
////////////////////////////////////////////////////////////
// etsProjectFileOrd
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>etsProjectFileOrd</code> property.
   * .
   */
  public static final Property etsProjectFileOrd = newProperty(65, BOrd.DEFAULT,
                                                       BFacets.make(BFacets.make("fieldEditor",
                                                                                 "workbench:StringFE"),
                                                                    BFacets.make("fieldWidth", 
                                                                                 BInteger.make(100))));
  
  /**
   * Get the <code>etsProjectFileOrd</code> property.
   * .
   * @see #etsProjectFileOrd
   */
  public BOrd getEtsProjectFileOrd() { return (BOrd)get(etsProjectFileOrd); }

  /**
   * Set the <code>etsProjectFileOrd</code> property.
   * .
   * @see #etsProjectFileOrd
   */
  public void setEtsProjectFileOrd(BOrd v) { set(etsProjectFileOrd, v, null); }

////////////////////////////////////////////////////////////
// checkForSourceFileChanges
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>checkForSourceFileChanges</code> property.
   * .
   */
  public static final Property checkForSourceFileChanges = newProperty(4, true, null);
  
  /**
   * Get the <code>checkForSourceFileChanges</code> property.
   * .
   * @see #checkForSourceFileChanges
   */
  public boolean getCheckForSourceFileChanges() { return getBoolean(checkForSourceFileChanges); }

  /**
   * Set the <code>checkForSourceFileChanges</code> property.
   * .
   * @see #checkForSourceFileChanges
   */
  public void setCheckForSourceFileChanges(boolean v) { setBoolean(checkForSourceFileChanges, v, null); }

////////////////////////////////////////////////////////////
// lastVerifiedTime
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lastVerifiedTime</code> property.
   * .
   */
  public static final Property lastVerifiedTime = newProperty(65, BAbsTime.make(0), null);
  
  /**
   * Get the <code>lastVerifiedTime</code> property.
   * .
   * @see #lastVerifiedTime
   */
  public BAbsTime getLastVerifiedTime() { return (BAbsTime)get(lastVerifiedTime); }
  
  /**
   * Set the <code>lastVerifiedTime</code> property.
   * .
   * @see #lastVerifiedTime
   */
  public void setLastVerifiedTime(BAbsTime v) { set(lastVerifiedTime, v, null); }
  
////////////////////////////////////////////////////////////
// lastVerificationResult
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lastVerificationResult</code> property.
   * .
   */
  public static final Property lastVerificationResult = newProperty(73, BEtsProjectFileVerificationResultEnum.DEFAULT, null);
  
  /**
   * Get the <code>lastVerificationResult</code> property.
   * .
   * @see #lastVerificationResult
   */
  public BEtsProjectFileVerificationResultEnum getLastVerificationResult() { return (BEtsProjectFileVerificationResultEnum)get(lastVerificationResult); }
  
  /**
   * Set the <code>lastVerificationResult</code> property.
   * .
   * @see #lastVerificationResult
   */
  public void setLastVerificationResult(BEtsProjectFileVerificationResultEnum v) { set(lastVerificationResult, v, null); }
  
////////////////////////////////////////////////////////////
// importState
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>importState</code> property.
   * .
   */
  public static final Property importState = newProperty(73, BEtsProjectFileImportStateEnum.DEFAULT, null);
  
  /**
   * Get the <code>importState</code> property.
   * .
   * @see #importState
   */
  public BEtsProjectFileImportStateEnum getImportState() { return (BEtsProjectFileImportStateEnum)get(importState); }
  
  /**
   * Set the <code>importState</code> property.
   * .
   * @see #importState
   */
  public void setImportState(BEtsProjectFileImportStateEnum v) { set(importState, v, null); }
  
////////////////////////////////////////////////////////////
// lastImportedFileModificationTime
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>lastImportedFileModificationTime</code> property.
   * .
   */
  public static final Property lastImportedFileModificationTime = newProperty(73, BAbsTime.make(0), null);
  
  /**
   * Get the <code>lastImportedFileModificationTime</code> property.
   * .
   * @see #lastImportedFileModificationTime
   */
  public BAbsTime getLastImportedFileModificationTime() { return (BAbsTime)get(lastImportedFileModificationTime); }
  
  /**
   * Set the <code>lastImportedFileModificationTime</code> property.
   * .
   * @see #lastImportedFileModificationTime
   */
  public void setLastImportedFileModificationTime(BAbsTime v) { set(lastImportedFileModificationTime, v, null); }
  
  
////////////////////////////////////////////////////////////
// etsProjectFile
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>etsProjectFile</code> property.
   * .
   */
  public static final Property etsProjectFile = newProperty(3, new BEtsProjectFile(), null);
  
  /**
   * Get the <code>etsProjectFile</code> property.
   * .
   * @see #etsProjectFile
   */
  public BEtsProjectFile getEtsProjectFile() { return (BEtsProjectFile)get(etsProjectFile); }
  
  /**
   * Set the <code>etsProjectFile</code> property.
   * .
   * @see #etsProjectFile
   */
  public void setEtsProjectFile(BEtsProjectFile v) { set(etsProjectFile, v, null); }
  
////////////////////////////////////////////////////////////
// etsNamespace
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>etsNamespace</code> property.
   * .
   */
  public static final Property etsNamespace = newProperty(1, BEtsNameSpaceEnum.DEFAULT, null);
  
  /**
   * Get the <code>etsNamespace</code> property.
   * .
   * @see #etsNamespace
   */
  public BEtsNameSpaceEnum getEtsNamespace() { return (BEtsNameSpaceEnum)get(etsNamespace); }
  
  /**
   * Set the <code>etsNamespace</code> property.
   * .
   * @see #etsNamespace
   */
  public void setEtsNamespace(BEtsNameSpaceEnum v) { set(etsNamespace, v, null); }
  
  
////////////////////////////////////////////////////////////
// groupAddressStyle
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groupAddressStyle</code> property.
   * .
   */
  public static final Property groupAddressStyle = newProperty(1, BKnxAddressStyleEnum.DEFAULT, null);
  
  /**
   * Get the <code>groupAddressStyle</code> property.
   * .
   * @see #groupAddressStyle
   */
  public BKnxAddressStyleEnum getGroupAddressStyle() { return (BKnxAddressStyleEnum)get(groupAddressStyle); }
  
  /**
   * Set the <code>groupAddressStyle</code> property.
   * .
   * @see #groupAddressStyle
   */
  public void setGroupAddressStyle(BKnxAddressStyleEnum v) { set(groupAddressStyle, v, null); }
  
  
////////////////////////////////////////////////////////////
// maxGroupDepth
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>maxGroupDepth</code> property.
   * .
   */
  public static final Property maxGroupDepth = newProperty(1, 0, null);
  
  /**
   * Get the <code>maxGroupDepth</code> property.
   * .
   * @see #maxGroupDepth
   */
  public int getMaxGroupDepth() { return getInt(maxGroupDepth); }
  
  /**
   * Set the <code>maxGroupDepth</code> property.
   * .
   * @see #maxGroupDepth
   */
  public void setMaxGroupDepth(int v) { setInt(maxGroupDepth, v, null); }
  
  
////////////////////////////////////////////////////////////
// groupAddressCount
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groupAddressCount</code> property.
   * .
   */
  public static final Property groupAddressCount = newProperty(1, 0, null);
  
  /**
   * Get the <code>groupAddressCount</code> property.
   * .
   * @see #groupAddressCount
   */
  public int getGroupAddressCount() { return getInt(groupAddressCount); }
  
  /**
   * Set the <code>groupAddressCount</code> property.
   * .
   * @see #groupAddressCount
   */
  public void setGroupAddressCount(int v) { setInt(groupAddressCount, v, null); }
  
////////////////////////////////////////////////////////////
// importedDevices
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>importedDevices</code> property.
   * .
   */
  public static final Property importedDevices = newProperty(1, new BImportedDevices(), null);
  
  /**
   * Get the <code>importedDevices</code> property.
   * .
   * @see #importedDevices
   */
  public BImportedDevices getImportedDevices() { return (BImportedDevices)get(importedDevices); }
  
  /**
   * Set the <code>importedDevices</code> property.
   * .
   * @see #importedDevices
   */
  public void setImportedDevices(BImportedDevices v) { set(importedDevices, v, null); }
  
  
////////////////////////////////////////////////////////////
// importedPoints
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>importedPoints</code> property.
   * .
   */
  public static final Property importedPoints = newProperty(1, new BImportedPointGroup(), null);
  
  /**
   * Get the <code>importedPoints</code> property.
   * .
   * @see #importedPoints
   */
  public BImportedPointGroup getImportedPoints() { return (BImportedPointGroup)get(importedPoints); }
  
  /**
   * Set the <code>importedPoints</code> property.
   * .
   * @see #importedPoints
   */
  public void setImportedPoints(BImportedPointGroup v) { set(importedPoints, v, null); }
  

//////////////////////////////////////////////////////////////////////////
// Actions
//////////////////////////////////////////////////////////////////////////

////////////////////////////////////////////////////////////
// clearImportCache
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>clearImportCache</code> action.
   * .
   */
  public static final Action clearImportCache = newAction(0, null);
  
  /**
   * Invoke the <code>clearImportCache</code> action.
   * .
   * @see #clearImportCache
   */
  public void clearImportCache() { invoke(clearImportCache, null, null); }
  
////////////////////////////////////////////////////////////
// verifyFile
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>verifyFile</code> action.
   * .
   */
  public static final Action verifyFile = newAction(0, null);
  
  /**
   * Invoke the <code>verifyFile</code> action.
   * .
   * @see #verifyFile
   */
  public void verifyFile() { invoke(verifyFile, null, null); }
  
////////////////////////////////////////////////////////////
// saveToCache
////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>saveToCache</code> action.
   * .
   */
  public static final Action saveToCache = newAction(0, null);
  
  /**
   * Invoke the <code>saveToCache</code> action.
   * .
   * @see #saveToCache
   */
  public void saveToCache() { invoke(saveToCache, null, null); }
  
//////////////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////////////
  
  /**
   * Get the <code>Type</code>.
   */
  public Type getType() { return TYPE; }

  /**
   * The <code>Type</code> for the {@link #BImportedEtsProjectFile class}.
   */
  public static final Type TYPE = Sys.loadType(BImportedEtsProjectFile.class);

//////////////////////////////////////////////////////////////////////////
// Attributes
//////////////////////////////////////////////////////////////////////////

  private int m_iCurrentAddress;
  // This is appended to a composite point's group name when it becomes the holder of its fields.
  public static final String FIELDGROUP_SUFFIX = " Fields";
  
//////////////////////////////////////////////////////////////////////////
//Component overrides
//////////////////////////////////////////////////////////////////////////

  /**
   * Legal parents.
   */
  @Override
  public boolean isParentLegal(BComponent parent)
  {
    // Instances may only be placed under BImportedEtsProjectFiles. doSaveToCache relies on that
    // parent chain.
    return parent instanceof BImportedEtsProjectFiles;
  }

  /**
   * marks whether or not the imported devices and points may have to be saved to the cache
   * 
   */
  @Override
  public void changed(Property prop, Context cx)
  {
    // A save is attempted only while the component is not running.
    if (isRunning())
    {
      return;
    }

    boolean bSaveImportCache = false;

    // checkForSourceFileChanges is the only property whose change requests a cache save.
    if (prop.equals(checkForSourceFileChanges))
    {
      bSaveImportCache = true;
    }

    // Changes applied while decoding are ignored, so loading the component does not trigger a
    // cache save.
    if (bSaveImportCache && !Context.decoding.equals(cx))
    {
      doSaveToCache();
    }
  }

  @Override
  public String toString(Context context)
  {
    String s = getImportFileName();
    
    if (!s.equals(""))
    {
      return s;
    }
    
    return super.toString(context) + " - " + getEtsProjectFileOrd().toString();
  }

//////////////////////////////////////////////////////////////////////////
//Public Methods
//////////////////////////////////////////////////////////////////////////

  public void doClearImportCache()
  {
    // Every cached import result is replaced with a fresh default before the cache is saved, so a
    // later import starts from notImported with empty devices and points.
    setImportState(BEtsProjectFileImportStateEnum.notImported);
    setEtsProjectFile(new BEtsProjectFile());
    setGroupAddressStyle(BKnxAddressStyleEnum.DEFAULT);
    setGroupAddressCount(0);
    setMaxGroupDepth(0);
    setImportedDevices(new BImportedDevices());
    setImportedPoints(new BImportedPointGroup());
    doSaveToCache();
  }

  public void doVerifyFile()
  {
    verifyEtsProjectFile();
  }

  public void doSaveToCache()
  {
    if (isMounted())
    {
      // This assumes the grandparent is a BKnxWbService, that is, this component sits under a
      // BImportedEtsProjectFiles that sits under the service. Any other grandparent type throws
      // ClassCastException. Unmounted components never save.
      BKnxWbService wbService = (BKnxWbService)this.getParent().getParent();

      if (wbService != null)
      {
        wbService.doSaveImportCache();
      }
    }
  }

  /**
   * Verify the ETS Project File.
   * 
   */
  public final void verifyEtsProjectFile()
  {
    try
    {
      // This stays as the result whenever the ord does not resolve to a BIFile.
      BEtsProjectFileVerificationResultEnum eResult = BEtsProjectFileVerificationResultEnum.FileNotFound;

      BOrd ordFile = getEtsProjectFileOrd();

      BObject o = null;

      try
      {
        o = ordFile.get();
      }

      catch (Exception ex)
      {
        // An ord that cannot be resolved is treated like a non-file, leaving the result at
        // FileNotFound.
        o = null;
      }

      if (o instanceof BIFile)
      {
        // The ord is resolved a second time here, and the result is only used if it is non-null.
        BIFile iFile = (BIFile)ordFile.get();

        if (iFile != null)
        {
          // get the last modified file time, but if isn't later than the one used
          // here when it was last imported, we can just use the last imported points

          BAbsTime timeLastModified = iFile.getLastModified();

          // Only a strictly later modification time counts as a change, so equal times report
          // FileOk. The stored time defaults to BAbsTime.make(0), so a file that was never
          // imported reports FileHasChanged if its time is later than that.
          if (timeLastModified.isAfter(getLastImportedFileModificationTime()))
          {
            // the now known to be newer etsProjectFile needs to be imported
            eResult = BEtsProjectFileVerificationResultEnum.FileHasChanged;
          }

          else
          {
            // we can simply use the cached import information
            eResult = BEtsProjectFileVerificationResultEnum.FileOk;
          }
        }
      }

      setLastVerificationResult(eResult);
    }

    catch (Exception e)
    {
      e.printStackTrace();
      // Any unexpected failure is recorded as VerificationFailed instead of propagating to the
      // action caller.
      setLastVerificationResult(BEtsProjectFileVerificationResultEnum.VerificationFailed);
    }

    // The verification time is stamped on every path, including failure.
    setLastVerifiedTime(BAbsTime.now());
  }

  /**
   * Interprets the imported devices and adds them to the job discovered devices.
   * 
   */
  public void interpretImportedDevicesAsDiscoveryDevices(BEtsProjectFileImportJob job)
  {
    BImportedDevices importedDevices = getImportedDevices();

    BImportedDevice[] aDevices = importedDevices.getImportedDevices();

    for (BImportedDevice importedDevice : aDevices)
    {
      BDiscoveredDevice discoveredDevice = new BDiscoveredDevice();

      discoveredDevice.setIpAddress(importedDevice.getIpAddress());
      discoveredDevice.setFriendlyName(importedDevice.getDeviceName());
      // Each discovered device records, as an encoded string, the ord of the project file it came
      // from.
      discoveredDevice.setEtsProjectFile(getEtsProjectFileOrd().encodeToString());
      discoveredDevice.setDeviceInstanceId(importedDevice.getKnxId());
      // A copy is set so the discovered device does not share the address object held by the
      // imported device.
      discoveredDevice.setIndividualDeviceAddress((BIndividualDeviceAddress)importedDevice.getIndividualDeviceAddress().newCopy(true));
      discoveredDevice.getControlHPAI().setIpAddress(importedDevice.getIpAddress());

      // The port stays -1 when the imported port text is not an integer.
      int port = -1;

      try
      {
        port = Integer.parseInt(importedDevice.getPort());
      }

      catch (NumberFormatException e)
      { }

      discoveredDevice.getControlHPAI().setPort(port);

      discoveredDevice.setMaskVersion(importedDevice.getMaskVersion());

      job.logMessage("Processed Device - '" + discoveredDevice.getFriendlyName() + "'");

      job.fireDeviceLearned(discoveredDevice);
    }

    job.logMessage("Found " + aDevices.length + " Device(s)");
  }

  /**
   * Interprets the imported points as a series of BDiscoveredPoints .
   * 
   * @param job the service job that is importing the points. It is used to check for any user requested stop.
   * 
   */
  public void interpretImportedPointsAsDiscoveryPoints(BEtsProjectFileImportJob job) throws Exception
  {
    // The counter drives updateProgress and persists between calls, so it is reset before each
    // import walk.
    m_iCurrentAddress = 0;
    interpretImportedPointGroupsAsDiscoveryPoints(0, getGroupAddressStyle(), getImportedPoints(), job.getDiscoveredPoints(), job);
    job.logMessage("Found " + getGroupAddressCount() + " Group Address(es)");
  }

  /**
   * Interprets a BImportedPointGroup as a series of BDiscoveredPoints .
   * 
   * @param iDepth the depth in the rangeGroup for which the interpretation is to take place.
   * 
   * @param groupAddressStyle the BKnxAddressStyleEnum value to assume for the group addresses.
   * 
   * @param discoveryGroupRanges the BImportedPointGroup that is to be interpreted as a series of BDiscoveredPoints.
   * 
   * @param discoveredPoints the vector to populate with the discovered points.
   * 
   * @param job the service job that is importing the group. It is used to check for any user requested stop.
   * 
   */
  private void interpretImportedPointGroupsAsDiscoveryPoints(int iDepth, BKnxAddressStyleEnum groupAddressStyle, 
                                                             BImportedPointGroup discoveryGroupRanges, BVector discoveredPoints, BEtsProjectFileImportJob job) throws Exception
  {
    try
    {
      BImportedPointGroup[] aGroupRanges = discoveryGroupRanges.getImportedPointGroups();

      if (aGroupRanges != null)
      {
        for (BImportedPointGroup knxGroupRange : aGroupRanges)
        {
          // The stop request is checked before each group. Groups and points already added stay in
          // discoveredPoints after a stop.
          if (!job.getJobState().isRunning())
          {
            return;
          }

          String knxId = "";

          try
          {
            knxId = knxGroupRange.getKnxId();

            BDiscoveredPoint discoveredPointGroup = BDiscoveredPoint.makeGroup(knxId, iDepth, knxGroupRange.getGroupName());

            // determine if this group is already in the group address collection

            String sGroupRangeName = SlotPath.escape(discoveredPointGroup.getGroupName());

              // Two groups can share a display name. The second one gets its escaped knxId
              // appended so that both get their own slot in discoveredPoints. The check is made
              // once, so a third group with the same name and the same id would still collide.
              if (discoveredPoints.get(sGroupRangeName) != null)
              {
                sGroupRangeName += SlotPath.escape(" {Id = '" + knxGroupRange.getKnxId() + "'}");
              }

              discoveredPoints.add(sGroupRangeName, discoveredPointGroup);

              job.logMessage("Processed Group - '" + SlotPath.unescape(sGroupRangeName) + "'");

            // Sub-groups are expanded before this group's own points, both one level deeper, so
            // nested groups are added to discoveredPointGroup ahead of its addresses. Exceptions
            // thrown by the recursive call are caught by the catch below and reported against this
            // level.
            interpretImportedPointGroupsAsDiscoveryPoints(iDepth + 1, groupAddressStyle, knxGroupRange, discoveredPointGroup, job);
            interpretImportedPointsAsDiscoveryPoints(iDepth + 1, groupAddressStyle, knxGroupRange, discoveredPointGroup, job);
          }

          catch (Exception ex)
          {
            String sErr = EtsProjectImportUtil.interpretGroupRangeError("interpretImportedPointGroupsAsDiscoveryPoints",
                "looping through the 'ImportedPointGroups' of an 'BImportedPointGroup'", knxId, iDepth, discoveryGroupRanges);

            // A true result from add ends the loop over the remaining groups at this level. A
            // false result skips only this group and carries on with its siblings.
            if (job.getImportProblemReports().add(sErr + "\n\r" + ex))
            {
              return;
            }
          }
        }
      }
    }
    
    catch (Throwable t)
    {
      t.printStackTrace();
      // The inner catch already handles Exception per group, so this catch only sees failures
      // outside the loop body, such as reading the group array or reporting an error. Those are
      // rethrown with the depth and group attached.
      throw new Exception("There was a problem in 'interpretImportedPointGroupsAsDiscoveryPoints' where iDepth = '" + iDepth + "' & discoveryGroupRanges = '" + discoveryGroupRanges.toString() + "'.", t);
    }
  }
  
  private static String interpretImportedPointDataPointType(BImportedPoint importedPoint)
  {
    // attempts to define the datapoints type of a newly discovered point.
    // some points have a datavalue type defined (e.g. dpt1.001) as well as a
    // com object size (e.g. 1 bit). if a datapoint type is defined let it be the
    // datapoint type of the address, and if its not, then choose a dpt for the size
    // of the message specified if possible, which if no size is specified we are left
    // with nothing to interpret the address.
    
    String[] dpts = TextUtil.split(importedPoint.getDataValueTypeId(), ' ');
    
    // Only the first space-separated id is used. An empty id string falls back to choosing a type
    // from the com object size.
    if ((dpts.length > 0) && (!dpts[0].equals("")))
    {
      String dataPointType = BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDefaultDatapointTypeForType(dpts[0]);
      
      // An empty default means the knowledge base has no default for this id, so the id from the
      // project file is returned unchanged.
      if (!dataPointType.equals(""))
      {
        return dataPointType;
      }
      
      else
      {
        return dpts[0];
      }
    }

    else
    {
      return BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDefaultDatapointTypeForSize(importedPoint.getComObjectSize());
    }
  }

  /**
   * Interprets the points of a BImportedPointGroup as a series of BDiscoveredPoints .
   * 
   * @param iDepth the depth in the rangeGroup for which the interpretation is to take place.
   * 
   * @param groupAddressStyle the BKnxAddressStyleEnum value to assume for the group addresses.
   * 
   * @param knxGroupRange the BImportedPointGroup that is to be interpreted as a series of BDiscoveredPoints.
   * 
   * @param discoveredGroup the discovered group to populate with the discovered points.
   * 
   * @param job the service job that is importing the group. It is used to check for any user requested stop.
   * 
   */
  private void interpretImportedPointsAsDiscoveryPoints(int iDepth, BKnxAddressStyleEnum groupAddressStyle,
                                                        BImportedPointGroup knxGroupRange, BDiscoveredPoint discoveredGroup, BEtsProjectFileImportJob job) throws Exception
  {
    // get the group addresses at this level and convert them to discovery objects

    BImportedPoint importedPoints[] = knxGroupRange.getChildren(BImportedPoint.class);
    
    for (int i = 0; i < importedPoints.length; i++)
    {
      // The stop request is checked before each point, so a stopped job leaves the points already
      // added in place.
      if (!job.getJobState().isRunning())
      {
        return;
      }

      StringBuilder exExtra = new StringBuilder();

      try
      {
        exExtra.append("\n\ri = '" + i + "'");

        // get the address object for this point

        BImportedPoint importedPoint = importedPoints[i];

        String addressKnxId = importedPoint.getKnxId();

        exExtra.append("\n\raddressKnxId = '" + addressKnxId + "'");

        BDiscoveredPoint discoveredPoint = BDiscoveredPoint.make(addressKnxId, iDepth, groupAddressStyle, importedPoint.getPointName(), importedPoint.getGroupAddresses());
        discoveredPoint.setComObjectSize(importedPoint.getComObjectSize());
        // The data point type is chosen from the imported ids or the com object size before the
        // definition lookup below.
        discoveredPoint.setDataValueTypeId(interpretImportedPointDataPointType(importedPoint));
        discoveredPoint.setPriority(importedPoint.getPriority());
        
        boolean bSendNotReceive = importedPoint.getSendNotReceive();
        discoveredPoint.setSendNotReceive(bSendNotReceive);
        discoveredPoint.copyFlags(importedPoint);

        // fixup the datavaluetypeid as the EtsProject may not contain the ValueType (eg. dpt1.001 not generally defined)
        BDataValueTypeDef dataValueTypeDef = BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDef(discoveredPoint.getDataValueTypeId());

        // With no matching definition, the point keeps the interpreted id and gets no composite
        // copy and no fields.
        if (dataValueTypeDef != null)
        {
          // The definition's id is kept so the field loop below can strip it from each field's
          // KNX_ID.
          String dataValueTypeId = dataValueTypeDef.getKNX_ID();
          discoveredPoint.setDataValueTypeId(dataValueTypeDef.getKNX_ID());

          // only add the points fields as composite datavalue types
          if (dataValueTypeDef.isCompositeDataValueType())
          {

            // An extra point with useComposite set is added only when the composite type has a
            // non-empty NPTA_ID.
            if (!dataValueTypeDef.getNPTA_ID().equals(""))
            {
              BDiscoveredPoint compositeDiscoveryPoint = new BDiscoveredPoint();

              // The composite copy is taken before discoveredPoint is renamed and turned into a
              // field holder, so the copy keeps the plain group name. Moving this after
              // setGroupName would give both entries the " Fields" name.
              compositeDiscoveryPoint.copyFrom(discoveredPoint);
              compositeDiscoveryPoint.setUseComposite(true);

              String sGroupAddressName = SlotPath.escape(compositeDiscoveryPoint.getGroupName());

              EtsProjectImportUtil.addDiscoveredPointToGroup(discoveredGroup, compositeDiscoveryPoint, importedPoint, sGroupAddressName);
            }

            // The suffix keeps the field-holding group's name apart from the composite copy added
            // above, which uses the unsuffixed name.
            String sGroupName = discoveredPoint.getGroupName() + FIELDGROUP_SUFFIX;

            // turn the point into the group holding its fields
            discoveredPoint.setGroupName(sGroupName);
            discoveredPoint.setIsField(true);

            // add a point for each field of the composite type
            BDataValueTypeDef[] aFieldDefs = dataValueTypeDef.getDataValueTypeFieldDefs();

            if (aFieldDefs != null)
            {
              for (BDataValueTypeDef fieldSpec : aFieldDefs)
              {
                // Slots are loaded before the field's KNX_ID, name and size are read.
                fieldSpec.loadSlots();

                // The field id is the address id plus "_F" plus whatever follows the parent type
                // id in the field's KNX_ID. For a parent id "abc" and a field id "abc3", the
                // result is addressKnxId + "_F3". A field id shorter than the parent id makes
                // substring throw, and the catch below turns that into a problem report for this
                // point.
                BDiscoveredPoint discoveredField = BDiscoveredPoint.make(addressKnxId + "_F" + fieldSpec.getKNX_ID().substring(dataValueTypeId.length()), iDepth + 1, groupAddressStyle,
                                                                         fieldSpec.getDPT_Name(), importedPoint.getGroupAddresses());
                discoveredField.setComObjectSize(fieldSpec.getComObjectSize());
                discoveredField.setDataValueTypeId(fieldSpec.getKNX_ID());
                discoveredField.setPriority(discoveredPoint.getPriority());
                discoveredField.setSendNotReceive(bSendNotReceive);
                discoveredField.copyFlags(discoveredPoint);
                

                // Field slots are named from the escaped field name followed by '?'.
                discoveredPoint.add(SlotPath.escape(discoveredField.getGroupName()) + '?' , discoveredField);
              }
            }
          }
        }

        String sGroupAddressName = SlotPath.escape(discoveredPoint.getGroupName());

        EtsProjectImportUtil.addDiscoveredPointToGroup(discoveredGroup, discoveredPoint, importedPoint, sGroupAddressName);

        job.logMessage("Processed Address - '" + SlotPath.unescape(sGroupAddressName) + "'");
        // Only points added without an exception advance the counter, so failed points do not move
        // the progress bar.
        m_iCurrentAddress++;
        updateProgress(job);
      }

      catch (Exception ex)
      {
        String sErr = EtsProjectImportUtil.interpretGroupRangeError("interpretImportedPointsAsDiscoveryPoints", 
            "looping through the 'aGroupAddresses' of a 'BEtsGroupRange'", knxGroupRange.getKnxId(), iDepth, knxGroupRange);
        sErr += " exExtra = " + exExtra;

        // As with groups, a true result from add stops processing the remaining points in this
        // group. A false result moves on to the next point.
        if (job.getImportProblemReports().add(sErr + "\n\r" + ex))
        {
          return;
        }
      }
    }
  }

  /**
   * Gets the last leg of the file reference which is used as the default name of the imported file.
   * @return the imported file name or an empty string.
   */
  public String getImportFileName()
  {
    String s = "";
    
    BOrd ord = getEtsProjectFileOrd();
    
    if (ord != null)
    {
      OrdQuery[] ordQueries = ord.parse();
      
      // Queries are scanned from the last one backwards, so the last "file" query in the ord
      // supplies the name.
      for (int i = ordQueries.length - 1; i >= 0; i--)
      {
        OrdQuery ordQuery = ordQueries[i]; 
        
        if ("file".equals(ordQuery.getScheme()))
        {
          String sPath = ordQuery.getBody();
          String[] aPathParts = TextUtil.split(sPath, '/');
          // Only the final path segment is kept. For a body "a/b/c.ext" this gives "c.ext".
          s = aPathParts[aPathParts.length - 1];
          
          return s;
        }
      }
    }
    
    // An empty string is returned when the ord has no "file" query. toString uses this to fall
    // back to the type name plus the ord.
    return s;
  }
  
  /**
   * Updates the progress of the job using the number of KNX Addresses processed
   * and the total number in the knxProject.
   *
   * @param job the job whose progress is updated.
   */
  private void updateProgress(BEtsProjectFileImportJob job)
  {
    if (job != null)
    {
      // Multiplying before dividing keeps the integer percentage from truncating to zero. For
      // example, 37 of 148 addresses gives 37 * 100 / 148 = 25, whereas 37 / 148 * 100 would give
      // 0. The result stays within 0..100 only while m_iCurrentAddress does not exceed
      // groupAddressCount.
      job.updateProgress(m_iCurrentAddress * 100 / getGroupAddressCount());
    }
  }
  
}
