/*
 * Interprets projects older than version 20 by walking the installation from areas through lines,
 * devices and communication object references down to connectors, grouping those connectors by the
 * group address each points at. The groups go into the inherited referersMap field, and the line
 * search hands each line to the shared device search.
 */
package com.nordeRio.knxnetIp.ets.job;

import com.nordeRio.knxnetIp.ets.BEtsImportableComponent;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.project.BEtsArea;
import com.nordeRio.knxnetIp.ets.project.BEtsComObjectInstanceRef;
import com.nordeRio.knxnetIp.ets.project.BEtsConnector;
import com.nordeRio.knxnetIp.ets.project.BEtsDeviceInstance;
import com.nordeRio.knxnetIp.ets.project.BEtsInstallation;
import com.nordeRio.knxnetIp.ets.project.BEtsLine;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * This class provides mechanism to interpret KNX project < 20. 
 */
public final class PreVersion20Interpreter extends EtsProjectInterpreter
{

  public PreVersion20Interpreter(BEtsProjectFile projectFile, BEtsProjectFileImportJob job)
  {
    super(projectFile, job);
  }
  
  
  @Override
  protected void preFetchReferers(BEtsInstallation installation)
  {
    // totalAddresses only sets the initial capacity; the new map replaces any groups built by an
    // earlier call.
    referersMap = new HashMap<String, ArrayList<BEtsImportableComponent>>(totalAddresses);

    BEtsArea[] areas = installation.getChildren(BEtsArea.class);
    for (BEtsArea area : areas)
    {
      BEtsLine[] lines = area.getChildren(BEtsLine.class);
      for (BEtsLine line : lines)
      {
        BEtsDeviceInstance[] devices = line.getChildren(BEtsDeviceInstance.class);
        for (BEtsDeviceInstance device : devices)
        {
          BEtsComObjectInstanceRef[] refs = device.getChildren(BEtsComObjectInstanceRef.class);
          for (BEtsComObjectInstanceRef ref : refs)
          {
            BEtsConnector[] sendAndReceives = ref.getChildren(BEtsConnector.class);
            for (BEtsConnector sendOrReceive : sendAndReceives)
            {
              String key = sendOrReceive.getGroupAddressRefId();
              // The first connector seen for a key creates its list, and later ones append in walk
              // order, so two connectors on one address give a two-element list.
              if (!referersMap.containsKey(key))
              {
                ArrayList<BEtsImportableComponent>referers = new ArrayList<BEtsImportableComponent>();
                referersMap.put(key, referers);
              }
              referersMap.get(key).add(sendOrReceive);
            }
          }
        }
      }
    }
  }

  /**
   * The line is passed as both arguments because devices sit directly beneath it.
   */
  @Override
  protected void searchLine(BEtsLine line) throws Exception
  {
    //Before version 20, the devices are directly under the Line
    searchDeviceInstances(line, line);
  }

}
