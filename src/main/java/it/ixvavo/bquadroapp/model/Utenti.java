/*
 * Maps rows of the Utenti table, made of six String and four Integer columns, to public fields
 * named like their column constants. getArraySync gives CosmoElement all ten columns in the order
 * they are declared, and reintegro tests one of the Integer values.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Utenti extends CosmoElement {

    public static final String TABLE_NAME = "Utenti";

    public static final String NAME = "bquadro_nome";
    public static final String SURNAME = "bquadro_cognome";
    public static final String MAIL = "bquadro_email";
    public static final String USERNAME = "bquadro_username";
    public static final String CLIENT_ID = "bquadro_id_clienti";
    public static final String BUSINESS_NAME = "bquadro_ragione_sociale";
    public static final String CLIMP_RECHARGE = "bquadro_climp_recharge";
    public static final String CLIMP_PLANT = "bquadro_climp_plant";
    public static final String AUTOMATIC_REORDER = "bquadro_riordino_automatico";
    public static final String MINIMUM_REORDER = "bquadro_riordino_minimo";


    public String bquadro_nome;
    public String bquadro_cognome;
    public String bquadro_email;
    public String bquadro_username;
    public Integer bquadro_id_clienti;
    public String bquadro_ragione_sociale;
    public Integer bquadro_climp_recharge;
    public Integer bquadro_climp_plant;
    public Integer bquadro_riordino_automatico;
    public Integer bquadro_riordino_minimo;

    public Utenti() {
        super(TABLE_NAME);
    }

    public Utenti(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[]{
            NAME, SURNAME, MAIL, USERNAME, CLIENT_ID, BUSINESS_NAME, CLIMP_RECHARGE,
            CLIMP_PLANT, AUTOMATIC_REORDER, MINIMUM_REORDER
        };
    }

    /**
     * Returns true only when bquadro_riordino_automatico holds 0, so 0 gives true and 1 gives
     * false. equals(0) boxes 0 into an Integer, and a null field makes the call throw
     * NullPointerException.
     */
    public boolean reintegro() {
        return bquadro_riordino_automatico.equals(0);
    }
}
