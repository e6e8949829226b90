/*
 * Agente entity tied to the table named "Agente"; it can be built empty or from a database cursor,
 * and the base class does all the work in both cases.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

/*
Classe che rappresenta l'agente.
 */

public class Agente extends CosmoElement {

    public static final String TABLE_NAME = "Agente";

    public Agente() {
        super(TABLE_NAME);
    }

    public Agente(Cursor c) {
        super(c, TABLE_NAME);
    }


}
