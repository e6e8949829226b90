/*
 * Holds one product entry with variant, cart and wishlist flags, cart quantity, description, image
 * and recharge columns, and is built empty or from a cursor. getArraySync supplies nine property
 * names to the base-class hook. getSyncRepresentation replaces the base text form with a
 * positional record joined by "||", and addPipes writes the separators.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class ProdottiCarrelloLavagna extends CosmoElement {

	public static final String TABLE_NAME = "ProdottiCarrelloLavagna";

	public static final String PRODUCT_ID = "bquadro_id_prodotti";
	public static final String VARIANT_ID = "bquadro_id_varianti";
	public static final String SHOP = "bquadro_carrello";
	public static final String SHOP_QUANTITY = "bquadro_quantita_carrello";
	public static final String WISHLIST = "bquadro_lavagna";
	public static final String DESCRIPTION = "bquadro_descrizione";
	public static final String IMAGE = "bquadro_immagine";
	public static final String IMAGE_PATH = "bquadro_immagine_path";
	public static final String RECHARGE = "bquadro_recharge";
	public static final String DENTI_ID = "bquadro_id_denti";
	public static final String QUANTITA_RECHARGE = "bquadro_quantita_recharge";
	
	public Integer bquadro_id_prodotti;
	public Integer bquadro_id_varianti;
	public Integer bquadro_carrello;
	public Integer bquadro_quantita_carrello;
	public Integer bquadro_lavagna;
	public String bquadro_descrizione;
	public String bquadro_immagine;
	public String bquadro_immagine_path;
	public Integer bquadro_recharge;
	public Integer bquadro_id_denti;
	public Integer bquadro_quantita_recharge;
	
	public ProdottiCarrelloLavagna() {
		super(TABLE_NAME);
	}
	
	public ProdottiCarrelloLavagna(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}

    @Override
    protected String[] getArraySync() {
    	String retValues[] = { PRODUCT_ID, VARIANT_ID, SHOP,
    			SHOP_QUANTITY, WISHLIST, DESCRIPTION,
    			IMAGE, IMAGE_PATH, DENTI_ID};
    	
    	return retValues;
    }
    
    /**
     * Appends the separator only to a non-empty builder. Every call in getSyncRepresentation
     * follows a field that wrote at least one character or earlier text, so each call adds exactly
     * one separator.
     */
    private void addPipes(StringBuilder sb) {
    	if (sb.length() > 0) {
    		sb.append("||");
    	}
    }
    
    @Override
    public String getSyncRepresentation() {
    	// Writes product, variant, cart, cart quantity, wishlist, description, image and denti id:
    	// eight fields and seven separators. Null numbers in the first five fields become 0, while
    	// null later fields become empty. For example, product 12, cart 1, quantity 3, image a.jpg
    	// and the rest null give 12||0||1||3||0||||a.jpg||.
    	StringBuilder tmpRet = new StringBuilder();
    	
    	if (bquadro_id_prodotti == null) {
    		tmpRet.append(String.valueOf(0));
    	} else {
    		tmpRet.append(bquadro_id_prodotti);
    	}
    	addPipes(tmpRet);

    	if (bquadro_id_varianti == null) {
    		tmpRet.append(String.valueOf(0));
    	} else {
    		tmpRet.append(bquadro_id_varianti);
    	}
    	addPipes(tmpRet);

    	if (bquadro_carrello == null) {
    		tmpRet.append(String.valueOf(0));
    	} else {
    		tmpRet.append(bquadro_carrello);
    	}
    	addPipes(tmpRet);

    	if (bquadro_quantita_carrello == null) {
    		tmpRet.append(String.valueOf(0));
    	} else {
    		tmpRet.append(bquadro_quantita_carrello);
    	}
    	addPipes(tmpRet);

    	if (bquadro_lavagna == null) {
    		tmpRet.append(String.valueOf(0));
    	} else {
    		tmpRet.append(bquadro_lavagna);
    	}
    	addPipes(tmpRet);
    	
    	if (bquadro_descrizione != null) {
    		tmpRet.append(bquadro_descrizione);
    	}
    	addPipes(tmpRet);

    	if (bquadro_immagine != null) {
    		tmpRet.append(bquadro_immagine);
    	}
    	addPipes(tmpRet);

    	// The last field has no separator after it, so a null value here leaves the record ending
    	// in "||".
    	if (bquadro_id_denti != null) {
    		tmpRet.append(bquadro_id_denti);
    	}
    	
    	return tmpRet.toString();
    }

}
