/* Stand-in for the Niagara framework (javax.baja.file.zip.BZipEntryFile): written from this project's calls, not Niagara's code. */
package javax.baja.file.zip;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import javax.baja.file.BAbstractFile;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A file or folder inside a BZipSpace (read only). */
public class BZipEntryFile extends BAbstractFile
{
  BZipEntryFile(BZipSpace space, String path, ZipEntry entry, boolean dir)
  {
    this.space = space; this.path = path; this.entry = entry; this.dir = dir;
  }

  public String getPath() { return path; }
  public String getFileName() { return path.substring(path.lastIndexOf('/') + 1); }
  public boolean isDirectory() { return dir; }
  public long getSize() { return dir || entry == null ? 0 : entry.getSize(); }
  public BOrd getOrdInHost() { return BOrd.make(space.file.getOrdInHost(), "zip:/" + path); }

  public BAbsTime getLastModified()
  {
    return entry != null && entry.getTime() != -1 ? BAbsTime.make(entry.getTime()) : space.file.getLastModified();
  }

  public InputStream getInputStream() throws IOException
  {
    if (dir) throw new IOException("Folder: " + path);
    return space.zip.getInputStream(entry);
  }

  private final BZipSpace space;
  private final String path;
  private final ZipEntry entry;
  private final boolean dir;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZipEntryFile.class);
}
