package com.nordeRio.knxnetIp.wb;

import com.nordeRio.knxnetIp.comms.BDiscoveryKnxInstallations;
import com.nordeRio.knxnetIp.comms.BLocalInterfaces;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.driver.ui.device.BDeviceManager;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnumRange;
import javax.baja.sys.BInteger;
import javax.baja.sys.Context;
import javax.baja.ui.BDialog;
import javax.baja.ui.CommandArtifact;

/**
 * Runs the discover-devices dialog until the user cancels or a processed request reports it is
 * finished.
 */
public final class DiscoverDevicesController {


	/** Display BDiscoverDevicesPane and process any results. */
	public CommandArtifact doImport(final BDeviceManager manager,
									final String dialogTitle,
                                    BLocalInterfaces localInterfaces,
									Context cx)
	throws Exception
	{
		boolean importOnly = false;
		int lastUsedDiscoveryKnxInstallation=BKnxWbService.getImportSettings().getLastUsedDiscoveryKnxInstallation();

		// The stored ordinal is passed so the last used installation can be preselected in the
		// list.
		BDynamicEnum knxInstallationsEnum =localInterfaces.fetchKnxInstallations(BInteger.make(lastUsedDiscoveryKnxInstallation));

		// A null list means no installation is available to search, so the pane offers only file
		// or cache import.
		if(knxInstallationsEnum ==null) {
			//If null then no comms have been defined for any installation list - switch to ImportOnly
			importOnly=true;
		}
		// Set up the dialog pane.
		final BDiscoverDevicesPane importPane = new BDiscoverDevicesPane(knxInstallationsEnum, importOnly);

		boolean bFinished = false;
		// After a failed import, or when processing returns false, the loop reopens the same pane.
		// The user's entries stay in place for another try.
		while(!bFinished){
			// Prompt user for options.
			final int dialogResult = BDialog.open(manager, dialogTitle, importPane, BDialog.OK_CANCEL);

			if(dialogResult == BDialog.CANCEL){
				bFinished = true;
				continue;
			}

			// Any result other than OK or CANCEL is treated as an error and ends the dialog with
			// an exception.
			if(dialogResult != BDialog.OK){
				//This statement should be unreachable - since there is no "reset" button on the dialog. Just an OK and CANCEL button.
				throw new Exception("The \""+dialogTitle+"\" dialog returned a value ("+dialogResult+") other than \"BDialog.OK\" ("+BDialog.OK+") or \"BDialog.CANCEL\" ("+BDialog.CANCEL+").");
			}

			// User clicked OK - process options.
			try{
				final BDiscoverDevicesOptions importOptions = importPane.getImportOptions();

				if(log.isLoggable(Level.FINE)) log.fine("User clicked OK with options : "+ importOptions.toDebugString());

				// If this throws, bFinished stays false. The error popup below is shown and the
				// dialog opens again.
				bFinished = processImportOptions(manager, importOptions, cx);

			}catch(Exception ex){
				//Show user a popup with the nested exception message
				BDialog.error(manager, "Could not import the selected file.\n\r"+ex.getMessage());
			}
		}

		// Always returns null, so no command artifact is recorded for this action.
		return null;

	}//end of "doImport" method


	/**
	 * Process the specified <i>importOptions</i>. Return true if a button was pushed such that we're finished. Return false if it's OK to go recycle, such that the user can import something else.
	 */
	boolean processImportOptions(final BDeviceManager manager, final BDiscoverDevicesOptions importOptions, Context cx)
	throws Exception{

		if(log.isLoggable(Level.FINE)) log.fine("Processing Import Options : "+importOptions.toString(cx));

		BDynamicEnum knxInstallation = importOptions.getKnxInstallation();
		// The chosen mode is stored before branching, so it is remembered whichever path runs and
		// whether or not it succeeds.
		BKnxWbService.getImportSettings().setLastDevicesDiscoveryFromNetwork(importOptions.getDiscoverDevices());

		boolean bFinished;
		if(!importOptions.getDiscoverDevices()) {
			// Importing from ETS project file/cache
			if(log.isLoggable(Level.FINE)) log.fine("Importing from ETS project file/cache.");

			bFinished= new ImportEtsProjectFilesController().processImportOptions(manager, importOptions.getImportOptions(), cx);


		}else {
			if(log.isLoggable(Level.FINE)) log.fine("Searching network for Devices.");

			// We want to search a specific KnxInstallation for Devices
			// Set the lastUsed KnxInstallationId
			BKnxWbService.getImportSettings().setLastUsedDiscoveryKnxInstallation(knxInstallation.getOrdinal());

			// Generate a BDiscoveryKnxInstallations from the range of KnxInstallations within the Enum
			BDiscoveryKnxInstallations discoveryKnxInstallations = new BDiscoveryKnxInstallations();
			// Every ordinal and tag in the range is copied, not just the selected one. For
			// example, a range {0:"A", 3:"B"} adds two entries with ordinals 0 and 3, and the
			// selection then chooses which one to search.
			BEnumRange er=knxInstallation.getRange();
			int[] ordinals = er.getOrdinals();
			for (int ordinal:ordinals) {
				discoveryKnxInstallations.add(er.getTag(ordinal),BInteger.make(ordinal));
			}
			// Set discoveryKnxInstallations KnxInstallationToSearch to that selected by the user
			discoveryKnxInstallations.setKnxInstallationToSearch(knxInstallation.getOrdinal());

			// Search For Devices within the KnxInstallation
			bFinished= processImportRequest((IImportEtsProjectFilesManager)manager, discoveryKnxInstallations, cx);

			// Settings are saved only on the network path, and only when processImportRequest
			// returns without throwing. The file or cache path does not save here.
			BKnxWbService.doSaveSettings();
		}

		return bFinished;
	}


	/**
	 * Returns false when the manager cannot run discovery, which makes the dialog reopen. Failures
	 * are rethrown with this method's name prepended.
	 */
	private boolean processImportRequest(final IImportEtsProjectFilesManager manager, final BDiscoveryKnxInstallations discoveryKnxInstallations, final Context cx)
	throws Exception{

		try{
			//Test the manager is an appropriate subclass
			if(!(manager instanceof IKnxDeviceManager)){
				return false;
			}
			IKnxDeviceManager devManager=(IKnxDeviceManager)manager;
			return devManager.processDiscoveryRequest(discoveryKnxInstallations, cx);

		}catch(Exception ex){
			throw new Exception("An Exception occurred in "+getClass().getName()+":processImportRequest(...).\n\r"+ex.getMessage(),ex);
		}
	}

	private static final Logger log = Logger.getLogger("knxnetIp.deviceDiscovery");


}
