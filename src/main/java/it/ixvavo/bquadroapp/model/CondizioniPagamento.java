package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità delle condizioni di pagamento
 */
public class CondizioniPagamento extends CosmoElement {

    public static final String TABLE_NAME = "CondizioniPagamento";


    public CondizioniPagamento() {
        // The table name passed up is the storage table for this entity.
        super(TABLE_NAME);
    }

    public CondizioniPagamento(Cursor c) {
        super(c, TABLE_NAME);
    }


}
