/* Stand-in for the Niagara framework (javax.baja.ui.options.OptionsManager): written from this project's calls, not Niagara's code. */
package javax.baja.ui.options;

import com.tridium.workbench.console.WbConsole;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;
import javax.baja.file.BFileSystem;
import javax.baja.io.ValueDocDecoder;
import javax.baja.io.ValueDocEncoder;
import javax.baja.sys.BValue;
import javax.baja.sys.Type;

/** Keeps one options instance per type, persisted as a bog file under the user home: !options/module_Name.bog. */
public class OptionsManager
{
  public synchronized BUserOptions load(Type type)
  {
    BUserOptions o = loaded.get(type);
    if (o != null) return o;
    File f = file(type);
    if (f.isFile())
      try (InputStream in = new FileInputStream(f))
      {
        ValueDocDecoder d = new ValueDocDecoder(in);
        BValue v = d.decodeDocument(true);
        d.close();
        if (type.getTypeClass().isInstance(v)) o = (BUserOptions)v;
      }
      catch (Exception e) { WbConsole.out().println("cannot load options " + f + ": " + e); }
    if (o == null) o = (BUserOptions)type.getInstance();
    loaded.put(type, o);
    return o;
  }

  public synchronized void save(BUserOptions o)
  {
    File f = file(o.getType());
    f.getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(f))
    {
      ValueDocEncoder e = new ValueDocEncoder(out);
      e.encodeDocument(o);
      e.flush();
      e.close();
    }
    catch (Exception e) { WbConsole.out().println("cannot save options " + f + ": " + e); }
  }

  private static File file(Type t) { return new File(BFileSystem.getUserHome(), "options/" + t.getModuleName() + "_" + t.getTypeName() + ".bog"); }

  private final Map<Type, BUserOptions> loaded = new HashMap<>();
}
