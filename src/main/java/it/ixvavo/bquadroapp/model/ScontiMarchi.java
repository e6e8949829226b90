/*
 * Maps rows of the ScontiMarchi table, each pairing two Integer ids with a Double discount, and
 * names those three columns for CosmoElement through getArraySync.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ScontiMarchi extends CosmoElement {

    public static final String TABLE_NAME = "ScontiMarchi";

    public static final String BRAND_ID = "bquadro_id_marchi";
    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String DISCOUNT = "bquadro_sconto";

    public Integer bquadro_id_marchi;
    public Integer bquadro_id_clienti;
    /**
     * This is a boxed Double, so it is null until assigned.
     */
    public Double bquadro_sconto;

    public ScontiMarchi() {
        super(TABLE_NAME);
    }

    public ScontiMarchi(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[]{
                BRAND_ID, CLIENT_ID, DISCOUNT
        };
    }

}
