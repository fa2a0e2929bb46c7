package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.addresses.BGroupAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddress;
import com.nordeRio.knxnetIp.addresses.BKnxAddressStyle;
import com.nordeRio.knxnetIp.addresses.IKnxAddress;
import com.nordeRio.knxnetIp.ets.EtsUtil;

import java.text.MessageFormat;
import java.util.logging.Level;
import java.util.logging.Logger;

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
import javax.baja.ui.util.UiLexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * BGroupAddressFE is KnxAddress FieldEditor.
 *
 *
 */
@NiagaraType(agent=@AgentOn(types={"knxnetIp:GroupAddress"}))

@NiagaraActions( 
{
  @NiagaraAction(
    name="propagateFocusEvent",
    parameterType="BFocusEvent",
    defaultValue="new BFocusEvent()",
    flags=Flags.HIDDEN
  ),
  @NiagaraAction(
    name="propagateKeyEvent",
    parameterType="BKeyEvent",
    defaultValue="new BKeyEvent()",
    flags=Flags.HIDDEN
  ),
  @NiagaraAction(
    name="propagateMouseEvent",
    parameterType="BMouseEvent",
    defaultValue="new BMouseEvent()",
    flags=Flags.HIDDEN
  )
})
public final class BGroupAddressFE 
  extends BWbFieldEditor
{
  
//region Actions
  
  public void propagateFocusEvent(BFocusEvent parameter) { invoke(propagateFocusEvent, parameter, null); }
  public static final Action propagateFocusEvent = newAction(Flags.HIDDEN, new BFocusEvent(), null);
  
  public void propagateKeyEvent(BKeyEvent parameter) { invoke(propagateKeyEvent, parameter, null); }
  public static final Action propagateKeyEvent = newAction(Flags.HIDDEN, new BKeyEvent(), null);
  
  public void propagateMouseEvent(BMouseEvent parameter) { invoke(propagateMouseEvent, parameter, null); }
  public static final Action propagateMouseEvent = newAction(Flags.HIDDEN, new BMouseEvent(), null);
//endregion Actions

//region Type
//////////////////////////////////////////////////////////////////
// Type
//////////////////////////////////////////////////////////////////

  @Override
  public Type getType() {
    return TYPE;
  }

  public static final Type TYPE = Sys.loadType(BGroupAddressFE.class); 
  
//endregion Type
  
  public BGroupAddressFE()
  {
    // The field starts empty; doLoadValue fills it with the friendly address.
    field = new BTextField("", 8);
    
    // The custom controller turns a typed space into the address separator and revalidates the
    // text on every keystroke.
    field.setController(new Controller());

    // link events
    linkTo("lk0",  field, BTextEditor.textModified, setModified);
    linkTo("lk1",  field, BTextField.actionPerformed, actionPerformed);
    // Focus, key and mouse events from the inner field go through hidden actions and are fired
    // again with this editor as the source, so listeners on the editor receive them.
    linkTo("lk2",  field, BWidget.focusEvent,propagateFocusEvent);
    linkTo("lk3",  field, BWidget.keyEvent,propagateKeyEvent);
    linkTo("lk4",  field, BWidget.mouseEvent,propagateMouseEvent);

    // set content
    setContent(field);
  }

  @Override
  protected void doLoadValue(BObject value, Context cx)
    throws Exception 
  {
    BKnxAddress knxAddress = value.as(BKnxAddress.class);
    field.setText(knxAddress.getFriendlyAddress());
    // A value must be loaded before keys are typed or a save runs, because the Controller and
    // doSaveValue both use addressStyle.
    addressStyle = ((BKnxAddress)value).getAddressStyle();
  }

  @Override
  protected BObject doSaveValue(BObject value, Context cx)
    throws Exception 
  {
    BGroupAddress gp = (BGroupAddress)value;
    // The style is set before the text, and it is the one the Controller last matched while
    // typing.
    gp.setStyle(addressStyle.getAddressStyle());
    String s = field.getText();

    try
    {
      // Any parse failure becomes a CannotSaveException, with the exception's localized message
      // inserted at {0}.
      gp.setFriendlyAddress(s);     
      return gp;
    }
    catch(Exception ex)
    {
      MessageFormat mf = new MessageFormat(lex.get(GROUP_ADDRESS_DIALOG_IMPROPER_FORMAT_LEX_KEY, GROUP_ADDRESS_DIALOG_IMPROPER_FORMAT_DEFAULT));
       throw new CannotSaveException(mf.format(new Object[]{ex.getLocalizedMessage()}));
    } 
  }
  
  @Override
  protected void doSetReadonly(boolean readonly) 
  { 
    // Read-only only blocks editing: the overridden setEnabled calls setEditable instead of
    // disabling the widget.
    setEnabled(!readonly); 
  }

  @Override
  public void setEnabled(boolean enabled) 
  { 
    field.setEditable(enabled); 
  }      
  
  // Called through propagateFocusEvent. When the editor is not yet modified, an empty, invalid or
  // zero address marks it modified, so leaving the field forces a save attempt.
  public void doPropagateFocusEvent(BFocusEvent evt)
  {   
    //  if the value isn't modified, check if it is set to the default value, and if so, set it modified
    if (!isModified())
    {
      try
      {
        IKnxAddress knxAddress = this.addressStyle.getFriendlyAddress(field.getText()); //  this can throw an exception
        BGroupAddress ga = (BGroupAddress)knxAddress;  //  this cast should always work, so we don't need a second try/catch
        if (ga.isZero())
        {
          setModified();
        }   
      }
      catch(IllegalArgumentException ex)  //the address in this key field editor was invalid, so we mark the value modified
      {
        if (log.isLoggable(Level.FINEST)) {
          log.finest(ex.getMessage());
        }
        setModified();  //  this will cause the modify to attempt to save, which will throw an exception.
      } 
    }
    // The event is fired again whether or not the modified flag changed.
    fireFocusEvent(new BFocusEvent(evt.getId(), this, evt.isTemporary()));
  }
  
  public void doPropagateKeyEvent(BKeyEvent evt)
  {    
    fireKeyEvent(new BKeyEvent(evt.getId(), this, evt.getModifiers(), evt.getKeyCode(), evt.getKeyChar()));
  }
  
  public void doPropagateMouseEvent(BMouseEvent evt)
  {
    fireMouseEvent(new BMouseEvent(evt.getId(), this, evt.getModifiers(), evt.getX(), evt.getY(), evt.getClickCount(), evt.isPopupTrigger()));
  }  
  
  /////////////////////////////////////////////////////////////////
  // Inner Classes
  /////////////////////////////////////////////////////////////////

  private class Controller 
    extends TextController
  {
    @Override
    public void keyTyped(BKeyEvent event)
    {
      char keyChar = event.getKeyChar();

      // if space is typed, replace it with the address separator
      if (keyChar == ' ')
      {
        // If the separator is '/', typing "1 2 3" produces "1/2/3".
        keyChar = addressStyle.getSeparator();   
        
        int modifiers = event.getModifiers();
        int keyCode = event.getKeyCode();
        int id = event.getId();
        BWidget source = event.getWidget();

        // The original event is consumed so the space is not inserted as well.
        event.consume();
        super.keyTyped(new BKeyEvent(id, source, modifiers, keyCode, keyChar));
      }     
      else
      {
        super.keyTyped(event);	
      }
      
      // validate if gp separators are entered in proper order
      String updatedText = ((BTextEditor)event.getWidget()).getText();
      boolean isValid = false; // assume false for now
      // The first style in ALL_GA_STYLES that accepts the text wins, so list order matters. If
      // none matches, addressStyle keeps the last valid style.
      for (BKnxAddressStyle style: BKnxAddressStyle.ALL_GA_STYLES)
      {
        if (EtsUtil.isValidGroupAddress(updatedText,style))
        {
          addressStyle = style;
          isValid = true;
          break;
        }
      }
      // only allow OK while the address is valid
      setOkButtonEnabled(isValid);
    }
    
    /**
     * Helper method for enabling or disabling the OK button.
     * @param validAddress whether the OK button should be enabled
     */
    protected void setOkButtonEnabled(boolean validAddress)
    {
      // The OK button is found by its widget name among the shell's direct children. If there is
      // none, nothing changes.
      BWidget[] aWidgets = getShell().getChildWidgets();
      for (BWidget widget : aWidgets)
      {
        if ( "okButton".equals(widget.getName()))
        {
          widget.setEnabled(validAddress);
        }
      }
    }
  }

  /////////////////////////////////////////////////////////////////
  // Attributes
  /////////////////////////////////////////////////////////////////

  private final BTextField field;

  // Updated on each valid keystroke and applied to the saved BGroupAddress.
  private BKnxAddressStyle addressStyle;   
  
  public static final UiLexicon lex = UiLexicon.makeUiLexicon(TYPE.getModule());
  
  private static final Logger log = Logger.getLogger(TYPE.getModule().getModuleName() );
  
  /**  base lex key for all messages related to the group address dialog. */
  private static final String GROUP_ADDRESS_DIALOG_BASE_LEX_KEY = "groupAddressDialog.";
  
  /** lex key message for an improper gp format. */
  private static final String GROUP_ADDRESS_DIALOG_IMPROPER_FORMAT_LEX_KEY = GROUP_ADDRESS_DIALOG_BASE_LEX_KEY + "improperFormat";
  
  /** default message for an improper gp format. */
  private static final String GROUP_ADDRESS_DIALOG_IMPROPER_FORMAT_DEFAULT = "Improper 'GroupAddress' format.\n{0}";
}
