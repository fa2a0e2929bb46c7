/* Stand-in for the Niagara framework (javax.baja.nre.util.IntHashMap): written from this project's calls, not Niagara's code. */
package javax.baja.nre.util;

import java.util.HashMap;

public class IntHashMap
{
  private final HashMap<Integer, Object> map = new HashMap<>();

  public Object get(int key) { return map.get(key); }
  public Object put(int key, Object value) { return map.put(key, value); }
  public int size() { return map.size(); }
  public void clear() { map.clear(); }
}
