/*
 * Builds a ZipCrypto-encrypted archive with zip4j in a temp directory and checks that
 * EncryptedZipInputStream, read through a plain ZipInputStream, yields both entries decrypted and
 * byte for byte intact. The two entries cover both ways a local header can carry sizes: in a data
 * descriptor after the data, or in the header itself.
 */
package com.nordeRio.knxnetIp.zip;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.*;

class EncryptedZipInputStreamTest {

    /**
     * Repeated 200 times so that the deflated entry is long enough to compress.
     */
    private static final byte[] A = "<KNX><Project Id=\"P-0001\"/></KNX>".repeat(200).getBytes(StandardCharsets.UTF_8);
    private static final byte[] B = "<KNX><Installations/></KNX>".getBytes(StandardCharsets.UTF_8);

    @TempDir
    Path dir;

    /** a.xml: deflated, with a data descriptor; b.xml: stored, sizes in the local header. Both ZipCrypto. */
    private byte[] encryptedZip() throws IOException {
        Path zip = dir.resolve("P-0001.zip");
        // The same password chars are handed to EncryptedZipInputStream when the archive is read
        // back.
        try (ZipFile zf = new ZipFile(zip.toFile(), "geheim€".toCharArray())) {
            ZipParameters p = new ZipParameters();
            p.setEncryptFiles(true);
            p.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
            p.setFileNameInZip("a.xml");
            // Written from a stream, this entry has its sizes after the data, in a data
            // descriptor.
            zf.addStream(new ByteArrayInputStream(A), p);
            p.setFileNameInZip("b.xml");
            p.setCompressionMethod(CompressionMethod.STORE);
            p.setWriteExtendedLocalFileHeader(false); // honoured by addFile only
            // The same parameters are reused, so this entry is still encrypted but now stored, and
            // addFile puts its sizes in the local header.
            zf.addFile(Files.write(dir.resolve("b.xml"), B).toFile(), p);
        }
        return Files.readAllBytes(zip);
    }

    @Test
    void decryptsBothEntryKinds() throws IOException {
        try (ZipInputStream zis = new ZipInputStream(new EncryptedZipInputStream(new ByteArrayInputStream(encryptedZip()), "geheim€".toCharArray()))) {
            ZipEntry e = zis.getNextEntry();
            assertEquals("a.xml", e.getName());
            // -1: the size is not known when the header is read.
            assertEquals(-1, e.getSize()); // data descriptor path
            assertArrayEquals(A, zis.readAllBytes());
            e = zis.getNextEntry();
            assertEquals("b.xml", e.getName());
            assertEquals(B.length, e.getSize());
            assertArrayEquals(B, zis.readAllBytes());
            // No third entry follows.
            assertNull(zis.getNextEntry());
        }
    }
}
