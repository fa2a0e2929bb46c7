/* Stand-in for the Niagara framework (javax.baja.file.BAbstractFile): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.IOException;
import java.io.OutputStream;
import javax.baja.naming.BOrd;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/** Common part of the stand-in files: each file is its own store. */
public abstract class BAbstractFile extends BObject implements BIFile, BIFileStore
{
  public String getExtension()
  {
    String n = getFileName();
    int i = n.lastIndexOf('.');
    return i < 0 ? "" : n.substring(i + 1);
  }

  public boolean isDirectory() { return false; }
  public OutputStream getOutputStream() throws IOException { throw new IOException("Read only: " + this); }
  public BIFileStore getStore() { return this; }
  public BOrd getOrdInSession() { return getOrdInHost(); }
  public String toString(Context cx) { return getOrdInHost().toString(); }

  public Type getType() { return TYPE; }
  public static final Type TYPE = Sys.loadType(BAbstractFile.class);
}
