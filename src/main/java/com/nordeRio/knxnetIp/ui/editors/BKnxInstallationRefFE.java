package com.nordeRio.knxnetIp.ui.editors;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;
import com.nordeRio.knxnetIp.comms.BKnxInstallationRef;
import com.nordeRio.knxnetIp.driver.BKnxNetwork;

import javax.baja.driver.BDeviceNetwork;
import javax.baja.driver.BDriverContainer;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComplex;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BKnxInstallationRefFE.
 */
@NiagaraType (
    agent = @AgentOn( types = "knxnetIp:KnxInstallationRef")
)
public final class BKnxInstallationRefFE extends BFrozenEnumFE
{

    @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BKnxInstallationRefFE.class);
    
    private BKnxNetwork knxNetwork;
    
    /**
     * Loads the passed in BObject into the field editor.  The value 
     * reference is only valid during this method's execution.
     */
    protected void doLoadValue(BObject value, Context cx)
    {
        if (value instanceof BComplex)
        { // find locale KnxNetwork and set
             BComplex complex = (BComplex) value;

             // Climbs to the nearest device network above the value. If that is not a KNX network,
             // the first KNX network among its siblings is used, with its slots loaded first. This
             // assumes the network's parent is a BDriverContainer.
             while (complex != null && !(complex instanceof BDeviceNetwork))
                  complex = complex.getParent();

             if (complex != null)
                  if (complex instanceof BKnxNetwork)
                       knxNetwork = (BKnxNetwork) complex;
                  else
                  {
                       BDriverContainer parent = (BDriverContainer) complex.getParent();

                       for (BDeviceNetwork deviceNetwork : parent.getChildren(BDeviceNetwork.class))
                            if (deviceNetwork instanceof BKnxNetwork)
                            {
                                 deviceNetwork.loadSlots();
                                 knxNetwork = (BKnxNetwork) deviceNetwork;

                                 break;
                            }
                  }        
        }

        // If no network was found, the one from an earlier load or from setNetwork is used. With
        // neither, the call below fails.
        BKnxInstallationRef knxInstallationRef = (BKnxInstallationRef) value;
        BDynamicEnum knxInstallationDynEnum = knxInstallationRef.getKnxInstallationIdEnum();
        
        BDynamicEnum installationsEnum = knxNetwork.getLocalInterfaces().fetchKnxInstallationsEnum(knxInstallationDynEnum);
        
        // A null result means the local interfaces gave no installation list, so the ref's stored
        // enum is shown instead.
        if (installationsEnum != null)      // ready for to load the new installations BDynamicEnum from the "local interfaces"
            super.doLoadValue(installationsEnum, cx);
        else
            super.doLoadValue(knxInstallationDynEnum, cx);
    }

    /**
     * Saves to the passed in BObject from the editor.  The value must be 
     * returned.  The object reference is only valid during this method's 
     * execution.<br> The default implemenation calls setOrdinal and returns
     * the given object.
     */
    protected BObject doSaveValue(BObject value, Context cx)
    {
        // The base editor returns the chosen BDynamicEnum, which is written back into the ref. The
        // value is returned in both branches.
        BDynamicEnum dynEnum = (BDynamicEnum) super.doSaveValue(value, cx);
    
        if(value instanceof BKnxInstallationRef)
        {
            ((BKnxInstallationRef)value).setKnxInstallationIdEnum(dynEnum);
            return value;
        }
        else
            return value;
    }
    
    // A network found during doLoadValue replaces the one set here.
    public void setNetwork (BKnxNetwork network)
    {
        knxNetwork = network;
    }
}
