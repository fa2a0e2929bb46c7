package com.nordeRio.knxnetIp.ets;

/**
 * A class for description and storing Exceptions arising from the importing of
 * any ETS file.
 *
 *
 */
public class EtsImportException
    extends Exception
{
  /**
   * @param strMessage An error message involved
   */
  public EtsImportException(String strMessage)
  {
    super(strMessage);
  }

  /**
   * @param strMessage An error message involved
   * @param exception  The Exception that caused this exception
   */
  public EtsImportException(String strMessage, Exception exception)
  {
    // Keeps the cause so the original stack trace is chained to this one.
    super(strMessage, exception);
  }
}
