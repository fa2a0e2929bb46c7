/*
 * Edit row for the KNX point manager that keeps its own target component and list of offered types
 * so both can be swapped. setType replaces the target with a fresh instance of the chosen type.
 * commit saves the edited cells into whatever target is current and renames it in its parent when
 * it is already mounted.
 */
package com.nordeRio.knxnetIp.ui;

import javax.baja.sys.BBoolean;
import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Context;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrEditRow;
import javax.baja.workbench.mgr.MgrTypeInfo;

/**
 * KnxPointMgrEditRow is a custom MgrEditRow used to create a table of KnxPoints for the Discovery Manager UI. 
 *
 */
public final class KnxPointMgrEditRow
  extends MgrEditRow
{
  public KnxPointMgrEditRow(BComponent target, Object discovery, MgrTypeInfo[] types)
  {
    super(target, discovery, types);
    this.target = target;
    this.types = types;
  }

  @Override
  public BComponent getTarget()
  {
    return target;
  }

  @Override
  public BComponent getTargetParent()
  {
    BComponent parent = (BComponent)target.getParent();
    if (parent != null)
    {
      return parent;
    }
    else
    {
      // An unmounted target has no parent, so new rows go into the edit's add container.
      return getEdit().getAddContainer();
    }
  }

  public MgrTypeInfo[] getAvailableTypes()
  {
    return types;
  }

  public void setAvailableTypes(MgrTypeInfo[] mtInfos)
  {
    types = mtInfos;
  }

  public void setType(MgrTypeInfo type)
    throws Exception
  {
    int typeColumn = getTypeColumnIndex();
    if (typeColumn < 0)
    {
      return;
    }
    // The type is carried as a pickle on placeholder facets so the type column cell can hold it.
    BFacets dummy = BFacets.makePickle(BFacets.make("x", BBoolean.TRUE), type);
    setCell(typeColumn, dummy);
    // Only unmounted targets can be replaced; a mounted one raises IllegalStateException.
    if (target.isMounted())
    {
      throw new IllegalStateException("Cannot change type of mounted component");
    }
    target = getManager().getModel().newInstance(type);
  }

  public void commit(Context cx)
    throws Exception
  {
    // Mounted targets get the caller's context for their property changes; unmounted ones are
    // saved with no context.
    saveCells(target.isMounted() ? cx : null);
    BComponent parent = getTargetParent();
    String name = getName();
    // The rename runs only for mounted targets whose edited name is non-null and differs from the
    // current one.
    if (target.isMounted() && (name != null) && !name.equals(target.getName()))
    {
      parent.rename(target.getPropertyInParent(), name, cx);
    }
  }

  public void dumpCells()
  {
    // Writes each column's display name and cell value to standard output.
    System.out.println("KnxPointMgrEditRow " + target.getType());
    MgrColumn cols[] = getColumns();
    for (int i = 0; i < cols.length; i++)
    {
      System.out.println("  " + cols[i].getDisplayName() + " = " + getCell(i).toString());
    }
  }

  BComponent target;
  MgrTypeInfo[] types;
}
