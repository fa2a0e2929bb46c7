/* Stand-in for the Niagara framework (javax.baja.file.BLocalFile): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A file or folder on disk. */
public class BLocalFile extends BAbstractFile
{
  public BLocalFile(File file) { this.file = file; }

  public File getLocalFile() { return file; }
  public String getFileName() { return file.getName(); }
  public boolean isDirectory() { return file.isDirectory(); }
  public long getSize() { return file.length(); }
  public BAbsTime getLastModified() { return BAbsTime.make(file.lastModified()); }
  public InputStream getInputStream() throws IOException { return new FileInputStream(file); }

  public OutputStream getOutputStream() throws IOException
  {
    if (file.getParentFile() != null) file.getParentFile().mkdirs();
    return new FileOutputStream(file);
  }

  public FilePath getFilePath() { return BFileSystem.INSTANCE.localFileToPath(file); }
  public BOrd getOrdInHost() { return BOrd.make("file:" + getFilePath()); }

  private final File file;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BLocalFile.class);
}
