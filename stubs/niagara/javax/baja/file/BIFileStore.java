/* Stand-in for the Niagara framework (javax.baja.file.BIFileStore): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import javax.baja.sys.BAbsTime;

/** Storage behind a file. */
public interface BIFileStore
{
  String getFileName();
  long getSize();
  BAbsTime getLastModified();
  InputStream getInputStream() throws IOException;
  /** The local disk file, or null when the bytes live elsewhere (resource, zip entry). */
  default File getLocalFile() { return null; }
}
