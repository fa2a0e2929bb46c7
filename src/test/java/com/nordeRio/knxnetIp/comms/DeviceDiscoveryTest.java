package com.nordeRio.knxnetIp.comms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nordeRio.knxnetIp.job.BDiscoverDevicesJob;
import com.nordeRio.knxnetIp.job.BDiscoveredDevice;

import java.util.Arrays;
import java.util.Comparator;

import javax.baja.job.BJobState;
import javax.baja.naming.BOrd;

import knxdevice.KnxDeviceStandIn;
import org.junit.jupiter.api.Test;

/** Device discovery through BLocalInterfaces against two KNXnet/IP device stand-ins on 127.0.0.1. */
class DeviceDiscoveryTest
{
  @Test
  void discoveryLearnsBothStandInDevices() throws Exception
  {
    try (KnxDeviceStandIn a = KnxDeviceStandIn.start("0", "1.1.10", "00:11:22:33:44:55", "Router A", "2:1,3:1,4:1,5:1");
         KnxDeviceStandIn b = KnxDeviceStandIn.start("0", "1.2.20", "00:11:22:33:44:66", "Interface B", "2:2,4:2"))
    {
      BLocalInterfaces interfaces = new BLocalInterfaces();
      BLocalInterface installation = new BLocalInterface();
      installation.setKnxInstallationId(1);
      installation.getTcpIpAdapter().setIpAddress("127.0.0.1");
      installation.setSearchAddress("127.0.0.1:" + a.getPort() + ",127.0.0.1:" + b.getPort());
      installation.setSearchTimeout(1000);
      interfaces.add("Building1", installation);
      BDiscoveryKnxInstallations search = new BDiscoveryKnxInstallations();
      search.setKnxInstallationToSearch(1);

      BOrd ord = interfaces.submitDeviceDiscoveryJob(search);
      BDiscoverDevicesJob job = (BDiscoverDevicesJob)ord.get();
      assertTrue(job.join(5000));
      assertEquals(BJobState.success, job.getJobState());

      BDiscoveredDevice[] found = job.getLearnedDevices().getChildren(BDiscoveredDevice.class);
      Arrays.sort(found, Comparator.comparing(BDiscoveredDevice::getMacAddress));
      assertEquals(2, found.length);
      check(found[0], a.getPort(), "1.1.10", "00:11:22:33:44:55", "Router A");
      check(found[1], b.getPort(), "1.2.20", "00:11:22:33:44:66", "Interface B");
      assertTrue(found[0].getSupportedServiceFamilies().getRouting().getSupport());
      assertEquals(2, found[1].getSupportedServiceFamilies().getTunneling().getVersion());
      assertTrue(!found[1].getSupportedServiceFamilies().getRouting().getSupport());
      assertEquals("Building1", found[0].getKnxInstallation().getKnxInstallationIdEnum().getTag());
    }
  }

  private static void check(BDiscoveredDevice d, int port, String address, String mac, String name)
  {
    assertEquals("127.0.0.1", d.getIpAddress());
    assertEquals("127.0.0.1", d.getControlHPAI().getIpAddress());
    assertEquals(port, d.getControlHPAI().getPort());
    assertEquals(address, d.getIndividualDeviceAddress().getFriendlyAddress());
    assertEquals(mac, d.getMacAddress());
    assertEquals(name, d.getFriendlyName());
  }
}
