/*
 * Models a row of the Listini table, linking a product (by id and code) to a list type (by id and
 * code) together with a net price. getArraySync returns the five column constants in declared
 * order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Listini extends CosmoElement {

    public static final String TABLE_NAME = "Listini";

    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String PRODUCT_CODE = "bquadro_codice_prodotti";
    public static final String LIST_TYPE_ID = "bquadro_id_tipi_listino";
    public static final String LIST_TYPE_CODE = "bquadro_codice_tipi_listino";
    public static final String NET_PRICE = "bquadro_prezzo_netto";

    public Integer bquadro_id_prodotti;
    public String bquadro_codice_prodotti;
    public Integer bquadro_id_tipi_listino;
    public String bquadro_codice_tipi_listino;
    /**
     * bquadro_prezzo_netto is a String here, whereas Fatture holds the same column name as a
     * Double, so values must be converted before any arithmetic.
     */
    public String bquadro_prezzo_netto;


    public Listini() {
        super(TABLE_NAME);
    }

    public Listini(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                PRODUCT_ID,
                PRODUCT_CODE,
                LIST_TYPE_ID,
                LIST_TYPE_CODE,
                NET_PRICE
        };
    }
}
