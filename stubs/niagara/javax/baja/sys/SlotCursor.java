/* Stand-in for the Niagara framework (javax.baja.sys.SlotCursor): written from this project's calls, not Niagara's code. */
package javax.baja.sys;

public interface SlotCursor<T extends Slot>
{
  boolean next();
  /** Advances to the next property whose value is an instance of c. */
  boolean next(Class<?> c);
  BValue get();
  void close();
}
