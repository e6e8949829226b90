/*
 * Categorie entity for the "Categorie" table, holding a code, a name, a description, an image, an
 * integer bquadro_id_categorie and an integer order. Each constant's text is the same as the name
 * of its matching field.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo Categorie.
 */

public class Categorie extends CosmoElement {

    public static final String TABLE_NAME = "Categorie";
    public static final String NAME = "bquadro_nome";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String CODE = "bquadro_codice";
    public static final String CATEGORY_ID = "bquadro_id_categorie";
    public static final String ORDER = "bquadro_ordine";
    public static final String IMAGE = "bquadro_immagine";

    public String bquadro_nome;
    public String bquadro_descrizione;
    public String bquadro_codice;
    public Integer bquadro_id_categorie;
    public Integer bquadro_ordine;
    public String bquadro_immagine;

    public Categorie() {
        super(TABLE_NAME);
    }

    public Categorie(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns all six column constants in this order: code first, then name and description, with
     * image before the category id and the order last.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                CODE,
                NAME,
                DESCRIPTION,
                IMAGE,
                CATEGORY_ID,
                ORDER
        };
    }
}
