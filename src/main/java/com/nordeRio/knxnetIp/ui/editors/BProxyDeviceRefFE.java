/*
 * Edits a proxy device reference as a fixed choice among the KNX devices of the enclosing network.
 * Loading finds the nearest KnxNetwork ancestor and builds an enum range whose ordinals are device
 * ids and whose tags are folder paths plus display names. It then shows the stored enum with that
 * range, keeping its ordinal. Saving takes the chosen enum from the base editor and writes it into
 * the reference.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.tridium.util.ArrayUtil;
import com.tridium.workbench.fieldeditors.BFrozenEnumFE;
import com.nordeRio.knxnetIp.comms.BProxyDeviceRef;
import com.nordeRio.knxnetIp.driver.BKnxDevice;
import com.nordeRio.knxnetIp.driver.BKnxDeviceFolder;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;

import java.util.Vector;

import javax.baja.driver.BDevice;
import javax.baja.naming.SlotPath;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.Array;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BProxyDeviceRefFE.
 */
@NiagaraType (
    agent = @AgentOn( types = "knxnetIp:ProxyDeviceRef")
)
public final class BProxyDeviceRefFE extends BFrozenEnumFE
{

    @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BProxyDeviceRefFE.class);
    
    private BKnxNetwork knxNetwork;
    
    /**
     * Loads the passed in BObject into the field editor.  The value 
     * reference is only valid during this method's execution.
     */
    protected void doLoadValue(BObject value, Context cx)
    {
        // If no KnxNetwork ancestor is found, the network from an earlier load or from setNetwork
        // stays in use.
        if (value instanceof BComplex)
        { // find locale KnxNetwork and set
             BComplex complex = (BComplex) value;

             while (complex != null && !(complex instanceof BKnxNetwork))
                  complex = complex.getParent();

             if (complex != null)
                  knxNetwork = (BKnxNetwork) complex;
        }

        BProxyDeviceRef proxyDeviceRef = (BProxyDeviceRef) value;
        BDynamicEnum dynEnum = proxyDeviceRef.getProxyDeviceIdEnum();
        BEnumRange newRange = getEnumRange(dynEnum);

        // The enum is remade only when the range changed, carrying over its ordinal.
        if (!dynEnum.getRange().equals(newRange))
             dynEnum = BDynamicEnum.make(dynEnum.getOrdinal(), newRange);

        super.doLoadValue(dynEnum, cx);
    }

    /**
     * Saves to the passed in BObject from the editor.  The value must be 
     * returned.  The object reference is only valid during this method's 
     * execution.<br> The default implemenation calls setOrdinal and returns
     * the given object.
     */
    protected BObject doSaveValue(BObject value, Context cx)
    {
        BDynamicEnum dynEnum = (BDynamicEnum) super.doSaveValue(value, cx);
    
        if(value instanceof BProxyDeviceRef)
        {
            ((BProxyDeviceRef)value).setProxyDeviceIdEnum(dynEnum);
            return value;
        }
        else
            return value;
    }
    
    public void setNetwork (BKnxNetwork network)
    {
        knxNetwork = network;
    }

    // Ordinal 0 is always "No 'Proxy Device' selected". A nonzero ordinal with no matching device
    // gets a second entry tagged with its old tag plus the lexicon's "notFound" text, so the
    // stored choice still shows. Devices follow from position idx. For example, ordinal 7 with no
    // device of id 7 and three devices gives idx 2 and five entries: 0, 7, then the three device
    // ids.
    private BEnumRange getEnumRange (BDynamicEnum dynamicEnum)
    {
        BKnxDevice currentProxyDevice = getProxyDeviceById(dynamicEnum.getOrdinal());
        int idx = (currentProxyDevice == null && dynamicEnum.getOrdinal() != 0) ? 2 : 1;
        BKnxDevice[] knxDevices = getProxyDevices();
        int knxDeviceCount = knxDevices.length + idx;
        int ordinals[] = new int[knxDeviceCount];
        String tags[] = new String[knxDeviceCount];

        ordinals[0] = 0;
        tags[0] = SlotPath.escape("No 'Proxy Device' selected");

        if (idx == 2)
        {
            ordinals[1] = dynamicEnum.getOrdinal();
            tags[1] = SlotPath.escape(dynamicEnum.getTag() + " [" + getLexicon().get("notFound") + "]");
        }

        for (int i=0; i < knxDevices.length; i++)
        {
            BKnxDevice knxDevice = knxDevices[i];

            // Slots are loaded before the device id is read.
            knxDevice.loadSlots();

            ordinals[i + idx] = knxDevice.getDeviceId();
            
            String name = SlotPath.escape( getDeviceName (knxDevice) );
            tags[i + idx] = name;
        }

        return BEnumRange.make(ordinals, tags);
    }

    // Builds "folder/…/name" from the display names of the device folders between the device and
    // its network, outermost first; a device directly under the network gets its name alone.
    // Without a network ancestor, a fixed message is returned instead.
    private String getDeviceName (BKnxDevice knxDevice)
    {
        BComplex complex = knxDevice.getParent();

        Array<String> folders = new Array<String>(String.class);

        while (complex != null && !(complex instanceof BKnxNetwork))
        {
             if (complex instanceof BKnxDeviceFolder)
                  folders.add(complex.getDisplayName(getCurrentContext()));

             complex = complex.getParent();
        }   

        if (complex != null)
        {
            String deviceName = knxDevice.getDisplayName(getCurrentContext());

            StringBuilder sb = new StringBuilder(deviceName.length());

            if (!folders.isEmpty())
            {
                 // Folders were collected from the device upward, so they are reversed to start
                 // from the network side.
                 String[] devFolders = folders.reverse().trim();

                 sb.append(ArrayUtil.join(devFolders, "/"));
                 sb.append("/");
            }

            sb.append(deviceName);

            return sb.toString();
        }
        else
            return "Parent 'KnxNetwork' not found !!!";
    }

    // Id 0 means no device, so it returns null without scanning; otherwise it returns the first
    // KnxDevice of the network whose id matches, or null.
    private BKnxDevice getProxyDeviceById (int proxyDeviceId)
    {
        if (proxyDeviceId != 0)
        {
            for (BDevice device : knxNetwork.getDevices())
             if (device instanceof BKnxDevice)
             {
                 BKnxDevice knxDevice = (BKnxDevice) device;

                 knxDevice.loadSlots();

                 if (knxDevice.getDeviceId() == proxyDeviceId)
                      return knxDevice;
             }
        }

        return null;
    }

    // Collects the network's devices that are KnxDevice instances, in the order getDevices gives
    // them.
    private BKnxDevice[] getProxyDevices ()
    {
        Vector<BKnxDevice> knxDevices = new Vector<BKnxDevice>(0,1);

        for (BDevice device : knxNetwork.getDevices())
            if (device instanceof BKnxDevice)
                knxDevices.add((BKnxDevice) device);

        BKnxDevice[] proxyDevices = knxDevices.toArray(new BKnxDevice[knxDevices.size()]);
        
        return proxyDevices;
    }    
}
