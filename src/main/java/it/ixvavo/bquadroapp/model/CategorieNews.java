/*
 * CategorieNews entity for the "CategorieNews" table. It mirrors Categorie, but its id column is
 * bquadro_id_categorie_news instead of bquadro_id_categorie.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo Categorie News.
 */

public class CategorieNews extends CosmoElement {

    public static final String TABLE_NAME = "CategorieNews";
    public static final String NAME = "bquadro_nome";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String CODE = "bquadro_codice";
    public static final String CATEGORY_ID = "bquadro_id_categorie_news";
    public static final String ORDER = "bquadro_ordine";
    public static final String IMAGE = "bquadro_immagine";

    public String bquadro_nome;
    public String bquadro_descrizione;
    public String bquadro_codice;
    public Integer bquadro_id_categorie_news;
    public Integer bquadro_ordine;
    public String bquadro_immagine;

    public CategorieNews() {
        super(TABLE_NAME);
    }

    public CategorieNews(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns all six column constants. Unlike Categorie, CATEGORY_ID comes before IMAGE here, so
     * code that relies on position has to use this order.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                CODE,
                NAME,
                DESCRIPTION,
                CATEGORY_ID,
                IMAGE,
                ORDER
        };
    }
}
