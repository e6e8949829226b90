/*
 * Maps rows of the Varianti table, each tied to a product id with a code, a description and an
 * Integer bquadro_stato_disponibilita value. getArraySync names those four columns for
 * CosmoElement.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Varianti extends CosmoElement {

    public static final String TABLE_NAME = "Varianti";

    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String STATUS = "bquadro_stato_disponibilita";

    public Integer bquadro_id_prodotti;
    public String bquadro_codice;
    public String bquadro_descrizione;
    public Integer bquadro_stato_disponibilita;

    public Varianti() {
        super(TABLE_NAME);
    }

    public Varianti(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    /**
     * Returns the four columns in the order they are declared.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                PRODUCT_ID, CODE, DESCRIPTION, STATUS
        };
    }

}
