package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta le classi dei clienti.
 */

public class Classi extends CosmoElement {

    public static final String TABLE_NAME = "Classi";

    public Classi() {
        // The table name passed up is the storage table for this entity.
        super(TABLE_NAME);
    }

    public Classi(Cursor c) {
        super(c, TABLE_NAME);
    }
}
