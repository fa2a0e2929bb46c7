package com.nordeRio.knxnetIp.util;

import javax.baja.sys.BComponent;
import javax.baja.sys.BComponentEvent;

/**
 * Dump gives a multi-line debug description of an object, each line starting with the given indent.
 */
public final class Dump
{
  private Dump() {}

  public static String dump(Object o, String indent)
  {
    if (!(o instanceof BComponentEvent))
    {
      return indent + o;
    }
    BComponentEvent e = (BComponentEvent)o;
    BComponent source = e.getSourceComponent();
    return indent + "event id = " + e.getId()
        + "\n" + indent + "source = " + ((source == null) ? "null" : source.getSlotPath() + " (" + source.getType() + ")")
        + "\n" + indent + "slot = " + e.getSlotName()
        + "\n" + indent + "value = " + e.getValue();
  }
}
