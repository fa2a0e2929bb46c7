/*
 * Checks KNX address text in both directions for group addresses in each style and for individual
 * addresses, plus the texts each style must refuse. assertText parses through the style made from
 * the enum, then checks the raw value, the style kept, and that printing the raw value gives back
 * the same text.
 */
package com.nordeRio.knxnetIp.addresses;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nordeRio.knxnetIp.ets.EtsUtil;
import org.junit.jupiter.api.Test;

class AddressTextTest
{
  @Test
  void groupAddressTextFormsParseAndPrintPerStyle()
  {
    // Three levels pack main into 5 bits, middle into 3 and sub into 8: 1/2/3 is 2048 + 512 + 3 =
    // 2563, and 31/7/255 fills all 16 bits.
    assertText(BKnxAddressStyleEnum.ThreeLevel, "1/2/3", 1 << 11 | 2 << 8 | 3);
    assertText(BKnxAddressStyleEnum.ThreeLevel, "31/7/255", 0xFFFF);
    // Two levels keep the 5-bit main over an 11-bit sub: 1/500 is 2048 + 500 = 2548.
    assertText(BKnxAddressStyleEnum.TwoLevel, "1/500", 1 << 11 | 500);
    assertText(BKnxAddressStyleEnum.TwoLevel, "31/2047", 0xFFFF);
    assertText(BKnxAddressStyleEnum.Free, "12345", 12345);
    assertEquals("1/2/3", BGroupAddress.make(1 << 11 | 2 << 8 | 3, BKnxAddressStyleEnum.ThreeLevel).toString());
  }

  @Test
  void individualAddressTextFormParsesAndPrints() throws Exception
  {
    assertEquals("1.1.10", BIndividualDeviceAddress.make(1, 1, 10).getFriendlyAddress());
    // Area and line take 4 bits each above an 8-bit device: 1.1.10 is 0x1000 + 0x0100 + 0x0A.
    assertEquals(0x110A, BIndividualDeviceAddress.make(1, 1, 10).getAddress());
    BIndividualDeviceAddress a = new BIndividualDeviceAddress();
    a.setFriendlyAddress("15.15.255");
    assertEquals(0xFFFF, a.getAddress());
    assertEquals(0x110A, ((BKnxAddress)BKnxAddressStyle.INDIVIDUAL.getFriendlyAddress("1.1.10")).getAddress());
  }

  @Test
  void badOrReservedTextIsRefused()
  {
    // Each text is tried on its own: an all-zero address, a part past its bit width and text
    // shaped for another style must all throw.
    refuse(BKnxAddressStyle.TWO_LEVEL, "0/0", "1/2048", "32/1", "1/2/3", "12");
    refuse(BKnxAddressStyle.FREE, "0", "65536", "1/2", "x");
    refuse(BKnxAddressStyle.INDIVIDUAL, "0.0.0", "16.1.1", "1.16.1", "1.1.256", "1/1/1", "1.1");
    assertThrows(IllegalArgumentException.class, () -> BIndividualDeviceAddress.make(16, 0, 1));
  }

  /** The group address editor picks the style whose EtsUtil check the typed text passes. */
  @Test
  void etsUtilChecksTypedTextAgainstEachStyle()
  {
    String[] texts = { "1/2/3", "1/500", "12345" };
    // Each text must pass only the check at its own index, so the texts follow the order of
    // ALL_GA_STYLES.
    for (int i = 0; i < texts.length; i++)
      for (int j = 0; j < BKnxAddressStyle.ALL_GA_STYLES.length; j++)
        assertEquals(i == j, EtsUtil.isValidGroupAddress(texts[i], BKnxAddressStyle.ALL_GA_STYLES[j]), texts[i] + " " + j);
    assertFalse(EtsUtil.isValidGroupAddress("/1/2", BKnxAddressStyle.THREE_LEVEL));
    assertFalse(EtsUtil.isValidGroupAddress("0/0/0", BKnxAddressStyle.THREE_LEVEL));
  }

  private static void assertText(BKnxAddressStyleEnum style, String text, int raw)
  {
    BGroupAddress parsed = (BGroupAddress)BKnxAddressStyle.make(style).getFriendlyAddress(text);
    assertEquals(raw, parsed.getAddress());
    assertEquals(style, parsed.getStyle());
    assertEquals(text, new BGroupAddress(raw, style).getFriendlyAddress());
  }

  private static void refuse(BKnxAddressStyle style, String... texts)
  {
    for (String text : texts)
      assertThrows(IllegalArgumentException.class, () -> style.getFriendlyAddress(text), text);
  }
}
