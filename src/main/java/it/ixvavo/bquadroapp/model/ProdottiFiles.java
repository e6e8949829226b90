/*
 * Maps a row of the ProdottiFiles table that ties a product id to a file, its description and an
 * order value, built empty or from a cursor. getArraySync returns those four property names in
 * that order.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiFiles extends CosmoElement {

	public static final String TABLE_NAME = "ProdottiFiles";
	
	public static final String PRODUCT_ID = "bquadro_id_prodotti";
	public static final String FILE = "bquadro_file";
	public static final String DESCRIPTION = "bquadro_descrizione";
	public static final String ORDER = "bquadro_ordine";
	
	public Integer bquadro_id_prodotti;
	public String bquadro_file;
	public String bquadro_descrizione;
	public Integer bquadro_ordine;
	
	public ProdottiFiles() {
		super(TABLE_NAME);
	}
	
	public ProdottiFiles(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}
	
    @Override
    protected String[] getArraySync() {
    	String retValues[] = { PRODUCT_ID, FILE, DESCRIPTION, ORDER };
    	
    	return retValues;
    }

	
}
