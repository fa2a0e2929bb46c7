package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.addresses.BGroupAddresses;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyleEnum;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.util.CatchAll;
import com.nordeRio.knxnetIp.wb.BKnxWbService;
import com.nordeRio.knxnetIp.wb.KnxFlags;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.spy.SpyWriter;
import javax.baja.sys.BFacets;
import javax.baja.sys.BVector;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * BDiscoveredPoint is a BVector subclass that holds a discovered group or group address.
 * <p>
 * The device facets are derived from the data value type whenever <code>dataValueTypeId</code> changes.
 */
@NiagaraType
@NiagaraProperties({
        // Every slot is READONLY and is meant to be filled by the factory methods and setters.
        // deviceFacets is also TRANSIENT, so it is not saved; its value is only as current as the
        // last dataValueTypeId change.
        @NiagaraProperty(
                name = "knxId",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "depth",
                type = "int",
                defaultValue = "2",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "groupName",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "isGroup",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "isField",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "groupAddresses",
                type = "BGroupAddresses",
                defaultValue = "new BGroupAddresses()",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "sendNotReceive",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "dataValueTypeId",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "useComposite",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "comObjectSize",
                type = "BKnxComObjectSizeEnum",
                defaultValue = "BKnxComObjectSizeEnum.DEFAULT",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "deviceFacets",
                type = "BFacets",
                defaultValue = "BFacets.NULL",
                flags = Flags.READONLY | Flags.TRANSIENT
        ),
        @NiagaraProperty(
                name = "priority",
                type = "BEtsComObjectPriorityEnum",
                defaultValue = "BEtsComObjectPriorityEnum.DEFAULT",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "pollAfterWrite",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "readFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "writeFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "communicationFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "transmitFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "updateFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        ),
        @NiagaraProperty(
                name = "readOnInitFlag",
                type = "boolean",
                defaultValue = "false",
                flags = Flags.READONLY
        )
})
public final class BDiscoveredPoint extends BVector implements KnxFlags {
	

    ////////////////////////////////////////////////////////////////
// String knxId
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>knxId</code> property.
   * @see #getKnxId
   * @see #setKnxId
   */
  public static final Property knxId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the <code>knxId</code> property.
   * @see #knxId
   */
  public String getKnxId() { return getString(knxId); }
  
  /**
   * Set the <code>knxId</code> property.
   * @see #knxId
   */
  public void setKnxId(String v) { setString(knxId, v, null); }

////////////////////////////////////////////////////////////////
// int depth
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>depth</code> property.
   * @see #getDepth
   * @see #setDepth
   */
  public static final Property depth = newProperty(Flags.READONLY, 2, null);
  
  /**
   * Get the <code>depth</code> property.
   * @see #depth
   */
  public int getDepth() { return getInt(depth); }
  
  /**
   * Set the <code>depth</code> property.
   * @see #depth
   */
  public void setDepth(int v) { setInt(depth, v, null); }

////////////////////////////////////////////////////////////////
// String groupName
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groupName</code> property.
   * @see #getGroupName
   * @see #setGroupName
   */
  public static final Property groupName = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the <code>groupName</code> property.
   * @see #groupName
   */
  public String getGroupName() { return getString(groupName); }
  
  /**
   * Set the <code>groupName</code> property.
   * @see #groupName
   */
  public void setGroupName(String v) { setString(groupName, v, null); }

////////////////////////////////////////////////////////////////
// boolean isGroup
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>isGroup</code> property.
   * @see #getIsGroup
   * @see #setIsGroup
   */
  public static final Property isGroup = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>isGroup</code> property.
   * @see #isGroup
   */
  public boolean getIsGroup() { return getBoolean(isGroup); }
  
  /**
   * Set the <code>isGroup</code> property.
   * @see #isGroup
   */
  public void setIsGroup(boolean v) { setBoolean(isGroup, v, null); }

////////////////////////////////////////////////////////////////
// boolean isField
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>isField</code> property.
   * @see #getIsField
   * @see #setIsField
   */
  public static final Property isField = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>isField</code> property.
   * @see #isField
   */
  public boolean getIsField() { return getBoolean(isField); }
  
  /**
   * Set the <code>isField</code> property.
   * @see #isField
   */
  public void setIsField(boolean v) { setBoolean(isField, v, null); }

////////////////////////////////////////////////////////////////
// BGroupAddresses groupAddresses
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>groupAddresses</code> property.
   * @see #getGroupAddresses
   * @see #setGroupAddresses
   */
  public static final Property groupAddresses = newProperty(Flags.READONLY, new BGroupAddresses(), null);
  
  /**
   * Get the <code>groupAddresses</code> property.
   * @see #groupAddresses
   */
  public BGroupAddresses getGroupAddresses() { return (BGroupAddresses)get(groupAddresses); }
  
  /**
   * Set the <code>groupAddresses</code> property.
   * @see #groupAddresses
   */
  public void setGroupAddresses(BGroupAddresses v) { set(groupAddresses, v, null); }

////////////////////////////////////////////////////////////////
// boolean sendNotReceive
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>sendNotReceive</code> property.
   * @see #getSendNotReceive
   * @see #setSendNotReceive
   */
  public static final Property sendNotReceive = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>sendNotReceive</code> property.
   * @see #sendNotReceive
   */
  public boolean getSendNotReceive() { return getBoolean(sendNotReceive); }
  
  /**
   * Set the <code>sendNotReceive</code> property.
   * @see #sendNotReceive
   */
  public void setSendNotReceive(boolean v) { setBoolean(sendNotReceive, v, null); }

////////////////////////////////////////////////////////////////
// String dataValueTypeId
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>dataValueTypeId</code> property.
   * @see #getDataValueTypeId
   * @see #setDataValueTypeId
   */
  public static final Property dataValueTypeId = newProperty(Flags.READONLY, "", null);
  
  /**
   * Get the <code>dataValueTypeId</code> property.
   * @see #dataValueTypeId
   */
  public String getDataValueTypeId() { return getString(dataValueTypeId); }
  
  /**
   * Set the <code>dataValueTypeId</code> property.
   * @see #dataValueTypeId
   */
  public void setDataValueTypeId(String v) { setString(dataValueTypeId, v, null); }
  
////////////////////////////////////////////////////////////////
// boolean useComposite
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>useComposite</code> property.
   * @see #getUseComposite
   * @see #setUseComposite
   */
  public static final Property useComposite = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>useComposite</code> property.
   * @see #useComposite
   */
  public boolean getUseComposite() { return getBoolean(useComposite); }
  
  /**
   * Set the <code>useComposite</code> property.
   * @see #useComposite
   */
  public void setUseComposite(boolean v) { setBoolean(useComposite, v, null); }

////////////////////////////////////////////////////////////////
// BKnxComObjectSizeEnum comObjectSize
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>comObjectSize</code> property.
   * @see #getComObjectSize
   * @see #setComObjectSize
   */
  public static final Property comObjectSize = newProperty(Flags.READONLY, BKnxComObjectSizeEnum.DEFAULT, null);
  
  /**
   * Get the <code>comObjectSize</code> property.
   * @see #comObjectSize
   */
  public BKnxComObjectSizeEnum getComObjectSize() { return (BKnxComObjectSizeEnum)get(comObjectSize); }
  
  /**
   * Set the <code>comObjectSize</code> property.
   * @see #comObjectSize
   */
  public void setComObjectSize(BKnxComObjectSizeEnum v) { set(comObjectSize, v, null); }

////////////////////////////////////////////////////////////////
// BFacets deviceFacets
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>deviceFacets</code> property.
   * @see #getDeviceFacets
   * @see #setDeviceFacets
   */
  public static final Property deviceFacets = newProperty(Flags.READONLY | Flags.TRANSIENT, BFacets.NULL, null);
  
  /**
   * Get the <code>deviceFacets</code> property.
   * @see #deviceFacets
   */
  public BFacets getDeviceFacets() { return (BFacets)get(deviceFacets); }
  
  /**
   * Set the <code>deviceFacets</code> property.
   * @see #deviceFacets
   */
  public void setDeviceFacets(BFacets v) { set(deviceFacets, v, null); }

////////////////////////////////////////////////////////////////
// BEtsComObjectPriorityEnum priority
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>priority</code> property.
   * @see #getPriority
   * @see #setPriority
   */
  public static final Property priority = newProperty(Flags.READONLY, BEtsComObjectPriorityEnum.DEFAULT, null);
  
  /**
   * Get the <code>priority</code> property.
   * @see #priority
   */
  public BEtsComObjectPriorityEnum getPriority() { return (BEtsComObjectPriorityEnum)get(priority); }
  
  /**
   * Set the <code>priority</code> property.
   * @see #priority
   */
  public void setPriority(BEtsComObjectPriorityEnum v) { set(priority, v, null); }

////////////////////////////////////////////////////////////////
// boolean pollAfterWrite
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>pollAfterWrite</code> property.
   * @see #getPollAfterWrite
   * @see #setPollAfterWrite
   */
  public static final Property pollAfterWrite = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>pollAfterWrite</code> property.
   * @see #pollAfterWrite
   */
  public boolean getPollAfterWrite() { return getBoolean(pollAfterWrite); }
  
  /**
   * Set the <code>pollAfterWrite</code> property.
   * @see #pollAfterWrite
   */
  public void setPollAfterWrite(boolean v) { setBoolean(pollAfterWrite, v, null); }

////////////////////////////////////////////////////////////////
// boolean readFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>readFlag</code> property.
   * @see #getReadFlag
   * @see #setReadFlag
   */
  public static final Property readFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>readFlag</code> property.
   * @see #readFlag
   */
  public boolean getReadFlag() { return getBoolean(readFlag); }
  
  /**
   * Set the <code>readFlag</code> property.
   * @see #readFlag
   */
  public void setReadFlag(boolean v) { setBoolean(readFlag, v, null); }

////////////////////////////////////////////////////////////////
// boolean writeFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>writeFlag</code> property.
   * @see #getWriteFlag
   * @see #setWriteFlag
   */
  public static final Property writeFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>writeFlag</code> property.
   * @see #writeFlag
   */
  public boolean getWriteFlag() { return getBoolean(writeFlag); }
  
  /**
   * Set the <code>writeFlag</code> property.
   * @see #writeFlag
   */
  public void setWriteFlag(boolean v) { setBoolean(writeFlag, v, null); }

////////////////////////////////////////////////////////////////
// boolean communicationFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>communicationFlag</code> property.
   * @see #getCommunicationFlag
   * @see #setCommunicationFlag
   */
  public static final Property communicationFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>communicationFlag</code> property.
   * @see #communicationFlag
   */
  public boolean getCommunicationFlag() { return getBoolean(communicationFlag); }
  
  /**
   * Set the <code>communicationFlag</code> property.
   * @see #communicationFlag
   */
  public void setCommunicationFlag(boolean v) { setBoolean(communicationFlag, v, null); }

////////////////////////////////////////////////////////////////
// boolean transmitFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>transmitFlag</code> property.
   * @see #getTransmitFlag
   * @see #setTransmitFlag
   */
  public static final Property transmitFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>transmitFlag</code> property.
   * @see #transmitFlag
   */
  public boolean getTransmitFlag() { return getBoolean(transmitFlag); }
  
  /**
   * Set the <code>transmitFlag</code> property.
   * @see #transmitFlag
   */
  public void setTransmitFlag(boolean v) { setBoolean(transmitFlag, v, null); }

////////////////////////////////////////////////////////////////
// boolean updateFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>updateFlag</code> property.
   * @see #getUpdateFlag
   * @see #setUpdateFlag
   */
  public static final Property updateFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>updateFlag</code> property.
   * @see #updateFlag
   */
  public boolean getUpdateFlag() { return getBoolean(updateFlag); }
  
  /**
   * Set the <code>updateFlag</code> property.
   * @see #updateFlag
   */
  public void setUpdateFlag(boolean v) { setBoolean(updateFlag, v, null); }

////////////////////////////////////////////////////////////////
// boolean readOnInitFlag
////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the <code>readOnInitFlag</code> property.
   * @see #getReadOnInitFlag
   * @see #setReadOnInitFlag
   */
  public static final Property readOnInitFlag = newProperty(Flags.READONLY, false, null);
  
  /**
   * Get the <code>readOnInitFlag</code> property.
   * @see #readOnInitFlag
   */
  public boolean getReadOnInitFlag() { return getBoolean(readOnInitFlag); }
  
  /**
   * Set the <code>readOnInitFlag</code> property.
   * @see #readOnInitFlag
   */
  public void setReadOnInitFlag(boolean v) { setBoolean(readOnInitFlag, v, null); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BDiscoveredPoint.class);

    // Builds a group-range entry with isGroup true. The range name is stored in groupName, and
    // groupAddresses keeps its default.
    public static BDiscoveredPoint makeGroup(String knxId, int depth, String groupRangeName) {
        BDiscoveredPoint discoveredPoint = new BDiscoveredPoint();
        discoveredPoint.setKnxId(knxId);
        discoveredPoint.setDepth(depth);
        discoveredPoint.setGroupName(groupRangeName);
        discoveredPoint.setIsGroup(true);
        return discoveredPoint;
    }

    // Builds a group-address entry with isGroup false. The group addresses are copied before being
    // set, so the point gets its own component instead of taking over the caller's instance.
    public static BDiscoveredPoint make(String knxId, int depth, BKnxAddressStyleEnum groupAddressStyle, String groupAddressName, BGroupAddresses groupAddresses) {
        BDiscoveredPoint discoveredPoint = new BDiscoveredPoint();
        discoveredPoint.setKnxId(knxId);
        discoveredPoint.setDepth(depth);
        discoveredPoint.setGroupName(groupAddressName);
        discoveredPoint.setIsGroup(false);
        // newCopy(true) produces a separate instance; the caller's groupAddresses is left as it
        // was.
        discoveredPoint.setGroupAddresses((BGroupAddresses) groupAddresses.newCopy(true));
        return discoveredPoint;
    }

    // Only a change of dataValueTypeId triggers a facet rebuild. Changes to other slots, including
    // deviceFacets itself, do not re-enter updateDeviceFacets.
    public void changed(Property prop, Context cx) {
        // The superclass handling runs first, so its behaviour is not skipped when the facet
        // update fails.
        super.changed(prop, cx);

        if (prop.equals(dataValueTypeId)) {
            try {
                updateDeviceFacets();
            } catch (Throwable t) {
                CatchAll.throwable(t);
            }
        }
    }

    // Adds an empty property section headed by the type name after the superclass spy output.
    public void spy(SpyWriter out) throws Exception {
        super.spy(out);
        out.startProps(BDiscoveredPoint.TYPE.getTypeName() + " Spy Page");
        out.endProps();
    }

    // Rebuilds the transient deviceFacets from the current data value type. If no point type
    // matches, BFacets.DEFAULT is used. Otherwise the def is asked for its facets given a new
    // instance of the first read point type.
    private void updateDeviceFacets() {
        try {
            // Writes are excluded, so a match is always a read point type and never a writable.
            MgrTypeInfo[] mtInfos = toTypes(getDataValueTypeDef(), false);
            // An empty result covers a null def as well as a def whose NPTA_ID has no digit from 1
            // to 8.
            if (mtInfos.length == 0) {
                System.out.println("No MgrTypeInfos found for dataValueTypeId '" + getDataValueTypeId() + "'");
                setDeviceFacets(BFacets.DEFAULT);
            } else {
				// The def is looked up again and the types rebuilt here. The first entry matches
				// the mtInfos[0] checked above as long as dataValueTypeId has not changed in
				// between.
				setDeviceFacets(getDataValueTypeDef().getDefinedFacets(toTypes(getDataValueTypeDef(), false)[0].newInstance()));
            }
        } catch (Throwable t) {
            CatchAll.throwable(t);
        }
    }

    // Resolves the def for the current dataValueTypeId through the KNX workbench service each time
    // it is called; nothing is cached. A result of null is handled by toTypes, which then returns
    // no types.
    public BDataValueTypeDef getDataValueTypeDef() {
        return BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDef(getDataValueTypeId());
    }

    // Maps a data value type to the control point types a discovered point can become. A null def
    // yields an empty array. Each decimal digit of the def's NPTA_ID picks a type: odd digits 1,
    // 3, 5 and 7 add the Boolean, Enum, Numeric and String read point; even digits 2, 4, 6 and 8
    // add the matching writable only when includeWrites is true. Any other character is ignored.
    public static MgrTypeInfo[] toTypes(BDataValueTypeDef def, boolean includeWrites) {
        // A plain value type that is neither composite nor a field is resolved through its first
        // field def. This assumes such a def has at least one field def.
        if (def != null) {
            // Slots are loaded here, before the composite and field tests and the field defs are
            // read.
            def.loadSlots();
            if (! def.isCompositeDataValueType() && ! def.isAField()) {
                return toTypes(def.getDataValueTypeFieldDefs()[0], includeWrites);
            }
        }
        Array<MgrTypeInfo> mtInfos = new Array(MgrTypeInfo.class);
        if (def != null) {
            // Example: NPTA_ID 125 gives "125". With includeWrites false the result is
            // BooleanPoint, then NumericPoint, because '2' adds nothing. With includeWrites true
            // it is BooleanWritable, BooleanPoint, NumericPoint.
            String sTypeNos = String.valueOf(def.getNPTA_ID());
            int count = sTypeNos.length();
            for (int i = 0; i < count; i++) {
                switch (sTypeNos.charAt(i)) {
                    case '1' :
                        // An odd digit followed by its even partner counts as one pair. The
                        // writable goes in before the read point and the partner digit is skipped,
                        // so the pair is not added twice.
                        if (includeWrites && i + 1 < count && sTypeNos.charAt(i + 1) == '2') {
                            mtInfos.add(MgrTypeInfo.make(BBooleanWritable.TYPE));
                            i++;
                        }
                        mtInfos.add(MgrTypeInfo.make(BBooleanPoint.TYPE));
                        break;
                    case '2' :
                        // A lone even digit adds a writable only when writes are requested;
                        // otherwise it contributes nothing.
                        if (includeWrites) {
                            mtInfos.add(MgrTypeInfo.make(BBooleanWritable.TYPE));
                        }
                        break;
                    case '3' :
                        if (includeWrites && i + 1 < count && sTypeNos.charAt(i + 1) == '4') {
                            mtInfos.add(MgrTypeInfo.make(BEnumWritable.TYPE));
                            i++;
                        }
                        mtInfos.add(MgrTypeInfo.make(BEnumPoint.TYPE));
                        break;
                    case '4' :
                        if (includeWrites) {
                            mtInfos.add(MgrTypeInfo.make(BEnumWritable.TYPE));
                        }
                        break;
                    case '5' :
                        if (includeWrites && i + 1 < count && sTypeNos.charAt(i + 1) == '6') {
                            mtInfos.add(MgrTypeInfo.make(BNumericWritable.TYPE));
                            i++;
                        }
                        mtInfos.add(MgrTypeInfo.make(BNumericPoint.TYPE));
                        break;
                    case '6' :
                        if (includeWrites) {
                            mtInfos.add(MgrTypeInfo.make(BNumericWritable.TYPE));
                        }
                        break;
                    case '7' :
                        if (includeWrites && i + 1 < count && sTypeNos.charAt(i + 1) == '8') {
                            mtInfos.add(MgrTypeInfo.make(BStringWritable.TYPE));
                            i++;
                        }
                        mtInfos.add(MgrTypeInfo.make(BStringPoint.TYPE));
                        break;
                    case '8' :
                        if (includeWrites) {
                            mtInfos.add(MgrTypeInfo.make(BStringWritable.TYPE));
                        }
                        break;
                }
            }
        }
        // Order follows the digit order, so index 0 is the type for the first digit that produced
        // an entry. With includeWrites false every entry is a read point.
        return mtInfos.trim();
    }
}
