/*
 * Maps a PagCategorie row with bquadro_nome, bquadro_descrizione, bquadro_ordine and
 * bquadro_copertina columns, each constant beside its same-named field. The no-argument
 * constructor passes TABLE_NAME up and also assigns table_name itself, while the Cursor
 * constructor hands both the cursor and TABLE_NAME to CosmoElement.
 */
package it.ixvavo.bquadroapp.model.paginae;

import android.database.Cursor;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagCategorie extends CosmoElement {

    public static String NOME="bquadro_nome";
    public String bquadro_nome;

    public static String DESCRIZIONE="bquadro_descrizione";
    public String bquadro_descrizione;

    public static String ORDINE="bquadro_ordine";
    public Integer bquadro_ordine;

    public static String COPERTINA="bquadro_copertina";
    public String bquadro_copertina;

    public static final String TABLE_NAME = "PagCategorie";
    public PagCategorie() {
        super(TABLE_NAME);
        table_name=TABLE_NAME;
    }
    public PagCategorie(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }
    @Override
    protected String[] getArraySync() {
        return new String[]{NOME,ORDINE,COPERTINA};
    }

}
