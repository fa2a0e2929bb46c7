/*
 * Abstract field editor for a KNX data value type, built from a com object size enum editor and a
 * datapoint subtype drop-down placed in a two-column grid. It edits either a BDataValueType or a
 * BString holding a data value type id, and keeps a working copy in val. Changing the size runs
 * comObjectSizeModified, which creates, updates or clears val and then refills the subtype list
 * from the workbench service's definitions. That list is filtered by the subclass's pointType and
 * by size validity. Picking a subtype runs datapointSubtypeModified, which writes the chosen
 * definition into val. datapointSubtypeMap ties each list index to its definition and is rebuilt
 * together with the list.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;
import com.nordeRio.knxnetIp.enums.BKnxComObjectSizeEnum;
import com.nordeRio.knxnetIp.enums.BKnxPointTypeEnum;
import com.nordeRio.knxnetIp.knxDataDefs.BDataValueTypeDef;
import com.nordeRio.knxnetIp.point.BDataValueType;
import com.nordeRio.knxnetIp.wb.BKnxWbService;

import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.IntHashMap;
import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BListDropDown;
import javax.baja.ui.pane.BGridPane;
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * The two actions are link targets for events from the child editors, so that changes in either
 * child are routed back into this editor.
 */
@NiagaraType
@NiagaraActions( 
		{ @NiagaraAction( name = "comObjectSizeModified" ), 
			@NiagaraAction( name = "datapointSubtypeModified" ) }
)
public abstract class BDataValueTypeFE extends BWbFieldEditor
{
	////////////////////////////////////////////////////////////////
	// Actions
	////////////////////////////////////////////////////////////////

	public static final Action comObjectSizeModified = newAction(0, null );
	// Invoking the action dispatches to doComObjectSizeModified, following Niagara's action-to-doX
	// convention.
	public void comObjectSizeModified() { invoke( comObjectSizeModified, null, null ); }

	public static final Action datapointSubtypeModified = newAction(0, null );
	public void datapointSubtypeModified() { invoke( datapointSubtypeModified, null, null ); }

		////////////////////////////////////////////////////////////////
		// Type
		////////////////////////////////////////////////////////////////

		public Type getType()
		{
			return TYPE;
		}

		public static final Type TYPE = Sys.loadType(BDataValueTypeFE.class);

	/////////////////////////////////////////////////////////////////////////
	// Construction
	/////////////////////////////////////////////////////////////////////////

	protected BDataValueTypeFE() 
	{
		pane.add( COM_OBJECT_SIZE_CONTROL_NAME, this.comObjectSizeFE );
		pane.add( DATAPOINT_SUBTYPE_CONTROL_NAME, this.datapointSubtype );  
		// Size edits do three things: they run comObjectSizeModified, mark this editor modified
		// and forward actionPerformed.
		linkTo( "d0", comObjectSizeFE,  BFrozenEnumFE.pluginModified, comObjectSizeModified );
		linkTo( "d1", comObjectSizeFE,  BFrozenEnumFE.pluginModified, setModified );
		linkTo( "d2", comObjectSizeFE,  BFrozenEnumFE.actionPerformed, actionPerformed );
		// The drop-down is wired the same way: valueModified runs datapointSubtypeModified and
		// marks this editor modified, and actionPerformed is forwarded.
		linkTo( "lk0", datapointSubtype, BListDropDown.valueModified, datapointSubtypeModified );
		linkTo( "lk1", datapointSubtype, BListDropDown.valueModified, setModified );
		linkTo( "lk2", datapointSubtype, BListDropDown.actionPerformed, actionPerformed );
		
		setContent( pane );      
	}
	
	/////////////////////////////////////////////////////////////////////////
	// Public & Package Methods
	/////////////////////////////////////////////////////////////////////////
 
	public void doComObjectSizeModified() 
	{
		try
		{
			// Reads the size now shown in the size editor.
			final BKnxComObjectSizeEnum comObjectSizeEnum = 
				(BKnxComObjectSizeEnum)comObjectSizeFE.saveValue();
			
			// There are three cases. With no val and a known size, a new value is created.
			// Choosing unknownSize clears val. Otherwise only the size changes. Example: val null
			// and unknownSize picked leaves val null, so the list refilled below is empty.
			if( this.val == null )
			{
				if( !comObjectSizeEnum.equals( BKnxComObjectSizeEnum.unknownSize ) )
				{
					val = new BDataValueType();
					val.setComObjectSize( comObjectSizeEnum );
				}
			}
			else if( comObjectSizeEnum.equals( BKnxComObjectSizeEnum.unknownSize ) )
				val = null;
			else
				val.setComObjectSize( comObjectSizeEnum );
		}
		catch( Exception ex ) 
		{
			ex.printStackTrace();
			// On failure the list is not refilled and keeps its previous items.
			return;
		}
		
		// The list is refilled for the new size and a selection is made, and that selection is
		// pushed into val right away.
		final int sel = populateDPSTList();
		datapointSubtype.setSelectedIndex( sel );
		datapointSubtypeModified();
	}
	
	/////////////////////////////////////////////////////////////////////////
	// Public & Package Methods
	/////////////////////////////////////////////////////////////////////////
 
	public void doDatapointSubtypeModified() 
	{
		int sel = -1;
		
		sel = datapointSubtype.getSelectedIndex();
		// sel is -1 when nothing is selected. The map only has entries after populateDPSTList ran
		// with a non-null val, so val is set whenever this branch runs.
		if( sel >= 0 && sel < datapointSubtypeMap.size() )
		{
			final BDataValueTypeDef def = (BDataValueTypeDef)datapointSubtypeMap.get( sel );
			try
			{
				val.setDataValueTypeDef( def );
			}
			catch( Exception ex ) { ex.printStackTrace(); }
		}
	}

	/////////////////////////////////////////////////////////////////////////
	// BWbFieldEditor implementation
	/////////////////////////////////////////////////////////////////////////

	protected void doSetReadonly( final boolean readonly )
	{
		super.doSetReadonly( readonly );
		// The drop-down is enabled only when the editor is editable and the list has items.
		datapointSubtype.setEnabled( !readonly && datapointSubtype.getList().getItemCount() > 0 );
		comObjectSizeFE.setReadonly( readonly );
	}

	/////////////////////////////////////////////////////////////////////////
	// Package Methods
	/////////////////////////////////////////////////////////////////////////

	protected void doLoadValue( final BObject value, Context cx )
			throws Exception 
	{
		super.doLoadValue( value, cx );
		if( value != null )
		{
			if( value instanceof BDataValueType ) 
			{
				// A BDataValueType is edited directly: its size goes to the size editor, then the
				// list is filled and the matching subtype is selected.
				val = (BDataValueType)value;
				comObjectSizeFE.loadValue( val.getComObjectSize(), cx );
				// A load error is printed and the list is left untouched.
				final Throwable t = comObjectSizeFE.getLoadError();
				
				if( t == null )
				{
					final int sel = populateDPSTList();
					// With an empty list sel is -1, and the drop-down stays disabled as
					// populateDPSTList left it.
					if( sel >= 0 && sel < datapointSubtype.getList().getItemCount() )
					{
						datapointSubtype.setSelectedIndex( sel );
						datapointSubtype.setEnabled( !comObjectSizeFE.isReadonly() );
					}
				}
				else t.printStackTrace();
			}
			else if( value instanceof BString )
			{
				// Look up the data value type definition for the given id
				final String dataValueTypeId = ((BString)value).getString();
				// A BString holds only an id, so the definition is looked up and a working value
				// is made from it.
				final BDataValueTypeDef dvtDef = 
					BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDef( dataValueTypeId );
				val = BDataValueType.make( dvtDef );
				
				// Load the com object size value into the appropriate field editor
				// First decide which size we want to load ...
				comObjectSizeFE.loadValue( 
					val == null ? BKnxComObjectSizeEnum.unknownSize : val.getComObjectSize(),
					cx );
				// When no value could be made, the size editor shows unknownSize and the list
				// below stays empty.
				final Throwable t = comObjectSizeFE.getLoadError();
				if( t == null ) 
				{
					int sel = populateDPSTList();
					if( sel >= 0 && sel < datapointSubtype.getList().getItemCount() )
					{
						datapointSubtype.setSelectedIndex( sel );
						datapointSubtype.setEnabled( !comObjectSizeFE.isReadonly() );
					}
				}
				else t.printStackTrace();
			}
			else throw new Exception( "The given 'value' TYPE is '" +
					value.getType().getTypeInfo() + "', expecting 'BDataValueType'." );
		}
	}

	protected BObject doSaveValue( BObject value, Context cx )
			throws Exception 
	{
		BDataValueTypeDef def = null;            

		if( value instanceof BDataValueType ) 
		{
			// If no definition is mapped for sel, the value keeps its current definition.
			int sel = datapointSubtype.getSelectedIndex();
			def = (BDataValueTypeDef)datapointSubtypeMap.get(sel);
			if( def != null )
			{
				((BDataValueType)value).setDataValueTypeDef( def );
			}
			// The same instance that was passed in is returned, changed in place.
			return value;
		}

		else if( value instanceof BString )
		{
			// A string value is saved as the id of val, or BString.DEFAULT when val is null.
			return 
				val == null ? 
					BString.DEFAULT : BString.make( val.getDataValueTypeId() );
		}
		else throw new CannotSaveException( "The given 'value' TYPE is '" +
				value.getTypeDisplayName(cx) + "', expecting 'BDataValueType'." );
	}

	/////////////////////////////////////////////////////////////////////////
	// Private methods
	/////////////////////////////////////////////////////////////////////////

	private int populateDPSTList()
	{
		int count = 0, sel = -1;
		// The list and the map are cleared together so their indexes stay aligned, and the
		// drop-down stays disabled unless entries are found.
		datapointSubtype.setEnabled( false );
		datapointSubtype.getList().removeAllItems();
		datapointSubtypeMap.clear();

		// Without val the list stays empty and -1 is returned.
		if( val != null ) 
		{
			{
				final BDataValueTypeDef[] dataValueTypeDefs = 
						BKnxWbService.getService().getKnxDataDefs().getKnxDefs().getDataValueTypeDefs();

				for( BDataValueTypeDef def : dataValueTypeDefs ) 
				{
					// Slots are loaded before the definition's ids and fields are read.
					def.loadSlots();
					
					// Deal with single types separately to the composite ones
					if( def.isCompositeDataValueType() )
					{
						// First let's deal with the data value type
						if( !def.getNPTA_ID().equals( "" ) 
								&& (pointType.equals( BKnxPointTypeEnum.unknown ) 
										|| def.getNPTA_ID().indexOf( pointType.getOrdinal() + '0' ) != -1) 
								&& val.getComObjectSize().isDataValueTypeSpecValid( def ) ) 
						{
							// An entry passes when its NPTA id is not empty, the point type is
							// unknown or its ordinal digit is in the NPTA id, and the size accepts
							// the definition. Example: ordinal 3 adds to '0' as char '3', so NPTA
							// id "135" passes. The map key is the list index.
							datapointSubtypeMap.put( count, def );
							String sTag = def.getKNX_ID() + " ";
							sTag += def.getDPT_Name();
							datapointSubtype.getList().addItem( sTag );

							// The definition matching val's current id becomes the selection.
							if( val.getDataValueTypeId().equals( def.getKNX_ID() ) ) 
							{
								sel = count;
							}
							++count;
						}

						// A composite's field definitions follow it in the list, labelled as KNX
						// id then parent name, a dot and field name.
						final BDataValueTypeDef[] knxFieldDataValueTypes = 
								def.getDataValueTypeFieldDefs();
									
						for( final BDataValueTypeDef fieldSpec : knxFieldDataValueTypes ) 
						{
							fieldSpec.loadSlots();
							if( !fieldSpec.getNPTA_ID().equals( "" ) 
									&& (pointType.equals( BKnxPointTypeEnum.unknown ) 
											|| fieldSpec.getNPTA_ID().indexOf( pointType.getOrdinal() + '0' ) != -1) 
									&& val.getComObjectSize().isDataValueTypeSpecValid( fieldSpec ) ) 
							{
								datapointSubtypeMap.put( count, fieldSpec );
								String sTag = fieldSpec.getKNX_ID() + " ";
								sTag += def.getDPT_Name() + ".";
								sTag += fieldSpec.getDPT_Name();
								datapointSubtype.getList().addItem( sTag );

								if( val.getDataValueTypeId().equals( fieldSpec.getKNX_ID() ) ) 
								{
									sel = count;
								}
								++count;
							}
						}                     
					}
					else
					{
						// For non-composite definitions the fields are only tested; each passing
						// field adds an entry for the parent definition itself, and the size check
						// uses the parent.
						final BDataValueTypeDef[] knxFieldDataValueTypes = 
								def.getDataValueTypeFieldDefs();
									
						for( final BDataValueTypeDef fieldSpec : knxFieldDataValueTypes ) 
						{
							fieldSpec.loadSlots();
							if( !fieldSpec.getNPTA_ID().equals( "" ) 
									&& (pointType.equals( BKnxPointTypeEnum.unknown ) 
											|| fieldSpec.getNPTA_ID().indexOf( pointType.getOrdinal() + '0' ) != -1) 
									&& val.getComObjectSize().isDataValueTypeSpecValid( def ) ) 
							{
								datapointSubtypeMap.put( count, def );
								String sTag = def.getKNX_ID() + " ";
								sTag += def.getDPT_Name();
								datapointSubtype.getList().addItem( sTag );

								if( val.getDataValueTypeId().equals( def.getKNX_ID() ) ) 
								{
									sel = count;
								}
								++count;
							}
						}                     
					}
				} 
				
			}
			// If anything was listed, the drop-down is enabled unless the size editor is
			// read-only, and the first item is chosen when val's id was not listed. Example: four
			// entries with no match give sel 0.
			if( count > 0 ) 
			{
				if( !comObjectSizeFE.isReadonly() )
				{
					datapointSubtype.setEnabled( true );
				}
				if( sel == -1 )
				{
					sel = 0;
				}
			}
		}

		// -1 means val is null or nothing passed the filters.
		return sel;
	}
	
	
	////////////////////////////////////////////////////////////////
	// Member fields
	////////////////////////////////////////////////////////////////

	protected BKnxPointTypeEnum pointType = BKnxPointTypeEnum.DEFAULT;

	// Two columns put the size editor and the subtype drop-down side by side.
	private final BGridPane pane                  = new BGridPane( 2 ); 
	private final BFrozenEnumFE  comObjectSizeFE    = new BFrozenEnumFE();
	private final BListDropDown  datapointSubtype   = new BListDropDown();
	// Maps a list index to the definition shown at that index.
	private final IntHashMap     datapointSubtypeMap = new IntHashMap();
	// Working value being edited; null stands for an unknown size with no subtype.
	private BDataValueType val = null;
	
	////////////////////////////////////////////////////////////////
	// Statics
	////////////////////////////////////////////////////////////////

	protected static UiLexicon lexicon = UiLexicon.makeUiLexicon( BDataValueTypeFE.class );
	
	// Names under which the two child editors are added to the pane.
	public static final String COM_OBJECT_SIZE_CONTROL_NAME  = "comObjectSize";
	public static final String DATAPOINT_SUBTYPE_CONTROL_NAME = "datapointSubtype";
}
