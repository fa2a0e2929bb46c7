/*
 * Pane for entering an ETS project password: a two-column grid with a label and a password field
 * editor, placed at the top of the edge pane. getPassword reads the editor's saved BPassword and
 * returns its text as a char array. doPasswordChanged calls updateControls, which currently has no
 * body.
 */
package com.nordeRio.knxnetIp.wb;

import com.tridium.workbench.fieldeditors.BPasswordFE;

import javax.baja.nre.annotations.NiagaraType;
import javax.baja.security.BPassword;
import javax.baja.sys.Sys;
import javax.baja.sys.Type;
import javax.baja.ui.BLabel;
import javax.baja.ui.BTextField;
import javax.baja.ui.pane.BEdgePane;
import javax.baja.ui.pane.BGridPane;
import javax.baja.util.Lexicon;

/**
 * UI for the ETS project password
 */
@NiagaraType
public class BEtsProjectFilePasswordPane
        extends BEdgePane {
    /*
     ***************************************************************************
     * Java
     ***************************************************************************
    */
    public Type getType() {return TYPE;}

    public static final Type TYPE = Sys.loadType(BEtsProjectFilePasswordPane.class);

    public BEtsProjectFilePasswordPane() {
        BGridPane grid = new BGridPane(2);

        // The first argument is the child's slot name in the grid, so each child needs a distinct
        // name.
        grid.add(k_spasswordLabel, passwordLabel);
        //noinspection ConstantConditions
        ((BTextField) password.getContent()).setVisibleColumns(40);
        // The password editor is added after its inner text field is widened to 40 columns.
        grid.add(k_spassword, password);
        setTop(grid);
    }

    public void doPasswordChanged() {
        updateControls();
    }

    /*
     ***************************************************************************
     * Logic
     ***************************************************************************
    */
    private void updateControls() {
    }

    /**
     * saveValue is cast to BPassword, and its string value is copied into a new char array.
     */
    char[] getPassword() throws Exception {
        //noinspection ConstantConditions
        return ((BPassword) password.saveValue()).getValue().toCharArray();
    }

    /*
     ***************************************************************************
     * Fields
     ***************************************************************************
    */
    private final BLabel passwordLabel = new BLabel(lex.get(k_LEXpassword_label, k_sPassword));
    /**
     * The field's text field content is cast and widened in the constructor.
     */
    private final BPasswordFE password = new BPasswordFE();

    /**
     * The lexicon is keyed on this class and provides the label text.
     */
    private static final Lexicon lex = Lexicon.make(BEtsProjectFilePasswordPane.class);

    private static final String k_sPassword = "Password";
    /**
     * This lexicon key is looked up for the label, and "Password" is used when the key is absent.
     */
    private static final String k_LEXpassword_label = "password.label";

    private static final String k_spasswordLabel = "passwordLabel";
    private static final String k_spassword = "password";
}
