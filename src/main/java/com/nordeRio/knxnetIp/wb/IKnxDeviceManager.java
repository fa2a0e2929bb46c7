package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.comms.BDiscoveryKnxInstallations;

import javax.baja.sys.BVector;
import javax.baja.sys.Context;

/*
 * An interface for managers that discover KNX devices on the network.
 */
public interface IKnxDeviceManager extends IImportEtsProjectFilesManager{

    /**
     * Returns true when the discovery dialog should close, or false to reopen it for another
     * attempt.
     */
    public boolean processDiscoveryRequest(final BDiscoveryKnxInstallations discoveryKnxInstallations, Context cx) throws Exception;

    public BVector getDiscoveredDevices();
}
