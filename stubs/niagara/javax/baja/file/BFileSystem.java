/* Stand-in for the Niagara framework (javax.baja.file.BFileSystem): written from this project's calls, not Niagara's code. */
package javax.baja.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The local disk. "!x" = under the Niagara user home (system property niagara.user.home, default
 * ${user.home}/niagara), "/x" absolute, else relative to the working directory.
 */
public final class BFileSystem
{
  public static final BFileSystem INSTANCE = new BFileSystem();
  private BFileSystem() {}

  public static File getUserHome()
  {
    String p = System.getProperty("niagara.user.home");
    return new File(p != null ? p : System.getProperty("user.home") + File.separator + "niagara");
  }

  public File toFile(FilePath p)
  {
    String b = p.getBody();
    return b.startsWith("!") ? new File(getUserHome(), b.substring(1)) : new File(b);
  }

  /** Null if absent. */
  public BIFile findFile(FilePath p)
  {
    File f = toFile(p);
    return f.exists() ? new BLocalFile(f) : null;
  }

  /** Creates the file (and its folders) if missing. */
  public BIFile makeFile(FilePath p) throws IOException
  {
    File f = toFile(p);
    if (!f.exists())
    {
      if (f.getParentFile() != null) f.getParentFile().mkdirs();
      f.createNewFile();
    }
    return new BLocalFile(f);
  }

  public BIFile makeDir(FilePath p) throws IOException
  {
    File f = toFile(p);
    if (!f.isDirectory() && !f.mkdirs()) throw new IOException("Cannot make folder " + f);
    return new BLocalFile(f);
  }

  public void move(FilePath from, FilePath to) throws IOException
  {
    File t = toFile(to);
    if (t.getParentFile() != null) t.getParentFile().mkdirs();
    Files.move(toFile(from).toPath(), t.toPath());
  }

  public FilePath localFileToPath(File f)
  {
    String a = f.getAbsolutePath(), home = getUserHome().getAbsolutePath() + File.separator;
    if (a.startsWith(home)) return new FilePath("!" + a.substring(home.length()));
    return new FilePath(a);
  }
}
