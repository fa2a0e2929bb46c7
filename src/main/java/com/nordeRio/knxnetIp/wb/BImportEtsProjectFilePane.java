/*
 * Builds the Workbench pane where the user picks the source for an ETS project import: either a
 * file already in the import cache, or a knxproj file on the local host together with a decoration
 * rule for its cache name. The constructor fills the widgets from the workbench service's
 * cached-file list and import settings, lays them out in a two-column grid, and links widget
 * events to four actions. The action handlers either refresh enabled states through updateControls
 * or rebuild the proposed cache name through updateNameInCache. getImportOptions reads the final
 * choice back out as an options object.
 */
package com.nordeRio.knxnetIp.wb;

import com.tridium.workbench.fieldeditors.BFrozenEnumFE;

import javax.baja.file.BIFile;
import javax.baja.naming.BLocalHost;
import javax.baja.naming.BOrd;
import javax.baja.nre.annotations.NiagaraAction;
import javax.baja.nre.annotations.NiagaraActions;
import javax.baja.nre.annotations.NiagaraType;
import javax.baja.nre.util.TextUtil;
import javax.baja.sys.Action;
import javax.baja.sys.BAbsTime;
import javax.baja.sys.BDynamicEnum;
import javax.baja.sys.BEnum;
import javax.baja.sys.BObject;
import javax.baja.ui.BLabel;
import javax.baja.ui.BRadioButton;
import javax.baja.ui.BTextField;
import javax.baja.ui.ToggleCommand;
import javax.baja.ui.ToggleCommandGroup;
import javax.baja.ui.file.ExtFileFilter;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;
import javax.baja.workbench.CannotSaveException;
import javax.baja.workbench.fieldeditor.BWbFieldEditor;

@NiagaraType
@NiagaraActions
(
        {
                @NiagaraAction(name = "loadFromCacheSelected"),
                @NiagaraAction(name = "loadFromFileSelected"),
                @NiagaraAction(name = "fileToImportChanged"),
                @NiagaraAction(name = "nameDecorationChanged")
        }
)
public class BImportEtsProjectFilePane
        extends BEdgePane
{

    // ---------------------------------------------------------------------------
    // Actions
    // ---------------------------------------------------------------------------
    /**
     * Slot for the {@code loadFromCacheSelected} action.
     */
    public static final Action loadFromCacheSelected = newAction(0, null);


    // Invoking the slot runs doLoadFromCacheSelected through the action machinery; the constructor
    // links the cache radio button's selected topic here, but only when the pane is not
    // import-only.
    public void loadFromCacheSelected() {
        invoke(loadFromCacheSelected, null, null);
    }

    /**
     * Slot for the {@code loadFromFileSelected} action.
     */
    public static final Action loadFromFileSelected = newAction(0, null);


    // Runs doLoadFromFileSelected; it is linked to the file radio button's selected topic in full
    // mode only.
    public void loadFromFileSelected() {
        invoke(loadFromFileSelected, null, null);
    }

    /**
     * Slot for the {@code fileToImportChanged} action.
     */
    public static final Action fileToImportChanged = newAction(0, null);


    // Runs doFileToImportChanged; it is linked to the file editor's setModified topic in both
    // modes.
    public void fileToImportChanged() {
        invoke(fileToImportChanged, null, null);
    }

    /**
     * Slot for the {@code nameDecorationChanged} action.
     */
    public static final Action nameDecorationChanged = newAction(0, null);


    // Runs doNameDecorationChanged; it is linked to the decoration editor's setModified topic in
    // both modes.
    public void nameDecorationChanged() {
        invoke(nameDecorationChanged, null, null);
    }

    ////////////////////////////////////////////////////////////////
    // Type
    ////////////////////////////////////////////////////////////////

    /**
     * Get the type.
     *
     * @return the type
     */
    @Override
    public javax.baja.sys.Type getType() {
        return TYPE;
    }

    /**
     * The type for this object.
     */
    public static final javax.baja.sys.Type TYPE = javax.baja.sys.Sys.loadType
            (BImportEtsProjectFilePane.class);
    // Lexicon key for the file chooser's filter description; the default text is used when the
    // lexicon has no entry for it.
    private static final String ETS_FILE_FILTER_LEX_KEY_BASE = "etsFileFilter.";
    private static final String ETS_FILE_FILTER_DESCRIPTION_LEX_KEY = ETS_FILE_FILTER_LEX_KEY_BASE + "description";
    private static final String ETS_FILE_FILTER_DESCRIPTION_DEFAULT = "Exported ETS Project Files (*.knxproj)";

    // Leaves the pane bare: the field widgets exist, but none are loaded, linked or added to the
    // layout.
    public BImportEtsProjectFilePane()
    {
    }

    // With importOnly true, the cache option is left out entirely: the file source is forced, a
    // plain label takes the place of the radio buttons, and the radio links are never made.
    public BImportEtsProjectFilePane(final boolean importOnly)
    {
        final BKnxWbService knxWbService = BKnxWbService.getService();
        if (!importOnly)
        {
            // The cache option is offered only when the service returns a non-null enum with at
            // least one ordinal; the remembered last discovery source then picks which radio
            // starts selected.
            final BDynamicEnum importedFilesEnum = knxWbService.getImportedFiles().getImportedFilesNamesDynEnum();
            if( importedFilesEnum != null
            &&  importedFilesEnum.getRange().getOrdinals().length > 0
            )
            {
                loadFromCache.setEnabled(true);
                if( BKnxWbService.getImportSettings().getLastPointsDiscoveryFromCache() )
                {
                    loadFromCache.setSelected(true);
                }
                else
                {
                    loadFromFile.setSelected(true);
                }
                fileInCache.loadValue(importedFilesEnum);
                fileInCache.setEnabled(true);
            }
            else
            {
                // An empty or missing cache disables the cache widgets and forces the file source.
                loadFromCache.setEnabled(false);
                fileInCache.setEnabled(false);
                loadFromFile.setSelected(true);
            }
        }
        else
        {
            loadFromFile.setSelected(true);
        }
        // The editor starts at the last-used file ord; its text field is made read-only, and the
        // chooser gets a single filter for the knxproj extension.
        fileToImport.loadValue(BKnxWbService.getImportSettings().getLastUsedKNXFileOrd());
        fileToImport.getTextField().setEditable(false);
        fileToImport.setFileIFileFilters( new ExtFileFilter[] {
                new ExtFileFilter( lex.get(ETS_FILE_FILTER_DESCRIPTION_LEX_KEY, ETS_FILE_FILTER_DESCRIPTION_DEFAULT),
                        new String[] { "knxproj" })
        } );

        nameDecoration.loadValue(BKnxWbService.getImportSettings().getFileNameDecoration());
        // Both refreshes run before the links below are made, so the initial loads do not trigger
        // the action handlers.
        updateControls();
        updateNameInCache();
        if (!importOnly)
        {
            linkTo(loadFromCache, BRadioButton.selected, loadFromCacheSelected);
            linkTo(loadFromFile, BRadioButton.selected, loadFromFileSelected);

        }
        linkTo(fileToImport, BWbFieldEditor.setModified, fileToImportChanged);
        linkTo(nameDecoration, BWbFieldEditor.setModified, nameDecorationChanged);


        // With two columns, widgets pair up into rows: cache radio beside cache list, then file
        // radio (or its label in import-only mode) beside the file editor, then each label beside
        // its editor.
        BGridPane grid = new BGridPane(2);
        if (!importOnly)
        {
            grid.add("loadFromCache", loadFromCache);
            grid.add("fileInCache", fileInCache);

            grid.add("loadFromFile", loadFromFile);
        }
        else
        {
            grid.add("sourceFileLabel", fileToImportLbl);
        }
        grid.add("sourceFile", fileToImport);
        grid.add("nameDecorationLabel", nameDecorationLbl);
        grid.add("nameDecoration", nameDecoration);
        grid.add("newFileTemplateNameLabel", nameInCacheLbl);
        grid.add("newFileTemplateName", nameInCache);

        setTop(grid);
    }

    /**
     * Set the enabled state
     */
    @Override
    public void setEnabled(final boolean v)
    {
        // Re-running updateControls makes every child widget it manages follow the pane's new
        // enabled flag.
        super.setEnabled(v);

        updateControls();
    }

    public void doLoadFromCacheSelected()
    {
        updateControls();
    }

    public void doLoadFromFileSelected()
    {
        updateControls();
    }

    public void doFileToImportChanged()
    {
        updateNameInCache();
    }

    // The editor value is saved first so getCurrentValue reflects the new choice; if saving
    // throws, the trace is printed and neither the widgets, the name nor the stored setting are
    // updated.
    public void doNameDecorationChanged()
    {
        try
        {
            nameDecoration.saveValue();
        }
        catch (CannotSaveException ex)
        {
            ex.printStackTrace();
            return;
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return;
        }
        updateControls();
        updateNameInCache();

        // Persists the choice in the import settings, which the constructor reads back as the
        // initial decoration.
        BKnxWbService.getImportSettings().setFileNameDecoration((BFileNameDecorationEnum)nameDecoration.getCurrentValue());
    }


    // Derives each widget's state from b, the pane's enabled flag, and the selected radio: with
    // the pane disabled everything goes off; the cache list is active only while the cache radio
    // is selected.
    private void updateControls()
    {
        boolean b = getEnabled();
        loadFromCache.setEnabled(b && fileInCache.getCurrentValue() != null); // fileInCache holds a value only when the cache has files
        loadFromFile.setEnabled(b);

        fileInCache.setReadonly(!b || !loadFromCache.getSelected());
        fileInCache.setEnabled(b && loadFromCache.getSelected());

        // The file editor, decoration editor, their labels and the cache-name field are active
        // only when the pane is enabled and the file radio is selected.
        boolean fileSourceSelected = b && loadFromFile.getSelected();

        fileToImport.setReadonly(!fileSourceSelected);
        fileToImport.setEnabled(fileSourceSelected);
        nameDecorationLbl.setEnabled(fileSourceSelected);
        nameDecoration.setReadonly(!fileSourceSelected);
        nameDecoration.setEnabled(fileSourceSelected);
        nameInCacheLbl.setEnabled(fileSourceSelected);
        nameInCache.setEnabled(fileSourceSelected);
        // The cache name can be typed in only when no decoration is chosen.
        nameInCache.setEditable( b
                              && nameDecoration.getCurrentValue().equals(BFileNameDecorationEnum.none)
                               );

    }

    // Resolves the editor text as an ord under the local host; if resolution throws or yields
    // something that is not a file, or yields a directory, the name is cleared. For a file named
    // plant.knxproj with appendFileDateAndTime, the result has the form "plant.knxproj YYYY-MM-DD
    // hh:mm:ss".
    private void updateNameInCache()
    {
        BIFile file = null;
        final BOrd fileOrd = BOrd.make(BLocalHost.INSTANCE.getAbsoluteOrd(), fileToImport.getTextField().getText());
        try
        {
            BObject objFile = fileOrd.get();
            if (objFile instanceof BIFile)
            {
                file = (BIFile) objFile;
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (file != null && !file.isDirectory())
        {
            // The extra 20 characters of capacity fit one decoration exactly: appendTime writes 19
            // characters (4+1+2+1+2+1+2+1+2+1+2) and one space separates it from the name.
            final StringBuffer strBuf =
                    new StringBuffer(file.getFileName().length() +
                    (nameDecoration.getCurrentValue().equals(BFileNameDecorationEnum.none) ? 0 : 20));
            if (nameDecoration.getCurrentValue().equals(BFileNameDecorationEnum.prependFileDateAndTime))
            {
                appendTime(strBuf, file.getLastModified());
                strBuf.append(" ");
            }
            strBuf.append(file.getFileName());
            if (nameDecoration.getCurrentValue().equals(BFileNameDecorationEnum.appendFileDateAndTime))
            {
                strBuf.append(" ");
                appendTime(strBuf, file.getLastModified());
            }
            nameInCache.setText(strBuf.toString());
        }
        else
        {
            nameInCache.setText("");
        }
    }

    // Writes a fixed-width, zero-padded timestamp. Month ordinals start at zero, hence the +1:
    // ordinal 2, hour 7, minute 5, second 9 gives "-03-" for the month and "07:05:09" for the
    // time.
    public static void appendTime(final StringBuffer strBuf, final BAbsTime time)
    {
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getYear()), 4));
        strBuf.append("-");
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getMonth().getOrdinal() + 1), 2));
        strBuf.append("-");
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getDay()), 2));
        strBuf.append(" ");
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getHour()), 2));
        strBuf.append(":");
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getMinute()), 2));
        strBuf.append(":");
        strBuf.append(TextUtil.padZeros(String.valueOf(time.getSecond()), 2));
    }

    // For the file source, the cache name and an ord built from the editor text alone are
    // returned. For the cache source, the tag of the selected cache entry is returned instead, and
    // "?" is used if saving that editor fails.
    public BImportEtsProjectFileOptions getImportOptions()
    {
        BImportEtsProjectFileOptions result = new BImportEtsProjectFileOptions();

        result.setLoadFromFile(loadFromFile.isSelected());
        if( loadFromFile.isSelected() )
        {
             result.setNameInCache( nameInCache.getText() );
             result.setSourceFileOrd(BOrd.make(fileToImport.getTextField().getText()));
        }
        else
        {
            try
            {
                result.setNameInCache( ((BEnum)fileInCache.saveValue()).getTag() );
            }
            catch (Exception e)
            {
                result.setNameInCache( "?" );
                e.printStackTrace();
            }
        }
        return result;
    }

    // Putting both radio buttons in this group makes selecting one deselect the other.
    private final ToggleCommandGroup<ToggleCommand> toggleDataSource = new ToggleCommandGroup<ToggleCommand>();
    private final BRadioButton loadFromCache = new BRadioButton
            (toggleDataSource, lex.get("loadFromCache.label", "Import from cache :"));
    private final BRadioButton loadFromFile = new BRadioButton
            (toggleDataSource, lex.get("loadFromFile.label", "Import from file :"));

    // Stays empty unless the constructor loads the imported-files enum into it; updateControls
    // relies on that.
    private final BFrozenEnumFE fileInCache = new BFrozenEnumFE();

    private final BLabel fileToImportLbl = new BLabel(lex.get("fileToImport.label", "File to import :"));
    private final BEtsProjectFileOrdFE fileToImport = new BEtsProjectFileOrdFE();

    private final BLabel nameDecorationLbl = new BLabel(lex.get("nameDecoration.label", "Name Decoration :"));
    // Holds a BFileNameDecorationEnum; the handlers compare it against none,
    // prependFileDateAndTime and appendFileDateAndTime.
    private final BFrozenEnumFE nameDecoration = new BFrozenEnumFE();

    private final BLabel nameInCacheLbl = new BLabel(lex.get("nameInCache.label", "Name in cache :"));
    private final BTextField nameInCache = new BTextField("", 60);

    // Being static, lex is set when the class loads, before the instance field initializers above
    // call it.
    private static final Lexicon lex = Lexicon.make(BImportEtsProjectFilePane.class);
}
