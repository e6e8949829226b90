/*
 * Componibili entity for the "Componibili" table: a structure with a code, a description, a
 * category id, an image, a grid value and two variant field ids. It also offers the description
 * with HTML removed.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;
import android.text.Spanned;

import it.ixvavo.bquadroapp.util.Utils;

/*
Classe che rappresenta le strutture chiamate "componibili"
 */

public class Componibili extends CosmoElement {

    public static final String TABLE_NAME = "Componibili";
    public static final String CODE = "bquadro_codice";
    public static final String DESCRIPTION = "bquadro_descrizione";
    public static final String CATEGORY_ID = "bquadro_id_categorie";
    public static final String IMAGE = "bquadro_immagine";
    public static final String GRID = "bquadro_griglia";
    public static final String ID_FIELD_VARIANT_1 = "bquadro_id_campi_varianti_1";
    public static final String ID_FIELD_VARIANT_2 = "bquadro_id_campi_varianti_2";


    public String bquadro_codice;
    public String bquadro_descrizione;
    public Integer bquadro_id_categorie;
    public String bquadro_immagine;
    public Integer bquadro_griglia;
    public Integer bquadro_id_campi_varianti_1;
    public Integer bquadro_id_campi_varianti_2;

    /**
     * Neither of these two fields has a column constant, and neither appears in getArraySync.
     */
    public Double bquadro_prezzo_minimo;
    public String bquadro_codice_fornitori;

    public Componibili() {
        super(TABLE_NAME);
    }

    public Componibili(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * Returns the seven constant-backed columns in this order, with CATEGORY_ID last.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                CODE,
                DESCRIPTION,
                GRID,
                IMAGE,
                ID_FIELD_VARIANT_1,
                ID_FIELD_VARIANT_2,
                CATEGORY_ID,
        };
    }

    /**
     * Returns null when bquadro_descrizione is null; otherwise it returns what Utils.stripHtml
     * produces from it.
     */
    public Spanned getCleanDescription() {
        Spanned cleanDescription = null;
        if (this.bquadro_descrizione != null) {
            cleanDescription = Utils.stripHtml(this.bquadro_descrizione);
        }
        return cleanDescription;
    }
}
