/*
 * Maps rows of the TipiListino table, each a code with its description, and gives CosmoElement
 * both column names through getArraySync.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class TipiListino extends CosmoElement {

    public static final String TABLE_NAME = "TipiListino";

    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";

    public String bquadro_codice;
    public String bquadro_descrizione;

    public TipiListino() {
        super(TABLE_NAME);
    }

    public TipiListino(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    /**
     * Returns CODE and then DESCRIPTION, the only two columns.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                CODE, DESCRIPTION
        };
    }

}
