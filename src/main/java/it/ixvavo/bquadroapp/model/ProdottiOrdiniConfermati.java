/*
 * Maps rows of the ProdottiOrdiniConfermati table to public fields named after its twenty column
 * constants. The constructors pass the table name up to CosmoElement, and the Cursor too in the
 * row case. getArraySync gives the superclass all twenty column names, and canBeOrdered decides
 * from the product and variant ids whether the line can be ordered.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;
import android.text.TextUtils;

public class ProdottiOrdiniConfermati extends CosmoElement {

    public static final String TABLE_NAME = "ProdottiOrdiniConfermati";

    /**
     * Each constant's string is spelled exactly like the public field that holds that column's
     * value.
     */
    public static final String ORDER_ID = "bquadro_id_ordini";
    public static final String PRODUCT_ID = "bquadro_prodotti_cid";
    public static final String VARIANT_ID = "bquadro_varianti_cid";
    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String QUANTITY = "bquadro_quantita";
    public static final String EVADED_QUANTITY = "bquadro_quantita_evasa";
    public static final String GIFT = "bquadro_omaggio";
    public static final String DISCOUNT_1 = "bquadro_sconto1";
    public static final String DISCOUNT_2 = "bquadro_sconto2";
    public static final String DISCOUNT_3 = "bquadro_sconto3";
    public static final String GOODS_DISCOUNT = "bquadro_sconto_merce";
    public static final String PRICE = "bquadro_prezzo";
    public static final String STATE = "bquadro_stato";
    public static final String VARIANT = "bquadro_variante";
    public static final String UNIT = "bquadro_unita";
    public static final String PRODUCT_NOTE = "bquadro_note_prodotto";
    public static final String DOC = "bquadro_doc";
    public static final String DOC_DATE = "bquadro_data_doc";
    public static final String DELIVERY_DATE = "bquadro_data_consegne";

    public Integer bquadro_id_ordini;
    public Integer bquadro_prodotti_cid;
    public Integer bquadro_varianti_cid;
    public String bquadro_codice;
    public String bquadro_descrizione;
    public Integer bquadro_quantita;
    public Integer bquadro_quantita_evasa;
    public Integer bquadro_omaggio;
    public Integer bquadro_sconto1;
    public Integer bquadro_sconto2;
    public Integer bquadro_sconto3;
    public Integer bquadro_sconto_merce;
    public Integer bquadro_prezzo;
    public String bquadro_stato;
    public String bquadro_variante;
    public String bquadro_unita;
    public String bquadro_note_prodotto;
    public String bquadro_doc;
    public String bquadro_data_doc;
    public String bquadro_data_consegne;

    public ProdottiOrdiniConfermati() {
        super(TABLE_NAME);
    }

    /**
     * The row is handed to the superclass together with TABLE_NAME; no field is assigned here.
     */
    public ProdottiOrdiniConfermati(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    /**
     * Lists all twenty column constants in an order unlike the declarations; for example, PRICE
     * and UNIT follow QUANTITY, and VARIANT_ID comes last.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                ORDER_ID, PRODUCT_ID, CODE, DESCRIPTION, QUANTITY, PRICE, UNIT,
                DISCOUNT_1, DISCOUNT_2, DISCOUNT_3, STATE, EVADED_QUANTITY, GOODS_DISCOUNT,
                GIFT, DOC, DOC_DATE, DELIVERY_DATE, PRODUCT_NOTE, VARIANT, VARIANT_ID
        };
    }

    /**
     * Returns true only when the product id is non-null and non-zero, prodotto is non-null, and
     * either the variant text is empty or the variant id is also non-null and non-zero. prodotto
     * is checked for null but not otherwise read.
     */
    public boolean canBeOrdered(Prodotti prodotto) {
        if (bquadro_prodotti_cid != null && bquadro_prodotti_cid != 0) {
            if (prodotto != null) {
                // TextUtils.isEmpty treats null and "" alike. With product id 15, a non-null
                // prodotto, some variant text and variant id 0, the result is false; the same line
                // with null variant text gives true.
                if (!TextUtils.isEmpty(bquadro_variante)) {
                    if (bquadro_varianti_cid != null && bquadro_varianti_cid != 0) {
                        return true;
                    } else {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;

    }
}
