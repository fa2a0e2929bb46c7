/*
 * Edit table for discovered KNX points that builds KnxPointMgrEditRow rows and relaxes name
 * uniqueness for nested discoveries. For a row whose BDiscoveredPoint has depth above zero, a name
 * only has to be unique among other rows with the same parent object. Top-level rows and rows
 * without a discovery use the inherited check.
 */
package com.nordeRio.knxnetIp.ui;

import javax.baja.sys.BComponent;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrEdit;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * KnxPointMgrEdit is a custom MgrEdit used to create a table of KnxPoints for the Discovery Manager UI. 
 *
 */
final class KnxPointMgrEdit
  extends MgrEdit
{
  public KnxPointMgrEdit(BAbstractManager manager, String title)
  {
    super(manager, title);
  }

  protected MgrEditRow makeRow(BComponent target, Object discovery, MgrTypeInfo[] types)
    throws Exception
  {
    return new KnxPointMgrEditRow(target, discovery, types);
  }

  @Override
  public String getUniqueName(MgrEditRow row, String defaultName)
  {
    BDiscoveredPoint discovered = (BDiscoveredPoint)row.getDiscovery();
    if (discovered == null)
    {
      return super.getUniqueName(row, defaultName);
    }
    else
    {
      // Example: two rows under the same parent both offered 'Switch' fail the folder check, so
      // the inherited getUniqueName picks the name; under different parents both keep 'Switch'.
      return (discovered.getDepth() > 0) && isNameUniqueWithinGroupAddressFolder(discovered, defaultName) ? defaultName : super.getUniqueName(row, defaultName);
    }
  }

  @Override
  public boolean isNameUnique(MgrEditRow row, String name)
  {
    BDiscoveredPoint discovered = (BDiscoveredPoint)row.getDiscovery();
    if (discovered == null)
    {
      return super.isNameUnique(row, name);
    }
    else
    {
      return (discovered.getDepth() > 0) ? isNameUniqueWithinGroupAddressFolder(discovered, name) : super.isNameUnique(row, name);
    }
  }

  private boolean isNameUniqueWithinGroupAddressFolder(BDiscoveredPoint discovered, String name)
  {
    BDiscoveredPoint parent = (BDiscoveredPoint)discovered.getParent();
    // A nested point without a parent is treated as unique.
    if (parent != null)
    {
      for (int i = 0, n = getRowCount(); i < n; i++)
      {
        BDiscoveredPoint otherRow = (BDiscoveredPoint)getRow(i).getDiscovery();
        // Parents are compared by identity, and the row itself is skipped; rows with no discovery
        // or a null name never conflict.
        if ((otherRow != null) && (otherRow.getParent() == parent) && (discovered != otherRow) && ((otherRow.getName() != null) && otherRow.getName().equals(name)))
        {
          return false;
        }
      }
    }
    return true;
  }
}
