/* Stand-in for the Niagara framework (javax.baja.registry.TypeInfo): written from this project's calls, not Niagara's code. */
package javax.baja.registry;

import javax.baja.sys.*;

public interface TypeInfo
{
  Type getType();
  String getDisplayName(Context cx);
  BIcon getIcon(Context cx);
  BObject getInstance();
  boolean isAbstract();
  boolean is(Type t);
}
