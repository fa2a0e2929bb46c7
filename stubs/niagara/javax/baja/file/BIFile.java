/* Stand-in for the Niagara framework (javax.baja.file.BIFile): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.baja.naming.BOrd;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.Context;

public interface BIFile
{
  String getFileName();
  /** Text after the last '.', "" if none. */
  String getExtension();
  boolean isDirectory();
  long getSize();
  InputStream getInputStream() throws IOException;
  /** Creates missing parent folders. */
  OutputStream getOutputStream() throws IOException;
  BAbsTime getLastModified();
  BIFileStore getStore();
  BOrd getOrdInHost();
  BOrd getOrdInSession();
  String toString(Context cx);
}
