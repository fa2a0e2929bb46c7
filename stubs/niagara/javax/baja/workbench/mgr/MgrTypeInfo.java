/* Stand-in for the Niagara framework (javax.baja.workbench.mgr.MgrTypeInfo): written from this project's calls, not Niagara's code. */
package javax.baja.workbench.mgr;

import javax.baja.gx.BImage;
import javax.baja.sys.BComponent;
import javax.baja.sys.Type;

public abstract class MgrTypeInfo
{
  protected MgrTypeInfo() {}

  public static MgrTypeInfo make(Type type) { return new ForType(type); }

  public abstract String getDisplayName();
  public abstract BImage getIcon();
  public abstract BComponent newInstance() throws Exception;
  public abstract boolean isMatchable(BComponent db);

  /** Bare type name of the instances, e.g. "BooleanWritable". */
  public String toSlotName()
  {
    try { return newInstance().getType().getTypeName(); }
    catch (Exception e) { return getDisplayName(); }
  }

  public String toString() { return getDisplayName(); }

  static final class ForType extends MgrTypeInfo
  {
    ForType(Type type) { this.type = type; }
    public String getDisplayName() { return type.getTypeInfo().getDisplayName(null); }
    public BImage getIcon() { return BImage.make(type.getTypeInfo().getIcon(null)); }
    public BComponent newInstance() { return (BComponent) type.getInstance(); }
    public boolean isMatchable(BComponent db) { return db.getType().is(type); }
    public String toSlotName() { return type.getTypeName(); }
    public boolean equals(Object o) { return o instanceof ForType && ((ForType) o).type.equals(type); }
    public int hashCode() { return type.hashCode(); }
    final Type type;
  }
}
