/*
 * Frozen enum with three ordinals (0 none, 1 prepend, 2 append) naming how the file date and time
 * decorate an imported knxProj file's name. Both make methods look values up through the range of
 * none, which holds all three instances. Integer constants mirror the ordinals for use in switch
 * statements.
 */
package com.nordeRio.knxnetIp.wb;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Enumeration of the types of decoration to apply to the name of imported knxProj ETS files
 */
@NiagaraType
@NiagaraEnum(range = {
        @Range(value = "none"),
        @Range(value = "prependFileDateAndTime"),
        @Range(value = "appendFileDateAndTime"),
})
@SuppressWarnings("PublicField")
public final class BFileNameDecorationEnum extends BFrozenEnum {
    /*
     ***************************************************************************
     * Java
     ***************************************************************************
    */
    public static BFileNameDecorationEnum make(int ordinal) {
        // Any instance's range covers all three values; for example, make(1) yields
        // prependFileDateAndTime.
        return (BFileNameDecorationEnum) none.getRange().get(ordinal, false);
    }

    public static BFileNameDecorationEnum make(String tag) {
        // The tag must match a range name; for example, "appendFileDateAndTime" yields ordinal 2.
        return (BFileNameDecorationEnum) none.getRange().get(tag);
    }

    private BFileNameDecorationEnum(int ordinal) {
        super(ordinal);
    }

    public Type getType() { return TYPE; }

    public static final BFileNameDecorationEnum none = new BFileNameDecorationEnum(0);
    public static final BFileNameDecorationEnum prependFileDateAndTime = new BFileNameDecorationEnum(1);
    public static final BFileNameDecorationEnum appendFileDateAndTime = new BFileNameDecorationEnum(2);

    // These equal the ordinals of the three instances, so they can be compared with getOrdinal().
    public static final int NONE = 0;
    public static final int PREPEND_FILE_DATE_AND_TIME = 1;
    public static final int APPEND_FILE_DATE_AND_TIME = 2;

    // DEFAULT is the same instance as none, ordinal 0.
    public static final BFileNameDecorationEnum DEFAULT = none;

    public static final Type TYPE = Sys.loadType(BFileNameDecorationEnum.class);
}
