/* Stand-in for the Niagara framework (javax.baja.file.zip.BZipFile): written from this project's calls, not Niagara's code. */
package javax.baja.file.zip;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.zip.ZipFile;
import javax.baja.file.BAbstractFile;
import javax.baja.file.BIFile;
import javax.baja.file.BIFileStore;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A zip file over a store; open() reads it with java.util.zip.ZipFile (copied to a temp file if not on disk). */
public class BZipFile extends BAbstractFile
{
  public BZipFile(BIFileStore store) { this.store = store; }

  public synchronized BZipSpace open() throws IOException
  {
    if (space == null)
    {
      File f = store.getLocalFile();
      if (f == null)
      {
        f = temp = File.createTempFile("zip", ".zip");
        temp.deleteOnExit();
        try (InputStream in = store.getInputStream()) { Files.copy(in, f.toPath(), StandardCopyOption.REPLACE_EXISTING); }
      }
      zip = new ZipFile(f);
      space = new BZipSpace(this, zip);
    }
    return space;
  }

  public boolean isOpen() { return space != null; }

  /** The entries; opens the zip if needed. */
  public BZipSpace getZipSpace()
  {
    try { return open(); }
    catch (IOException e) { throw new UncheckedIOException(e); }
  }

  public synchronized void close()
  {
    try { if (zip != null) zip.close(); } catch (IOException e) { /* already closed */ }
    if (temp != null) temp.delete();
    zip = null; space = null; temp = null;
  }

  public String getFileName() { return store.getFileName(); }
  public long getSize() { return store.getSize(); }
  public BAbsTime getLastModified() { return store.getLastModified(); }
  public InputStream getInputStream() throws IOException { return store.getInputStream(); }
  public File getLocalFile() { return store.getLocalFile(); }
  public BOrd getOrdInHost() { return store instanceof BIFile ? ((BIFile)store).getOrdInHost() : BOrd.NULL; }

  private final BIFileStore store;
  private ZipFile zip;
  private BZipSpace space;
  private File temp;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BZipFile.class);
}
