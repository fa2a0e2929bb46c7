/*
 * Turns a parsed ETS project tree into imported devices, groups and points on the job's imported
 * project file. interpretEtsElementsAsImportedDevicesAndPoints is the entry point: for each
 * project it totals the group addresses, then for each installation walks the topology for IP
 * devices, indexes which com object references link to each group address, and walks the group
 * ranges depth-first. The group-address walk reads the index built by preFetchReferers, so that
 * must run first for each installation. The totalAddresses and currentAddress fields are shared
 * between the counting step and progress reporting, and the job's running state is checked inside
 * each loop so a cancelled job stops early.
 */
package com.nordeRio.knxnetIp.ets.job;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.EtsProjectImportUtil;
import com.nordeRio.knxnetIp.ets.EtsUtil;
import com.nordeRio.knxnetIp.ets.IEtsGroupRangesContainer;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsGroupAddressStyleEnum;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsApplicationProgram;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsApplicationProgramRef;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsHardware;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsHardware2Program;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsParameter;
import com.nordeRio.knxnetIp.ets.manufacturer.BEtsProduct;
import com.nordeRio.knxnetIp.ets.project.BEtsArea;
import com.nordeRio.knxnetIp.ets.project.BEtsComObjectInstanceRef;
import com.nordeRio.knxnetIp.ets.project.BEtsConnector;
import com.nordeRio.knxnetIp.ets.project.BEtsDeviceInstance;
import com.nordeRio.knxnetIp.ets.project.BEtsGroupAddress;
import com.nordeRio.knxnetIp.ets.project.BEtsGroupRange;
import com.nordeRio.knxnetIp.ets.project.BEtsInstallation;
import com.nordeRio.knxnetIp.ets.project.BEtsLine;
import com.nordeRio.knxnetIp.ets.project.BEtsProject;
import com.nordeRio.knxnetIp.ets.project.BEtsReceive;
import com.nordeRio.knxnetIp.ets.project.BEtsSegment;
import com.nordeRio.knxnetIp.wb.BImportedDevice;
import com.nordeRio.knxnetIp.wb.BImportedEtsProjectFile;
import com.nordeRio.knxnetIp.wb.BImportedPoint;
import com.nordeRio.knxnetIp.wb.BImportedPointGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.naming.SlotPath;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.BValue;
import javax.baja.sys.BajaRuntimeException;

public class EtsProjectInterpreter
{
    /**
     * Singular Constructor
     *
     * @param projectFile a 'BEtsProjectFile' instance
     */
    public EtsProjectInterpreter(final BEtsProjectFile projectFile, BEtsProjectFileImportJob job)
    {
        // The constructor only stores the two references; the interpreting methods take their job
        // as a parameter rather than reading the stored field.
        this.projectFile = projectFile;
        this.job = job;
    }

    /**
     * Interprets the ETS elements as Imported Devices and Points.
     *
     * For each Project found in this 'projectFile' ...
     * ... the group address style is stored on the imported project file,
     * ... the GroupAddresses of all Installations are counted,
     * ... and for each Installation:
     * ........ A.  DeviceInstances of IP devices (using EtsUtil.parameterIsIpDevice) become Imported Devices
     * ........ B.  GroupRange elements become Imported Groups and their child GroupAddresses become Imported Points.
     * ............ Where 2 ETS 'GroupAddresses' have the same name, the address is added as a " (address)" suffix,
     * ............ and if still ambiguous, a " {Id = '...'}" suffix is added.
     *
     * @param job
     * @throws Exception
     */
    public void interpretEtsElementsAsImportedDevicesAndPoints(BEtsProjectFileImportJob job)
            throws Exception
    {
        // Each project is handled in turn, and each one overwrites the group address style on the
        // same imported project file.
        BEtsProject[] aProjects = this.projectFile.getChildren(BEtsProject.class);

        for (BEtsProject project : aProjects)
        {
            // Checked before each project so a cancelled or stopped job returns without finishing;
            // whatever was already imported stays in place.
            if (!job.getJobState().isRunning()) return;

            BEtsGroupAddressStyleEnum etsGroupAddressStyle = project.getGroupAddressStyle();
            // The ETS style is converted to the KNX style by ordinal, so the two enums must list
            // their styles in the same order.
            BKnxAddressStyleEnum groupAddressStyle = BKnxAddressStyleEnum.make(etsGroupAddressStyle.getOrdinal());
            job.getImportedEtsProjectFile().setGroupAddressStyle(groupAddressStyle);
            // Count the 'GroupAddresses' of all 'Installations'

            BEtsInstallation[] aInstallations = project.getChildren(BEtsInstallation.class);
            // A project without installations aborts the whole import with an exception rather
            // than being skipped.
            if (aInstallations.length <= 0)
            {
                throw new Exception("No 'Installations' found in Project '" + project.getProjectName() + "'.");
            }
            for (BEtsInstallation installation : aInstallations)
            {
                // totalAddresses is a running sum that is never reset here, so with several
                // projects it covers all of them; it is the denominator for progress and the
                // initial capacity of referersMap.
                totalAddresses+= countGroupAddresses(installation);
                job.getImportedEtsProjectFile().setGroupAddressCount(totalAddresses);
            }

            // Interpret the topology as 'Imported Devices', 'GroupRanges' as 'Imported Groups'
            // & 'GroupAddresses' as 'Imported Points'

            for (BEtsInstallation installation : aInstallations)
            {
                // Repeated per installation because each one may take a long time to process.
                if (!job.getJobState().isRunning()) return;
                if (log.isLoggable(Level.FINE))
                {
                    log.fine("Processing installation " + installation.getName() + " at slotpath : " + installation.getSlotPath());
                }

                // Topology comes first so imported devices exist before points are made, and
                // preFetchReferers must precede the group walk because getReferers reads the map
                // it builds; the map is rebuilt for each installation.
                this.interpretTopology(installation, job);
                preFetchReferers(installation);
                // The walk starts at depth 0 with the installation as the container and the
                // imported file's points folder as the parent group.
                this.interpretGroupRangesAsImportedPoints(0, groupAddressStyle, installation,
                        job.getImportedEtsProjectFile().getImportedPoints(),
                        job
                );
            }
        }
    }

    /**
     * Creates an Imported Group in 'parentPointGroup' for each 'GroupRange' of 'parentGroupRange',
     * then recurses into the child 'GroupRanges' and builds Imported Points from the child 'GroupAddresses'.
     *
     * @param iDepth             Depth of recursion in the external caller:
     *                           If a class implementing 'IEtsGroupRangesContainer' contains child
     *                           'GroupRanges' instances, then all the 'GroupRanges' instances in the parent
     *                           class are 1 layer 'deep'. If those 'GroupRanges' instances contain child 'GroupRanges'
     *                           instances, then they've gone 'deeper' by 1 layer . . . 2!
     * @param groupAddressStyle
     * @param parentGroupRange   the container of the 'GroupRanges' to interpret
     * @param parentPointGroup   the Imported Group which receives the Imported Groups made from
     *                           the 'GroupRange' instances within the 'parentGroupRange'
     * @throws Exception
     */
    private void interpretGroupRangesAsImportedPoints(int iDepth, BKnxAddressStyleEnum groupAddressStyle,
                                                      IEtsGroupRangesContainer parentGroupRange, BImportedPointGroup parentPointGroup,
                                                      BEtsProjectFileImportJob job)
            throws Exception
    {
        try
        {
            // Each call records the deepest group level seen: the top call at depth 0 raises
            // maxGroupDepth to at least 1, a range nested twice raises it to 3.
            BImportedEtsProjectFile importedFile = job.getImportedEtsProjectFile();
            if (importedFile != null && importedFile.getMaxGroupDepth() < (iDepth + 1))
            {
                importedFile.setMaxGroupDepth(iDepth + 1);
            }
            // A null array means no child ranges and the method does nothing; an empty array leads
            // to the same result.
            BEtsGroupRange[] aGroupRanges = parentGroupRange.getGroupRanges();


            if (aGroupRanges != null)
            {
                BImportedPointGroup importedPointGroup;
                if (log.isLoggable(Level.FINE))
                {
                    log.fine("Processing group ranges, aGroupRanges.length = \"" + aGroupRanges.length + '"');
                }
                for (int k = 0; k < aGroupRanges.length; k++)
                {
                    // Checked per range so cancelling stops the recursion at the next range.
                    if (!job.getJobState().isRunning()) return;
                    if (log.isLoggable(Level.FINE))
                    {
                        log.fine("Processing group range number " + k + " which is at slotpath " + aGroupRanges[k].getSlotPath());
                    }

                    // Starts empty so the error report below has a value even if reading the id
                    // fails.
                    String knxId = "";
                    try
                    {

                        // This is the current ETS GroupRange instance for which a corresponding
                        // Niagara Imported Group will be created.
                        BEtsGroupRange knxGroupRange = aGroupRanges[k];

                        knxId = knxGroupRange.getGroupRangeId();

                        // The imported group carries the range's id, its depth and its name; the
                        // slot name comes from the group's own name, escaped to be a legal slot
                        // name.
                        importedPointGroup = BImportedPointGroup.make(knxId, iDepth, knxGroupRange.getGroupRangeName());
                        String sGroupRangeName = SlotPath.escape(importedPointGroup.getGroupName());

                        // In the rare case where 2 ETS GroupRanges have the exact same name,
                        // they must be given unique names.
                        if (parentPointGroup.get(sGroupRangeName) != null)
                        {
                            // A clash with a sibling slot adds the range's start and end to the
                            // name, e.g. a second "Lights" becomes "Lights (start - end)" with
                            // that range's numbers.
                            sGroupRangeName += SlotPath.escape(" (" +
                                    knxGroupRange.getRangeStart() + " - " + knxGroupRange.getRangeEnd() + ')');
                        }
                        // If we STILL have an ambiguous slotPath, create a unique
                        // slotPath derived from the 'GroupRange's ETS/XML Knx ID
                        if (parentPointGroup.get(sGroupRangeName) != null)
                        {
                            // If the name with the range bounds is still taken, the range id is
                            // appended as well, which is expected to be unique.
                            sGroupRangeName += SlotPath.escape(" {Id = '" + knxGroupRange.getGroupRangeId() + "'}");
                        }

                        // The group is added before recursing so its children are built into a
                        // group that is already attached to the tree.
                        parentPointGroup.add(sGroupRangeName, importedPointGroup);
                        job.logMessage("Group - '" + SlotPath.unescape(sGroupRangeName) +'\'');

                        // Child Imported Groups are made from child GroupRange instances
                        this.interpretGroupRangesAsImportedPoints(iDepth + 1, groupAddressStyle, knxGroupRange,
                                importedPointGroup, job
                        );

                        // Imported Points are made from child GroupAddress instances
                        this.interpretGroupAddressesAsImportedPoints(iDepth + 1, groupAddressStyle, knxGroupRange,
                                importedPointGroup, job
                        );
                    }
                    catch (Exception ex)
                    {
                        // A failure in one range is reported and the loop carries on with the next
                        // range, unless the report list signals that the import should stop.
                        String sErr = EtsProjectImportUtil.interpretGroupRangeError(
                                "interpretGroupRangesAsImportedPoints",
                                "looping through the 'GroupRanges' of an 'IEtsGroupRangesContainer'",
                                knxId, iDepth, parentGroupRange
                        );

                        // A true result from adding the report ends this level of recursion;
                        // callers higher up carry on with their own ranges.
                        if (job.getImportProblemReports().add(sErr + "\n\r" + ex))
                        {
                            return; // the problem reports ask to stop
                        }
                    }
                }
            }
        }
        catch (Throwable t)
        {
            // Any throwable escaping the loop, including errors, is printed and rethrown as a
            // checked Exception that records the depth and container.
            t.printStackTrace();
            throw new Exception("There was a problem in 'interpretGroupRangesAsImportedPoints' where iDepth = '"
                    + iDepth + "' & parentGroupRange = '" + parentGroupRange.toString() + "'.", t);
        }
    }

    /**
     * An 'ImportedPoint' instance is built from ETS/XML information contained in each
     * child 'BEtsGroupAddress' instance of 'knxGroupRange' and added to 'importedPointGroup'.
     *
     * @param iDepth           Depth of recursion in the external caller:
     *                         If a class implementing 'IEtsGroupRangesContainer' contains child
     *                         'GroupRanges' instances, then all the 'GroupRanges' instances in the parent
     *                         class are 1 layer 'deep'. If those 'GroupRanges' instances contain child 'GroupRanges'
     *                         instances, then they've gone 'deeper' by 1 layer . . . 2!
     * @param groupAddressStyle
     * @param knxGroupRange    the 'BEtsGroupRange' whose 'GroupAddresses' are interpreted
     */
    private void interpretGroupAddressesAsImportedPoints(int iDepth, BKnxAddressStyleEnum groupAddressStyle,
                                                         BEtsGroupRange knxGroupRange, BImportedPointGroup importedPointGroup,
                                                         BEtsProjectFileImportJob job)
            throws Exception
    {
        // Only the direct group address children of this range are handled here; nested ranges are
        // covered by the recursive caller.
        BEtsGroupAddress[] aGroupAddresses =
                knxGroupRange.getChildren(BEtsGroupAddress.class);

        String exExtra;
        for (int i = 0; i < aGroupAddresses.length; i++)
        {
            if (!job.getJobState().isRunning()) return;

            // exExtra collects context for the error report and is reset for each address.
            exExtra = "";
            try
            {
                exExtra += "/n/ri = '" + i + "'";

                BEtsGroupAddress groupAddress = aGroupAddresses[i];
                final String addressKnxId = groupAddress.getGroupAddressId();

                exExtra += "/n/raddressKnxId = '" + addressKnxId + "'";

                // Referers are found only if this address id equals a key built in
                // preFetchReferers, that is, project id, "-", installation id, "_" and the link
                // text.
                BEtsImportableComponent[] referers = this.getReferers(addressKnxId);

                String dataPointType = groupAddress.getDatapointType();

                // Building the 'Imported Point' instance
                BImportedPoint importedPoint = BImportedPoint.make(
                        addressKnxId, iDepth,
                        groupAddress.getGroupAddressName(),
                        groupAddressStyle,
                        groupAddress.getAddress());
                // Addresses with no linked com object are added only if the job asks for
                // unassociated group addresses; otherwise no point is made.
                if (referers.length > 0)
                {
                    // Starting values before the referers are merged: size unknown, default
                    // priority, sending assumed, and every flag off until some referer sets it.
                    BKnxComObjectSizeEnum comObjectSize = BKnxComObjectSizeEnum.unknownSize;
                    BEtsComObjectPriorityEnum priority = BEtsComObjectPriorityEnum.DEFAULT;
                    boolean sendNotReceive = true;
                    boolean isActive = false;
                    boolean readFlag = false;
                    boolean writeFlag = false;
                    boolean communicationFlag = false;
                    boolean transmitFlag = false;
                    boolean updateFlag = false;
                    boolean readOnInitFlag = false;

                    for (BEtsImportableComponent referer : referers)
                    {
                        // Any single receiving referer clears sendNotReceive for the whole point,
                        // and it is never set back to true.
                        if (referer instanceof BEtsReceive) sendNotReceive = false;
                        // From version 20 the first of a com object's links is the address it sends on; it receives the others
                        else if (referer instanceof BEtsComObjectInstanceRef && !addressKnxId.endsWith('_'
                                + TextUtil.split(((BEtsComObjectInstanceRef) referer).getGroupAddressLinks(), ' ')[0])) sendNotReceive = false;
                        // Connectors resolve to their parent com object reference; any other type
                        // throws, and the catch below reports it.
                        BEtsComObjectInstanceRef instanceRef = getInstanceRef(referer);
                        BKnxComObjectSizeEnum connectorSize = instanceRef.getObjectSize(projectFile);
                        // The first known size is taken; a later different known size throws, so
                        // the point is reported and not added, and progress is not advanced for
                        // it.
                        if (comObjectSize.equals(BKnxComObjectSizeEnum.unknownSize)) comObjectSize = connectorSize;
                        else if (!connectorSize.equals(BKnxComObjectSizeEnum.unknownSize) && !connectorSize.equals(comObjectSize))
                        {
                            throw new IllegalStateException("Different 'ComObjectSize's found for GroupAddress " + addressKnxId);
                        }
                        // A datapoint type set on the group address wins; otherwise each referer
                        // is tried in turn until one gives a non-empty type.
                        if (dataPointType.equals("")) dataPointType = instanceRef.getDatapointType(projectFile);
                        BEtsComObjectPriorityEnum connectorPriority = instanceRef.getPriority(projectFile);
                        // The highest-ordinal priority among all referers is kept, e.g. ordinals
                        // 0, 2 and 1 give the priority with ordinal 2.
                        if (connectorPriority.getOrdinal() > priority.getOrdinal()) priority = (connectorPriority);
                        // Each flag is OR-ed across referers, so the point has a flag if any
                        // linked com object has it.
                        isActive |= instanceRef.getIsActive();
                        readFlag |= instanceRef.getReadFlag(projectFile);
                        writeFlag |= instanceRef.getWriteFlag(projectFile);
                        communicationFlag |= instanceRef.getCommunicationFlag(projectFile);
                        transmitFlag |= instanceRef.getTransmitFlag(projectFile);
                        updateFlag |= instanceRef.getUpdateFlag(projectFile);
                        readOnInitFlag |= instanceRef.getReadOnInitFlag(projectFile);
                    }
                    importedPoint.setComObjectSize(comObjectSize);
                    importedPoint.setPriority(priority);
                    importedPoint.setSendNotReceive(sendNotReceive);
                    importedPoint.setIsActive(isActive);
                    importedPoint.setReadFlag(readFlag);
                    importedPoint.setWriteFlag(writeFlag);
                    importedPoint.setCommunicationFlag(communicationFlag);
                    importedPoint.setTransmitFlag(transmitFlag);
                    importedPoint.setUpdateFlag(updateFlag);
                    importedPoint.setReadOnInitFlag(readOnInitFlag);

                    exExtra += "/n/rdataPointType = '" + dataPointType + "'";

                    importedPoint.setDataValueTypeId(dataPointType);

                    // Same two-step deduplication as for groups: a second "Light" in the group
                    // gets the group address appended, and if that is still taken, the id.
                    String sGroupAddressName = SlotPath.escape(importedPoint.getPointName());
                    // In the rare case where 2 ETS 'GroupAddresses' have the exact same name,
                    // they must be given unique names.
                    if (importedPointGroup.get(sGroupAddressName) != null)
                    {
                        sGroupAddressName += SlotPath.escape(" (" + groupAddress.getAddress() + ')');
                    }
                    // If we STILL have an ambiguous slotPath, create a unique
                    // slotPath derived from the 'GroupAddress's ETS/XML Knx ID
                    if (importedPointGroup.get(sGroupAddressName) != null)
                    {
                        sGroupAddressName += SlotPath.escape(" {Id = '" + groupAddress.getGroupAddressId() + "'}");
                    }
                    importedPointGroup.add(sGroupAddressName, importedPoint);
                    final String safeName = SlotPath.unescape(sGroupAddressName);
                    // Runs after the point is added, so the size default it may apply is set on
                    // the stored point.
                    objectSizeCheck(importedPoint, job, safeName);
                    job.logMessage(String.format("Processed GroupAddress - '%s'", safeName));
                }
                else
                {
                    if (job.includeUnassociatedGroupAdresses())
                    {
                        EtsProjectImportUtil.addUnassociatedGroupAddressToGroup(importedPointGroup, importedPoint, groupAddress, groupAddressStyle, job);
                    }
                }
                // Reached for both associated and unassociated addresses, but not after an
                // exception, so the progress count can end below totalAddresses.
                incrementProgress(job);
            }
            catch (Exception ex)
            {
                // An error on one address is reported with exExtra's context, and the loop goes on
                // to the next address unless the report list asks to stop.
                ex.printStackTrace();
                String sErr = EtsProjectImportUtil.interpretGroupRangeError(
                        "interpretGroupAddressesAsImportedPoints",
                        "looping through the 'aGroupAddresses' of a 'BEtsGroupRange'",
                        knxGroupRange.getGroupRangeId(), iDepth, knxGroupRange
                );
                sErr += " exExtra = " + exExtra;

                if (job.getImportProblemReports().add(sErr + "\n\r" + ex))
                {
                    return; // the problem reports ask to stop
                }
            }
        }
    }

    /**
     * Returns a new array copied from the prefetched list, or an empty array for an empty id or an
     * id no com object links to; it never returns null.
     */
    public BEtsImportableComponent[] getReferers(String knxId) throws Exception
    {
        try
        {
            if (!knxId.equals(""))
            {
                ArrayList<BEtsImportableComponent> al = referersMap.get(knxId);
                if (al != null)
                {
                    BEtsImportableComponent[] a = new BEtsImportableComponent[al.size()];
                    return al.toArray(a);
                }
            }
            return new BEtsImportableComponent[0];
        }
        catch (Exception ex)
        {
            // The exception is printed and rethrown unchanged.
            ex.printStackTrace();
            throw ex;
        }
    }

    /**
     * Maps a referer to the com object reference that holds its size, priority and flags: a
     * connector's parent, or the referer itself.
     */
    private static BEtsComObjectInstanceRef getInstanceRef(BEtsImportableComponent referer)
    {
        if (referer instanceof BEtsConnector)
        {
            // The cast assumes a connector always sits under a com object reference; any other
            // parent throws ClassCastException.
            return (BEtsComObjectInstanceRef) referer.as(BEtsConnector.class).getParent();
        }
        else if (referer instanceof BEtsComObjectInstanceRef)
        {
            return referer.as(BEtsComObjectInstanceRef.class);
        }
        throw new BajaRuntimeException("Unrecognized referer type: " + referer.getClass().getSimpleName());
    }

    /**
     * For a point whose size stayed unknown, logs a warning and, where the datapoint type has a
     * known default size, uses that and names it in the warning.
     */
    private static void objectSizeCheck(BImportedPoint importedPoint, BEtsProjectFileImportJob job, String pointName)
    {
        if (importedPoint.getComObjectSize().equals(BKnxComObjectSizeEnum.unknownSize))
        {
            String warning = String.format("WARN - Unable to determine object size for - '%s'", pointName);
            final BKnxComObjectSizeEnum defaultForDataType = EtsProjectImportUtil.getDefaultObjectSizeForDataType(importedPoint.getDataValueTypeId());
            if (!defaultForDataType.equals(BKnxComObjectSizeEnum.unknownSize))
            {
                importedPoint.setComObjectSize(defaultForDataType);
                warning += ", using default for datatype: " + defaultForDataType;
            }
            job.logMessage(warning);
        }
    }

    /**
     * Counts addresses directly under each group range and recurses into child ranges; an
     * installation's own direct children are not counted because it is not a BEtsGroupRange. For
     * example, an installation with ranges holding 3 and 2 addresses, the second with a child
     * holding 4, gives 9.
     */
    private static int countGroupAddresses(final IEtsGroupRangesContainer parentGroupRange)
    {
        int iCount = 0;
        if (parentGroupRange instanceof BEtsGroupRange)
        {
            iCount += ((BEtsGroupRange) parentGroupRange).getChildren(BEtsGroupAddress.class).length;
        }
        for (BEtsGroupRange range : parentGroupRange.getGroupRanges())
        {
            iCount += countGroupAddresses(range);
        }

        return iCount;
    }

    /**
     * Walks installation to areas to lines; only BEtsArea and BEtsLine children are visited, so
     * devices anywhere else are never found.
     */
    private void interpretTopology(final BEtsInstallation installation, final BEtsProjectFileImportJob job) throws Exception
    {
        final BEtsArea[] areas = installation.getChildren(BEtsArea.class);

        for (BEtsArea area : areas)
        {
            final BEtsLine[] lines = area.getChildren(BEtsLine.class);
            for (BEtsLine line : lines)
            {
                searchLine(line);
            }
        }
    }

    /**
     * Searches device instances under each segment of the line, passing the line along so the
     * device address can include the area and line numbers.
     */
    protected void searchLine(final BEtsLine line) throws Exception
    {
        final BEtsSegment[] segments = line.getChildren(BEtsSegment.class);
        for (BEtsSegment segment : segments)
        {
            searchDeviceInstances(segment, line);
        }
    }

    /**
     * Makes an imported device for each device instance that resolves to a hardware program and
     * whose hardware or application parameters mark it as IP capable; all other instances are
     * skipped.
     */
    protected void searchDeviceInstances(final BEtsImportableComponent parentComponent, final BEtsLine currentLine) throws Exception
    {
        final BEtsDeviceInstance[] deviceInstances =
                parentComponent.getChildren(BEtsDeviceInstance.class);

        for (BEtsDeviceInstance deviceInstance : deviceInstances)
        {
            String hardwareToProgramRefId = deviceInstance.getHardware2ProgramRefId();
            BEtsHardware2Program hardware2Program = getHardware2Program(hardwareToProgramRefId);
            if (hardware2Program == null) continue; // the project holds no hardware program for this device
            // The hardware is taken to be the parent of the hardware-to-program node; a different
            // parent type throws ClassCastException.
            BEtsHardware hardware = (BEtsHardware) hardware2Program.getParent();

            BEtsApplicationProgramRef[] applicationProgramRefs =
                    hardware2Program.getChildren(BEtsApplicationProgramRef.class);
            // Only the first application program reference is used; with none, the device is
            // skipped.
            if (applicationProgramRefs.length > 0)
            {
                BEtsApplicationProgramRef applicationProgramRef = applicationProgramRefs[0];
                // The program is looked up by id and cast without a check, so a missing or
                // different referee fails here.
                final BEtsApplicationProgram applicationProgram = (BEtsApplicationProgram)
                        this.projectFile.getReferee(applicationProgramRef.getRefId());
                String maskVersion = applicationProgram.getMaskVersion();

                // The hardware's IP flag is tried first; only if it is false are the program's
                // parameters scanned, and the first parameter whose lower-cased name or text
                // matches ends the scan.
                boolean isIpDevice = false;
                // First try the easy way:  does the ETS Hardware say it's IpEnabled?
                if (!hardware.getIsIpEnabled())
                {
                    // Otherwise look through the application's parameters for IP-related names or texts.
                    final BEtsParameter[] parameters = applicationProgram.getChildren(BEtsParameter.class);
                    for (BEtsParameter parameter : parameters)
                    {
                        String sName = parameter.getParameterName().toLowerCase();
                        if (EtsUtil.parameterIsIpDevice(sName))
                        {
                            isIpDevice = true;
                            break;
                        }
                        String sText = parameter.getText().toLowerCase();
                        if (EtsUtil.parameterIsIpDevice(sText))
                        {
                            isIpDevice = true;
                            break;
                        }
                    }
                }
                else
                {
                    isIpDevice = true;
                }
                if (isIpDevice)
                {
                    // This is an IP-enabled device, so create a Niagara Imported Device
                    final BImportedDevice importedDevice = new BImportedDevice();
                    importedDevice.setKnxId(deviceInstance.getDeviceInstanceId());
                    // The individual address is built from the area above the line, the line and
                    // the device; the line's parent must be a BEtsArea.
                    importedDevice.setIndividualDeviceAddress(
                            BIndividualDeviceAddress.make(
                                    ((BEtsArea) currentLine.getParent()).getAddress(),
                                    currentLine.getAddress(),
                                    deviceInstance.getAddress()
                            )
                    );
                    String deviceName = deviceInstance.getDeviceInstanceName();
                    // Name fallback order: instance name, then the text of the hardware's product
                    // slot named by the product reference, then the friendly individual address.
                    if (deviceName.equals(""))
                    {
                        BValue product = hardware.get(SlotPath.escape(deviceInstance.getProductRefId()));
                        if (product instanceof BEtsProduct)
                        {
                            deviceName = ((BEtsProduct) product).getText();
                        }
                    }
                    if (deviceName.equals(""))
                    {
                        // Using the IndividualDeviceAddress#friendlyAddress for the 'device'
                        deviceName = importedDevice.getIndividualDeviceAddress().getFriendlyAddress();
                    }
                    importedDevice.setDeviceName(deviceName);
                    importedDevice.setMaskVersion(maskVersion);
                    // Invalid devices are dropped without any message.
                    if (importedDevice.isValid())
                    {
                        // An imported device may have the same name as another one.
                        // In that case keep the deviceName but prepend the address,
                        // and append the KNX id to the slot name.
                        final BValue existingDeviceSlot = job.getImportedEtsProjectFile().getImportedDevices().get(SlotPath.escape(importedDevice.getDeviceName()));
                        // The clash check uses the unprefixed name; on a clash the friendly
                        // address is prefixed to the device name and " - " plus the KNX id is
                        // appended to the slot name only, e.g. a second "Dimmer" gets the name
                        // "<address> Dimmer" and the slot "<address> Dimmer - <knx id>".
                        if (existingDeviceSlot != null)
                        {
                            importedDevice.setDeviceName(importedDevice.getIndividualDeviceAddress().getFriendlyAddress() + " " + importedDevice.getDeviceName());
                        }
                        job.getImportedEtsProjectFile().getImportedDevices().add(SlotPath.escape(importedDevice.getDeviceName() + (existingDeviceSlot == null ? "" : " - " + importedDevice.getKnxId())), importedDevice);
                    }
                }
            }
        }
    }

    /**
     * Returns null when the referee is missing or of another type; a failing lookup is printed and
     * rethrown as a BajaRuntimeException that names the id.
     */
    public BEtsHardware2Program getHardware2Program(String hardwareToProgramRefId)
    {
        try
        {
            final BEtsImportableComponent result = this.projectFile.getReferee(hardwareToProgramRefId);
            if (!(result instanceof BEtsHardware2Program))
            {
                // The referee is not a Hardware2Program
                return null;
            }
            return (BEtsHardware2Program) result;
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new BajaRuntimeException("The hardware program '" + hardwareToProgramRefId + "' could not be looked up", e);
        }
    }

    /**
     * Builds referersMap for one installation, keyed by project id, "-", installation id, "_" and
     * the link text, each key holding every com object reference that lists that link. For
     * example, links "GA-1 GA-2" on one reference add it under both keys.
     */
    protected void preFetchReferers(BEtsInstallation installation)
    {
        // Replaces the previous installation's map; totalAddresses only sets the initial capacity.
        referersMap = new HashMap<String, ArrayList<BEtsImportableComponent>>( totalAddresses );
        String groupAddressPrefix = ((BEtsProject) installation.getParent()).getProjectId() + "-"
                + installation.getInstallationId() + "_";
        applyToAll( installation, BEtsComObjectInstanceRef.class,
            ( ref ) -> {
            // Links are space separated, and a reference that lists the same link twice is added
            // twice to that key's list.
            final String[] aGroupAddressLinks = TextUtil.split( ref.getGroupAddressLinks(),' ');
            for (String groupAddressLink : aGroupAddressLinks) {
                String key = groupAddressPrefix + groupAddressLink;
                if (!referersMap.containsKey(key)) {
                    final ArrayList<BEtsImportableComponent> al = new ArrayList<>();
                    referersMap.put(key, al);
                }
                referersMap.get(key).add(ref);
            }
        });
    }


    /**
     * Reports whole-number percent done, e.g. the 50th of 200 addresses gives 50 * 100 / 200 = 25;
     * a null job is ignored.
     */
    private void incrementProgress(final BEtsProjectFileImportJob job)
    {
        if (job != null)
        {
            // Integer division rounds down, and the counter keeps rising across installations and
            // projects.
            job.updateProgress(++currentAddress * 100 / totalAddresses);
        }
    }

    /**
     * Recursively visits descendants of source, handing each child whose class isAssignableFrom
     * targetType to the task; such a child's own children are not searched, while all other
     * children are searched further.
     */
    public static <T> void applyToAll( final BEtsImportableComponent source, final Class<T> targetType, final Consumer<T> task )
    {
        final BEtsImportableComponent[] children = source.getChildren( BEtsImportableComponent.class );
        for ( final BEtsImportableComponent child : children )
        {
            if ( child.getClass().isAssignableFrom( targetType ) )
            {
                // The cast is unchecked, so a wrong match surfaces only when the task uses the
                // value.
                task.accept( ( T ) child );
            }
            else
            {
                applyToAll( child, targetType, task );
            }
        }
    }

    /**
     * The logger is named after the module that owns BEtsProjectFile, with ".etsImport" added.
     */
    protected static final Logger log = Logger.getLogger(BEtsProjectFile.TYPE.getModule().getModuleName() + ".etsImport");

    /**
     * The components referring to each group address, keyed by group address id
     */
    protected HashMap<String, ArrayList<BEtsImportableComponent>> referersMap;

    /**
     * Running group address total across all projects so far; it is the denominator in
     * incrementProgress.
     */
    protected int totalAddresses;
    /**
     * Count of group addresses processed so far, advanced only by incrementProgress.
     */
    protected int currentAddress;
    protected final BEtsProjectFile projectFile;
    protected final BEtsProjectFileImportJob job;
}
