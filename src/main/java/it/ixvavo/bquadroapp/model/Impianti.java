/*
 * Models a row of the Impianti table, pairing invoice date and number with product, lot, deadline,
 * QR and quantity columns. Every column has a constant and a public field, and getArraySync
 * returns all eight constants in declared order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Impianti extends CosmoElement {

    public static final String TABLE_NAME = "Impianti";

    public static final String INVOICE_DATE = "bquadro_data_fattura";
    public static final String INVOICE_NUMBER = "bquadro_numero_fattura";
    public static final String PRODUCT_CODE = "bquadro_codice_prodotti";
    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String LOT = "bquadro_lotto";
    public static final String DEADLINE = "bquadro_scadenza";
    public static final String QRCODE = "bquadro_qr";
    public static final String QUANTITY = "bquadro_quantita";

    /**
     * Dates such as bquadro_data_fattura and bquadro_scadenza are kept as Strings, with no
     * parsing.
     */
    public String bquadro_data_fattura;
    public String bquadro_numero_fattura;
    public String bquadro_codice_prodotti;
    public Integer bquadro_id_prodotti;
    public String bquadro_lotto;
    public String bquadro_scadenza;
    public String bquadro_qr;
    /**
     * bquadro_quantita is a Double here, unlike the Integer field of the same column name in
     * Fatture, so CosmoElementFactory reads it with getDouble.
     */
    public Double bquadro_quantita;


    public Impianti() {
        super(TABLE_NAME);
    }

    public Impianti(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                INVOICE_DATE,
                INVOICE_NUMBER,
                PRODUCT_CODE,
                PRODUCT_ID,
                LOT,
                DEADLINE,
                QRCODE,
                QUANTITY
        };
    }
}
