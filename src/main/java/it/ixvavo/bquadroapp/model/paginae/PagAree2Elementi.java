/*
 * Maps a PagAree2Elementi row that links an area id (bquadro_id_aree) to an element id
 * (bquadro_id_elementi) and carries the bquadro_quantita, bquadro_prezzo, bquadro_sconto1,
 * bquadro_omaggio and bquadro_ordine values. Each column constant sits beside its field. Both
 * constructors pass TABLE_NAME to CosmoElement, and one of them also passes a Cursor.
 */
package it.ixvavo.bquadroapp.model.paginae;

import android.database.Cursor;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagAree2Elementi extends CosmoElement {
    public static String ID_AREE = "bquadro_id_aree";
    public Integer bquadro_id_aree;

    public static String ID_ELEMENTI = "bquadro_id_elementi";
    public Integer bquadro_id_elementi;
    public static String QUANTITA = "bquadro_quantita";
    public Double bquadro_quantita;
    public static String PREZZO = "bquadro_prezzo";
    public Double bquadro_prezzo;
    public static String SCONTO1 = "bquadro_sconto1";
    public Double bquadro_sconto1;
    public static String OMAGGIO = "bquadro_omaggio";
    public Integer bquadro_omaggio;
    public static String ORDINE = "bquadro_ordine";
    public Integer bquadro_ordine;
    public static final String TABLE_NAME ="PagAree2Elementi";
    public PagAree2Elementi() {
        super(TABLE_NAME);
    }
    public PagAree2Elementi(Cursor cursor) {
        super(cursor, TABLE_NAME);
    }
    @Override
    protected String[] getArraySync() {
        // Returns all seven column constants. PagAree.getValidElements reads bquadro_id_elementi
        // from these rows to look up each product.
        return new String[]{ID_AREE,
                ID_ELEMENTI,
                QUANTITA,
                PREZZO,
                SCONTO1,
                OMAGGIO,
                ORDINE};
    }
}
