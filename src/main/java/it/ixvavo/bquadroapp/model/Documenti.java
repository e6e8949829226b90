/*
 * Models a row of the Documenti table with public fields and seven column-name constants, which
 * getArraySync returns in declared order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Documenti extends CosmoElement {

    public static final String TABLE_NAME = "Documenti";

    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String TITLE = "bquadro_titolo";
    public static final String ORDER = "bquadro_ordine";
    public static final String DIMENSION = "bquadro_dimensione";
    public static final String MAIL = "bquadro_mail";
    public static final String DOWNLOAD = "bquadro_download";

    public String bquadro_descrizione;
    public String bquadro_titolo;
    /**
     * bquadro_ordine, bquadro_dimensione and bquadro_mail are Integer; when filled by
     * CosmoElementFactory they receive cursor.getInt, so bquadro_mail holds a number, not a
     * Boolean.
     */
    public Integer bquadro_ordine;
    public Integer bquadro_dimensione;
    public Integer bquadro_mail;
    public String bquadro_download;
    /**
     * bquadro_file has no column constant here and is not among the names getArraySync returns.
     */
    public String bquadro_file;

    public Documenti() {
        super(TABLE_NAME);
    }

    public Documenti(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                DESCRIPTION,
                CLIENT_ID,
                TITLE,
                ORDER,
                DIMENSION,
                MAIL,
                DOWNLOAD
        };
    }
}
