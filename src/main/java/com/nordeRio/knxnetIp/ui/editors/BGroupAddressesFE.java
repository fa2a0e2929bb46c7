/*
 * A Workbench field editor for a BGroupAddresses component. It lists the primary group address
 * first and then every dynamic BGroupAddress child, sorted by numeric address, with add, delete
 * and edit buttons beside the list. doLoadValue keeps the component and fills the list. Each
 * button's command opens a dialog that changes that component directly, by adding or removing a
 * child or by setting an address and style, and then rebuilds the list through updateDisplayList.
 * List selection changes reach doPropagateSelectionModified through a hidden action link, and that
 * method decides which buttons are enabled.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.addresses.BGroupAddress;
import com.nordeRio.knxnetIp.addresses.BGroupAddresses;

import java.text.MessageFormat;
import java.util.Map;
import java.util.TreeMap;

import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
import javax.baja.ui.BDialog;
import javax.baja.ui.BToolBar;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BScrollBarPolicy;
import javax.baja.ui.event.BWidgetEvent;
import javax.baja.ui.list.BList;
import javax.baja.ui.pane.BBorderPane;
import javax.baja.ui.pane.BConstrainedPane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.pane.BScrollPane;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * Registers the editor as an agent on the knxnetIp:GroupAddresses type, and declares the hidden
 * action that the list's selection link targets.
 */
@NiagaraType(
  agent = @AgentOn( types = {"knxnetIp:GroupAddresses"} )
)
@NiagaraAction( name="propagateSelectionModified", parameterType="BWidgetEvent", defaultValue="new BWidgetEvent()", flags=Flags.HIDDEN )
public final class BGroupAddressesFE extends BWbFieldEditor
{
	// Hidden action whose only job is to carry the list's selectionModified events into
	// doPropagateSelectionModified, through link lk0 made in the constructor.
	public static final Action propagateSelectionModified = newAction( Flags.HIDDEN, new BWidgetEvent(), null );

	/**
	 * Invoke the propagateSelectionModified action.
	 */
	public void propagateSelectionModified( BWidgetEvent parameter ) { invoke( propagateSelectionModified, parameter, null ); }

	public Type getType() { return TYPE; }
	public static final Type TYPE = Sys.loadType( BGroupAddressesFE.class );

	// Component being edited, set only by doLoadValue. Every command handler dereferences it, so
	// the commands assume a value has already been loaded.
	BGroupAddresses groupAddresses;

	// Rows are the BGroupAddress components themselves rather than strings, so the selected items
	// returned to the delete and edit handlers are the very objects they remove or change.
	final BList displayList;

	// Add is always enabled. Delete and edit start disabled because the list starts with no
	// selection, and only doPropagateSelectionModified enables them later.
	final BButton addButton, delButton, modButton;
	final BScrollPane scrollPane;
	final BConstrainedPane constrainedPane;

  // Builds three commands whose anonymous doInvoke bodies hand off to the matching dialog method
  // and return no CommandArtifact. It then lays out the list and the three buttons in one grid
  // row.
  public BGroupAddressesFE()
  {
    Command addCmd = new Command( this, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_ADD_COMMAND_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_ADD_COMMAND_DEFAULT ), BGroupAddressesFE.addIcon, null, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_ADD_DESCRIPTION_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_ADD_DESCRIPTION_DEFAULT ) )
		  {
			  public CommandArtifact doInvoke() { doAddDialog(); return null; }
		  };
    Command delCmd = new Command( this, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_DELETE_COMMAND_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_DELETE_COMMAND_DEFAULT ), BGroupAddressesFE.removeIcon, null, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_DELETE_DESCRIPTION_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_DELETE_DESCRIPTION_DEFAULT ) )
		  {
			  public CommandArtifact doInvoke() { doDelDialog(); return null; }
		  };
    Command modCmd = new Command( this, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_EDIT_COMMAND_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_EDIT_COMMAND_DEFAULT ), BGroupAddressesFE.modifyIcon, null, lex.get( BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_EDIT_DESCRIPTION_LEX_KEY, BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_EDIT_DESCRIPTION_DEFAULT ) )
		  {
			  public CommandArtifact doInvoke() { doModifyDialog(); return null; }
		  };

    addButton = new BButton( addCmd );
    delButton = new BButton( delCmd );
	  delButton.setEnabled( false );
    modButton = new BButton( modCmd );
	  modButton.setEnabled( false );

	  displayList = new BList();
	  // Without this link nothing would ever re-enable the delete and edit buttons, because
	  // setEnabled is called only here in the constructor and in doPropagateSelectionModified.
	  linkTo( "lk0", displayList, BList.selectionModified, BGroupAddressesFE.propagateSelectionModified );
	  scrollPane = new BScrollPane( displayList );
	  scrollPane.setHpolicy( BScrollBarPolicy.never );
	  scrollPane.setVpolicy( BScrollBarPolicy.always );
	  // The list is wrapped in an inset border and limited to at least 75 wide and at most 100
	  // high. A long address list therefore scrolls inside the always-visible vertical bar instead
	  // of growing the editor.
	  constrainedPane = new BConstrainedPane(
		  new BBorderPane( scrollPane, BBorder.inset, BInsets.DEFAULT ) );
	  constrainedPane.setMinWidth( 75 );
	  constrainedPane.setMaxHeight( 100 );


	  // Four columns hold the list followed by the three button toolbars on a single row. Column 0
	  // stretches, so any spare width goes to the list.
	  BGridPane grid = new BGridPane( 4 );
	  grid.setStretchColumn( 0 );
	  grid.add( "field1",      constrainedPane );
	  // Each button sits in its own toolbar so that it gets toolbar styling while still taking its
	  // own grid cell.
	  BToolBar addPane = new BToolBar();
	  addPane.add( "b", addButton );
	  grid.add( "addButton",    addPane );
	  BToolBar delPane = new BToolBar();
	  delPane.add( "c", delButton );
	  grid.add( "delButton",    delPane );
	  BToolBar modifyPane = new BToolBar();
	  modifyPane.add( "d", modButton );
	  grid.add( "modButton",    modifyPane );

    setContent( grid );
  }

  // The value must be a BGroupAddresses, otherwise the cast throws. The list is rebuilt from it
  // right away.
  protected void doLoadValue( BObject value, Context cx )
  {
    groupAddresses = (BGroupAddresses)value;
    updateDisplayList();
  }

  // Returns the value it was given unchanged. The edits are made on the component kept by
  // doLoadValue as each dialog is accepted.
  protected BObject doSaveValue( BObject value, Context cx )
  {
    return value;
  }

	/**
	 * Callback for the propagateSelectionModified action.
	 */
	public void doPropagateSelectionModified( BWidgetEvent evt )
	{
		// The enabled state follows the selected indices. For example, {1} enables both edit and
		// delete, {2,3} enables delete only, and {0} or {0,2} disables delete. Index 0 is always
		// the primary address, because updateDisplayList adds it first.
		int[] selIdxs = displayList.getSelectedIndices();
		modButton.setEnabled( selIdxs.length == 1 );
		boolean bDeleteEnabled = true;
		// An empty selection disables delete as well as edit.
		if( selIdxs.length != 0 )
		{
			for( int selIdx : selIdxs )
			{
				if( selIdx == 0 )
				{
					bDeleteEnabled = false;
					break;
				}
			}
		}
		else bDeleteEnabled = false;

		delButton.setEnabled( bDeleteEnabled );
	}

  // Repeats the add dialog until the user enters an acceptable address or the dialog yields null.
  // The new address starts in the primary address's style. Each retry passes the last entered
  // value back in, so the user's input stays pre-filled.
  public void doAddDialog()
  {
	  BGroupAddress ga = new BGroupAddress( groupAddresses.getPrimaryGroupAddress().getStyle() );
		boolean keepTrying = true;
		while( keepTrying )
		{
			try
			{
				// The dialog edits the value with BGroupAddressFE, chosen through the field-editor
				// facet.
				ga = (BGroupAddress)dialog( this, lex.get( BGroupAddressesFE.ADD_NEW_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.ADD_NEW_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT ), ga, BFacets.make( BFacets.FIELD_EDITOR, BGroupAddressFE.TYPE.toString() ) );
			}
			catch( Exception e )
			{
				// If the dialog throws, the stack trace is printed and the method returns without
				// changing the component.
				e.printStackTrace();
				return;
			}

			if( ga != null )
			{
				// A zero address is refused with the reserved-address message, and the loop then
				// shows the dialog again.
				if( ga.isZero() )
				{
					MessageFormat mf = new MessageFormat( lex.get( BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_LEX_KEY, BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_DEFAULT ) );
					BDialog.message( this, lex.get( BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT ), mf.format( new Object[]{ ga.getFriendlyAddress() } ) );
				}
				else
				{
					// Make sure the address isn't already in the list.
					BGroupAddress[] oldAddrs = groupAddresses.getChildren( BGroupAddress.class );
					boolean alreadyInList = false;
					for( BGroupAddress oldAddr : oldAddrs )
					{
						// Duplicates are judged by the numeric address alone, so the same address
						// in another style still counts as already present.
						if( oldAddr.getAddress() == ga.getAddress() )
						{
							MessageFormat mf = new MessageFormat( lex.get( BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_LEX_KEY, BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_DEFAULT ) );
							BDialog.info( this, lex.get( BGroupAddressesFE.ADDING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.ADDING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ), mf.format( new Object[]{ ga.getFriendlyAddress() } ) );
							alreadyInList = true;
							break;
						}
					}

					if( !alreadyInList )
					{
						// Only an address that is nonzero and not a duplicate is added as a child.
						// The list is then rebuilt so the new entry shows in sorted order.
						groupAddresses.add( BGroupAddressesFE.NEW_GROUP_ADDRESS_SLOT_NAME, ga );
						updateDisplayList();
						keepTrying = false;
					}
				}
			}
			else keepTrying = false;
		}
	}

  // Checks run in a fixed order: first for an empty selection, then for the primary address among
  // the selection, then for confirmation. Any failed check returns before anything is removed, so
  // a selection that includes the primary removes nothing at all.
  public void doDelDialog()
  {
	  Object[] selection = displayList.getSelectedItems();

	  if( selection.length == 0 )
	  {
		  BDialog.info( this, lex.get( BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY,        BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ),
					      lex.get( BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_NOTHING_TO_DELETE_MESSAGE_LEX_KEY, BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_NOTHING_TO_DELETE_MESSAGE_DEFAULT ) );

		  return;
	  }

	  for( Object o : selection )
	  {
		  if( groupAddresses.getPrimaryGroupAddress().equals( o ) )
		  {
			  BDialog.info( this, lex.get( BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY,               BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT),
							        lex.get( BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_CANT_DELETE_PRIMARY_MESSAGE_LEX_KEY, BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_CANT_DELETE_PRIMARY_MESSAGE_DEFAULT ) );

			  return;
		  }
	  }

	  int answer = BDialog.confirm(this,
		                             lex.get( BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_TITLE_DEFAULT ),
		                             lex.get( BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_MESSAGE_LEX_KEY, BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_MESSAGE_DEFAULT ) );
	  // Only an explicit NO answer stops the deletion here.
	  if( answer == BDialog.NO ) return;

	  for( Object o : selection )
	  {
		  BGroupAddress comp = (BGroupAddress)o;
			groupAddresses.remove( comp );
	  }
	  // The list is rebuilt once after every selected child has been removed, and the selection is
	  // then cleared.
	  updateDisplayList();

	  displayList.setSelectedItem( null );
  }

  // Edits exactly one selected address. The dialog works on a copy, so the original component is
  // untouched until an acceptable value is entered or the dialog yields null.
  public void doModifyDialog()
  {
	  Object[] selection = displayList.getSelectedItems();
	  if( selection.length == 0 )
	  {
		  BDialog.info( this, lex.get( BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY,                BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ),
			              lex.get( BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_NOTHING_TO_EDIT_MESSAGE_LEX_KEY, BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_NOTHING_TO_EDIT_MESSAGE_DEFAULT ) );
		  return;
	  }
		if( selection.length != 1 )
		{
			BDialog.info( this, lex.get( BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY,                 BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ),
						      lex.get( BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_ONE_AT_A_TIME_MESSAGE_LEX_KEY, BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_ONE_AT_A_TIME_MESSAGE_DEFAULT) );
			return;
		}

	  BGroupAddress originalGroupAddress = (BGroupAddress)displayList.getSelectedItem();
		// The copy carries the original's address and style, so the dialog opens showing the
		// current value.
		BGroupAddress ga = new BGroupAddress( originalGroupAddress.getAddress(), originalGroupAddress.getStyle() );
		boolean keepTrying = true;
		while( keepTrying )
		{
			try
			{
				ga = (BGroupAddress)dialog( this, lex.get( BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT ), ga, BFacets.make( BFacets.FIELD_EDITOR, BGroupAddressFE.TYPE.toString() ) );
			}
			catch( Exception e )
			{
				e.printStackTrace();
				return;
			}
			if( ga != null )
			{
				if( ga.isZero() )
				{
					MessageFormat mf = new MessageFormat( lex.get( BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_LEX_KEY, BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_DEFAULT ) );
					BDialog.message( this, lex.get( BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ), mf.format( new Object[]{ ga.getFriendlyAddress() } ) );
					// A zero address shows the reserved-address message and reopens the dialog
					// with the rejected value.
					continue;
				}
				// Make sure the address isn't already in the list.
				BGroupAddress[] oldAddrs = groupAddresses.getChildren( BGroupAddress.class );
				boolean alreadyInList = false;
				for( BGroupAddress oldAddr : oldAddrs )
				{
					// The duplicate scan skips the entry being edited. For example, with children
					// 10 and 20, editing 10 and keeping 10 is accepted, while changing 10 to 20 is
					// refused and reopens the dialog.
					if( !oldAddr.equals( originalGroupAddress ) && oldAddr.getAddress() == ga.getAddress() )
					{
						MessageFormat mf = new MessageFormat( lex.get( BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_LEX_KEY, BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_DEFAULT) );
						BDialog.info( this, lex.get( BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY, BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT ), mf.format( new Object[]{ ga.getFriendlyAddress() } ) );
						alreadyInList = true;
						break;
					}
				}

				if( !alreadyInList )
				{
					// Address and style are copied onto the existing component, so it keeps its
					// slot instead of being replaced by a new child.
					originalGroupAddress.setAddress( ga.getAddress() );
					originalGroupAddress.setStyle( ga.getStyle() );
					updateDisplayList();
					keepTrying = false;
				}
			}
			else keepTrying = false;
		}
  }

  // Rebuilds the list from scratch. Dynamic BGroupAddress properties are collected into a TreeMap
  // keyed by address, which sorts them ascending. If two children share an address, only the later
  // one is shown. For example, children 30, 10 and 20 produce the rows primary, 10, 20, 30.
  private void updateDisplayList()
  {
	  displayList.removeAllItems();
	  Property[] props = groupAddresses.getDynamicPropertiesArray();
	  Map< Integer, BGroupAddress > dynamicGroups = new TreeMap<>();
	  for( Property property : props )
	  {
		  if( property.getType().is( BGroupAddress.TYPE ) )
		  {
			  BGroupAddress groupAddress = groupAddresses.get( property ).as( BGroupAddress.class );
				dynamicGroups.put( groupAddress.getAddress(), groupAddress );
		  }
	  }

	  // The primary is added before the sorted children, which keeps it at index 0 where the
	  // delete rule in doPropagateSelectionModified looks for it.
	  displayList.addItem( groupAddresses.getPrimaryGroupAddress() );
	  dynamicGroups.values().forEach( group -> displayList.addItem( group ) );

	  // The layout is redone because the number of rows may have changed.
	  relayout();
  }

  // Each lex.get call pairs a key from this module's lexicon with a default text. The constants
  // below supply those pairs.
  public static final UiLexicon lex = UiLexicon.makeUiLexicon( BGroupAddressesFE.TYPE.getModule() );

  // Button icons come from the icons module at 16-pixel size.
  static final BImage addIcon    = BImage.make( "module://icons/x16/add.png"      );
  static final BImage removeIcon = BImage.make( "module://icons/x16/subtract.png" );
  static final BImage modifyIcon = BImage.make( "module://icons/x16/badges/edit.png" );

  // Every key joins a base prefix and a suffix. For example, the add description key becomes
  // "groupAddressesDialog.add.desc".
  private static final String GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY = "groupAddressesDialog.";

	private static final String GROUP_ADDRESSES_DIALOG_ADD_COMMAND_LEX_KEY     = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "add";
	private static final String GROUP_ADDRESSES_DIALOG_ADD_COMMAND_DEFAULT     = "add";
	private static final String GROUP_ADDRESSES_DIALOG_ADD_DESCRIPTION_LEX_KEY = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_ADD_COMMAND_LEX_KEY + ".desc";
	private static final String GROUP_ADDRESSES_DIALOG_ADD_DESCRIPTION_DEFAULT = "Add a new 'GroupAddress'.";

	private static final String GROUP_ADDRESSES_DIALOG_DELETE_COMMAND_LEX_KEY     = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "delete";
	private static final String GROUP_ADDRESSES_DIALOG_DELETE_COMMAND_DEFAULT     = "delete";
	private static final String GROUP_ADDRESSES_DIALOG_DELETE_DESCRIPTION_LEX_KEY = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_DELETE_COMMAND_LEX_KEY + ".desc";
	private static final String GROUP_ADDRESSES_DIALOG_DELETE_DESCRIPTION_DEFAULT = "Remove one or more 'GroupAddresses'.";

	private static final String GROUP_ADDRESSES_DIALOG_EDIT_COMMAND_LEX_KEY     = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "edit";
	private static final String GROUP_ADDRESSES_DIALOG_EDIT_COMMAND_DEFAULT     = "edit";
	private static final String GROUP_ADDRESSES_DIALOG_EDIT_DESCRIPTION_LEX_KEY = BGroupAddressesFE.GROUP_ADDRESSES_DIALOG_EDIT_COMMAND_LEX_KEY + ".desc";
	private static final String GROUP_ADDRESSES_DIALOG_EDIT_DESCRIPTION_DEFAULT = "Modify an existing 'GroupAddress'.";

  // Slot name used for each added address. The trailing question mark asks the framework to
  // generate a unique name, so repeated adds don't collide.
  private static final String NEW_GROUP_ADDRESS_SLOT_NAME = "groupAddress?";

  private static final String ADD_NEW_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY = "addGroupAddressDialog.";
  private static final String ADD_NEW_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY   = BGroupAddressesFE.ADD_NEW_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "title";
  private static final String ADD_NEW_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT   = "Add a new 'GroupAddress'";

  private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY            = "cannotAddGroupAddressDialog.";
  private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY           = BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "title";
  private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT           = "Cannot Add 'GroupAddress'";
  private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_LEX_KEY = BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "addressReserved";
  // MessageFormat replaces {0} with the rejected address's friendly form. Both the add and the
  // edit dialogs use this message.
  private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_ADDRESS_RESERVED_DEFAULT = "Group Address {0} is reserved.";
	private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_LEX_KEY = BGroupAddressesFE.CANNOT_ADD_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "alreadyInList";
	// Shown with {0} set to the duplicate's friendly address, when adding or editing would repeat
	// a numeric address already in the list.
	private static final String CANNOT_ADD_GROUP_ADDRESS_DIALOG_ALREADY_IN_LIST_DEFAULT = "This 'GroupAddress' ({0}) is already in the list of addresses.";

	private static final String ADDING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY = "addingGroupAddressesDialog.";
	private static final String ADDING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY = BGroupAddressesFE.ADDING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "title";
	private static final String ADDING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT = "Adding 'GroupAddresses'";

	private static final String DELETING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY = "deletingGroupAddressesDialog.";
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY                          = BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "title";
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT                          = "Deleting 'GroupAddresses'";
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_CANT_DELETE_PRIMARY_MESSAGE_LEX_KEY    = BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "cantDeletePrimary";
	// Shown by the delete command when the primary address is in the selection. In that case no
	// entry is removed.
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_CANT_DELETE_PRIMARY_MESSAGE_DEFAULT    = "The primary (first) 'GroupAddresses' cannot be deleted.";
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_NOTHING_TO_DELETE_MESSAGE_LEX_KEY     = BGroupAddressesFE.DELETING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "nothingToDelete";
	private static final String DELETING_GROUP_ADDRESSES_DIALOG_NOTHING_TO_DELETE_MESSAGE_DEFAULT     = "There are no 'GroupAddresses' selected for deletion.";

	private static final String EDITING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY = "editingGroupAddressesDialog.";
	private static final String EDITING_GROUP_ADDRESSES_DIALOG_TITLE_LEX_KEY = BGroupAddressesFE.EDITING_GROUP_ADDRESSES_DIALOG_BASE_LEX_KEY + "title";
	// This title is shared by the edit command's guard messages and by the reserved and duplicate
	// messages raised while editing.
	private static final String EDITING_GROUP_ADDRESSES_DIALOG_TITLE_DEFAULT = "Editing 'GroupAddresses'";

	private static final String CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_BASE_LEX_KEY = "confirmGroupAddressDelete.";
  private static final String CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_TITLE_LEX_KEY   = BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_BASE_LEX_KEY + "title";
  private static final String CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_TITLE_DEFAULT   = "Confirm 'GroupAddress' deletion";
  private static final String CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_MESSAGE_LEX_KEY = BGroupAddressesFE.CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_BASE_LEX_KEY + "message";
  // The confirmation asks once for the whole selection rather than once per address.
  private static final String CONFIRM_GROUP_ADDRESS_DELETE_DIALOG_MESSAGE_DEFAULT = "Delete the selected addresses?";

  private static final String EDIT_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY = "editGroupAddressDialog.";
	private static final String EDIT_GROUP_ADDRESS_DIALOG_TITLE_LEX_KEY                      = BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "title";
	private static final String EDIT_GROUP_ADDRESS_DIALOG_TITLE_DEFAULT                      = "Edit 'GroupAddress'";
	private static final String EDIT_GROUP_ADDRESS_DIALOG_ONE_AT_A_TIME_MESSAGE_LEX_KEY      = BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "oneAtATime";
	// Shown when edit is invoked with more than one address selected, although the edit button is
	// normally disabled then.
	private static final String EDIT_GROUP_ADDRESS_DIALOG_ONE_AT_A_TIME_MESSAGE_DEFAULT      = "'GroupAddresses' can only be edited one at a time.";
	private static final String EDIT_GROUP_ADDRESS_DIALOG_NOTHING_TO_EDIT_MESSAGE_LEX_KEY    = BGroupAddressesFE.EDIT_GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "nothingToEdit";
	private static final String EDIT_GROUP_ADDRESS_DIALOG_NOTHING_TO_EDIT_MESSAGE_DEFAULT    = "There are no 'GroupAddresses' selected for editing.";
}
