package com.nordeRio.knxnetIp.ets.job;

import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.project.BEtsLine;

/**
 * This class provides mechanism to parse and interpret KNX ETS project version 
 * of version 20 or above.
 */
public final class Version20Interpreter extends EtsProjectInterpreter
{
  public Version20Interpreter(BEtsProjectFile projectFile, BEtsProjectFileImportJob job)
  {
    super(projectFile, job);
  }

  /**
   * The line is passed as both the search root and the top line, the same call as
   * PreVersion20Interpreter.
   */
  @Override
  protected void searchLine(BEtsLine line) throws Exception
  {
    //For version 20 and up, Line is the TopLine
    searchDeviceInstances(line, line);
  }

}
