/*
 * Maps one row of the Prezzi table to public fields: a product reference, a base gross price with
 * three discounts, and five numbered price lists that each add a net price to a gross price and
 * three discounts. Each property-name constant holds exactly the name of the field it pairs with,
 * so a column name and its field can be matched by string. Instances are built empty or from a
 * database cursor, and both constructors hand the table name to CosmoElement. getArraySync
 * overrides the base-class hook with the ordered list of price and discount property names.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;

public class Prezzi extends CosmoElement {
	
	public static final String TABLE_NAME = "Prezzi";
	
	/* Property names */
	public static final String PRODUCTS_CID = "bquadro_id_prodotti";
	
	/**
	 * The base price group has a gross price and three discounts but, unlike the numbered lists,
	 * no net price constant.
	 */
	public static final String GROSS_PRICE = "bquadro_prezzo_lordo";
	public static final String DISCOUNT_1 = "bquadro_sconto1";
	public static final String DISCOUNT_2 = "bquadro_sconto2";
	public static final String DISCOUNT_3 = "bquadro_sconto3";
	/**
	 * Lists 1 to 5 repeat the same five-column pattern in the same order (gross, discount 1, 2, 3,
	 * net), and only the suffix number changes.
	 */
	public static final String GROSS_PRICE_LIST_1 = "bquadro_prezzo_lordo_list_1";
	public static final String DISCOUNT_1_LIST_1 = "bquadro_sconto1_list_1";
	public static final String DISCOUNT_2_LIST_1 = "bquadro_sconto2_list_1";
	public static final String DISCOUNT_3_LIST_1 = "bquadro_sconto3_list_1";
	public static final String NET_PRICE_LIST_1 = "bquadro_prezzo_netto_list_1";
	public static final String GROSS_PRICE_LIST_2 = "bquadro_prezzo_lordo_list_2";
	public static final String DISCOUNT_1_LIST_2 = "bquadro_sconto1_list_2";
	public static final String DISCOUNT_2_LIST_2 = "bquadro_sconto2_list_2";
	public static final String DISCOUNT_3_LIST_2 = "bquadro_sconto3_list_2";
	public static final String NET_PRICE_LIST_2 = "bquadro_prezzo_netto_list_2";
	public static final String GROSS_PRICE_LIST_3 = "bquadro_prezzo_lordo_list_3";
	public static final String DISCOUNT_1_LIST_3 = "bquadro_sconto1_list_3";
	public static final String DISCOUNT_2_LIST_3 = "bquadro_sconto2_list_3";
	public static final String DISCOUNT_3_LIST_3 = "bquadro_sconto3_list_3";
	public static final String NET_PRICE_LIST_3 = "bquadro_prezzo_netto_list_3";
	public static final String GROSS_PRICE_LIST_4 = "bquadro_prezzo_lordo_list_4";
	public static final String DISCOUNT_1_LIST_4 = "bquadro_sconto1_list_4";
	public static final String DISCOUNT_2_LIST_4 = "bquadro_sconto2_list_4";
	public static final String DISCOUNT_3_LIST_4 = "bquadro_sconto3_list_4";
	public static final String NET_PRICE_LIST_4 = "bquadro_prezzo_netto_list_4";
	public static final String GROSS_PRICE_LIST_5 = "bquadro_prezzo_lordo_list_5";
	public static final String DISCOUNT_1_LIST_5 = "bquadro_sconto1_list_5";
	public static final String DISCOUNT_2_LIST_5 = "bquadro_sconto2_list_5";
	public static final String DISCOUNT_3_LIST_5 = "bquadro_sconto3_list_5";
	public static final String NET_PRICE_LIST_5 = "bquadro_prezzo_netto_list_5";
	
	/* Fields */
	public Integer bquadro_id_prodotti;
	
	/**
	 * Every price and discount here is a boxed Integer, so any of them can be null when a value is
	 * absent; this class applies no scale or unit to them.
	 */
	public Integer bquadro_prezzo_lordo;
	public Integer bquadro_sconto1;
	public Integer bquadro_sconto2;
	public Integer bquadro_sconto3;
	public Integer bquadro_prezzo_lordo_list_1;
	public Integer bquadro_sconto1_list_1;
	public Integer bquadro_sconto2_list_1;
	public Integer bquadro_sconto3_list_1;
	public Integer bquadro_prezzo_netto_list_1;
	public Integer bquadro_prezzo_lordo_list_2;
	public Integer bquadro_sconto1_list_2;
	public Integer bquadro_sconto2_list_2;
	public Integer bquadro_sconto3_list_2;
	public Integer bquadro_prezzo_netto_list_2;
	public Integer bquadro_prezzo_lordo_list_3;
	public Integer bquadro_sconto1_list_3;
	public Integer bquadro_sconto2_list_3;
	public Integer bquadro_sconto3_list_3;
	public Integer bquadro_prezzo_netto_list_3;
	public Integer bquadro_prezzo_lordo_list_4;
	public Integer bquadro_sconto1_list_4;
	public Integer bquadro_sconto2_list_4;
	public Integer bquadro_sconto3_list_4;
	public Integer bquadro_prezzo_netto_list_4;
	public Integer bquadro_prezzo_lordo_list_5;
	public Integer bquadro_sconto1_list_5;
	public Integer bquadro_sconto2_list_5;
	public Integer bquadro_sconto3_list_5;
	public Integer bquadro_prezzo_netto_list_5;

	/**
	 * Builds an empty price record bound to the Prezzi table name.
	 */
	public Prezzi() {
		super(TABLE_NAME);
	}

	/**
	 * Passes the cursor together with the table name to the CosmoElement constructor.
	 */
	public Prezzi(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}
	
    @Override
    protected String[] getArraySync() {
    	// Base group first, then lists 1 through 5, each as gross, three discounts, net: 4 + 5 × 5
    	// = 29 names. A new array is built on each call, so a caller that changes it does not
    	// affect later calls.
    	String retValues[] = { GROSS_PRICE, DISCOUNT_1, DISCOUNT_2, DISCOUNT_3,
    			GROSS_PRICE_LIST_1, DISCOUNT_1_LIST_1, DISCOUNT_2_LIST_1, DISCOUNT_3_LIST_1, NET_PRICE_LIST_1,
    			GROSS_PRICE_LIST_2, DISCOUNT_1_LIST_2, DISCOUNT_2_LIST_2, DISCOUNT_3_LIST_2, NET_PRICE_LIST_2,
    			GROSS_PRICE_LIST_3, DISCOUNT_1_LIST_3, DISCOUNT_2_LIST_3, DISCOUNT_3_LIST_3, NET_PRICE_LIST_3,
    			GROSS_PRICE_LIST_4, DISCOUNT_1_LIST_4, DISCOUNT_2_LIST_4, DISCOUNT_3_LIST_4, NET_PRICE_LIST_4,
    			GROSS_PRICE_LIST_5, DISCOUNT_1_LIST_5, DISCOUNT_2_LIST_5, DISCOUNT_3_LIST_5, NET_PRICE_LIST_5 };
    			
    	return retValues;
    }
	
}
