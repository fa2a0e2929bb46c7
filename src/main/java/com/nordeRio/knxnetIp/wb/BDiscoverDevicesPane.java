/*
 * An edge pane that lets the user either search the network for devices in a chosen KNX
 * installation or import devices from a cache or file. Two radio buttons in one toggle group carry
 * that choice. The constructor decides which controls appear and which button starts selected.
 * Selection changes fire actions that call updateControls, which enables one side and disables the
 * other. getImportOptions reads the controls into a new BDiscoverDevicesOptions.
 */
package com.nordeRio.knxnetIp.wb;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;

import javax.baja.gx.BInsets;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;

@NiagaraType
@NiagaraActions({@NiagaraAction(name="discoverDevicesSelected"), @NiagaraAction(name="importDevicesSelected")})
public class BDiscoverDevicesPane
  extends BEdgePane
{
  public static final Action discoverDevicesSelected = newAction(0, null);
  
  public void discoverDevicesSelected() { invoke(discoverDevicesSelected, null, null); } public static final Action importDevicesSelected = newAction(0, null);
  
  public void importDevicesSelected() { invoke(importDevicesSelected, null, null); }
  
  public Type getType() { return TYPE; } public static final Type TYPE = Sys.loadType(BDiscoverDevicesPane.class);
  
  public BDiscoverDevicesPane() {}
  
  // With importOnly, only the import pane is shown, import is preselected and no links are made.
  public BDiscoverDevicesPane(BDynamicEnum knxInstallationsEnum, boolean importOnly) {
    if (!importOnly) {
      // Network search is offered only when the enum has at least one ordinal; otherwise discovery
      // is disabled and import is forced.
      if ((knxInstallationsEnum != null) && (knxInstallationsEnum.getRange().getOrdinals().length > 0))
      {
        this.discoverDevices.setEnabled(true);
        // The first choice follows the last setting saved in BKnxWbService's import settings.
        if (BKnxWbService.getImportSettings().getLastDevicesDiscoveryFromNetwork())
        {

          this.discoverDevices.setSelected(true);
        }
        else this.importDevices.setSelected(true);
        this.knxInstallationToSearch.loadValue(knxInstallationsEnum);
        this.knxInstallationToSearch.setEnabled(true);
      }
      else {
        this.discoverDevices.setEnabled(false);
        this.knxInstallationToSearch.setEnabled(false);
        this.importDevices.setSelected(true);
      }
    }
    else this.importDevices.setSelected(true);
    // This is called once here so the enabled states match the first selection before any action
    // fires.
    updateControls();
    if (!importOnly) {
      // Both buttons are linked, so a change to either one's selected property refreshes the
      // controls.
      linkTo(this.discoverDevices, BRadioButton.selected, discoverDevicesSelected);
      linkTo(this.importDevices, BRadioButton.selected, importDevicesSelected);
    }
    // insets stays null in import-only mode, so the import pane is then added without a border.
    BInsets insets = null;
    BGridPane grid = new BGridPane(1);
    if (!importOnly) {
      grid.add("discoverDevices", this.discoverDevices);
      BGridPane innerGrid = new BGridPane(2);
      innerGrid.add("lbl", this.knxInstallationToSearchLbl);
      innerGrid.add("fe", this.knxInstallationToSearch);
      
      // BInsets.make takes top, right, bottom and left, so this indents by 20 on the left. The
      // same insets are reused below so the import pane lines up with the installation row.
      insets = BInsets.make(0.0D, 0.0D, 0.0D, 20.0D);
      BBorderPane borderPane = new BBorderPane(innerGrid, insets);
      
      grid.add("knxInstallations", borderPane);
      
      grid.add("importDevices", this.importDevices);
    }
    
    if (insets == null) grid.add("importPane", this.importPane); else
      grid.add("importPane", new BBorderPane(this.importPane, insets));
    setTop(grid);
  }
  

  public void doDiscoverDevicesSelected()
  {
    updateControls();
  }
  
  public void doImportDevicesSelected() {
    updateControls();
  } 
  private void updateControls() {
    boolean discoverSelected = this.discoverDevices.getSelected();
    this.knxInstallationToSearchLbl.setEnabled(discoverSelected);
    // The installation editor is made both read-only and disabled when import is chosen.
    this.knxInstallationToSearch.setReadonly(!discoverSelected);
    this.knxInstallationToSearch.setEnabled(discoverSelected);
    this.importPane.setEnabled(!discoverSelected);
  }
  


  // Putting both buttons in this group means selecting one deselects the other.
  private final ToggleCommandGroup<ToggleCommand> toggleDataSource = new ToggleCommandGroup<ToggleCommand>();
  private final BRadioButton discoverDevices = new BRadioButton(this.toggleDataSource, lex.get("discoverDevices.label", "Search network for Devices :"));
  private final BRadioButton importDevices = new BRadioButton(this.toggleDataSource, lex.get("importDevices.label", "Import Devices from cache/file :"));
  private final BLabel knxInstallationToSearchLbl = new BLabel(lex.get("knxInstallationToSearch.label", "\'Knx Installation\' to search :"));
  private final BFrozenEnumFE knxInstallationToSearch = new BFrozenEnumFE();
  private final BImportEtsProjectFilePane importPane = new BImportEtsProjectFilePane(false);
  
  private static final Lexicon lex = Lexicon.make(BImportEtsProjectFilePane.class);
  
  public BDiscoverDevicesOptions getImportOptions() {
    BDiscoverDevicesOptions result = new BDiscoverDevicesOptions();
    
    result.setDiscoverDevices(this.discoverDevices.isSelected());
    try {
      // If saveValue throws, the stack trace is printed and the installation stays at the struct's
      // default.
      BDynamicEnum knxInstallationEnum = (BDynamicEnum)this.knxInstallationToSearch.saveValue();
      
      // A null result also leaves BDynamicEnum.DEFAULT in place.
      if (knxInstallationEnum != null) {
        result.setKnxInstallation(knxInstallationEnum);
      }
    } catch (CannotSaveException ex) {
      ex.printStackTrace();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    
    // The import options are copied from the import pane whichever button is selected.
    result.setImportOptions(this.importPane.getImportOptions());
    
    return result;
  }
}
