/* Stand-in for the Niagara framework (javax.baja.control.ext.BAbstractProxyExt): written from this project's calls, not Niagara's code. */
package javax.baja.control.ext;

import javax.baja.sys.BComponent;
import javax.baja.sys.BFacets;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Links a control point to its driver. */
public abstract class BAbstractProxyExt extends BComponent
{
  public static final Property enabled = newProperty(0, true, null);
  public static final Property deviceFacets = newProperty(0, BFacets.DEFAULT, null);

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractProxyExt.class);
}
