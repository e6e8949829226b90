/*
 * Models one row of the Fatture table, combining invoice columns such as date, number and totals
 * with product, variant, quantity and price columns. Column-name constants feed getArraySync, and
 * getDiscount derives a percentage from the two price fields.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Fatture extends CosmoElement {

    public static final String TABLE_NAME = "Fatture";

    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String CLIENT_CODE = "bquadro_codice_clienti";
    public static final String INVOICE_DATE = "bquadro_data_fattura";
    public static final String INVOICE_NUMBER = "bquadro_numero_fattura";
    public static final String INVOICE_AMOUNT = "bquadro_totale_fattura";
    public static final String IVA_AMOUNT = "bquadro_iva_totale";
    public static final String DOCUMENT_TYPE = "bquadro_tipo_documento";
    public static final String INTERNAL_DOCUMENT_NUMBER = "bquadro_numero_documento_interno";
    public static final String ACCOUNTED = "bquadro_contabilizzata";
    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String PRODUCT_CODE = "bquadro_codice_prodotti";
    public static final String QUANTITY = "bquadro_quantita";
    public static final String PRICE = "bquadro_prezzo";
    public static final String NET_PRICE = "bquadro_prezzo_netto";
    public static final String VARIANT_ID = "bquadro_id_varianti";
    public static final String VARIANT_CODE = "bquadro_codice_varianti";
    public static final String ROW = "bquadro_riga";
    public static final String TRACKING_CODE = "bquadro_codice_tracking";

    /**
     * RIGA holds the same column name as ROW; getArraySync lists RIGA in ROW's position, so the
     * name appears there only once.
     */
    public static final String RIGA = "bquadro_riga";

    public Integer bquadro_id_clienti;
    public String bquadro_codice_clienti;
    public String bquadro_data_fattura;
    public String bquadro_numero_fattura;
    /**
     * The invoice and IVA totals are Strings, while bquadro_prezzo and bquadro_prezzo_netto are
     * Double, so only the latter two can take part in getDiscount arithmetic.
     */
    public String bquadro_totale_fattura;
    public String bquadro_iva_totale;
    public String bquadro_tipo_documento;
    public String bquadro_numero_documento_interno;
    /**
     * bquadro_contabilizzata is Integer rather than Boolean, so CosmoElementFactory stores the raw
     * number from getInt (for example 1), not true.
     */
    public Integer bquadro_contabilizzata;
    public Integer bquadro_id_prodotti;
    public String bquadro_codice_prodotti;
    public Integer bquadro_quantita;
    public Double bquadro_prezzo;
    public Double bquadro_prezzo_netto;
    public Integer bquadro_id_varianti;
    public String bquadro_codice_varianti;
    public Integer bquadro_riga;
    public String bquadro_codice_tracking;

    public Fatture() {
        super(TABLE_NAME);
    }

    public Fatture(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns eighteen column names in field declaration order.
     */
    @Override
    protected String[] getArraySync() {
        return new String[] {
                CLIENT_ID,
                CLIENT_CODE,
                INVOICE_DATE,
                INVOICE_NUMBER,
                INVOICE_AMOUNT,
                IVA_AMOUNT,
                DOCUMENT_TYPE,
                INTERNAL_DOCUMENT_NUMBER,
                ACCOUNTED,
                PRODUCT_ID,
                PRODUCT_CODE,
                QUANTITY,
                PRICE,
                NET_PRICE,
                VARIANT_ID,
                VARIANT_CODE,
                RIGA,
                TRACKING_CODE
        };
    }

    /**
     * Discount as a percentage of the list price. For example, price 100 and net 80 give 20.0. A
     * null or non-positive price, or a null net price, returns 0.0 before dividing.
     */
    public Double getDiscount() {

        if (bquadro_prezzo == null || bquadro_prezzo <= 0 || bquadro_prezzo_netto == null) return 0.0;

        return ((bquadro_prezzo - bquadro_prezzo_netto) / bquadro_prezzo) * 100;

    }
}
