/*
 * Maps a PagPubblicazioni row with name, description, order, a bquadro_visibile_clienti_pubblico
 * value and a category id. ActivityDocumento loads one of these by id, shows its bquadro_nome in
 * the page label and uses its id_remoto to fetch its pages.
 */
package it.ixvavo.bquadroapp.model.paginae;

import it.ixvavo.bquadroapp.model.CosmoElement;

public class PagPubblicazioni extends CosmoElement {

    public static String NOME="bquadro_nome";
    public String bquadro_nome;

    public static String DESCRIZIONE="bquadro_descrizione";
    public String bquadro_descrizione;

    public static String ORDINE="bquadro_ordine";
    public Integer bquadro_ordine;

    public static String VISIBILE_CLIENTI_PUBBLICO="bquadro_visibile_clienti_pubblico";
    public Integer bquadro_visibile_clienti_pubblico;

    public static String ID_CATEGORIE="bquadro_id_categorie";
    public Integer bquadro_id_categorie;

    public static final String TABLE_NAME = "PagPubblicazioni";
    public PagPubblicazioni() {
        super(TABLE_NAME);
        table_name=TABLE_NAME;
    }
    @Override
    protected String[] getArraySync() {
        return new String[] {NOME, DESCRIZIONE, ORDINE, VISIBILE_CLIENTI_PUBBLICO, ID_CATEGORIE};
    }

}
