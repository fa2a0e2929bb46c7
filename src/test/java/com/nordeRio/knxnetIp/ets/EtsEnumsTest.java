/*
 * Checks that DEFAULT.getOrdinal maps a project namespace URI to its schema version and any other
 * URI to UNKNOWN, that a version gives back its URI, and that isNewerThanSupported flags version
 * 23 but not 21.
 */
package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The ETS namespace lookups that the ETS import rests on. */
class EtsEnumsTest
{
  @Test
  void namespaceUriSelectsTheSchemaVersion()
  {
    assertEquals(BEtsNameSpaceEnum.VER_22, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://knx.org/xml/project/22"));
    assertEquals(BEtsNameSpaceEnum.VER_13, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://knx.org/xml/project/13"));
    assertEquals(BEtsNameSpaceEnum.UNKNOWN, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://example.org/other"));
    assertEquals("http://knx.org/xml/project/20", BEtsNameSpaceEnum.ver_20.getTargetNamespaceURI());
    // Version 23 lies above the supported range, while 21 falls inside it.
    assertTrue(BEtsNameSpaceEnum.isNewerThanSupported("http://knx.org/xml/project/23"));
    assertFalse(BEtsNameSpaceEnum.isNewerThanSupported("http://knx.org/xml/project/21"));
  }
}
