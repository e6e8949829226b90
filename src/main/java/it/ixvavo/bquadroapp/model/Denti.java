/*
 * Maps one row of the Denti table to public fields and names its columns for CosmoElement. Each
 * constant holds the column name spelled exactly as the field it belongs to, and getArraySync
 * returns the full set of ten.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Denti extends CosmoElement {

    public static final String TABLE_NAME = "Denti";

    public static final String CODE = "bquadro_codice";
    public static final String ACRONYM = "bquadro_sigla";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String SHAPE = "bquadro_forma";
    public static final String TYPE = "bquadro_tipo";
    public static final String COLOR = "bquadro_colore";
    public static final String IVA = "bquadro_iva";
    public static final String PRODUCT_CODE = "bquadro_codice_prodotti";
    public static final String PRODUCT_ID = "bquadro_id_prodotti";
    public static final String STOCK = "bquadro_giacenza";

    public String bquadro_codice;
    public String bquadro_sigla;
    public String bquadro_descrizione;
    public String bquadro_forma;
    public String bquadro_tipo;
    public String bquadro_colore;
    public String bquadro_codice_prodotti;
    /**
     * bquadro_iva, bquadro_giacenza and bquadro_id_prodotti are Integer, so CosmoElementFactory
     * fills them with cursor.getInt rather than getString.
     */
    public Integer bquadro_iva;
    public Integer bquadro_giacenza;
    public Integer bquadro_id_prodotti;

    public Denti() {
        super(TABLE_NAME);
    }

    public Denti(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns all ten column constants; the order differs from the declarations, with TYPE and
     * COLOR placed ahead of SHAPE.
     */
    @Override
    protected String[] getArraySync() {

        return new String[] {
                CODE,
                ACRONYM,
                DESCRIPTION,
                TYPE,
                COLOR,
                SHAPE,
                IVA,
                PRODUCT_CODE,
                PRODUCT_ID,
                STOCK
        };

    }
}
