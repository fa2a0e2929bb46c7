/*
 * Manager command that runs the data-definition check dialog for its manager, logs how long the
 * check took at FINE level, and then asks the manager's controller to refresh which commands are
 * enabled. doInvoke only delegates to doCheckDataDefs, with no context.
 */
package com.nordeRio.knxnetIp.ui.commands;

import com.nordeRio.knxnetIp.ui.BCheckDataDefsDialog;
import com.nordeRio.knxnetIp.ui.ICheckDataDefsDialogClient;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.baja.sys.Context;
import javax.baja.ui.BWidget;
import javax.baja.ui.CommandArtifact;
import javax.baja.util.Lexicon;
import javax.baja.workbench.mgr.BAbstractManager;
import javax.baja.workbench.mgr.MgrController;

public final 
class
CheckDataDefsCommand 
	extends MgrController.MgrCommand
{

	/////////////////////////////////////////////////////////////////////////
	// Constructors
	/////////////////////////////////////////////////////////////////////////

	public CheckDataDefsCommand( BWidget manager, Lexicon lexicon, Logger log )
	{
		// The string is the key this command's lexicon entries are looked up under.
		super( manager, lexicon, "checkDataDefsCommand" );

		this.log			= log;
		// Kept as BAbstractManager for its controller. doCheckDataDefs also casts it to
		// ICheckDataDefsDialogClient, so the manager given must implement that interface, or a
		// ClassCastException is thrown on invoke.
		this.manager	= manager.as( BAbstractManager.class );
	}
	
	/////////////////////////////////////////////////////////////////////////
	// MgrCommand
	/////////////////////////////////////////////////////////////////////////

	public CommandArtifact doInvoke()
		throws Exception
	{
		return doCheckDataDefs( null );
	}
	
	/////////////////////////////////////////////////////////////////////////
	// Private methods
	/////////////////////////////////////////////////////////////////////////
	
 	private CommandArtifact doCheckDataDefs( Context cx )
		throws Exception
	{
 		// Start time for the elapsed milliseconds that are logged once the dialog returns.
 		long start = System.currentTimeMillis();
 		
		BCheckDataDefsDialog.doCheckDataDefs( (ICheckDataDefsDialogClient)manager, cx );

		// The level check skips building the message when FINE logging is off.
		if( log.isLoggable( Level.FINE ) ) {
			log.fine( manager.getClass().getSimpleName() +
					" doCheckDataDefs(...) Total: " + 
					(System.currentTimeMillis() - start ) );
		}
		
		// Notify manager to enable/disable commands
		manager.getController().updateCommands();

 		// No command artifact is returned.
 		return null;
	}

 	///////////////////////////////////////////////////////////////////////////
   // Private data
 	///////////////////////////////////////////////////////////////////////////

 	private final BAbstractManager manager;
	private final Logger            log;
	
}
