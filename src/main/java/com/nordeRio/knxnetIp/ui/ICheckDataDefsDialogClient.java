package com.nordeRio.knxnetIp.ui;

import com.nordeRio.knxnetIp.driver.BKnxNetwork;

import javax.baja.sys.BObject;
import javax.baja.sys.Context;

/**
 * ICheckDataDefsDialogClient defines the interface required for a Class that is a client of the data defs check dialog.
 *
 */
public interface ICheckDataDefsDialogClient
{
  public BKnxNetwork getNetwork();

  public void doLoadValueAsync(BObject obj, Context cx);
}
