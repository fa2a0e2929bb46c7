/*
 * Edits a set of optional actions as a selectable list with add and delete buttons. Loading fills
 * the list with each optional action property of the value, or with a disabled placeholder line
 * when there are none. Selection changes reach updateCommands through a hidden action, which
 * enables each button only where it would change a selected entry. Add and delete set the create
 * and remove flags directly on the listed objects, which are the loaded value's own children, so
 * saving just returns the value.
 */
package com.nordeRio.knxnetIp.ui.editors;

import com.nordeRio.knxnetIp.ui.BOptionalAction;
import com.nordeRio.knxnetIp.ui.BOptionalActions;

import javax.baja.gx.BImage;
import javax.baja.gx.BInsets;
import javax.baja.nre.annotations.AgentOn;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BObject;
import javax.baja.sys.BString;
import javax.baja.sys.Context;
import javax.baja.sys.Flags;
import javax.baja.sys.Property;
import javax.baja.sys.SlotCursor;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BBorder;
import javax.baja.ui.BButton;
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
 * BOptionalActionsFE field editor.
 */
@NiagaraType(
    agent = @AgentOn(types = "knxnetIp:OptionalActions")
)
@NiagaraAction(
    name = "propagateSelectionModified", 
    parameterType = "BWidgetEvent", 
    defaultValue = "new BWidgetEvent()", 
    flags = 0 | Flags.HIDDEN
)
public final class BOptionalActionsFE extends BWbFieldEditor
{

  /**
   * Propagate event out, post modified event occurs.
   */
  public final static Action propagateSelectionModified = newAction(0 | Flags.HIDDEN, new BWidgetEvent(), null);
  /**
   * Linked from the list's selectionModified in the constructor; runs
   * doPropagateSelectionModified.
   */
  public void propagateSelectionModified(BWidgetEvent evt) { invoke(propagateSelectionModified, evt, null); }
  
  @Override
  public Type getType() { return TYPE; }
  /**
   * Must stay declared before lex, which reads TYPE during static initialisation, and static
   * fields initialise in textual order.
   */
  public static final Type TYPE = Sys.loadType(BOptionalActionsFE.class);
  
////////////////////////////////////////////////////////////////
// Construction
////////////////////////////////////////////////////////////////
  
  /**
   * Constructor.
   */
  public BOptionalActionsFE()
  {
    // construct widgets
    
    Command addCmd = new Command(this, lex.get(OPTIONAL_ACTIONS_EDITOR_ADD_COMMAND_LEX_KEY, OPTIONAL_ACTIONS_EDITOR_ADD_COMMAND_DEFAULT), addIcon, null, lex.get(OPTIONAL_ACTIONS_EDITOR_ADD_DESCRIPTION_LEX_KEY, OPTIONAL_ACTIONS_EDITOR_ADD_DESCRIPTION_DEFAULT))
    {
      public CommandArtifact doInvoke()
      {
        doAddActions();
        
        return null;
      }

    };
    
    Command delCmd = new Command(this, lex.get(OPTIONAL_ACTIONS_EDITOR_DELETE_COMMAND_LEX_KEY, OPTIONAL_ACTIONS_EDITOR_DELETE_COMMAND_DEFAULT), removeIcon, null, lex.get(OPTIONAL_ACTIONS_EDITOR_DELETE_DESCRIPTION_LEX_KEY, OPTIONAL_ACTIONS_EDITOR_DELETE_DESCRIPTION_DEFAULT))
    {
      public CommandArtifact doInvoke()
      {
        doDelActions();
        
        return null;
      }
    };

    // Both buttons start disabled until a selection enables them through updateCommands.
    addButton = new BButton(addCmd);
    addButton.setEnabled(false);
    
    delButton = new BButton(delCmd);
    delButton.setEnabled(false);
    
    displayList = new BList();
    linkTo("lk0", displayList, BList.selectionModified, propagateSelectionModified);

    scrollPane = new BScrollPane(displayList);
    scrollPane.setHpolicy(BScrollBarPolicy.asNeeded);
    scrollPane.setVpolicy(BScrollBarPolicy.asNeeded);
    
    // The list scrolls inside an inset border, at least 300 wide and at most 200 high.
    constrainedPane = new BConstrainedPane(new BBorderPane(scrollPane, BBorder.inset, BInsets.DEFAULT));
    constrainedPane.setMinWidth(300);
    constrainedPane.setMaxHeight(200);

    // lay out widgets

    BGridPane grid = new BGridPane(3);
    // Three columns: the list, which takes any extra width, then the add and delete toolbars.
    grid.setStretchColumn(0);

    grid.add("field1", constrainedPane);

    BToolBar addPane = new BToolBar();
    addPane.add("b", addButton);
    grid.add("addButton", addPane);

    BToolBar delPane = new BToolBar();
    delPane.add("c", delButton);
    grid.add("delButton", delPane);

    setContent(grid);
  }
  
  ////////////////////////////////////////////////////////////////
  // BFieldEditor
  ////////////////////////////////////////////////////////////////
  
  /**
   * Loads the passed in BObject into the field editor.  The value 
   * reference is only valid during this method's execution.
   */
  protected void doLoadValue(BObject value, Context cx)
  {
    // Keeps the reference so that later add and delete act on the loaded value's children.
    optionalActions = (BOptionalActions)value;
    updateDisplayList();
  }

  /**
   * Saves to the passed in BObject from the editor.  The value must be 
   * returned.  The object reference is only valid during this method's 
   * execution.
   */
  protected BObject doSaveValue(BObject value, Context cx)
  {
    // Returned unchanged because the add and delete commands have already written their flags into
    // the value's children.
    return value;
  }
  
  ////////////////////////////////////////////////////////////////
  // Events
  ////////////////////////////////////////////////////////////////
  
  public void doPropagateSelectionModified(BWidgetEvent evt)
  {
    updateCommands();
  }

  /**
   * Scans all selected entries, and a button is enabled if at least one entry would change. Add
   * applies to a valid entry that neither exists nor is already marked create, or to one marked
   * remove. Delete applies to an existing entry not marked remove, or to one marked create. For
   * example, an existing entry with no flags enables only delete; after delete marks it remove,
   * only add is enabled.
   */
  private void updateCommands()
  {
    boolean bCreateEnabled = false;
    boolean bRemoveEnabled = false;
    
    for (Object obj: displayList.getSelectedItems())
    {
      BOptionalAction optionalAction = (BOptionalAction)obj;
      
      if ( (optionalAction.getValid() && !optionalAction.getExists() && !optionalAction.getCreate()) ||
           optionalAction.getRemove())
      {
        bCreateEnabled = true;
      }

      if ( (optionalAction.getExists() && !optionalAction.getRemove()) ||
           optionalAction.getCreate())
      {
        bRemoveEnabled = true;
      }
    }

    addButton.setEnabled(bCreateEnabled); 
    delButton.setEnabled(bRemoveEnabled);
  }

  /**
   * Marks each selected valid, not yet existing entry for creation, and clears any pending removal
   * on every selected entry, which undoes an earlier delete. The list is then laid out again, the
   * buttons are rechecked for the same selection, and the editor is marked modified.
   */
  public void doAddActions()
  {
    for (Object obj: displayList.getSelectedItems())
    {
      BOptionalAction optionalAction = (BOptionalAction)obj;
      
      if (optionalAction.getValid() && !optionalAction.getExists())
      {
         optionalAction.setCreate(true);
      }

      optionalAction.setRemove(false);
    }

    displayList.relayout();
    updateCommands();
    setModified();
  }

  /**
   * Marks each selected existing entry for removal and clears the create mark on every selected
   * entry, so a delete on a not yet created entry only cancels its creation.
   */
  public void doDelActions()
  {
    for (Object obj: displayList.getSelectedItems())
    {
      BOptionalAction optionalAction = (BOptionalAction)obj;

      if (optionalAction.getExists())
      {
        optionalAction.setRemove(true);
      }

      optionalAction.setCreate(false);
    }

    displayList.relayout();
    updateCommands();
    setModified();
  }
  
  /**
   * Rebuilds the list from scratch on each load. The slot cursor is closed in finally even if a
   * property is not an optional action and the cast fails.
   */
  private void updateDisplayList()
  {
    displayList.removeAllItems();

    SlotCursor<Property> c = optionalActions.getProperties();
    
    try
    {
      while (c.next())
      {
        BOptionalAction optionalAction = (BOptionalAction)c.get();
        displayList.addItem(optionalAction);
      }
    }
    finally
    {
      c.close();
    }

    // With nothing to show, a plain string is listed instead and the list is disabled.
    if (displayList.getItemCount() == 0)
    {
      displayList.addItem(BString.make("No 'Optional Actions' available."));
      displayList.setEnabled(false);
    }
    else
    {
      displayList.setEnabled(true);
    }
    
    relayout();
  }

  BOptionalActions optionalActions;

  final BList displayList;
  final BButton addButton;
  final BButton delButton;
  final BScrollPane scrollPane;
  final BConstrainedPane constrainedPane;

  static final BImage addIcon = BImage.make("module://icons/x16/add.png"); 
  static final BImage removeIcon = BImage.make("module://icons/x16/subtract.png"); 

  
  /**
   * Labels and descriptions come from the module lexicon under keys starting with
   * "optionalActionsEditor.", falling back to the English defaults below.
   */
  public static final UiLexicon lex = UiLexicon.makeUiLexicon(TYPE.getModule());

  private final static String OPTIONAL_ACTIONS_EDITOR_BASE_LEX_KEY = "optionalActionsEditor.";
  private final static String OPTIONAL_ACTIONS_EDITOR_ADD_COMMAND_LEX_KEY = OPTIONAL_ACTIONS_EDITOR_BASE_LEX_KEY + "add";
  private final static String OPTIONAL_ACTIONS_EDITOR_ADD_COMMAND_DEFAULT = "add";
  private final static String OPTIONAL_ACTIONS_EDITOR_ADD_DESCRIPTION_LEX_KEY = OPTIONAL_ACTIONS_EDITOR_ADD_COMMAND_LEX_KEY + ".desc";
  private final static String OPTIONAL_ACTIONS_EDITOR_ADD_DESCRIPTION_DEFAULT = "Add a new 'Optional Action'.";
  private final static String OPTIONAL_ACTIONS_EDITOR_DELETE_COMMAND_LEX_KEY = OPTIONAL_ACTIONS_EDITOR_BASE_LEX_KEY + "delete";
  private final static String OPTIONAL_ACTIONS_EDITOR_DELETE_COMMAND_DEFAULT = "delete";
  private final static String OPTIONAL_ACTIONS_EDITOR_DELETE_DESCRIPTION_LEX_KEY = OPTIONAL_ACTIONS_EDITOR_DELETE_COMMAND_LEX_KEY + ".desc";
  private final static String OPTIONAL_ACTIONS_EDITOR_DELETE_DESCRIPTION_DEFAULT = "Remove one or more 'Optional Actions'.";
}
