/*
 * Declares six boolean flags as getter and setter pairs, plus a default method that copies all six
 * from another instance using only those accessors.
 */
package com.nordeRio.knxnetIp.wb;

public interface KnxFlags
{
  boolean getReadFlag();
  void setReadFlag(boolean newFlag);

  boolean getWriteFlag();
  void setWriteFlag(boolean newFlag);

  boolean getCommunicationFlag();
  void setCommunicationFlag(boolean newFlag);

  boolean getTransmitFlag();
  void setTransmitFlag(boolean newFlag);

  boolean getUpdateFlag();
  void setUpdateFlag(boolean newFlag);

  boolean getReadOnInitFlag();
  void setReadOnInitFlag(boolean newFlag);

  /**
   * Reads each flag from rightSide and writes it through this object's own setter, so an
   * implementation sees six setter calls; rightSide must not be null.
   */
  default void copyFlags(KnxFlags rightSide)
  {
    setReadFlag(rightSide.getReadFlag());
    setWriteFlag(rightSide.getWriteFlag());
    setCommunicationFlag(rightSide.getCommunicationFlag());
    setTransmitFlag(rightSide.getTransmitFlag());
    setUpdateFlag(rightSide.getUpdateFlag());
    setReadOnInitFlag(rightSide.getReadOnInitFlag());
  }

}
