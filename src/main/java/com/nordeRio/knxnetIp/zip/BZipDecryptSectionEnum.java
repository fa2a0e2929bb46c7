/*
 * A Niagara frozen enum with three values naming the zip section being decrypted. Each value is a
 * single static instance, and both make methods look it up in the range of file_header, so callers
 * always receive those same instances. DEFAULT is file_header.
 */
package com.nordeRio.knxnetIp.zip;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Describes the part of a zip file that is being decrypted:
 * the file header, the file data or the data descriptor.
 * <p>
 * Used together with {@link BZipDecryptStateEnum}.
 */
@NiagaraType
@NiagaraEnum(
        range = {
                @Range(value = "file_header"),
                @Range(value = "file_data"),
                @Range(value = "data_descriptor")
        }
)
public final class BZipDecryptSectionEnum
        extends BFrozenEnum {

    // These ordinals must follow the order of the @Range entries: 0, 1 and 2.
    public static final int FILE_HEADER = 0;
    public static final int FILE_DATA = 1;
    public static final int DATA_DESCRIPTOR = 2;

    public static final BZipDecryptSectionEnum file_header = new BZipDecryptSectionEnum(FILE_HEADER);
    public static final BZipDecryptSectionEnum file_data = new BZipDecryptSectionEnum(FILE_DATA);
    public static final BZipDecryptSectionEnum data_descriptor = new BZipDecryptSectionEnum(DATA_DESCRIPTOR);

    public static BZipDecryptSectionEnum make(final int ordinal) {
        // Looks up by ordinal in the enum's range, so 1 yields file_data.
        return (BZipDecryptSectionEnum) file_header.getRange().get(ordinal, false);
    }

    public static BZipDecryptSectionEnum make(final String tag) {
        // The tag must match a @Range value exactly, such as "data_descriptor".
        return (BZipDecryptSectionEnum) file_header.getRange().get(tag);
    }

    /**
     * Private constructor.
     */
    private BZipDecryptSectionEnum(final int ordinal) {
        super(ordinal);
    }

    // Declared after file_header, so that constant already exists when DEFAULT is assigned.
    public static final BZipDecryptSectionEnum DEFAULT = file_header;

    @Override
    public Type getType() {
        return TYPE;
    }

    public final static Type TYPE = Sys.loadType(BZipDecryptSectionEnum.class);
}
