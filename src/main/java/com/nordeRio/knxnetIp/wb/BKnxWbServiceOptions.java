package com.nordeRio.knxnetIp.wb;

import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraProperties;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BComponent;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BWidget;
import javax.baja.ui.BWidgetApplication;
import javax.baja.ui.options.BUserOptions;

/**
 * Workbench user options for KNX import and discovery. The entries with flags 5 hold the last
 * choices made in the discovery dialogs. They are written back through the setters, not edited as
 * preferences.
 */
@NiagaraType
@NiagaraProperties({
			// Each entry here must match its hand-written Property field below in name, type,
			// default and flags. The annotation does not regenerate those fields.
			@NiagaraProperty(name = "checkForSourceFileChanges", type = "boolean", defaultValue="true"),
			@NiagaraProperty(name = "automaticallyUseNewerDataDefs", type = "boolean", defaultValue="true"),
			@NiagaraProperty(name = "lastDevicesDiscoveryFromNetwork", type = "boolean", defaultValue="true", flags = 5),
			@NiagaraProperty(name = "lastUsedDiscoveryKnxInstallation", type = "int", defaultValue="0", flags = 5),
			@NiagaraProperty(name = "lastUsedKNXFileOrd", type = "BOrd", defaultValue="BOrd.make(\"file:!\")", flags = 5),
			@NiagaraProperty(name = "lastPointsDiscoveryFromCache", type = "boolean", defaultValue="false", flags = 5),
			@NiagaraProperty(name = "lastUsedCachedFile", type = "String", defaultValue="KnxStrings.EMPTY_STRING", flags = 5),
			@NiagaraProperty(name = "fileNameDecoration", type = "BFileNameDecorationEnum", defaultValue="BFileNameDecorationEnum.DEFAULT"),
			@NiagaraProperty(name = "attemptImportOfNewerProjectVersions", type = "boolean", defaultValue="true"),
			@NiagaraProperty(name = "includeUnassociatedGroupAdresses", type = "boolean", defaultValue="false")
	})
public final class BKnxWbServiceOptions
extends BUserOptions {
	

	
	/*
	 * checkForSourceFileChanges
	 */
	
	public static final Property checkForSourceFileChanges = newProperty(0, true, null);
	
	//region Property "checkForSourceFileChanges"
	/**
	 * Get the {@code checkForSourceFileChanges} property.
	 * @see #checkForSourceFileChanges
	 */
	public boolean getCheckForSourceFileChanges() { return getBoolean(checkForSourceFileChanges); }
	
	/**
	 * Set the {@code checkForSourceFileChanges} property.
	 * @see #checkForSourceFileChanges
	 */
	public void setCheckForSourceFileChanges(boolean v) {
		setBoolean(checkForSourceFileChanges, v, null);
	}
	//endregion Property "checkForSourceFileChanges"
	
	
	
	/*
	 * automaticallyUseNewerDataDefs
	 */
	
	public static final Property automaticallyUseNewerDataDefs = newProperty(0, true, null);

	//region Property "automaticallyUseNewerDataDefs"
	/**
	 * Get the {@code automaticallyUseNewerDataDefs} property.
	 * @see #automaticallyUseNewerDataDefs
	 */
	public boolean getAutomaticallyUseNewerDataDefs() { return getBoolean(automaticallyUseNewerDataDefs); }
	
	/**
	 * Set the {@code automaticallyUseNewerDataDefs} property.
	 * @see #automaticallyUseNewerDataDefs
	 */
	public void setAutomaticallyUseNewerDataDefs(boolean v) { setBoolean(automaticallyUseNewerDataDefs, v, null); }	
	//endregion Property "automaticallyUseNewerDataDefs"
	

	
	/*
	 * lastDevicesDiscoveryFromNetwork
	 */
	
	public static final Property lastDevicesDiscoveryFromNetwork = newProperty(5, true, null);

	//region Property "lastDevicesDiscoveryFromNetwork"
	/**
	 * Get the {@code lastDevicesDiscoveryFromNetwork} property.
	 * @see #lastDevicesDiscoveryFromNetwork
	 */
	public boolean getLastDevicesDiscoveryFromNetwork() { return getBoolean(lastDevicesDiscoveryFromNetwork); }
	
	/**
	 * Set the {@code lastDevicesDiscoveryFromNetwork} property.
	 * @see #lastDevicesDiscoveryFromNetwork
	 */
	public void setLastDevicesDiscoveryFromNetwork(boolean v) { setBoolean(lastDevicesDiscoveryFromNetwork, v, null); }
	//endregion Property "lastDevicesDiscoveryFromNetwork"
	
	
	
	/*
	 * lastUsedDiscoveryKnxInstallation
	 */
	
	public static final Property lastUsedDiscoveryKnxInstallation = newProperty(5, 0, null);

	//region Property "lastUsedDiscoveryKnxInstallation"
	/**
	 * Get the {@code lastUsedDiscoveryKnxInstallation} property.
	 * @see #lastUsedDiscoveryKnxInstallation
	 */
	public int getLastUsedDiscoveryKnxInstallation() { return getInt(lastUsedDiscoveryKnxInstallation); }
	
	/**
	 * Set the {@code lastUsedDiscoveryKnxInstallation} property.
	 * @see #lastUsedDiscoveryKnxInstallation
	 */
	public void setLastUsedDiscoveryKnxInstallation(int v) { setInt(lastUsedDiscoveryKnxInstallation, v, null); }
	//endregion Property "lastUsedDiscoveryKnxInstallation"
	
	
	
	/*
	 * lastUsedKNXFileOrd
	 */
	
	public static final Property lastUsedKNXFileOrd = newProperty(5, BOrd.make("file:!"), null);

	//region Property "lastUsedKNXFileOrd"
	/**
	 * Get the {@code lastUsedKNXFileOrd} property.
	 * @see #lastUsedKNXFileOrd
	 */
	public BOrd getLastUsedKNXFileOrd() { return (BOrd)get(lastUsedKNXFileOrd); }
	
	/**
	 * Set the {@code lastUsedKNXFileOrd} property.
	 * @see #lastUsedKNXFileOrd
	 */
	public void setLastUsedKNXFileOrd(BOrd v) { set(lastUsedKNXFileOrd, v, null); }
	//endregion Property "lastUsedKNXFileOrd"
	
	
	
	/*
	 * lastPointsDiscoveryFromCache
	 */
	
	public static final Property lastPointsDiscoveryFromCache = newProperty(5, false, null);

	//region Property "lastPointsDiscoveryFromCache"
	/**
	 * Get the {@code lastPointsDiscoveryFromCache} property.
	 * @see #lastPointsDiscoveryFromCache
	 */
	public boolean getLastPointsDiscoveryFromCache() { return getBoolean(lastPointsDiscoveryFromCache); }
	
	/**
	 * Set the {@code lastPointsDiscoveryFromCache} property.
	 * @see #lastPointsDiscoveryFromCache
	 */
	public void setLastPointsDiscoveryFromCache(boolean v) { setBoolean(lastPointsDiscoveryFromCache, v, null); }	
	//endregion Property "lastPointsDiscoveryFromCache"
	
	
	
	/*
	 * lastUsedCachedFile
	 */
	
	public static final Property lastUsedCachedFile = newProperty(5, "", null);

	//region Property "lastUsedCachedFile"
	/**
	 * Get the {@code lastUsedCachedFile} property.
	 * @see #lastUsedCachedFile
	 */
	public String getLastUsedCachedFile() { return getString(lastUsedCachedFile); }
	
	/**
	 * Set the {@code lastUsedCachedFile} property.
	 * @see #lastUsedCachedFile
	 */
	public void setLastUsedCachedFile(String v) { setString(lastUsedCachedFile, v, null); }	
	//endregion Property "lastUsedCachedFile"
	
	
	
	/*
	 * fileNameDecoration
	 */
	
	public static final Property fileNameDecoration = newProperty(0, BFileNameDecorationEnum.DEFAULT, null);

	//region Property "fileNameDecoration"
	/**
	 * Get the {@code fileNameDecoration} property.
	 * @see #fileNameDecoration
	 */
	public BFileNameDecorationEnum getFileNameDecoration() { return (BFileNameDecorationEnum)get(fileNameDecoration); }
	
	/**
	 * Set the {@code fileNameDecoration} property.
	 * @see #fileNameDecoration
	 */
	public void setFileNameDecoration(BFileNameDecorationEnum v) { set(fileNameDecoration, v, null); }	
	//endregion Property "fileNameDecoration"
	
	

	/*
	 * attemptImportOfNewerProjectVersions
	 */
	
	public static final Property attemptImportOfNewerProjectVersions = newProperty(0, true, null);

	//region Property "attemptImportOfNewerProjectVersions"
	
	/**
	 * Get the {@code attemptImportOfNewerProjectVersions} property.
	 * If a project version is later than what niagara can import, then prompt to attempt import of later project anyway.
	 * @see #attemptImportOfNewerProjectVersions
	 */
	public boolean getAttemptImportOfNewerProjectVersions() { return getBoolean(attemptImportOfNewerProjectVersions); }
	
	/**
	 * Set the {@code attemptImportOfNewerProjectVersions} property.
	 * If a project version is later than what niagara can import, then prompt to attempt import of later project anyway.
	 * @see #attemptImportOfNewerProjectVersions
	 */
	public void setAttemptImportOfNewerProjectVersions(boolean v) { setBoolean(attemptImportOfNewerProjectVersions, v, null); }	
	//endregion Property "attemptImportOfNewerProjectVersions"
	
	
	/*
	 * includeUnassociatedGroupAdresses
	 */
	
	public static final Property includeUnassociatedGroupAdresses = newProperty(0, false, null);		
	
	//region Property "includeUnassociatedGroupAdresses"
	
	/**
	 * Get the {@code includeUnassociatedGroupAdresses} property.
	 * If true then include Group Addresses that have not been associated with any Devices in the imported file.
	 * @see #includeUnassociatedGroupAdresses
	 */
	public boolean getIncludeUnassociatedGroupAdresses() { return getBoolean(includeUnassociatedGroupAdresses); }
	
	/**
	 * Set the {@code includeUnassociatedGroupAdresses} property.
	 * If true then include Group Addresses that have not been associated with any Devices in the imported file.
	 * @see #includeUnassociatedGroupAdresses
	 */
	public void setIncludeUnassociatedGroupAdresses(boolean v) { setBoolean(includeUnassociatedGroupAdresses, v, null); }	
	//endregion Property "includeUnassociatedGroupAdresses"

	
	/*-
	 ----------------------------
	 STANDARD METHODS
	 ----------------------------
	 -*/
	@Override public Type getType() { return TYPE; }
	// Both getType() and make() depend on this TYPE. make() passes it to the options manager to
	// pick which options to load.
	public static final Type TYPE = Sys.loadType(BKnxWbServiceOptions.class);



	//cached options instance, created on the first call to make()
	private static BKnxWbServiceOptions options;
	
	// Returns one shared instance, created on the first call and kept for the life of the class.
	// Whichever source the first call uses sticks. If no workbench application exists at that
	// moment, later calls still get the default instance, even once an application is running.
	public static BKnxWbServiceOptions make() {
		
		// This only checks for null, so a loaded instance is never reloaded. Changes made through
		// the setters are seen by every caller.
		if(options == null) {
			//load the options through the workbench application's options manager when there is one
			final BWidgetApplication app = BWidget.getApplication();
			if( app != null) {
				// The cast relies on the options manager returning an instance of the type it was
				// asked for.
				options = (BKnxWbServiceOptions) app.getOptionsManager().load(TYPE);
				
			} else {
				//no application - fall back to default options
				options = new BKnxWbServiceOptions();
			}
		}
		
		return options;
	}

	// Refusing every parent and every child keeps this options object out of component trees. It
	// can be neither mounted nor extended with child components.
	public boolean isParentLegal(BComponent parent){ return false; }
	public boolean isChildLegal(BComponent child){ return false; }	

}
