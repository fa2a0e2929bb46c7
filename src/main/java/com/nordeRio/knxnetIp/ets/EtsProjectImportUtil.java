package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.addresses.BGroupAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.job.BEtsProjectFileImportJob;
import com.nordeRio.knxnetIp.ets.project.BEtsGroupAddress;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.ui.BDiscoveredPoint;
import com.nordeRio.knxnetIp.wb.BImportedPoint;
import com.nordeRio.knxnetIp.wb.BImportedPointGroup;
import com.nordeRio.knxnetIp.wb.BKnxWbService;

import javax.baja.naming.SlotPath;
import javax.baja.sys.BValue;

public final class EtsProjectImportUtil
{
  private EtsProjectImportUtil()
  {
  }

  /**
   * Default name for a group address discovered point
   */
  private static final String DEFAULT_GA_NAME = "GroupAddress";

  /**
   * Default name for an unassociated group address discovered point
   */
  private static final String UNASSOCIATED_GA_NAME = "unknown";

  /**
   * Default DataValueType for an unassociated group address
   */
  private static final String DEFAULT_UNASSOCIATED_GA_TYPE = "DPST-1-1";

  /**
   * <p>addDiscoveredPointToGroup.</p>
   * <p>
   * Adds a discovered point to a BDiscoveredPoint. If the group address name is the default name, or the
   * BDiscoveredPoint already has a child of the given group address name, we first append the point's Primary
   * Group Address to the group address name. If the BDiscoveredPoint still already has a child of that name
   * after that, we finally append the current point's ETS ID to the group address name.
   * @param discoveredGroup a {@link com.nordeRio.knxnetIp.ui.BDiscoveredPoint} object.
   * @param discoveredPoint a {@link com.nordeRio.knxnetIp.ui.BDiscoveredPoint} object.
   * @param importedPoint a {@link com.nordeRio.knxnetIp.wb.BImportedPoint} object.
   * @param groupAddressName a {@link java.lang.String} object.
   */
  public static void addDiscoveredPointToGroup(BDiscoveredPoint discoveredGroup,
                                               BDiscoveredPoint discoveredPoint,
                                               BImportedPoint importedPoint,
                                               String groupAddressName)
  {
    // An empty name falls back to the default, which is then always suffixed below.
    if (groupAddressName.isEmpty())
    {
      groupAddressName = DEFAULT_GA_NAME;
    }

    // Points with the default name always get their primary address appended, so that unnamed
    // points can be told apart. For example, "GroupAddress" becomes "GroupAddress (1/2/3)" before
    // escaping.
    if (discoveredGroup.get(groupAddressName) != null ||
        DEFAULT_GA_NAME.equals(groupAddressName))
    {
      // Only the appended suffix is escaped here. The incoming name is used as given.
      groupAddressName += SlotPath.escape(" (" +
          importedPoint.getGroupAddresses().getPrimaryGroupAddress().getAddress() + ')');
    }

    // This handles a second clash: the name is still taken even with the address suffix, so the
    // point's ETS id is appended as well.
    if (discoveredGroup.get(groupAddressName) != null)
    {
      groupAddressName += SlotPath.escape(" {Id = '" + importedPoint.getKnxId() + "'}");
    }

    discoveredGroup.add(groupAddressName, discoveredPoint);
  }

  /**
   * Adds a discovered point for a single Unassociated Group Address into the provided group representing the
   * Unassociated Group Addresses. Sets the DataValueType of the point from the datapoint type of the group address.
   * If the group address has no datapoint type, sets the point to a default type of DPST-1-1.
   *
   * @param importedPointGroup a {@link com.nordeRio.knxnetIp.wb.BImportedPointGroup} object.
   * @param importedPoint a {@link com.nordeRio.knxnetIp.wb.BImportedPoint} object.
   * @param groupAddress a {@link com.nordeRio.knxnetIp.ets.project.BEtsGroupAddress} object.
   * @param groupAddressStyle a {@link com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum} object.
   * @param job a {@link com.nordeRio.knxnetIp.ets.job.BEtsProjectFileImportJob} object.
   */
  public static void addUnassociatedGroupAddressToGroup(BImportedPointGroup importedPointGroup,
                                                        BImportedPoint importedPoint,
                                                        BEtsGroupAddress groupAddress,
                                                        BKnxAddressStyleEnum groupAddressStyle,
                                                        BEtsProjectFileImportJob job)
  {
    if (!("".equals(groupAddress.getDatapointType())))
    {
      importedPoint.setDataValueTypeId(groupAddress.getDatapointType());
    } else
    {
      importedPoint.setDataValueTypeId(DEFAULT_UNASSOCIATED_GA_TYPE);
    }

    // Unassociated addresses are always made writable, whatever their datapoint type.
    importedPoint.setWriteFlag(true);

    // The trailing '?' asks Niagara to generate a unique slot name, so many unassociated addresses
    // can share the base name.
    importedPointGroup.add(UNASSOCIATED_GA_NAME + '?', importedPoint);

    job.logMessage(String.format("Processed Unassociated GroupAddress - '%s' (%s) (%s)",
        groupAddress.getGroupAddressName(),
        groupAddress.getGroupAddressId(),
        BGroupAddress.make(groupAddress.getAddress(), groupAddressStyle).getFriendlyAddress()));
  }

  /**
   * Gets the default {@link BKnxComObjectSizeEnum} for the provided DataValueType ID.
   *
   * @param dataValueTypeId a data point type, e.g. DPST-5-10 for 8 bit unsigned
   * @return a {@link com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum} object.
   */
  public static BKnxComObjectSizeEnum getDefaultObjectSizeForDataType(String dataValueTypeId)
  {
    // The id is escaped to match the slot names of the data definitions.
    BValue dataDefType = BKnxWbService.getService().getKnxDataDefs().getKnxDefs().get(SlotPath.escape(dataValueTypeId));

    if (dataDefType instanceof BDataValueTypeDef)
    {
      return dataDefType.as(BDataValueTypeDef.class).getComObjectSize();
    }

    // Reached both when no slot matches and when the slot is not a BDataValueTypeDef.
    return BKnxComObjectSizeEnum.unknownSize;
  }

  /**
   * Builds an error message for a problem while processing a group range
   * @param where - String describing the specific class & method implementing call
   * @param what - String describing the operation that failed
   * @param knxId - Associated KnxID
   * @param iDepth - Depth of current traversal through XML tree
   * @param parentGroupRange - Object representing the current Group Range being processed
   * @return the formatted message
   */
  public static String interpretGroupRangeError(String where, String what, String knxId, int iDepth, Object parentGroupRange)
  {
    return (String.format("There was a problem in '%s', %s with KnxID = '%s',  " +
        "where iDepth = '%s' & parentGroupRange = '%s'.", where, what, knxId, iDepth, parentGroupRange));
  }

}
