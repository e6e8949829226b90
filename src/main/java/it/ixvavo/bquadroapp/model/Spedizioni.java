/*
 * Binds the Spedizioni table name to CosmoElement; it declares no columns and inherits
 * getArraySync unchanged.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Spedizioni extends CosmoElement {

    public static final String TABLE_NAME = "Spedizioni";

    public Spedizioni() {
        super(TABLE_NAME);
    }

    public Spedizioni(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

}
