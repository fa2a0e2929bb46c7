package com.nordeRio.knxnetIp.job;

import javax.baja.sys.BValue;
import javax.baja.sys.BVector;

/**
 * IDevicesJob is a job that learns devices (network discovery or ETS import): it fires "deviceLearned" with a
 * BDiscoveredDevice per device.
 */
public interface IDevicesJob
{
  BVector getLearnedDevices();

  void fireDeviceLearned(BValue event);
}
