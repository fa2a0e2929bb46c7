/* Stand-in for the Niagara framework (javax.baja.file.FilePath): written from this project's calls, not Niagara's code. */
package javax.baja.file;

/** File path with '/' separators; a leading '!' means "under the Niagara user home". */
public class FilePath
{
  public FilePath(String body) { this.body = body.replace('\\', '/'); }

  public String getBody() { return body; }

  /** Last path part. */
  public String getName()
  {
    String b = body.startsWith("!") ? body.substring(1) : body;
    while (b.endsWith("/")) b = b.substring(0, b.length() - 1);
    return b.substring(b.lastIndexOf('/') + 1);
  }

  /** Appends a relative path; an absolute or '!' path replaces this one. */
  public FilePath merge(String s)
  {
    if (s.startsWith("/") || s.startsWith("!")) return new FilePath(s);
    if (body.isEmpty()) return new FilePath(s);
    return new FilePath(body.endsWith("/") || body.equals("!") ? body + s : body + "/" + s);
  }

  public String toString() { return body; }

  private final String body;
}
