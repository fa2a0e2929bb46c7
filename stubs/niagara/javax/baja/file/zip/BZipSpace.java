/* Stand-in for the Niagara framework (javax.baja.file.zip.BZipSpace): written from this project's calls, not Niagara's code. */
package javax.baja.file.zip;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import javax.baja.file.BIFile;
import javax.baja.file.FilePath;

/** The entries of an open zip as a tree; folders exist even without explicit folder entries. */
public class BZipSpace
{
  BZipSpace(BZipFile file, ZipFile zip)
  {
    this.file = file;
    this.zip = zip;
    for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); )
    {
      ZipEntry e = en.nextElement();
      String n = norm(e.getName());
      for (int i = n.indexOf('/'); i > 0; i = n.indexOf('/', i + 1))
        entries.putIfAbsent(n.substring(0, i), new BZipEntryFile(this, n.substring(0, i), null, true));
      if (!n.isEmpty()) entries.put(n, new BZipEntryFile(this, n, e, e.isDirectory()));
    }
  }

  /** Root entries, folders included. */
  public BIFile[] listFiles() { return children(""); }

  public BIFile[] getChildren(BIFile dir) { return children(((BZipEntryFile)dir).getPath() + "/"); }

  /** Null if absent. */
  public BIFile findFile(FilePath path) { return entries.get(norm(path.getBody())); }

  private BIFile[] children(String prefix)
  {
    ArrayList<BIFile> r = new ArrayList<>();
    for (BZipEntryFile f : entries.values())
      if (f.getPath().startsWith(prefix) && f.getPath().indexOf('/', prefix.length()) < 0) r.add(f);
    return r.toArray(new BIFile[0]);
  }

  private static String norm(String n)
  {
    while (n.startsWith("/")) n = n.substring(1);
    while (n.endsWith("/")) n = n.substring(0, n.length() - 1);
    return n;
  }

  final BZipFile file;
  final ZipFile zip;
  private final Map<String, BZipEntryFile> entries = new LinkedHashMap<>();
}
