/*
 * Ties CosmoElement to the Trasportatori table name, with no column constants, fields or
 * getArraySync override of its own.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Trasportatori extends CosmoElement {

    public static final String TABLE_NAME = "Trasportatori";

    public Trasportatori() {
        super(TABLE_NAME);
    }

    public Trasportatori(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

}
