/*
 * Maps rows of the ProdottiVideos table, which hold two Integer and two String columns, and gives
 * CosmoElement those four column names through getArraySync.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiVideos  extends CosmoElement {

    public static final String TABLE_NAME = "ProdottiVideos";

    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String ORDER = "bquadro_ordine";

    public Integer bquadro_id_prodotti;
    public String bquadro_codice;
    public String bquadro_descrizione;
    public Integer bquadro_ordine;

    public ProdottiVideos() {
        super(TABLE_NAME);
    }

    public ProdottiVideos(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    /**
     * Returns the four columns in the order they are declared.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                PRODUCT_ID, CODE, DESCRIPTION, ORDER
        };
    }

}
