/*
 * Binds the Ordini table name to CosmoElement's two constructors and declares no column constants,
 * fields or getArraySync override.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Ordini extends CosmoElement {

    public static final String TABLE_NAME = "Ordini";

    public Ordini() {
        super(TABLE_NAME);
    }

    public Ordini(Cursor c) {
        super(c, TABLE_NAME);
    }
}
