/*
 * Maps rows of the Promozioni table to public fields named like their column constants. A row
 * names a product and a list type, each by id and by code, and carries six numbered sets of
 * quantity, price and discount, all held as Double. The constructors pass the table name, and a
 * Cursor in the row case, to CosmoElement. getArraySync gives it all twenty-two column names.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Promozioni extends CosmoElement {

    public static final String TABLE_NAME = "Promozioni";

    public static final String PRODUCT_CID = "bquadro_id_prodotti";
    public static final String PRODUCT_CODE = "bquadro_codice_prodotti";
    public static final String LIST_TYPE_CID = "bquadro_id_tipi_listino";
    public static final String LIST_TYPE_CODE = "bquadro_codice_tipi_listino";

    /**
     * The index n in QUANTITY_n, PRICE_n and DISCOUNT_n ties the three columns of one set
     * together, for n from 1 to 6.
     */
    public static final String QUANTITY_1 = "bquadro_quantita_1";
    public static final String QUANTITY_2 = "bquadro_quantita_2";
    public static final String QUANTITY_3 = "bquadro_quantita_3";
    public static final String QUANTITY_4 = "bquadro_quantita_4";
    public static final String QUANTITY_5 = "bquadro_quantita_5";
    public static final String QUANTITY_6 = "bquadro_quantita_6";

    public static final String PRICE_1 = "bquadro_prezzo_1";
    public static final String PRICE_2 = "bquadro_prezzo_2";
    public static final String PRICE_3 = "bquadro_prezzo_3";
    public static final String PRICE_4 = "bquadro_prezzo_4";
    public static final String PRICE_5 = "bquadro_prezzo_5";
    public static final String PRICE_6 = "bquadro_prezzo_6";

    public static final String DISCOUNT_1 = "bquadro_sconto_1";
    public static final String DISCOUNT_2 = "bquadro_sconto_2";
    public static final String DISCOUNT_3 = "bquadro_sconto_3";
    public static final String DISCOUNT_4 = "bquadro_sconto_4";
    public static final String DISCOUNT_5 = "bquadro_sconto_5";
    public static final String DISCOUNT_6 = "bquadro_sconto_6";

    public Integer bquadro_id_prodotti;
    public String bquadro_codice_prodotti;
    public Integer bquadro_id_tipi_listino;
    public String bquadro_codice_tipi_listino;
    /**
     * These are boxed Double fields, so each one stays null until it is assigned.
     */
    public Double bquadro_quantita_1;
    public Double bquadro_quantita_2;
    public Double bquadro_quantita_3;
    public Double bquadro_quantita_4;
    public Double bquadro_quantita_5;
    public Double bquadro_quantita_6;
    public Double bquadro_prezzo_1;
    public Double bquadro_prezzo_2;
    public Double bquadro_prezzo_3;
    public Double bquadro_prezzo_4;
    public Double bquadro_prezzo_5;
    public Double bquadro_prezzo_6;
    public Double bquadro_sconto_1;
    public Double bquadro_sconto_2;
    public Double bquadro_sconto_3;
    public Double bquadro_sconto_4;
    public Double bquadro_sconto_5;
    public Double bquadro_sconto_6;

    public Promozioni() {
        super(TABLE_NAME);
    }

    public Promozioni(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    /**
     * Sets 1 to 5 are grouped by kind, first all quantities, then prices, then discounts. Set 6 is
     * appended at the end as QUANTITY_6, PRICE_6, DISCOUNT_6, so array positions do not follow the
     * numbering.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                PRODUCT_CID, PRODUCT_CODE, LIST_TYPE_CID, LIST_TYPE_CODE, QUANTITY_1,
                QUANTITY_2, QUANTITY_3, QUANTITY_4, QUANTITY_5, PRICE_1, PRICE_2,
                PRICE_3, PRICE_4, PRICE_5, DISCOUNT_1, DISCOUNT_2, DISCOUNT_3, DISCOUNT_4,
                DISCOUNT_5, QUANTITY_6, PRICE_6, DISCOUNT_6
        };
    }

}
