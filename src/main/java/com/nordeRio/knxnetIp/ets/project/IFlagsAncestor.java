/*
 * Declares what a component must supply about a communication object: its size, its priority and
 * six boolean flags (read, write, communication, transmit, update, read on init). Each value is
 * resolved against a BEtsProjectFile, and any lookup may throw.
 */
package com.nordeRio.knxnetIp.ets.project;

import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.ets.BEtsProjectFile;
import com.nordeRio.knxnetIp.ets.enums.BEtsComObjectPriorityEnum;

public interface IFlagsAncestor
{
  public BKnxComObjectSizeEnum getObjectSize(BEtsProjectFile etsProjectFile) throws Exception;

  public BEtsComObjectPriorityEnum getPriority(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getReadFlag(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getWriteFlag(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getCommunicationFlag(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getTransmitFlag(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getUpdateFlag(BEtsProjectFile etsProjectFile) throws Exception;

  public boolean getReadOnInitFlag(BEtsProjectFile etsProjectFile) throws Exception;
}
