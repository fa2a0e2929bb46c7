/*
 * A Niagara frozen enum with nine values naming the field of an encrypted zip record that the
 * decryption state machine is handling. Each value is a single static instance built from an int
 * ordinal. Both make methods resolve through the range of signature, so any lookup returns one of
 * these shared instances. DEFAULT is signature, ordinal 0.
 */
package com.nordeRio.knxnetIp.zip;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Describes which field of an encrypted zip file record is being
 * processed by the decryption state machine.
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "signature"),
                @Range(value = "flags_"),
                @Range(value = "compressed_size"),
                @Range(value = "fn_length"),
                @Range(value = "ef_length"),
                @Range(value = "header"),
                @Range(value = "data"),
                @Range(value = "tail"),
                @Range(value = "crc")
        }
)
public final class BZipDecryptStateEnum
        extends BFrozenEnum {

    // The ordinals run from 0 to 8 in the same order as the @Range entries. A new state must keep
    // that match, or make(int) and make(String) will map to different values.
    public static final int SIGNATURE = 0;
    public static final int FLAGS_ = 1;
    public static final int COMPRESSED_SIZE = 2;
    public static final int FN_LENGTH = 3;
    public static final int EF_LENGTH = 4;
    public static final int HEADER = 5;
    public static final int DATA = 6;
    public static final int TAIL = 7;
    public static final int CRC = 8;

    public static final BZipDecryptStateEnum signature = new BZipDecryptStateEnum(SIGNATURE);
    // The tag keeps its trailing underscore, so a lookup by tag must pass "flags_" and not
    // "flags".
    public static final BZipDecryptStateEnum flags_ = new BZipDecryptStateEnum(FLAGS_);
    public static final BZipDecryptStateEnum compressed_size = new BZipDecryptStateEnum(COMPRESSED_SIZE);
    public static final BZipDecryptStateEnum fn_length = new BZipDecryptStateEnum(FN_LENGTH);
    public static final BZipDecryptStateEnum ef_length = new BZipDecryptStateEnum(EF_LENGTH);
    public static final BZipDecryptStateEnum header = new BZipDecryptStateEnum(HEADER);
    public static final BZipDecryptStateEnum data = new BZipDecryptStateEnum(DATA);
    public static final BZipDecryptStateEnum tail = new BZipDecryptStateEnum(TAIL);
    public static final BZipDecryptStateEnum crc = new BZipDecryptStateEnum(CRC);

    public static BZipDecryptStateEnum make(final int ordinal) {
        // Maps an ordinal to its shared instance: 5 yields header and 8 yields crc.
        return (BZipDecryptStateEnum) signature.getRange().get(ordinal, false);
    }

    public static BZipDecryptStateEnum make(final String tag) {
        // Resolves a tag against the @Range values, for example "ef_length" to ef_length.
        return (BZipDecryptStateEnum) signature.getRange().get(tag);
    }

    /**
     * Private constructor.
     */
    private BZipDecryptStateEnum(final int ordinal) {
        super(ordinal);
    }

    // Assigned after signature is created, so it refers to an initialized instance.
    public static final BZipDecryptStateEnum DEFAULT = signature;

    @Override
    public Type getType() {
        return TYPE;
    }

    // Returns the Niagara type that getType reports.
    public final static Type TYPE = Sys.loadType(BZipDecryptStateEnum.class);
}
