/*
 * A drop-down field editor that picks the TCP/IP adapter used by a KNX local interface. Loading
 * accepts only a BTcpIpAdapter whose parent is a BLocalInterface whose own parent is a
 * BLocalInterfaces, and otherwise throws. It keeps a copy of the adapter and that grandparent,
 * from which it fetches the host settings that fill the list. Picking a list item raises
 * BList.actionPerformed, which is linked to listActionPerformed; that stores the chosen adapter,
 * updates the label and marks the editor modified. Saving copies the held adapter into the target.
 * doLoadValue must run before a selection or a save, because adapter and interfaces are null until
 * then.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.tridium.platform.tcpip.BTcpIpAdapterSettings;
import com.tridium.platform.tcpip.BTcpIpHostSettings;
import com.nordeRio.knxnetIp.comms.BLocalInterface;
import com.nordeRio.knxnetIp.comms.BLocalInterfaces;
import com.nordeRio.knxnetIp.comms.BTcpIpAdapter;

import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BComplex;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BDropDown;
import javax.baja.ui.BLabel;
import javax.baja.ui.list.BList;
import javax.baja.ui.list.ListModel;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType
@NiagaraAction(
  name="listActionPerformed"
)
public final class BTcpIpAdapterFE
  extends BWbFieldEditor
{

  /**
   * Fired through the link from the list's actionPerformed event and handled by
   * doListActionPerformed.
   */
  public static final Action listActionPerformed = newAction(0, null );
  
  public void listActionPerformed() { invoke(listActionPerformed, null, null); }

  
  public Type getType() { return TYPE; } public static final Type TYPE = Sys.loadType(BTcpIpAdapterFE.class);
  
  
  
  
  public BTcpIpAdapterFE()
  {
    // The link is made once in the constructor, so every selection in the list reaches
    // doListActionPerformed.
    linkTo("lk0", listField, BList.actionPerformed, listActionPerformed);
    setContent(dropDown);
  }
  
  protected void doLoadValue(BObject value, Context context)
  {
    // Values of any other type skip this block and reach the IllegalArgumentException at the end.
    if ((value instanceof BTcpIpAdapter)) {
      BTcpIpAdapter adapter = 
        (BTcpIpAdapter)value;
      
      BComplex parent = adapter.getParent();
      if (!(parent instanceof BLocalInterface)) {
        throw new IllegalStateException("The given 'value' must be a child of a BLocalInterface instance.");
      }
      
      BLocalInterface localInterface = 
        (BLocalInterface)parent;
      
      parent = localInterface.getParent();
      if (!(parent instanceof BLocalInterfaces)) {
        throw new IllegalStateException("The given 'value' must be a grandchild of a BLocalInterfaces instance.");
      }
      
      // The editor works on a copy, so choices made in the list leave the loaded component
      // untouched until save.
      this.adapter = new BTcpIpAdapter();
      this.adapter.copyFrom(adapter);
      this.interfaces = ((BLocalInterfaces)parent);
      
      BTcpIpHostSettings hostSettings = getTcpIpHostSettings();
      
      // Without host settings the drop-down cannot open, and only the current id appears in the
      // label.
      dropDown.setDropDownEnabled(hostSettings != null);
      
      textField.setText(adapter.getAdapterId());
      // visibleColumns grows to the longest id seen and never shrinks.
      if (visibleColumns < adapter.getAdapterId().length()) {
        visibleColumns = adapter.getAdapterId().length();
      }
      // prepareList reads the current id back from textField, so the text must be set first.
      prepareList();
      
      relayout();
      
      return; }
    throw new IllegalArgumentException("The given 'value' TYPE is '" + 
      value.getTypeDisplayName(context) + "', expecting 'BTcpIpAdapter'.");
  }
  

  protected BObject doSaveValue(BObject value, Context cx)
    throws Exception
  {
    if ((value instanceof BTcpIpAdapter)) {
      ((BTcpIpAdapter)value).copyFrom(this.adapter, cx);
      return value;
    }
    throw new CannotSaveException("The given 'value' TYPE is '" + 
      value.getTypeDisplayName(cx) + "', expecting 'BTcpIpAdapter'.");
  }
  

  public void doListActionPerformed()
  {
    // The cast holds because prepareList adds only BTcpIpAdapter items to the model.
    BTcpIpAdapter adapter = (BTcpIpAdapter)this.listField.getSelectedItem();
    this.adapter = adapter;
    
    this.textField.setText(adapter.getAdapterId());
    
    this.dropDown.closeDropDown();
    // Marking the editor modified is what lets a later save call doSaveValue.
    setModified();
  }
  

  private BTcpIpHostSettings getTcpIpHostSettings()
  {
    // interfaces is null until doLoadValue has run, and then no host settings are available.
    if (this.interfaces != null) {
      return this.interfaces.fetchTcpIpHostSettings();
    }
    return null;
  }
  

  private void prepareList()
  {
    String adapterId = this.textField.getText();
    
    ListModel model = this.listField.getModel();
    this.listField.setMultipleSelection(false);
    // The model is rebuilt from scratch on each load, so stale adapters do not remain.
    model.removeAllItems();
    
    // first entry is an empty adapter, selected when no adapter id is set
    model.addItem(new BTcpIpAdapter());
    boolean currentFound = false;
    // idx is the model index of the next item added; currentIndex defaults to 0, the empty
    // placeholder.
    int idx = 0;
    
    int currentIndex = 0;
    
    if (adapterId.equals("")) {
      currentFound = true;
      currentIndex = idx;
    }
    idx++;
    
    BTcpIpHostSettings hostSettings = getTcpIpHostSettings();
    if (hostSettings != null) {
      SlotCursor<Property> c = hostSettings.getAdapters().getProperties();
      // next(Class) skips any property under adapters that is not a BTcpIpAdapterSettings.
      while (c.next(BTcpIpAdapterSettings.class)) {
        BTcpIpAdapterSettings as = 
          (BTcpIpAdapterSettings)c.get();
        
        BTcpIpAdapter adapter = new BTcpIpAdapter();
        adapter.setAdapterId(as.getAdapterId());
        // The host reports an enabled flag, so disabled is its inverse.
        adapter.setDisabled(!as.getIsAdapterEnabled());
        adapter.setDescription(as.getDescription());
        adapter.setIpAddress(as.getIpAddress());
        adapter.setSubnetMask(as.getSubnetMask());
        
        if (this.visibleColumns < as.getAdapterId().length()) {
          this.visibleColumns = as.getAdapterId().length();
        }
        
        // Only the first matching id is selected. For example, with id "eth1" and host adapters
        // eth0 and eth1 at indices 1 and 2, currentIndex becomes 2.
        if ((!currentFound) && (adapterId.equals(adapter.getAdapterId())))
        {
          currentFound = true;
          currentIndex = idx;
        }
        model.addItem(adapter);
        
        idx++;
      }
    }
    
    // keep a configured adapter that the host no longer reports, flagged as missing
    if ((!currentFound) && (!this.adapter.getAdapterId().equals("")))
    {
      this.adapter.setMissing(true);
      model.addItem(this.adapter);
      // idx already points just past the last host adapter. With two host adapters it is 3, which
      // is where the missing adapter was just added.
      currentIndex = idx;
    }
    
    // The drop-down is laid out again so its list fits the new items.
    this.dropDown.relayout();
    
    this.listField.setSelectedIndex(currentIndex);
  }
  
  /**
   * Starts at 20 columns and is only ever raised by adapter id lengths.
   */
  private int visibleColumns = 20;
  
  private final BLabel textField = new BLabel();
  private final BList listField = new BList();
  private final BDropDown dropDown = new BDropDown(this.textField, this.listField);
  private BLocalInterfaces interfaces;
  private BTcpIpAdapter adapter;
}
