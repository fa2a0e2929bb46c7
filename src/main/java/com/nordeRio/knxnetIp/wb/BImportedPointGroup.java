package com.nordeRio.knxnetIp.wb;

import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BImportedPointGroup represents a group of imported points and nested groups
 * from the current import ETS project file.
 */
@NiagaraType
@NiagaraProperty(name="knxId", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=1)
@NiagaraProperty(name="depth", type="int", defaultValue="0", flags=1)
@NiagaraProperty(name="groupName", type="String", defaultValue="KnxStrings.EMPTY_STRING", flags=1)
public class BImportedPointGroup
    extends BComponent
{
  /*+ ------------ BEGIN BAJA AUTO GENERATED CODE ------------ +*/
  /*@ $com.nordeRio.knxnetIp.wb.BImportedPointGroup(217170048)1.0$ @*/

  ////////////////////////////////////////////////////////////////
  // Property "knxId"
  ////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code knxId} property.
   * @see #getKnxId
   * @see #setKnxId
   */
  public static final Property knxId = newProperty(1, "", null);
  
  public String getKnxId() { return getString(knxId); }

  public void setKnxId(String v) { setString(knxId, v, null); }
  
  //////////////////////////////////////////////////////////////////
  //Property "depth"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code depth} property.
   * @see #getDepth
   * @see #setDepth
   */
  public static final Property depth = newProperty(1, 0, null);
  
  public int getDepth() { return getInt(depth); }

  public void setDepth(int v) { setInt(depth, v, null); }
 
  //////////////////////////////////////////////////////////////////
  //Property "groupName"
  //////////////////////////////////////////////////////////////////
  
  /**
   * Slot for the {@code groupName} property.
   * @see #getGroupName
   * @see #setGroupName
   */
  public static final Property groupName = newProperty(1, "", null);
  
  public String getGroupName() { return getString(groupName); }

  public void setGroupName(String v) { setString(groupName, v, null); }
  
  //////////////////////////////////////////////////////////////////
  // Type
  //////////////////////////////////////////////////////////////////
  
  @Override
  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BImportedPointGroup.class);

  /*+ ------------ END BAJA AUTO GENERATED CODE -------------- +*/

  public static BImportedPointGroup make(String knxId, int depth, String groupName) {
    // Only these three properties are set. The group starts with no children, and depth is not
    // checked against any parent's depth.
    final BImportedPointGroup grp = new BImportedPointGroup();
    
    grp.setKnxId(knxId);
    grp.setDepth(depth);
    grp.setGroupName(groupName);
    
    return grp;
  }
  
  @Override
  public boolean isParentLegal(BComponent parent) {
    // Groups may sit under a file or under another group, so the tree can nest to any depth.
    return parent instanceof BImportedEtsProjectFile || parent instanceof BImportedPointGroup;
  }

  @Override
  public boolean isChildLegal(BComponent child) {
    // A group holds points and further groups, nothing else.
    return child instanceof BImportedPoint || child instanceof BImportedPointGroup;
  }
  
  BImportedPointGroup[] getImportedPointGroups() {
    // Returns direct child groups only, not groups nested deeper. Points are excluded.
    return getChildren(BImportedPointGroup.class);
  }
}
