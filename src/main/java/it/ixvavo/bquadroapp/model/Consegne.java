/*
 * Model for the Consegne table, with no fields beyond those CosmoElement maps by reflection.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Consegne extends CosmoElement {

    public static final String TABLE_NAME = "Consegne";

    public Consegne() {
        super(TABLE_NAME);
    }

    public Consegne(Cursor cur) {
        super(cur, TABLE_NAME);
    }

}
