/*
 * Holds imported device records as child slots; the package-private getImportedDevices returns the
 * BImportedDevice children as an array, so children of any other type are left out.
 */
package com.nordeRio.knxnetIp.wb;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;

@NiagaraType
public final class BImportedDevices extends BComponent
{

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    @Override
    public javax.baja.sys.Type getType() { return TYPE; }
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType(BImportedDevices.class);

    BImportedDevice[] getImportedDevices()
    {
        return getChildren(BImportedDevice.class);

    }

}
