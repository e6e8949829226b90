/*
 * Maps a row of the ProdottiImmagini table that ties a product id to an image, its description and
 * an order value, built empty or from a cursor. getArraySync returns those four property names in
 * that order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiImmagini extends CosmoElement {
	
	public static final String TABLE_NAME = "ProdottiImmagini";

	public static final String PRODUCT_ID = "bquadro_id_prodotti";
	public static final String IMAGE = "bquadro_immagine";
	public static final String DESCRIPTION = "bquadro_descrizione";
	public static final String ORDER = "bquadro_ordine";
	
	public Integer bquadro_id_prodotti;
	public String bquadro_immagine;
	public String bquadro_descrizione;
	public Integer bquadro_ordine;
	
	public ProdottiImmagini() {
		super(TABLE_NAME);
	}
	
	public ProdottiImmagini(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}

    @Override
    protected String[] getArraySync() {
    	String retValues[] = { PRODUCT_ID, IMAGE, DESCRIPTION, ORDER };
    	
    	return retValues;
    }
	
}
