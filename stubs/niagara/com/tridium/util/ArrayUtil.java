/* Stand-in for the Niagara framework (com.tridium.util.ArrayUtil): written from this project's calls, not Niagara's code. */
package com.tridium.util;

public final class ArrayUtil
{
  private ArrayUtil() {}

  /** a followed by b, in an array of a's component type. */
  public static Object[] add(Object[] a, Object[] b)
  {
    Object[] r = (Object[])java.lang.reflect.Array.newInstance(a.getClass().getComponentType(), a.length + b.length);
    System.arraycopy(a, 0, r, 0, a.length);
    System.arraycopy(b, 0, r, a.length, b.length);
    return r;
  }

  public static String join(Object[] a, String sep)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < a.length; ++i) sb.append(i == 0 ? "" : sep).append(a[i]);
    return sb.toString();
  }
}
