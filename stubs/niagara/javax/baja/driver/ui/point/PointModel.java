/* Stand-in for the Niagara framework (javax.baja.driver.ui.point.PointModel): written from this project's calls, not Niagara's code. */
package javax.baja.driver.ui.point;

import javax.baja.control.BBooleanPoint;
import javax.baja.control.BBooleanWritable;
import javax.baja.control.BControlPoint;
import javax.baja.control.BEnumPoint;
import javax.baja.control.BEnumWritable;
import javax.baja.control.BNumericPoint;
import javax.baja.control.BNumericWritable;
import javax.baja.control.BStringPoint;
import javax.baja.control.BStringWritable;
import javax.baja.control.ext.BAbstractProxyExt;
import javax.baja.driver.point.BPointDeviceExt;
import javax.baja.driver.point.BPointFolder;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Type;
import javax.baja.workbench.mgr.MgrColumn;
import javax.baja.workbench.mgr.MgrModel;
import javax.baja.workbench.mgr.MgrTypeInfo;

public class PointModel extends MgrModel
{
  public PointModel(BPointManager manager) { super(manager); }

  /** Path, name, type, enabled (ext), point facets, device facets (ext). */
  protected MgrColumn[] makeColumns()
  {
    Property ext = BControlPoint.proxyExt;
    return new MgrColumn[] {
      new MgrColumn.Path(MgrColumn.UNSEEN),
      new MgrColumn.Name(),
      new MgrColumn.Type(),
      new MgrColumn.PropPath(new Property[] { ext, BAbstractProxyExt.enabled }, MgrColumn.EDITABLE),
      new MgrColumn.PropPath(new Property[] { BControlPoint.facets }, MgrColumn.EDITABLE),
      new MgrColumn.PropPath(new Property[] { ext, BAbstractProxyExt.deviceFacets }, MgrColumn.EDITABLE),
    };
  }

  public boolean accept(BComponent c) { return include(c); }
  protected boolean include(BComponent c) { return c instanceof BControlPoint || c instanceof BPointFolder; }
  protected boolean isFolder(BComponent c) { return c instanceof BPointFolder; }

  /** The manager's static getNewTypes(), else the eight standard point types. */
  public MgrTypeInfo[] getNewTypes()
  {
    MgrTypeInfo[] t = super.getNewTypes();
    if (t.length > 0) return t;
    Type[] types = { BBooleanPoint.TYPE, BBooleanWritable.TYPE, BNumericPoint.TYPE, BNumericWritable.TYPE,
                     BEnumPoint.TYPE, BEnumWritable.TYPE, BStringPoint.TYPE, BStringWritable.TYPE };
    t = new MgrTypeInfo[types.length];
    for (int i = 0; i < t.length; i++) t[i] = MgrTypeInfo.make(types[i]);
    return t;
  }

  /** The type of the current folder, else the device ext's point folder type. */
  public Type getFolderType()
  {
    Object v = getManager().getCurrentValue();
    if (v instanceof BPointFolder) return ((BPointFolder) v).getType();
    return v instanceof BPointDeviceExt ? ((BPointDeviceExt) v).getPointFolderType() : null;
  }
}
