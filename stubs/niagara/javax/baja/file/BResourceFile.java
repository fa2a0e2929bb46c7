/* Stand-in for the Niagara framework (javax.baja.file.BResourceFile): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** A module file ("module://module/path"): a classpath resource, read only. */
public class BResourceFile extends BAbstractFile
{
  public BResourceFile(String module, String path, URL url) { this.module = module; this.path = path; this.url = url; }

  public String getFileName() { return path.substring(path.lastIndexOf('/') + 1); }
  public InputStream getInputStream() throws IOException { return url.openStream(); }
  public BOrd getOrdInHost() { return BOrd.make("module://" + module + "/" + path); }

  public long getSize()
  {
    try { return url.openConnection().getContentLengthLong(); }
    catch (IOException e) { return -1; }
  }

  public BAbsTime getLastModified()
  {
    try { return BAbsTime.make(url.openConnection().getLastModified()); }
    catch (IOException e) { return BAbsTime.make(0L); }
  }

  private final String module, path;
  private final URL url;

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BResourceFile.class);
}
