/*
 * Zip format constants for the decryption code in this package: four-byte record signatures, sizes
 * of fixed fields and masks for the general purpose flag bits. Neither class can be instantiated.
 */
package com.nordeRio.knxnetIp.zip;

/**
 * Constants that define the zip file format for headers
 * and footers.
 */
final class ZipConst {

    private ZipConst() {
    }

    // Record signatures: "PK" followed by the record type
    static final int[] CFH_SIGNATURE = new int[]{0x50, 0x4b, 0x01, 0x02};
    /**
     * Each signature is an int array of four byte values, one int per byte.
     */
    static final int[] LFH_SIGNATURE = new int[]{0x50, 0x4b, 0x03, 0x04};
    static final int[] ECD_SIGNATURE = new int[]{0x50, 0x4b, 0x05, 0x06};
    static final int[] DD_SIGNATURE = new int[]{0x50, 0x4b, 0x07, 0x08};
    static final int[] DS_SIGNATURE = new int[]{0x50, 0x4b, 0x05, 0x05};
    static final int[] ZIP64_ECD_SIGNATURE = new int[]{0x50, 0x4b, 0x06, 0x06};
    static final int[] ZIP64_ECD_LOCATOR_SIGNATURE = new int[]{0x50, 0x4b, 0x06, 0x07};
    static final int[] AED_SIGNATURE = new int[]{0x50, 0x4b, 0x06, 0x08};

    /**
     * The traditional zip encryption header in front of each encrypted file's data is 12 bytes.
     */
    static final int DECRYPT_HEADER_SIZE = 12;
    /**
     * Equals the length of each signature array above.
     */
    static final int RECORD_TYPE_SIGNATURE_SIZE = 4;
    static final int VERSION_NEEDED_TO_EXTRACT_SIZE = 2;

    /**
     * Masks are tested with bitwise AND: flags 0x9 set both FILE_IS_ENCRYPTED and
     * USE_DATA_DESCRIPTOR.
     */
    static final class GeneralPurposeBitFlags {
        static final int FILE_IS_ENCRYPTED = 0x1;
        static final int USE_DATA_DESCRIPTOR = 0x8;
        static final int STRONG_ENCRYPTION = 0x40;

        private GeneralPurposeBitFlags() {
        }
    }
}
