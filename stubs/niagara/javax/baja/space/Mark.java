/* Stand-in for the Niagara framework (javax.baja.space.Mark): written from this project's calls, not Niagara's code. */
package javax.baja.space;

import javax.baja.naming.SlotPath;
import javax.baja.sys.*;

/** Objects to move under a new parent: unparented values are added, parented components are re-parented. */
public class Mark
{
  private final BObject[] objects;
  private final String[] names;

  public Mark(BObject obj, String name) { this(new BObject[] { obj }, new String[] { name }); }
  public Mark(BObject[] objs, String[] names) { this.objects = objs; this.names = names; }

  /** Adds each object under its name (escaped if it is not a slot name yet; made unique on a clash). */
  public void moveTo(BObject parent, Context cx)
  {
    BComponent p = (BComponent)parent;
    for (int i = 0; i < objects.length; ++i)
    {
      BValue v = (BValue)objects[i];
      int flags = 0;
      if (v instanceof BComplex && ((BComplex)v).getParent() != null)
      {
        BComplex old = ((BComplex)v).getParent();
        Property prop = ((BComplex)v).getPropertyInParent();
        flags = old.getFlags(prop);
        ((BComponent)old).remove(prop, cx);
      }
      String n = i < names.length ? SlotPath.escapeName(names[i]) : null;
      if (n != null && !n.endsWith("?") && p.getSlot(n) != null) n = n + "?";
      p.add(n, v, flags, cx);
    }
  }
}
