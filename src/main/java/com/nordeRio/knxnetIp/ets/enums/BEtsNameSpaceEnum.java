/*
 * Maps each supported ETS project file schema to a frozen Niagara enum ordinal and to the target
 * namespace URI at the same index of a private string array. Callers resolve an ordinal from a URI
 * with getOrdinal and get the URI back with getTargetNamespaceURI. isNewerThanSupported uses
 * getNamespaceVersion to parse the trailing version number of a file's namespace and compares it
 * with the last array entry. These lookups only agree while the ordinal constants, the annotation
 * range and the URI array stay in the same order.
 */
package com.nordeRio.knxnetIp.ets.enums;

import com.nordeRio.knxnetIp.xml.IXmlNameSpaceEnum;

import javax.baja.nre.annotations.NiagaraEnum;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.annotations.Range;
import javax.baja.sys.BFrozenEnum;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;

/**
 * BEtsNameSpaceEnum is enum to store the namespace versions of ETS project files.
 * Each ordinal maps to a target namespace URI, e.g. http://knx.org/xml/project/22
 */
@NiagaraType
@NiagaraEnum(range = {
        @Range("unknown"),
        @Range("ver_10"),
        @Range("ver_11"),
        @Range("ver_12"),
        @Range("ver_13"),
        @Range("ver_14"),
        @Range("ver_20"),
        @Range("ver_21"),
        @Range("ver_22")
})
public final class BEtsNameSpaceEnum extends BFrozenEnum implements IXmlNameSpaceEnum {

    // Each ordinal is also an index into TARGETNAMESPACEURIS, so a new version needs a constant, a
    // range entry and a URI, all in the same position.
    public final static int UNKNOWN = 0;
    public final static int VER_10  = 1;
    public final static int VER_11  = 2;
    public final static int VER_12  = 3;
    public final static int VER_13  = 4;
    public final static int VER_14  = 5;
    public final static int VER_20  = 6;
    public final static int VER_21  = 7;
    public final static int VER_22  = 8;


    public final static BEtsNameSpaceEnum unknown = new BEtsNameSpaceEnum(UNKNOWN); 
    public final static BEtsNameSpaceEnum ver_10  = new BEtsNameSpaceEnum(VER_10);
    public final static BEtsNameSpaceEnum ver_11  = new BEtsNameSpaceEnum(VER_11);
    public final static BEtsNameSpaceEnum ver_12  = new BEtsNameSpaceEnum(VER_12);
    public final static BEtsNameSpaceEnum ver_13  = new BEtsNameSpaceEnum(VER_13);
    public final static BEtsNameSpaceEnum ver_14  = new BEtsNameSpaceEnum(VER_14);
    public final static BEtsNameSpaceEnum ver_20  = new BEtsNameSpaceEnum(VER_20);
    public final static BEtsNameSpaceEnum ver_21  = new BEtsNameSpaceEnum(VER_21);
    public final static BEtsNameSpaceEnum ver_22  = new BEtsNameSpaceEnum(VER_22);



    public static BEtsNameSpaceEnum make(int ordinal) {
      // Both factories look values up through the range of the enum, reached via the unknown
      // instance, so they return the instances declared above.
      return (BEtsNameSpaceEnum)unknown.getRange().get(ordinal, false);
    }
    public static BEtsNameSpaceEnum make(String tag) {
      return (BEtsNameSpaceEnum)unknown.getRange().get(tag);
    }

    private BEtsNameSpaceEnum(int ordinal) {
        super(ordinal);
    }

/*+------------------------------------------------------------+
| Niagara system code, don't change...
+------------------------------------------------------------+*/

    public static final BEtsNameSpaceEnum DEFAULT = unknown;
    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BEtsNameSpaceEnum.class);

    // Returned by getNamespaceVersion when no numeric version can be parsed. Being -1, it is below
    // any non-negative version, so isNewerThanSupported reports false for it.
    public static final int UNSUPPORTED_VERSION = -1;

    @Override
    public int getOrdinal(String targetNamespaceURI) {
       // falls back to 0 (unknown) when no namespace matches
       int ordinal = BEtsNameSpaceEnum.TARGETNAMESPACEURIS.length - 1;
       // Scans from the newest URI downward and stops before index 0, so the empty unknown entry
       // is never compared; for example ".../21" matches at 7. The argument must be non-null
       // because equals is called on it.
       while(ordinal > 0){
          if(targetNamespaceURI.equals(TARGETNAMESPACEURIS[ordinal]))break;
          else --ordinal;
       }
       return ordinal;
    }

    @Override
    public String getTargetNamespaceURI() {
       // The unknown value yields the empty string stored at index 0.
       return TARGETNAMESPACEURIS[getOrdinal()];
    }

	/**
	 *This method check if the namespace name is newer than the newest this driver supports.
	 */
    public static boolean isNewerThanSupported(String etsNamespace) {
    	boolean versionNewerThanSupported = false;
    	int etsNamespaceVersion = getNamespaceVersion(etsNamespace);
    	// The reference version is parsed from the last array entry, 22 here, so ".../23" gives 23
    	// > 22 and returns true, while an unparseable namespace gives -1 and returns false.
    	int namespaceVersionSupported = getNamespaceVersion(BEtsNameSpaceEnum.TARGETNAMESPACEURIS[BEtsNameSpaceEnum.getHighestSupportedOrdinal()]);

		if(etsNamespaceVersion > namespaceVersionSupported) {
			versionNewerThanSupported = true;
		}

    	return versionNewerThanSupported;
    }

    /**
     * Get ordinal of latest supported ETS schema version
     * @return ordinal
     */
    public static int getHighestSupportedOrdinal() {
    	// Relies on the array ending with the newest URI; with nine entries this is 8, the ordinal
    	// of ver_22.
    	return TARGETNAMESPACEURIS.length - 1;
    }

    /**
     * Get version associated with given namespace
     * @param namespace string to parse
     * @return version number
     */
    public static int getNamespaceVersion(String namespace) {
    	int ver = UNSUPPORTED_VERSION;
        // Removes every occurrence of the KNX project prefix, so ".../14" leaves "14" and parses
        // to 14. A namespace equal to the prefix leaves an empty string and keeps -1. Any other
        // leftover text, such as a foreign URI, fails parsing and also returns -1.
        String s = namespace.replace("http://knx.org/xml/project/", "");
        if(!s.isEmpty()) {
        	try {
        		ver = Integer.parseInt(s);
        	}
        	catch(NumberFormatException e) {
        		return UNSUPPORTED_VERSION;
        	}
        }
        return ver;
    }

    // Index 0 is empty for unknown, and the trailing comma adds no element.
    private final static String[] TARGETNAMESPACEURIS = { "", "http://knx.org/xml/project/10", "http://knx.org/xml/project/11", "http://knx.org/xml/project/12",
        "http://knx.org/xml/project/13", "http://knx.org/xml/project/14", "http://knx.org/xml/project/20", "http://knx.org/xml/project/21", "http://knx.org/xml/project/22",};
}
