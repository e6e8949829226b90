/*
 * Maps a PagDocumenti row with name, description, file, link, mail and dimension columns. It is
 * Serializable because ActivityDocumento.selectedDocumento puts the whole object into the
 * documento Intent extra for ActivityVisualizzazioneDocumenti.
 */
package it.ixvavo.bquadroapp.model.paginae;

import it.ixvavo.bquadroapp.model.CosmoElement;

import java.io.Serializable;

/**
 * Because instances travel as a Serializable extra, any field added here must itself be
 * serializable, or writing the object into the Intent fails.
 */
public class PagDocumenti extends CosmoElement implements Serializable {
    public static String NOME="bquadro_nome";
    public String bquadro_nome;

    public static String DESCRIZIONE="bquadro_descrizione";
    public String bquadro_descrizione;

    public static String FILE="bquadro_file";
    /**
     * ActivityDocumento passes this value to Util.getFileType to choose the viewer mode.
     */
    public String bquadro_file;

    public static String LINK="bquadro_link";
    public String bquadro_link;

    public static String MAIL="bquadro_mail";
    public Integer bquadro_mail;

    public static String DIMENSIONE="bquadro_dimensione";
    public Double bquadro_dimensione;

    public static final String TABLE_NAME = "PagDocumenti";
    public PagDocumenti() {
        super(TABLE_NAME);
        table_name=TABLE_NAME;
    }
    @Override
    protected String[] getArraySync() {
        return new String[]{NOME,DESCRIZIONE,FILE,LINK,MAIL,DIMENSIONE};
    }
}
