package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.ets.enums.BEtsAttributeTypeEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsEnableEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsGroupAddressStyleEnum;
import com.nordeRio.knxnetIp.ets.enums.BEtsNameSpaceEnum;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

/** The ETS enums' namespace, ordinal and tag lookups that the ETS import rests on. */
class EtsEnumsTest
{
  @Test
  void namespaceUriSelectsTheSchemaVersion()
  {
    assertEquals(BEtsNameSpaceEnum.VER_22, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://knx.org/xml/project/22"));
    assertEquals(BEtsNameSpaceEnum.VER_13, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://knx.org/xml/project/13"));
    assertEquals(BEtsNameSpaceEnum.UNKNOWN, BEtsNameSpaceEnum.DEFAULT.getOrdinal("http://example.org/other"));
    assertEquals("http://knx.org/xml/project/20", BEtsNameSpaceEnum.ver_20.getTargetNamespaceURI());
    assertTrue(BEtsNameSpaceEnum.isNewerThanSupported("http://knx.org/xml/project/23"));
    assertFalse(BEtsNameSpaceEnum.isNewerThanSupported("http://knx.org/xml/project/21"));
  }

  @Test
  void negativeSparseAndTaggedOrdinalsResolve()
  {
    assertSame(BEtsEnableEnum.unspecified, BEtsEnableEnum.make(-1));
    assertSame(BEtsEnableEnum.Enabled, BEtsEnableEnum.make("Enabled"));
    assertSame(BEtsAttributeTypeEnum.knx_ComObjectSize_t, BEtsAttributeTypeEnum.make(BEtsAttributeTypeEnum.KNX_COM_OBJECT_SIZE_T));
    assertSame(BEtsAttributeTypeEnum.xs_int, BEtsAttributeTypeEnum.make("xs_int"));
    assertSame(BEtsGroupAddressStyleEnum.ThreeLevel, BEtsGroupAddressStyleEnum.make(3));
    assertEquals("TwoLevel", BEtsGroupAddressStyleEnum.make(2).getTag());
  }
}
