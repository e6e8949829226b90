/*
 * Maps a PagPagine row that belongs to a publication through bquadro_id_pubblicazioni, with title,
 * image and order columns. ActivityDocumento shows a list of these in its pager and uses each
 * one's id_remoto to fetch that page's areas and documents.
 */
package it.ixvavo.bquadroapp.model.paginae;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagPagine extends CosmoElement {

    public static String ID_PUBBLICAZIONI="bquadro_id_pubblicazioni";
    public Integer bquadro_id_pubblicazioni;

    public static String TITOLO="bquadro_titolo";
    public String bquadro_titolo;

    public static String IMMAGINE="bquadro_immagine";
    public String bquadro_immagine;

    public static String ORDINE="bquadro_ordine";
    public Integer bquadro_ordine;

    public static final String TABLE_NAME = "PagPagine";
    public PagPagine() {
        super(TABLE_NAME);
        table_name=TABLE_NAME;
    }
    @Override
    protected String[] getArraySync() {
        return new String[]{ID_PUBBLICAZIONI,TITOLO,IMMAGINE,ORDINE};
    }
}
