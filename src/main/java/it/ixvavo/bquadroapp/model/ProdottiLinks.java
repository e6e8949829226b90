/*
 * Maps a row of the ProdottiLinks table that ties a product id to a link, its description and an
 * order value, built empty or from a cursor. getArraySync returns those four property names in
 * that order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiLinks extends CosmoElement {

	public static final String TABLE_NAME = "ProdottiLinks";
	
	public static final String PRODUCT_ID = "bquadro_id_prodotti";
	public static final String LINK = "bquadro_link";
	public static final String DESCRIPTION = "bquadro_descrizione";
	public static final String ORDER = "bquadro_ordine";
	
	public Integer bquadro_id_prodotti;
	public String bquadro_link;
	public String bquadro_descrizione;
	public Integer bquadro_ordine;
	
	public ProdottiLinks() {
		super(TABLE_NAME);
	}
	
	public ProdottiLinks(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}
	
    @Override
    protected String[] getArraySync() {
    	String retValues[] = { PRODUCT_ID, LINK, DESCRIPTION, ORDER };
    	
    	return retValues;
    }

	
}
