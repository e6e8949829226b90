/*
 * Ties CosmoElement to the SuperOrdini table name, adding no columns, fields or getArraySync
 * override.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class SuperOrdini extends CosmoElement {

    public static final String TABLE_NAME = "SuperOrdini";

    public SuperOrdini() {
        super(TABLE_NAME);
    }

    public SuperOrdini(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

}
