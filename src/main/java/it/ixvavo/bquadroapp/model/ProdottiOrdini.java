/*
 * Binds the ProdottiOrdini table name to a CosmoElement that declares no fields or property list
 * of its own.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiOrdini extends CosmoElement {
	
	public static final String TABLE_NAME = "ProdottiOrdini";

	public ProdottiOrdini() {
		super(TABLE_NAME);
	}
	
	public ProdottiOrdini(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}

}
