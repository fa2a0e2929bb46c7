/* Stand-in for the Niagara framework (javax.baja.nre.util.TextUtil): written from this project's calls, not Niagara's code. */
package javax.baja.nre.util;

import java.util.ArrayList;

public final class TextUtil
{
  private TextUtil() {}

  /** Splits on c, keeping empty tokens ("" gives [""]). */
  public static String[] split(String s, char c)
  {
    ArrayList<String> l = new ArrayList<>();
    int start = 0;
    for (int i = s.indexOf(c); i >= 0; i = s.indexOf(c, start)) { l.add(s.substring(start, i)); start = i + 1; }
    l.add(s.substring(start));
    return l.toArray(new String[0]);
  }

  /** Left-pads s with '0' to at least n characters. */
  public static String padZeros(String s, int n)
  {
    StringBuilder sb = new StringBuilder();
    for (int i = s.length(); i < n; ++i) sb.append('0');
    return sb.append(s).toString();
  }

  /** "camelCaseIPName" -> "Camel Case IP Name". */
  public static String toFriendly(String s)
  {
    if (s == null || s.isEmpty()) return s;
    StringBuilder sb = new StringBuilder().append(Character.toUpperCase(s.charAt(0)));
    for (int i = 1; i < s.length(); ++i)
    {
      char c = s.charAt(i), p = s.charAt(i - 1);
      boolean nextLower = i + 1 < s.length() && Character.isLowerCase(s.charAt(i + 1));
      if (Character.isUpperCase(c) && (Character.isLowerCase(p) || Character.isDigit(p) || (Character.isUpperCase(p) && nextLower))) sb.append(' ');
      sb.append(c);
    }
    return sb.toString();
  }
}
