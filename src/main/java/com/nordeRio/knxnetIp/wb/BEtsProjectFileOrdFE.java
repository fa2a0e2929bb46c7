/*
 * Workbench field editor for a BOrd, shown as a stretching text field next to an icon-only browse
 * button. Typing fires the linked textModified action, which marks the editor modified. On save,
 * the text is parsed into an ord and, when allowed, relativized to the session. Relativizing is
 * allowed by the "ordRelativize" facet, or otherwise by comparing the first two queries of the
 * shell's active ord with those of the typed ord. The browse button opens a file chooser, seeded
 * from the current text where it resolves to a file, and writes the chosen file's session ord back
 * into the field.
 */
package com.nordeRio.knxnetIp.wb;

import javax.baja.file.BIFile;
import javax.baja.file.IFileFilter;
import javax.baja.gx.BImage;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.naming.OrdQuery;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraProperty;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.sys.Action;
import javax.baja.sys.BBoolean;
import javax.baja.sys.BFacets;
import javax.baja.sys.BObject;
import javax.baja.sys.Context;
import javax.baja.sys.Property;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.Command;
import javax.baja.ui.CommandArtifact;
import javax.baja.ui.enums.BButtonStyle;
import javax.baja.ui.file.BFileChooser;
import javax.baja.ui.pane.BGridPane;
import javax.baja.workbench.BWbShell;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

/**
 * WB editor to browse for an ETS project file, using Ords
 */
@NiagaraType
@NiagaraProperty(
        name = "ordFieldLength",
        type = "int",
        defaultValue = "60",
        flags = 2
)
@NiagaraAction(
        name = "textModified"
)
public class BEtsProjectFileOrdFE extends BWbFieldEditor {
    /*
    ***************************************************************************
    * Niagara
    ***************************************************************************
    */
    /* This property is of type=int default=60 */
    public static final Property ordFieldLength = newProperty(2, 60, null);

    /**
     * Get the ordFieldLength property.
     *
     * @see #ordFieldLength
     */
    public int getOrdFieldLength() {
        return getInt(ordFieldLength);
    }

    /**
     * Set the ordFieldLength property.
     *
     * @see #ordFieldLength
     */
    public void setOrdFieldLength(int v) {
        setInt(ordFieldLength, v, null);
    }

    /* This action is of type=void */
    public static final Action textModified = newAction(0, null);

    /**
     * Invoke the textModified action.
     *
     * @see #textModified
     */
    public void textModified() {
        // Invoking the action leads to doTextModified, as the text field link set up in the
        // constructor relies on.
        invoke(textModified, null, null);
    }

    /*
     ***************************************************************************
     * Java
     ***************************************************************************
     */
    public Type getType() {return TYPE;}
    /** The singleton {@link Type} for this class. */
    public static final Type TYPE = Sys.loadType(BEtsProjectFileOrdFE.class);

    public BEtsProjectFileOrdFE() {
        // create the browse button
        button = new BButton(new BrowseForFileCmd(true));
        button.setButtonStyle(BButtonStyle.toolBar);

        // layout the widgets
        BGridPane grid = new BGridPane(2);
        // Column 0, the text field, takes the extra width, while the button keeps its own size.
        grid.setStretchColumn(0);
        grid.add(null, field);
        grid.add(null, button);
        setContent(grid);

        // hook the text field events up to this editor's actions
        linkTo("lk0", field, BTextField.textModified, textModified);
        // The field's textModified event drives this editor's textModified action and so
        // setModified. Pressing Enter in the field fires the inherited actionPerformed.
        linkTo("lk1", field, BTextField.actionPerformed, actionPerformed);
    }

    public void doTextModified() {
        setModified();  // tell framework the FE has made a change
    }

    @Override
    protected void doLoadValue(BObject obj, Context cx) {
        // The loaded value must be a BOrd; any other type fails the cast.
        BOrd ord = (BOrd) obj;
        String ordStr = ord.toString();
        field.setText(ordStr);
        // The width is reapplied from ordFieldLength (default 60) on every load, so a changed
        // property takes effect at the next load.
        field.setVisibleColumns(getOrdFieldLength());
    }

    protected BObject doSaveValue(BObject v, Context cx) throws Exception {
        // The passed value is ignored; the saved ord is always rebuilt from the current text.
        return getOrdValue();
    }

    protected BOrd getOrdValue() throws Exception {
        // Empty text saves as BOrd.NULL rather than being parsed.
        if (field.getText().isEmpty()) return BOrd.NULL;

        String s = field.getText();
        BOrd ord = BOrd.make(s);
        // Null ords, ords with variables, or ords where relativizing is not allowed are returned
        // exactly as typed.
        if (ord.isNull() || ord.hasVariables() || !isRelativize(ord))
            return ord;

        // relativize
        ord = ord.relativizeToSession();
        // If relativizing yields a null or empty ord, the text is parsed again so the user's ord
        // is kept.
        if (ord.isNull() || ord.toString().isEmpty())
            ord = BOrd.make(s);  // if outside relativizing path, stick with orig
        return ord;
    }

    public boolean isRelativize(BOrd currentOrd) {
        // The decision uses this editor's current context and Workbench shell.
        return isRelativize(currentOrd, getCurrentContext(), getWbShell());
    }

    /**
     * The facet decides when present. Otherwise, with a shell, the first two queries of both ords
     * must match. For example, active "ip:a|fox:|station:|slot:/" and current "ip:b|fox:|file:^x"
     * differ in query 0, so the result is false. If either ord has at most one query, or there is
     * no shell, the result is true.
     */
    public static boolean isRelativize(BOrd currentOrd, Context cx, BWbShell shell) {
        if (cx != null) {
            BFacets facets = cx.getFacets();
            if (facets != null) {
                BObject val = facets.get("ordRelativize");
                if (val instanceof BBoolean)
                    return ((BBoolean) val).getBoolean();
            }
        }
        if (shell != null) {
            BOrd activeOrd = shell.getActiveOrd();
            OrdQuery[] active = activeOrd.parse();
            OrdQuery[] current = currentOrd.parse();
            if (active.length > 1 && current.length > 1) {
                if (!active[0].toString().equals(current[0].toString()))
                    return false;
                if (!active[1].toString().equals(current[1].toString()))
                    return false;
            }
        }
        return true;
    }

    @Override
    protected void doSetReadonly(boolean readonly) {
        // Read-only mode disables both typing and browsing.
        field.setEditable(!readonly);
        button.setEnabled(!readonly);
    }

    public BTextField getTextField() {
        return field;
    }

    protected class BrowseForFileCmd extends Command {
        /*
         ***********************************************************************
         * Construction
         ***********************************************************************
        */
        public BrowseForFileCmd(boolean def) {
            // The command's label text is the editor's display name.
            super(BEtsProjectFileOrdFE.this, BEtsProjectFileOrdFE.this.getDisplayName(null));
            this.def = def;
        }

        /*
         ***********************************************************************
         * Command functions
         ***********************************************************************
        */
        public CommandArtifact doInvoke() {
            // browse using a file chooser
            BWbShell shell = getWbShell();
            BFileChooser chooser = BFileChooser.makeOpen(BEtsProjectFileOrdFE.this);
            // Filters are added only when some are set; the default is an empty array.
            if (fileFilters != null && fileFilters.length > 0) {
                chooser.addFilters(fileFilters);
            }

            // try to set the current directory if there is some text in the ordfield
            try {
                // The field text is prefixed with "local:|". The directory is set only when the
                // ord resolves against the shell and resolves against the local host to a file.
                BOrd sourceOrd = BOrd.make("local:|" + ((BEtsProjectFileOrdFE) getOwner()).getTextField().getText());
                BObject resolvedObj = sourceOrd.get(BLocalHost.INSTANCE);
                if (sourceOrd.get(shell) != null && resolvedObj instanceof BIFile) {
                    // assuming valid ord is correct type of file
                    chooser.setCurrentDirectory(sourceOrd);
                }
            } catch (Exception e) {
                // A failure here is only printed, and the chooser opens at its default directory.
                e.printStackTrace();
            }

            // show the chooser
            BOrd fileOrd = chooser.show();
            // Cancelling leaves the field text unchanged.
            if (fileOrd == null) return null;  // user cancelled

            // set the new file ord into our text box
            BIFile fileReferenced = (BIFile) fileOrd.get(shell);
            ((BEtsProjectFileOrdFE) getOwner()).getTextField().setText(fileReferenced.getOrdInSession().toString());

            return null;
        }

        /*
         ***********************************************************************
         * Object functions
         ***********************************************************************
        */
        @Override
        public String getLabel() {
            // A default (icon-only) command has no label; otherwise the inherited label is used.
            return def ? null : super.getLabel();
        }

        public BImage getIcon() {
            // The icon is shown only for the default command.
            return def ? browseIcon : null;
        }

        /*
         ***********************************************************************
         * Fields
         ***********************************************************************
        */
        private final boolean def;
    }

    public void setFileIFileFilters(IFileFilter[] fileFilters) {
        // The given array replaces the current filters and is read on the next browse.
        this.fileFilters = fileFilters;
    }

    /*
     ***************************************************************************
     * Fields
     ***************************************************************************
    */
    protected final BTextField field = new BTextField("", 60);

    /**
     * Assigned in the constructor, because its command needs the enclosing editor instance.
     */
    protected final BButton button;

    protected IFileFilter[] fileFilters = new IFileFilter[0];

    /**
     * One icon instance is shared by all editors.
     */
    private static final BImage browseIcon =
            BImage.make("module://icons/x16/open.png");
}
