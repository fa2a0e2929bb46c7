/*
 * Read-only field editor for config status values. Loading a value stores it and shows its string
 * form in a text field, which is created on first use and updated in place afterwards. Nothing is
 * built while the editor is editable, and changing readonly does not trigger a rebuild.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.enums.BConfigStatus;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * The agent annotation registers this editor for the knxnetIp:ConfigStatus type.
 */
@NiagaraType( agent = @AgentOn( types = {"knxnetIp:ConfigStatus"} ) )
public final class BConfigStatusFE
	extends BWbFieldEditor
{
	////////////////////////////////////////////////////////////////
	// Construction
	////////////////////////////////////////////////////////////////

	/**
	 * Constructor.
	 */
	public BConfigStatusFE()
	{
		super();
	}

	////////////////////////////////////////////////////////////////
	// Type
	////////////////////////////////////////////////////////////////

	public Type getType()
	{
		return TYPE;
	}

	public static final Type TYPE = Sys.loadType(BConfigStatusFE.class);

	////////////////////////////////////////////////////////////////
	// Implementation
	////////////////////////////////////////////////////////////////

	protected void doSetReadonly(boolean readonly)
	{
	}

	protected void doLoadValue(BObject value, Context cx)
	{
		// The cast requires a BConfigStatus; any other type throws ClassCastException before
		// anything is shown.
		configStatus = (BConfigStatus)value;
		rebuild();
	}

	private void rebuild()
	{
		if(isReadonly())
		{
			String statusText = configStatus.toString();

			// Reusing the existing field keeps the same widget and only swaps its text.
			if(this.getContent() instanceof BTextField)
			{
				BTextField text = (BTextField)this.getContent();
				text.setText(statusText);
			}
			else
			{
				// Width is at least 20 columns: an 8-character status gets 20, a 30-character one
				// gets 30.
				int  len  = Math.max(statusText.length(), 20);
				BTextField text = new BTextField(statusText, len, false);

				this.setContent(text);
			}
		}
	}

	////////////////////////////////////////////////////////////////
	// Member fields
	////////////////////////////////////////////////////////////////

	private BConfigStatus configStatus;
}
