/*
 * Edits a KNX individual device address as text in a single text field. Loading writes the value's
 * text and hands its address style to the inner key controller. That controller turns a typed
 * space into the style's separator and, after each keystroke, checks the text and enables or
 * disables the dialog's "okButton" to match. Saving parses the text back into the same address
 * object. Focus, key and mouse events of the text field are linked to hidden actions that fire
 * them again with this editor as their source.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.addresses.BIndividualDeviceAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyle;

import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BTextField;
import javax.baja.ui.BWidget;
import javax.baja.ui.event.BFocusEvent;
import javax.baja.ui.event.BKeyEvent;
import javax.baja.ui.event.BMouseEvent;
import javax.baja.ui.text.BTextEditor;
import javax.baja.ui.text.TextController;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * The agent annotation registers this editor for values of type knxnetIp:IndividualDeviceAddress.
 */
@NiagaraType(
    agent = @AgentOn(types = "knxnetIp:IndividualDeviceAddress")
)
@NiagaraActions({
@NiagaraAction(
    name = "propagateFocusEvent",
    parameterType = "BFocusEvent",
    defaultValue = "new BFocusEvent()",
    flags = 0 | Flags.HIDDEN
),
@NiagaraAction(
    name = "propagateKeyEvent",
    parameterType = "BKeyEvent",
    defaultValue = "new BKeyEvent()",
    flags = 0 | Flags.HIDDEN
),
@NiagaraAction(
    name = "propagateMouseEvent",
    parameterType = "BMouseEvent",
    defaultValue = "new BMouseEvent()",
    flags = 0 | Flags.HIDDEN
)
})
/*
The hidden flag is to suppress the Action from being shown in the
wild.  The link to the Action is our Implementation so it can't be
called otherwise.
*/
public class BIndividualDeviceAddressFE
    extends BWbFieldEditor
{

    public BIndividualDeviceAddressFE()
    {
          // Empty text, nine columns wide. The custom controller must be set before any typing so
          // that separator substitution and validation take effect.
          field = new BTextField("", 9);
          field.setController(new Controller());
    
          // Marks the editor modified on every text change, and forwards Enter (actionPerformed)
          // to the editor's own action.
          linkTo("lk0", field, BTextField.textModified, setModified);
          linkTo("lk1", field, BTextField.actionPerformed, actionPerformed);
          //Need to link these to propagate methods so the events actually make a difference
          linkTo("lk2", field, BTextField.focusEvent, propagateFocusEvent); 
          // Key and mouse events take the same route as focus events: through a hidden action that
          // fires them again from this editor.
          linkTo("lk3", field, BTextField.keyEvent, propagateKeyEvent);
          linkTo("lk4", field, BTextField.mouseEvent, propagateMouseEvent); 
          
          setContent(field);
    }

    
    /* ------------------------------------------------------------
     *  BFieldEditor
     * ------------------------------------------------------------ */
    protected void doLoadValue(BObject value, Context cx)
    throws Exception
    {
        // The text is formatted with the caller's context. The style must be handed to the
        // controller here, because its keyTyped and valid methods read it and it has no other
        // source.
        field.setText(value.toString(cx));
        BKnxAddressStyle addressStyle = ((BKnxAddress)value).getAddressStyle();
    
        ((Controller)field.getController()).setAddressStyle(addressStyle);
    }
    
    // Parses the field text into the given address through setFriendlyAddress and returns that
    // same object. Any exception from parsing becomes a CannotSaveException carrying the parser's
    // message, so malformed text is reported instead of stored.
    protected BObject doSaveValue(BObject value, Context cx)
    throws Exception
    {
        BIndividualDeviceAddress address = (BIndividualDeviceAddress)value;
        String s = field.getText(); 
        try{
        	address.setFriendlyAddress(s);
        	return address ;
        }
    	catch(Exception ex){
        	throw new CannotSaveException( "Improper 'GroupAddress' format.\n" + ex.getLocalizedMessage() ); 
        }  
    }
    
    // Only the text field's editability changes; the editor widget itself keeps its enabled state.
    public void setEnabled(boolean b)                 
    {                                                  
    	field.setEditable(b);                
    }  
    
    // Read-only maps to a non-editable text field.
    protected void doSetReadonly(boolean b)          
    { 
    	setEnabled(!b);                          
    } 
    
    
    /* ------------------------------------------------------------
     *  Actions (HiddenGeneration)
     * ------------------------------------------------------------ */
    
    //////////////////////////////////////////////////////////////
    // focusEvent
    //////////////////////////////////////////////////////////////
    
    public final static Action propagateFocusEvent = newAction(0 | Flags.HIDDEN, new BFocusEvent(), null);
    
    /**
     * Invoke propagateFocusEvent.Action method.
     * Just propagate the event out, post modified event occurs
     */
    public void propagateFocusEvent(BFocusEvent focusEvent){ invoke(propagateFocusEvent, focusEvent, null); }
    
    public void doPropagateFocusEvent(BFocusEvent focusEvent)
    {
        // A new event is built so that listeners see this editor, not the inner text field, as the
        // source; the id and temporary flag are copied.
        fireFocusEvent(new BFocusEvent(focusEvent.getId(), this, focusEvent.isTemporary()));        
    }
    
    //////////////////////////////////////////////////////////////
    // keyEvent
    //////////////////////////////////////////////////////////////

    public final static Action propagateKeyEvent = newAction(0 | Flags.HIDDEN, new BKeyEvent(), null);
    
    /**
     * Invoke propagateKeyEvent.Action method.
     * Just propagate the event out, post modified event occurs
     */
    public void propagateKeyEvent(BKeyEvent keyEvent){ invoke(propagateKeyEvent, keyEvent, null); }
    
    public void doPropagateKeyEvent(BKeyEvent keyEvent)
    {
        // Copies the id, modifiers, key code and character into a new event sourced from this
        // editor.
        fireKeyEvent(new BKeyEvent(keyEvent.getId(), this, keyEvent.getModifiers(), keyEvent.getKeyCode(), keyEvent.getKeyChar()));
    }
    
    //////////////////////////////////////////////////////////////
    // mouseEvent
    //////////////////////////////////////////////////////////////

    public final static Action propagateMouseEvent = newAction(0 | Flags.HIDDEN, new BMouseEvent(), null);
    
    /**
     * Invoke propagatemouseEvent.Action method.
     * Just propagate the event out, post modified event occurs
     */
    public void propagateMouseEvent(BMouseEvent mouseEvent){ invoke(propagateMouseEvent, mouseEvent, null); }
    
    public void doPropagateMouseEvent(BMouseEvent mouseEvent)
    {
        // Copies the id, modifiers, position, click count and popup flag into a new event sourced
        // from this editor.
        fireMouseEvent(new BMouseEvent(mouseEvent.getId(), this, mouseEvent.getModifiers(), mouseEvent.getX(), mouseEvent.getY(), mouseEvent.getClickCount(), mouseEvent.isPopupTrigger()));
    }
    
    
    /* ------------------------------------------------------------
     *  Type
     * ------------------------------------------------------------ */

    public Type getType() { return TYPE; }
    public static final Type TYPE = Sys.loadType(BIndividualDeviceAddressFE.class);

    private final BTextField field;
   
    // Key controller holding the address style of the loaded value. setAddressStyle must run
    // before the first keystroke, since keyTyped and valid read the style.
    private class Controller
        extends TextController
    {
    	private BKnxAddressStyle addressStyle;

		public void setAddressStyle(BKnxAddressStyle addressStyle)
		{
			this.addressStyle = addressStyle;
		}
		
        public void keyTyped(BKeyEvent event)
        {
            char keyChar = event.getKeyChar();
 
            // A typed space is consumed and replayed to the base controller as the style's
            // separator, keeping the original id, source, modifiers and key code; other keys pass
            // through unchanged.
            if( keyChar == ' ' )
            {
            	keyChar = addressStyle.getSeparator();
            	int modifiers = event.getModifiers();
                int keyCode = event.getKeyCode();
                int id = event.getId(); 
                BWidget source = event.getWidget();
                
                event.consume();
                super.keyTyped(new BKeyEvent(id, source, modifiers, keyCode, keyChar));
            }
            else
                super.keyTyped(event);

            // Runs after the base controller has applied the key, so the check sees the text as it
            // now stands.
            valid(((BTextEditor)event.getWidget()).getText());
        }

        /**
         * Reports its outcome by enabling or disabling the OK button; the return value is true
         * either way. A separator may not lead the text or follow another separator, and each one
         * opens the next field, up to the style's number of field lengths. Between separators only
         * digits may appear: at most 2 in the first field, 4 in the second and 3 in the third.
         * With '.' as separator and three field lengths, "12.345.6" passes, "123" fails on its
         * third digit and "1..2" fails on the doubled separator.
         */
        protected boolean valid(String updatedText)
        {
        	boolean valid = true;
        	int fieldIndex = 0;
        	int digitCount = 0;
        	int lastSeparator = -1;

        	for (int i = 0; valid && i < updatedText.length(); i++) {
                char c = updatedText.charAt(i);
                
                if (c == addressStyle.getSeparator())
    			{
    				if (i == 0 || lastSeparator == i-1)
    				{
    					valid = false;
    				}
    				fieldIndex++;
					if (fieldIndex >= addressStyle.getFieldLengths().length)
					{
						valid = false;
					}
    				digitCount = 0;
    				lastSeparator = i;
    			}
    			else
    			{
    				if (Character.isDigit(c))
    				{
    					digitCount++;
    					if (fieldIndex == 0 && digitCount > 2 ||
    						fieldIndex == 1 && digitCount > 4 ||
    						fieldIndex == 2 && digitCount > 3) {
    						valid = false;
    					}
    				} else {
    					valid = false;
    				}
    			}
            }
        	try
        	{
	        	// Text that passes the character checks is also parsed by the style, and an
	        	// IllegalArgumentException from that parse counts as invalid.
	        	if (valid)
	        	{
	        		addressStyle.getFriendlyAddress(updatedText);
	        	}
        	}
        	catch (IllegalArgumentException ex)
        	{
        		valid = false;
        	}
        	
            setOkButtonEnabled(valid);
            return true;
        }
 
        /**
         * Searches the shell's direct child widgets for one named "okButton" and sets its enabled
         * state; if there is no such widget, nothing changes.
         */
        protected void setOkButtonEnabled(boolean b)                   
        {                                                              
            BWidget[] aWidget = getShell().getChildWidgets();            
            for(int i=0; i<aWidget.length; i++)                        
                if("okButton".equals(aWidget[i].getName()))              
                    aWidget[i].setEnabled(b);                          
        } 
    }
}
