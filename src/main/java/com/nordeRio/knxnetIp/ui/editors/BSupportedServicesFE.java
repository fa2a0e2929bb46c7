/*
 * Shows a supported-service-families DIB as a list that cannot be edited. Loading casts the value
 * and, for each of seven service families whose support flag is set, adds a line made of "V", the
 * family version and a lexicon label. If no family is supported, one fallback line is shown
 * instead. Saving returns the given value unchanged, so the editor writes nothing back.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.comms.frames.parts.BSupportedServiceFamiliesDIB;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.list.BList;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * The agent annotation makes Workbench offer this editor for properties of type
 * knxnetIp:SupportedServiceFamiliesDIB.
 */
@NiagaraType(
  agent = @AgentOn(types = {"knxnetIp:SupportedServiceFamiliesDIB"})
)
public class BSupportedServicesFE
  extends BWbFieldEditor
{

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BSupportedServicesFE.class);

  public BSupportedServicesFE() 
  {
    // The same list stays the content for the editor's whole life; each load refills it instead of
    // replacing it.
    setContent(displayList);
  } 

  protected void doLoadValue(BObject value, Context cx)
  {
    // The cast throws ClassCastException for any other type, and services must be set before
    // updateDisplayList reads it.
    services = (BSupportedServiceFamiliesDIB)value;
    updateDisplayList();
  } 

  
  // The list has no editing controls, so the value goes back as it was passed in.
  protected BObject doSaveValue(BObject value, Context cx) {
    return value;
  }
  
  private void updateDisplayList() {
    // Clearing first stops repeated loads from appending to the lines of an earlier value.
    displayList.removeAllItems();
    
    if (services.getCore().getSupport())
    {
      // For example, a core family with version 2 gives "V2 " followed by the localized core
      // label; the other families follow the same pattern in a fixed order.
      String core = "V" + services.getCore().getVersion() + " " + lexicon.get("serviceFamiliesDib.core");
      displayList.addItem(core); }
    if (services.getDeviceManagement().getSupport()) {
      String dm = "V" + services.getDeviceManagement().getVersion() + " " + lexicon.get("serviceFamiliesDib.deviceManagement");
      displayList.addItem(dm);
    }
    if (services.getTunneling().getSupport()) {
      String tun = "V" + services.getTunneling().getVersion() + " " + lexicon.get("serviceFamiliesDib.tunneling");
      displayList.addItem(tun);
    }
    if (services.getRouting().getSupport()) {
      String rt = "V" + services.getRouting().getVersion() + " " + lexicon.get("serviceFamiliesDib.routing");
      displayList.addItem(rt);
    }
    if (services.getRemoteLogging().getSupport()) {
      String rl = "V" + services.getRemoteLogging().getVersion() + " " + lexicon.get("serviceFamiliesDib.remoteLogging");
      displayList.addItem(rl);
    }
    if (services.getRemoteConfiguration().getSupport()) {
      String rc = "V" + services.getRemoteConfiguration().getVersion() + " " + lexicon.get("serviceFamiliesDib.remoteConfig");
      displayList.addItem(rc);
    }
    if (services.getObjectServer().getSupport()) {
      String os = "V" + services.getObjectServer().getVersion() + " " + lexicon.get("serviceFamiliesDib.objectServer");
      displayList.addItem(os);
    }
    // A count of zero means none of the seven support flags was set.
    if (displayList.getItemCount() == 0) {
      displayList.addItem(lexicon.get(NO_SUPPORTED_SERVICE_FAMILIES_LEX_KEY, NO_SUPPORTED_SERVICE_FAMILIES_DEFAULT));
    }
    // A relayout is needed because the number of lines may have changed.
    relayout();
  }

  public static final UiLexicon lexicon = UiLexicon.makeUiLexicon(BSupportedServicesFE.class);
  
  // If the lexicon has no entry for this key, the default text below is shown.
  private static final String NO_SUPPORTED_SERVICE_FAMILIES_LEX_KEY = "noSupportedServiceFamilies";
  private static final String NO_SUPPORTED_SERVICE_FAMILIES_DEFAULT = "No Supported Service Families";
  BSupportedServiceFamiliesDIB services;
  final BList displayList = new BList();
}
