/*
 * Models a row of the FattureDoc table, which reuses eight of the column names declared in Fatture
 * but none of its quantity, price, variant or row columns. Each column has a public field and a
 * constant, and getArraySync returns the constants in declared order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class FattureDoc extends CosmoElement {

    public static final String TABLE_NAME = "FattureDoc";

    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String CLIENT_CODE = "bquadro_codice_clienti";
    public static final String INVOICE_DATE = "bquadro_data_fattura";
    public static final String INVOICE_NUMBER = "bquadro_numero_fattura";
    public static final String IVA_AMOUNT = "bquadro_iva_totale";
    public static final String DOCUMENT_TYPE = "bquadro_tipo_documento";
    public static final String INTERNAL_DOCUMENT_NUMBER = "bquadro_numero_documento_interno";
    public static final String PRODUCT_ID = "bquadro_id_prodotti";

    public Integer bquadro_id_clienti;
    public String bquadro_codice_clienti;
    public String bquadro_data_fattura;
    public String bquadro_numero_fattura;
    /**
     * bquadro_iva_totale is a String here, as in Fatture, so CosmoElementFactory copies it with
     * getString and applies no numeric conversion.
     */
    public String bquadro_iva_totale;
    public String bquadro_tipo_documento;
    public String bquadro_numero_documento_interno;
    public Integer bquadro_id_prodotti;


    public FattureDoc() {
        super(TABLE_NAME);
    }

    public FattureDoc(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                CLIENT_ID,
                CLIENT_CODE,
                INVOICE_DATE,
                INVOICE_NUMBER,
                IVA_AMOUNT,
                DOCUMENT_TYPE,
                INTERNAL_DOCUMENT_NUMBER,
                PRODUCT_ID
        };
    }
}
