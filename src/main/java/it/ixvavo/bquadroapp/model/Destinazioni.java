/*
 * Models a row of the Destinazioni table with eight column-name constants, one public field per
 * column, and a getArraySync override that returns the constants in their declared order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Destinazioni extends CosmoElement {

    public static final String TABLE_NAME = "Destinazioni";

    public static final String CODE = "bquadro_codice";
    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String NAME = "bquadro_nome";
    public static final String ADDRESS = "bquadro_indirizzo";
    public static final String CITY = "bquadro_citta";
    public static final String PROVINCE = "bquadro_provincia";
    public static final String CAP = "bquadro_cap";
    public static final String COUNTRY = "bquadro_nazione";

    public String bquadro_codice;
    /**
     * bquadro_id_clienti is the only Integer field; every other column, bquadro_cap included, is
     * read as a String by CosmoElementFactory.
     */
    public Integer bquadro_id_clienti;
    public String bquadro_nome;
    public String bquadro_indirizzo;
    public String bquadro_citta;
    public String bquadro_provincia;
    public String bquadro_cap;
    public String bquadro_nazione;

    public Destinazioni() {
        super(TABLE_NAME);
    }

    public Destinazioni(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[] {
                CODE,
                CLIENT_ID,
                NAME,
                ADDRESS,
                CITY,
                PROVINCE,
                CAP,
                COUNTRY
        };
    }
}
