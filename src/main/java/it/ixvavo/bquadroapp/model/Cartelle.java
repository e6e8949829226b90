package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta una cartella dove inserire i clienti.
 */

public class Cartelle extends CosmoElement {

    public static final String TABLE_NAME = "Cartelle";

    public Cartelle() {
        // The table name passed up is the storage table for this entity.
        super(TABLE_NAME);
    }

    public Cartelle(Cursor c) {
        super(c, TABLE_NAME);
    }
}
