/*
 * ComponibiliVarianti entity for the "ComponibiliVarianti" table, holding a single name column.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'entità di tipo ComponibiliVarianti
 */

public class ComponibiliVarianti extends CosmoElement {

    public static final String TABLE_NAME = "ComponibiliVarianti";
    public static final String NAME = "bquadro_nome";

    public String bquadro_nome;

    public ComponibiliVarianti() {
        super(TABLE_NAME);
    }

    public ComponibiliVarianti(Cursor c) {
        super(c, TABLE_NAME);
    }

    /**
     * The one column returned here is the name, whose text matches the field bquadro_nome.
     */
    @Override
    protected String[] getArraySync() {
        return new String[]{
                NAME
        };
    }
}
