package com.nordeRio.knxnetIp.ets;

import com.nordeRio.knxnetIp.addresses.BKnxAddressStyle;

/**
 * ETS related utility methods, mainly for simple formatting and validation.
 *
 */
public final class EtsUtil
{
  private EtsUtil(){}

  /**
   * The extension is given without its leading dot and compared ignoring case, so "KNXPROJ" is
   * valid.
   */
  public static boolean validEtsProjectFileExtension(final String extension)
  {
    return extension.equalsIgnoreCase("knxproj");
  }

  /**
   * Validates an ETS file name's suffix.
   *
   * @param etsProjectFileName The fully qualified file name or NiagaraUri value to check.
   * @return <code>true ==&gt; </code> the <i>etsProjectFileName</i> ends with "<b>.knxproj</b>",
   * otherwise not.
   */
  public static boolean validEtsProjectFilename(String etsProjectFileName)
  {
    // Compared ignoring case, so "Plant.KnxProj" passes.
    return etsProjectFileName.toLowerCase()
      .endsWith(".knxproj".toLowerCase());
  }

  /**
   * This only (currently) needs to be called after failure of
   * {@link #validEtsProjectFilename(String)}
   * <p>
   * Returns message for the failure to gain admission to submit
   * <p>
   *
   * @param etsProjectFileName The fully qualified file name or NiagaraUri value to check.
   * @return As the title suggests.
   */
  public static String invalidEtsProjectFileName(String etsProjectFileName)
  {
    // With no '/', lastIndexOf gives -1 and the whole string is used as the name.
    String fileName = etsProjectFileName.substring(etsProjectFileName.lastIndexOf('/') + 1);

    return String.format("The ETS project filename specified ('%s') does not end with %s",
      fileName,
      ".knxproj");
  }

  public static boolean isValidGroupAddress(String groupAddress, BKnxAddressStyle addressStyle)
  {
    // The null and empty checks come first so that charAt(0) is safe. An address starting with the
    // separator is rejected.
    return groupAddress != null
        && !groupAddress.isEmpty()
        && addressStyle != null
        && groupAddress.charAt(0) !=  addressStyle.getSeparator()
        && validateGroupAddress(groupAddress, addressStyle);
  }

  /**
   * Check a Group Address to ensure that its value is valid
   *
   * @param groupAddress The value to validate
   * @param addressStyle The default address style for the station
   * @return {@code true} if an address is valid
   */
  public static boolean validateGroupAddress(String groupAddress, BKnxAddressStyle addressStyle)
  {
    final int fieldCount = addressStyle.getFieldLengths().length;
    final String addressSplit = String.valueOf(addressStyle.getSeparator());
    final String[] addressFields = groupAddress.split(addressSplit);

    // The field count must match the style exactly. For example, "1/2" fails for a three-field
    // style.
    if( addressFields.length != fieldCount )
      return false;

    boolean valid = true;
    boolean allZeros = true;
    int addressFieldValue;
    String addressField;
    final byte[] expectedFieldLengths = addressStyle.getFieldLengths();

    // The loop stops at the first field that is out of range.
    for( int i = 0; valid && i < addressFields.length; i++ )
    {
      addressField = addressFields[i];

      try
      {
        // Throws for a minus sign, for non-digits and for values above 4294967295, and each of
        // these rejects the address.
        addressFieldValue = Integer.parseUnsignedInt(addressField);

        final byte fieldLength = expectedFieldLengths[i];
        // The value must fit in the field's bit width. With 5 bits, 31 passes and 32 fails,
        // because 32 >> 5 is 1. Unsigned values above Integer.MAX_VALUE come back negative, and an
        // arithmetic shift never makes them zero, so they fail too.
        valid = (addressFieldValue >> fieldLength) == 0;
        allZeros &= addressFieldValue == 0;
      }
      catch(NumberFormatException e)
      {
        return false;
      }
    }

    // An address made up only of zero fields, such as "0/0/0", is rejected even when every field
    // is in range.
    return valid && !allZeros;
  }

  public static boolean parameterIsIpDevice(String parameter)
  {
    // This is a case-sensitive substring test. Any text containing "ip" together with "addr" or
    // "adr" matches, wherever they occur.
    return parameter.contains("ip") && (parameter.contains("addr") || parameter.contains("adr"));
  }
}
