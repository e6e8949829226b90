/*
 * Models a row of the Marchi table with a code column and a description column, both Strings,
 * which getArraySync returns as CODE followed by DESCRIPTION.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Marchi extends CosmoElement {

    public static final String TABLE_NAME = "Marchi";
    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";

    public String bquadro_descrizione;
    public String bquadro_codice;

    public Marchi() {
        super(TABLE_NAME);
    }

    public Marchi(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                CODE,
                DESCRIPTION
        };
    }


}
