/*
 * Rewrites a zip byte stream on the fly so that a plain zip reader can consume entries encrypted
 * with the traditional scheme. A state machine in step() walks each local file header field by
 * field and puts the bytes, edited where needed, into a growable out buffer that read() drains.
 * step() is only called once that buffer is empty. For an encrypted entry the keys are seeded from
 * the password, the 12-byte header is decrypted and its last byte compared with the check byte,
 * and the data bytes are decrypted as they pass. The first record that is not a local file header
 * switches to tail mode, which copies the rest unchanged.
 */
package com.nordeRio.knxnetIp.zip;

import java.io.BufferedInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipException;

import static com.nordeRio.knxnetIp.zip.ZipConst.GeneralPurposeBitFlags.FILE_IS_ENCRYPTED;
import static com.nordeRio.knxnetIp.zip.ZipConst.GeneralPurposeBitFlags.STRONG_ENCRYPTION;
import static com.nordeRio.knxnetIp.zip.ZipConst.GeneralPurposeBitFlags.USE_DATA_DESCRIPTOR;

/**
 * Turns a zip whose entries use the traditional PKWARE encryption (APPNOTE 6.1, "ZipCrypto")
 * into a plain zip stream that {@link java.util.zip.ZipInputStream} reads: the encrypted flag is
 * cleared, each entry's 12-byte encryption header is checked and dropped, the compressed sizes
 * (in the local header or the data descriptor) are reduced by 12 and the data is decrypted.
 * Entries that are not encrypted pass through unchanged; the central directory and everything
 * after it pass through too. Written from the PKWARE APPNOTE description.
 */
public class EncryptedZipInputStream extends InputStream {

    /**
     * Lookup table for crc32(), filled once: entry n is n run through eight rounds of shift-right,
     * xoring in the constant whenever the dropped bit is 1.
     */
    private static final int[] CRC_TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            CRC_TABLE[n] = c;
        }
    }

    /**
     * A pushback of 16 bytes lets scanData put back the 11 look-ahead bytes of a candidate that
     * turned out not to be a data descriptor.
     */
    private final PushbackInputStream in;
    /**
     * The password as UTF-8 bytes; a null password becomes empty, so seeding then leaves the keys
     * at their start values.
     */
    private final byte[] password;
    private BZipDecryptStateEnum state = BZipDecryptStateEnum.signature;
    private BZipDecryptSectionEnum section = BZipDecryptSectionEnum.file_header;
    /**
     * Bytes ready for read(): the range outPos..outLen is the unread part, and the array only
     * grows.
     */
    private byte[] out = new byte[8192];
    private int outPos, outLen;
    private boolean eof;

    // current entry
    private int flags;
    private boolean encrypted;
    /**
     * The byte that the last decrypted header byte must equal.
     */
    private byte check;
    private long remaining;   // bytes of data left (no data descriptor)
    private long consumed;    // data bytes read after the encryption header (data descriptor)
    private int nameLength;
    private String name;
    /**
     * The three 32-bit cipher keys; they are reset for each entry in the header state and changed
     * by every decrypted byte.
     */
    private int k0, k1, k2;

    public EncryptedZipInputStream(InputStream in, char[] password) {
        this.in = new PushbackInputStream(new BufferedInputStream(in), 16);
        ByteBuffer bb = StandardCharsets.UTF_8.encode(CharBuffer.wrap(password == null ? new char[0] : password));
        this.password = new byte[bb.remaining()];
        bb.get(this.password);
    }

    @Override
    public int read() throws IOException {
        // This loops because a step can end without output, as the signature step does at the end
        // of input.
        while (outPos == outLen) {
            if (eof) return -1;
            step();
        }
        return out[outPos++] & 0xff;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) return 0;
        while (outPos == outLen) {
            if (eof) return -1;
            step();
        }
        // At most what the current step produced is returned, so a call can return fewer bytes
        // than len before the end.
        int n = Math.min(len, outLen - outPos);
        System.arraycopy(out, outPos, b, off, n);
        outPos += n;
        return n;
    }

    @Override
    public void close() throws IOException {
        in.close();
    }

    /** Advances the state machine by one step, putting the bytes to emit into the output buffer. */
    private void step() throws IOException {
        // Resetting here is sound only because step runs after the buffer is fully drained.
        outPos = outLen = 0;
        byte[] b;
        switch (state.getOrdinal()) {
            case BZipDecryptStateEnum.SIGNATURE:
                b = new byte[ZipConst.RECORD_TYPE_SIGNATURE_SIZE];
                int n = in.readNBytes(b, 0, b.length);
                // Zero bytes means the input ended exactly at a record boundary.
                if (n == 0) {
                    eof = true;
                    return;
                }
                emit(b, n);
                section = BZipDecryptSectionEnum.file_header;
                // A short read or any other signature, such as the central directory, sends
                // everything after it into tail, where it passes through as is.
                state = n == b.length && matches(b, 0, ZipConst.LFH_SIGNATURE, 0, ZipConst.RECORD_TYPE_SIGNATURE_SIZE)
                        ? BZipDecryptStateEnum.flags_ : BZipDecryptStateEnum.tail;
                return;
            case BZipDecryptStateEnum.FLAGS_: // version needed to extract, general purpose flags
                b = readFully(ZipConst.VERSION_NEEDED_TO_EXTRACT_SIZE + 2);
                // The flags are little-endian, in the two bytes after the version field.
                flags = u16(b, ZipConst.VERSION_NEEDED_TO_EXTRACT_SIZE);
                if ((flags & STRONG_ENCRYPTION) != 0) {
                    throw new ZipException("Zip entry uses strong encryption, which is not supported");
                }
                encrypted = (flags & FILE_IS_ENCRYPTED) != 0;
                // The flag is cleared only in the emitted copy; encrypted keeps the original value
                // for this entry.
                b[ZipConst.VERSION_NEEDED_TO_EXTRACT_SIZE] &= ~FILE_IS_ENCRYPTED;
                emit(b, b.length);
                state = BZipDecryptStateEnum.crc;
                return;
            case BZipDecryptStateEnum.CRC: // method, time, date, crc-32
                b = readFully(10);
                // The 10 bytes are method(2), time(2), date(2), crc(4). Index 9 is the top CRC
                // byte. Index 3 is the top time byte, which is the check when sizes and CRC come
                // in a data descriptor.
                check = b[dataDescriptor() ? 3 : 9];
                emit(b, b.length);
                state = BZipDecryptStateEnum.compressed_size;
                return;
            case BZipDecryptStateEnum.COMPRESSED_SIZE: // compressed size, uncompressed size
                b = readFully(8);
                remaining = u32(b, 0);
                // With a descriptor, the local sizes are left as they are. Otherwise the written
                // size drops by 12, so 112 becomes 100.
                if (encrypted && !dataDescriptor()) put32(b, 0, remaining - ZipConst.DECRYPT_HEADER_SIZE);
                emit(b, b.length);
                state = BZipDecryptStateEnum.fn_length;
                return;
            case BZipDecryptStateEnum.FN_LENGTH:
                b = readFully(2);
                nameLength = u16(b, 0);
                emit(b, b.length);
                state = BZipDecryptStateEnum.ef_length;
                return;
            case BZipDecryptStateEnum.EF_LENGTH:
                b = readFully(2);
                emit(b, b.length);
                // The name and extra field are read together; only the name is decoded, for error
                // messages.
                b = readFully(nameLength + u16(b, 0));
                name = new String(b, 0, nameLength, StandardCharsets.UTF_8);
                emit(b, b.length);
                state = BZipDecryptStateEnum.header;
                return;
            case BZipDecryptStateEnum.HEADER:
                if (encrypted) {
                    k0 = 0x12345678;
                    k1 = 0x23456789;
                    k2 = 0x34567890;
                    // The keys start from fixed values and absorb each password byte in turn.
                    for (byte p : password) updateKeys(p & 0xff);
                    b = readFully(ZipConst.DECRYPT_HEADER_SIZE);
                    // Decrypting the header advances the keys, and the data bytes need the keys in
                    // that state.
                    for (int i = 0; i < b.length; i++) b[i] = decrypt(b[i]);
                    if (b[b.length - 1] != check) {
                        throw new ZipException("Wrong password for the encrypted zip entry \"" + name + "\"");
                    }
                    // remaining now counts only the data, which matches the size written earlier.
                    remaining -= ZipConst.DECRYPT_HEADER_SIZE;
                }
                consumed = 0;
                section = BZipDecryptSectionEnum.file_data;
                state = BZipDecryptStateEnum.data;
                return;
            case BZipDecryptStateEnum.DATA:
                if (dataDescriptor()) scanData();
                else copyData();
                return;
            // Tail copies chunks raw until the input ends.
            default: // tail: central directory and end records
                b = new byte[8192];
                n = in.read(b);
                if (n < 0) eof = true;
                else emit(b, n);
        }
    }

    /** Data of known size (no data descriptor). */
    private void copyData() throws IOException {
        // An entry of size 0 reads into an empty array, gets 0, and goes straight back to the
        // signature state.
        byte[] b = new byte[(int) Math.min(remaining, 8192)];
        int n = in.read(b);
        if (n < 0) throw new EOFException("Unexpected end of zip entry \"" + name + "\"");
        if (encrypted) for (int i = 0; i < n; i++) b[i] = decrypt(b[i]);
        emit(b, n);
        remaining -= n;
        if (remaining == 0) state = BZipDecryptStateEnum.signature;
    }

    /** Data followed by a data descriptor: read until a descriptor whose compressed size matches the bytes read. */
    private void scanData() throws IOException {
        // The descriptor's stored compressed size still includes the 12-byte header that the
        // header state already consumed, so the match adds it back.
        int hdr = encrypted ? ZipConst.DECRYPT_HEADER_SIZE : 0;
        byte[] la = new byte[15]; // rest of signature, crc-32, compressed size, uncompressed size
        // Each step scans at most 8192 bytes, which bounds its output; the scan resumes on the
        // next step with consumed kept.
        for (int i = 0; i < 8192; i++) {
            int c = in.read();
            if (c < 0) throw new EOFException("Unexpected end of zip entry \"" + name + "\"");
            if (c == ZipConst.DD_SIGNATURE[0]) {
                int n = in.readNBytes(la, 0, 11);
                // A candidate counts only when the next three signature bytes match and its
                // compressed size equals the bytes seen, masked to 32 bits like the field. A data
                // byte equal to the first signature byte alone is not enough.
                if (n == 11 && matches(la, 0, ZipConst.DD_SIGNATURE, 1, 3) && u32(la, 7) == ((consumed + hdr) & 0xFFFFFFFFL)) {
                    section = BZipDecryptSectionEnum.data_descriptor;
                    // The uncompressed size is read only after a match and is emitted unchanged.
                    readFully(la, 11, 4);
                    // The written size leaves out the header, so with 88 data bytes the stored 100
                    // becomes 88.
                    put32(la, 7, consumed);
                    emit(c);
                    emit(la, la.length);
                    state = BZipDecryptStateEnum.signature;
                    return;
                }
                // A false match puts back the look-ahead, so those bytes are scanned again as
                // data.
                in.unread(la, 0, n);
            }
            // decrypt must see bytes in stream order; skipping or reordering one byte throws the
            // keys off for every later byte.
            emit(encrypted ? decrypt((byte) c) : c);
            consumed++;
        }
    }

    private boolean dataDescriptor() {
        return (flags & USE_DATA_DESCRIPTOR) != 0;
    }

    private void updateKeys(int c) {
        k0 = crc32(k0, c);
        k1 = (k1 + (k0 & 0xff)) * 134775813 + 1;
        k2 = crc32(k2, k1 >>> 24);
    }

    private static int crc32(int crc, int c) {
        return (crc >>> 8) ^ CRC_TABLE[(crc ^ c) & 0xff];
    }

    /**
     * The keystream byte comes from the low 16 bits of k2, and the keys are then updated with the
     * plaintext, not the ciphertext.
     */
    private byte decrypt(byte b) {
        int t = (k2 | 2) & 0xffff;
        int p = (b ^ ((t * (t ^ 1)) >>> 8)) & 0xff;
        updateKeys(p);
        return (byte) p;
    }

    private void emit(byte[] b, int n) {
        // The buffer grows to double its size, or to exactly outLen + n when that is larger.
        if (outLen + n > out.length) out = Arrays.copyOf(out, Math.max(out.length * 2, outLen + n));
        System.arraycopy(b, 0, out, outLen, n);
        outLen += n;
    }

    private void emit(int c) {
        if (outLen == out.length) out = Arrays.copyOf(out, out.length * 2);
        out[outLen++] = (byte) c;
    }

    private byte[] readFully(int n) throws IOException {
        return readFully(new byte[n], 0, n);
    }

    private byte[] readFully(byte[] b, int off, int n) throws IOException {
        // The error names the section being read: file header, data or data descriptor.
        if (in.readNBytes(b, off, n) < n) throw new EOFException("Unexpected end of zip " + section.getTag());
        return b;
    }

    private static boolean matches(byte[] b, int off, int[] sig, int sigOff, int n) {
        for (int i = 0; i < n; i++) if ((b[off + i] & 0xff) != sig[sigOff + i]) return false;
        return true;
    }

    private static int u16(byte[] b, int off) {
        // Little-endian, so the bytes 0x34, 0x12 give 0x1234.
        return (b[off] & 0xff) | (b[off + 1] & 0xff) << 8;
    }

    private static long u32(byte[] b, int off) {
        // The result is widened to long so that sizes of 2^31 and above stay positive.
        return (u16(b, off) | (long) u16(b, off + 2) << 16);
    }

    private static void put32(byte[] b, int off, long v) {
        // Writes the low 32 bits little-endian, so 100 gives 0x64, 0, 0, 0.
        for (int i = 0; i < 4; i++) b[off + i] = (byte) (v >>> (8 * i));
    }
}
