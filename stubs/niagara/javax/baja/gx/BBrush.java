/* Stand-in for the Niagara framework (javax.baja.gx.BBrush): written from this project's calls, not Niagara's code. */
package javax.baja.gx;

public final class BBrush
{
  public static BBrush make(String color) { return new BBrush(color); }
  private BBrush(String color) { this.color = color; }
  public String toString() { return color; }
  private final String color;
}
