/* Stand-in for the Niagara framework (javax.baja.nre.util.Array): written from this project's calls, not Niagara's code. */
package javax.baja.nre.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class Array<T> implements Iterable<T>
{
  private final Class<T> c;
  private final ArrayList<T> list = new ArrayList<>();

  public Array(Class<T> c) { this.c = c; }

  public Array<T> add(T t) { list.add(t); return this; }
  public boolean isEmpty() { return list.isEmpty(); }
  public Array<T> reverse() { Collections.reverse(list); return this; }

  @SuppressWarnings("unchecked")
  public T[] trim() { return list.toArray((T[])java.lang.reflect.Array.newInstance(c, list.size())); }

  public Iterator<T> iterator() { return list.iterator(); }
}
