/*
 * Banner entity for the "Banner" table, with a name, a description, an image, start and end date
 * strings, a link and two display flags. Each column-name constant has the same text as the public
 * field that holds its value.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo Banner.
 */

public class Banner extends CosmoElement {

    public static final String TABLE_NAME = "Banner";
    public static final String NAME = "bquadro_nome";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String IMAGE = "bquadro_immagine";
    public static final String INIT_DATE = "bquadro_data_inizio";
    public static final String END_DATE = "bquadro_data_fine";
    public static final String SHOW = "bquadro_show";
    public static final String NOT_SHOW = "bquadro_non_mostrare";
    public static final String LINK = "bquadro_link";


    public String bquadro_nome;
    public String bquadro_descrizione;
    public String bquadro_immagine;
    public String bquadro_data_inizio;
    public String bquadro_data_fine;
    /**
     * Starts as true on a fresh object, so a banner is shown unless something sets this to false.
     */
    public Boolean bquadro_show = true;
    public Integer bquadro_non_mostrare;
    public String bquadro_link;

    public Banner() {
        super(TABLE_NAME);
    }

    public Banner(Cursor c) {
        super(c, TABLE_NAME);
    }

    @Override
    protected String[] getArraySync() {
        return new String[]{
                NAME,
                DESCRIPTION,
                IMAGE,
                INIT_DATE,
                END_DATE,
                LINK,
                NOT_SHOW
        };
    }
}
