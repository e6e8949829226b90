/*
 * Models a row of the News table: date, name, text, image, link and video, visibility and
 * ordering, the bquadro_novita flag with its validity date, and a category id. getArraySync
 * returns all eleven column constants.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class News extends CosmoElement {

    public static final String TABLE_NAME = "News";

    public static final String DATE = "bquadro_data";
    public static final String NAME = "bquadro_nome";
    public static final String TEXT = "bquadro_testo";
    public static final String IMAGE = "bquadro_immagine";
    public static final String LINK = "bquadro_link";
    public static final String VIDEO = "bquadro_video";
    public static final String VISIBLE = "bquadro_visible";
    public static final String ORDER = "bquadro_ordine";
    public static final String NEWS = "bquadro_novita";
    public static final String NEWS_VALIDITY_DATE = "bquadro_data_validita_novita";
    public static final String CATEGORY_ID = "bquadro_id_categorie_news";

    public String bquadro_data;
    public String bquadro_nome;
    public String bquadro_testo;
    public String bquadro_immagine;
    public String bquadro_link;
    public String bquadro_video;
    /**
     * bquadro_visible and bquadro_novita are Integer, not Boolean, so CosmoElementFactory keeps
     * the raw getInt value, and any test of them must compare the number.
     */
    public Integer bquadro_visible;
    public Integer bquadro_ordine;
    public Integer bquadro_novita;
    public Integer bquadro_id_categorie_news;
    /**
     * bquadro_data_validita_novita is declared last among the fields but is listed before
     * CATEGORY_ID in getArraySync; like the other dates, it stays a String.
     */
    public String bquadro_data_validita_novita;

    public News() {
        super(TABLE_NAME);
    }

    public News(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[]{
                DATE,
                NAME,
                TEXT,
                IMAGE,
                LINK,
                VIDEO,
                VISIBLE,
                ORDER,
                NEWS,
                NEWS_VALIDITY_DATE,
                CATEGORY_ID
        };
    }

}
