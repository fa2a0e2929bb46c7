/* Stand-in for the Niagara framework (javax.baja.naming.SlotPath): written from this project's calls, not Niagara's code. */
package javax.baja.naming;

import java.util.ArrayList;

public class SlotPath implements OrdQuery
{
  public SlotPath(String body) { this.body = body; }

  public String getScheme() { return "slot"; }
  public String getBody() { return body; }
  public String toString() { return "slot:" + body; }

  /** Path names (still escaped), without empty parts. */
  public String[] getNames()
  {
    ArrayList<String> r = new ArrayList<>();
    for (String s : body.split("/")) if (!s.isEmpty()) r.add(s);
    return r.toArray(new String[0]);
  }

  /** Every char not [A-Za-z0-9_] (and a leading digit) becomes '$' + 2 hex digits ("$u" + 4 above 0xff). */
  public static String escape(String s)
  {
    if (s == null) return null;
    StringBuilder sb = new StringBuilder(s.length() + 8);
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      boolean ok = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || c == '_' || (c >= '0' && c <= '9' && i > 0);
      if (ok) sb.append(c);
      else if (c <= 0xff) sb.append('$').append(String.format("%02x", (int)c));
      else sb.append("$u").append(String.format("%04x", (int)c));
    }
    return sb.toString();
  }

  /** A name as a slot name: as is if already escaped (escape(unescape(s)) == s), else escaped ("Blind Up Down"). */
  public static String escapeName(String s) { return s == null || escape(unescape(s)).equals(s) ? s : escape(s); }

  public static String unescape(String s)
  {
    if (s == null || s.indexOf('$') < 0) return s;
    StringBuilder sb = new StringBuilder(s.length());
    for (int i = 0; i < s.length(); i++)
    {
      char c = s.charAt(i);
      int n = (c == '$' && i + 1 < s.length() && s.charAt(i + 1) == 'u') ? 4 : 2;
      int start = i + 1 + (n == 4 ? 1 : 0);
      if (c == '$' && start + n <= s.length())
      {
        try { sb.append((char)Integer.parseInt(s.substring(start, start + n), 16)); i = start + n - 1; continue; }
        catch (NumberFormatException e) { /* keep as is */ }
      }
      sb.append(c);
    }
    return sb.toString();
  }

  private final String body;
}
