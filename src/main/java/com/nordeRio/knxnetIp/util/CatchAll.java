package com.nordeRio.knxnetIp.util;

/**
 * CatchAll is the last-resort sink for throwables that callers catch and go on after.
 */
public final class CatchAll
{
  private CatchAll() {}

  /**
   * Reports the throwable (stack trace on stderr) and returns normally.
   */
  public static void throwable(Throwable t)
  {
    System.err.println("knxnetIp: caught " + t);
    t.printStackTrace();
  }
}
