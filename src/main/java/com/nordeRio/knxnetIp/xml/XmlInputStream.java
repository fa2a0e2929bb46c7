package com.nordeRio.knxnetIp.xml;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/**
 * XmlInputStream counts the bytes XmlImporter reads, for its progress.
 * close() leaves a wrapped ZipInputStream open (the ETS import reads several entries from it); other streams are closed.
 */
public final class XmlInputStream extends FilterInputStream
{
  private final long size;
  private long bytesRead;

  public XmlInputStream(InputStream in, long size)
  {
    super(in);
    this.size = size;
  }

  /** Percentage (0..100) of the stream read; 0 when the size is unknown (0 or less). */
  public int getPercentRead()
  {
    return (size <= 0) ? 0 : (int)Math.min(100, bytesRead * 100 / size);
  }

  public int read() throws IOException
  {
    int b = in.read();
    if (b != -1) bytesRead++;
    return b;
  }

  public int read(byte[] b, int off, int len) throws IOException
  {
    int n = in.read(b, off, len);
    if (n > 0) bytesRead += n;
    return n;
  }

  public long skip(long n) throws IOException
  {
    long skipped = in.skip(n);
    bytesRead += skipped;
    return skipped;
  }

  public boolean markSupported() { return false; }

  public void close() throws IOException
  {
    if (!(in instanceof ZipInputStream)) in.close();
  }
}
