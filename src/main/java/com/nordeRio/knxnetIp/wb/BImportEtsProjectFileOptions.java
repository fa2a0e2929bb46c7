package com.nordeRio.knxnetIp.wb;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BStruct;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * Structure of options needed in order to determine whether import an underlying ETS project file. Either a new version of the file
 * must be loaded from O/S disk, or a previously loaded version stored in the cache
 */
@NiagaraType
@NiagaraProperties({
        // loadFromFile selects the mode. When true, the file at sourceFileOrd is imported into the
        // cache under nameInCache. When false, the existing cache entry named nameInCache is
        // loaded.
        @NiagaraProperty(
                name = "loadFromFile",
                type = "boolean",
                defaultValue = "true"
        ),
        @NiagaraProperty(
                name = "sourceFileOrd",
                type = "BOrd",
                defaultValue = "BOrd.NULL"
        ),
        @NiagaraProperty(
                name = "nameInCache",
                type = "String",
                defaultValue = "KnxStrings.EMPTY_STRING"
        )
})
public class BImportEtsProjectFileOptions
        extends BStruct {

    /*
    ***************************************************************************
    * Niagara
    ***************************************************************************
    */

    //region Property "loadFromFile"


    /**
     * Slot for the {@code loadFromFile} property.
     * @see #getLoadFromFile
     * @see #setLoadFromFile
     */
    public static final Property loadFromFile = newProperty(0, true, null);

    /**
     * Get the {@code loadFromFile} property.
     * @see #loadFromFile
     */
    public boolean getLoadFromFile() {return getBoolean(loadFromFile); }

    /**
     * Set the {@code loadFromFile} property.
     * @see #loadFromFile
     */
    public void setLoadFromFile(boolean v) {setBoolean(loadFromFile, v, null); }

    //endregion Property "loadFromFile"

    //region Property "sourceFileOrd"


    /**
     * Slot for the {@code sourceFileOrd} property.
     * @see #getSourceFileOrd
     * @see #setSourceFileOrd
     */
    public static final Property sourceFileOrd = newProperty(0, BOrd.NULL, null);

    /**
     * Get the {@code sourceFileOrd} property.
     * @see #sourceFileOrd
     */
    public BOrd getSourceFileOrd() {return (BOrd)get(sourceFileOrd); }

    /**
     * Set the {@code sourceFileOrd} property.
     * @see #sourceFileOrd
     */
    public void setSourceFileOrd(BOrd v) {set(sourceFileOrd, v, null); }

    //endregion Property "sourceFileOrd"

    //region Property "nameInCache"


    /**
     * Slot for the {@code nameInCache} property.
     * @see #getNameInCache
     * @see #setNameInCache
     */
    public static final Property nameInCache = newProperty(0, "", null);

    /**
     * Get the {@code nameInCache} property.
     * @see #nameInCache
     */
    public String getNameInCache() {return getString(nameInCache); }

    /**
     * Set the {@code nameInCache} property.
     * @see #nameInCache
     */
    public void setNameInCache(String v) {setString(nameInCache, v, null); }

    //endregion Property "nameInCache"

    //region Type

    @Override
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BImportEtsProjectFileOptions.class);

    //endregion Type

    /*
     ***************************************************************************
     * Java
     ***************************************************************************
    */
    @Override
    public String toDebugString() {
        // Only the file-import mode prints the ord. With sourceFileOrd file:^a.knxproj and
        // nameInCache "a", this gives: Import data from file "file:^a.knxproj" into cache with
        // name "a". With loadFromFile false and an empty name, it gives: Load data from cache "".
        StringBuilder sb = new StringBuilder();
        if (getLoadFromFile()) {
            sb.append("Import data from file \"");
            sb.append(getSourceFileOrd().toString());
            sb.append("\" into cache with name \"");
        } else {
            sb.append("Load data from cache \"");
        }
        sb.append(getNameInCache());
        sb.append("\"");
        return sb.toString();
    }

}
