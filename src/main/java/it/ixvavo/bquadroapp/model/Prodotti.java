/*
 * Represents a product row with catalog, classification, availability and pricing columns, and
 * derives promotion and discount information from it. The promotion methods ask Controller for the
 * product's Promozioni and read their quantity/discount slots 1 to 5 by reflection on field names.
 * getScontoMarchio looks up the brand discount for the client returned by
 * Controller.getConfig().getCliente() in the ScontiMarchi table. getPrezzoScontato combines both
 * into a discounted price, and the string and flag helpers each recompute it, so every call
 * repeats the Controller lookups.
 */
package it.ixvavo.bquadroapp.model;

import android.database.Cursor;
import android.text.Spanned;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.util.DiscountFormat;
import it.ixvavo.bquadroapp.util.PriceFormat;
import it.ixvavo.bquadroapp.util.Utils;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class Prodotti extends CosmoElement {
	
	public static final String TABLE_NAME = "Prodotti";
	
	/* Property names */
	public static final String CODE = "bquadro_codice";
	public static final String DESCRIPTION = "bquadro_descrizione";
	public static final String CLASS_1 = "bquadro_classe1";
	public static final String CLASS_2 = "bquadro_classe2";
	public static final String CATEGORY = "bquadro_categoria";
	public static final String CLASS_4 = "bquadro_classe4";
	public static final String CLASS_5 = "bquadro_classe5";
	public static final String CLASS_6 = "bquadro_classe6";
	public static final String CLASS_7 = "bquadro_classe7";
	public static final String PRODUCT_CLASS_CODE = "bquadro_codice_classi_prodotti";
	public static final String PROVIDERS_CODE = "bquadro_codice_fornitori";
	public static final String VARIANT = "bquadro_variante";
	public static final String INITIAL_ARTICLE = "bquadro_sigla_articolo";
	public static final String UNIT = "bquadro_unita";
	public static final String DISPONIBILITY = "bquadro_disponibilita";
	public static final String IVA = "bquadro_iva";
	public static final String MIN_QUANTITY = "bquadro_quantitaMin";
	public static final String UPDATE_INDEX = "bquadro_indice_modifica";
	public static final String NOTE = "bquadro_note";
	public static final String TECHNICAL_DESCRIPTION = "bquadro_descrizione_tecnica";
	public static final String AVAILABLE_STATE = "bquadro_stato_disponibilita";
	public static final String PRODUCER_CODE = "bquadro_codice_produttore";
	public static final String CATALOG_PAGE = "bquadro_pagina_catalogo";
	public static final String DRUG = "bquadro_farmaco";
	public static final String CREDIT_VALUE = "bquadro_credito_valore";
	public static final String CREDIT_PRICE = "bquadro_credito_prezzo";
	public static final String CATEGORY_ID = "bquadro_id_categorie";
	public static final String PRICE = "bquadro_prezzo";
	public static final String IMAGE = "bquadro_immagine";
	public static final String ORDER = "bquadro_ordine";
	public static final String CODICE_CONCORRENTE_1 = "bquadro_codice_concorrente_1";
	public static final String KEYWORDS = "bquadro_keywords";
	public static final String NEWS = "bquadro_novita";
	public static final String NEWS_VALIDITY_DATE = "bquadro_data_validita_novita";
	public static final String RECHARGE_PUNTI_ACCUMULO = "bquadro_recharge_punti_accumulo";
	public static final String RECHARGE_PUNTI_PREMIO = "bquadro_recharge_punti_premio";
	public static final String BRAND_ID = "bquadro_id_marchi";
	public static final String FIXED_DISCOUNT ="bquadro_considera_sconto_fisso";
	
	/* Fields */
	public String bquadro_codice;
	public String bquadro_descrizione;
	public String bquadro_classe1;
	public String bquadro_classe2;
	public String bquadro_categoria;
	public String bquadro_classe4;
	public String bquadro_classe5;
	public String bquadro_classe6;
	public String bquadro_classe7;
	public String bquadro_codice_classi_prodotti;
	public String bquadro_codice_fornitori;
	public Integer bquadro_variante;
	public String bquadro_sigla_articolo;
	public String bquadro_unita;
	public Integer bquadro_disponibilita;
	public Integer bquadro_iva;
	public Integer bquadro_quantitaMin;
	public String bquadro_indice_modifica;
	public String bquadro_note;
	public String bquadro_descrizione_tecnica;
	public Integer bquadro_stato_disponibilita;
	public Integer bquadro_codice_produttore;
	public String bquadro_pagina_catalogo;
	public Integer bquadro_farmaco;
	public Integer bquadro_credito_valore;
	public Integer bquadro_credito_prezzo;
	public Integer bquadro_id_categorie;
	/**
	 * The only price field of the product and the base that getPrezzoScontato discounts; it is a
	 * Double, unlike the Integer code and flag fields.
	 */
	public Double bquadro_prezzo;
	public String bquadro_immagine;
	public Integer bquadro_ordine;
	public String bquadro_codice_concorrente_1;
	public String bquadro_keywords;
	public Integer bquadro_novita;
	public String bquadro_data_validita_novita;
	public Double bquadro_recharge_punti_accumulo;
	public Double bquadro_recharge_punti_premio;
	public Integer bquadro_id_marchi;
	/**
	 * A value of zero or less turns off the brand discount in getScontoMarchio, while null leaves
	 * it on.
	 */
	public Integer bquadro_considera_sconto_fisso;
	
	public Prodotti() {
		super(TABLE_NAME);
	}

	public Prodotti(Cursor cursor) {
		super(cursor, TABLE_NAME);
	}
	
    @Override
    protected String[] getArraySync() {
    	// Lists all 38 property names in the same order as the constants are declared.
    	String retValues[] = { CODE, DESCRIPTION,
			    			CLASS_1, CLASS_2, CATEGORY, CLASS_4,
							CLASS_5, CLASS_6, CLASS_7, PRODUCT_CLASS_CODE,
							PROVIDERS_CODE, VARIANT, INITIAL_ARTICLE, UNIT,
							DISPONIBILITY, IVA, MIN_QUANTITY, UPDATE_INDEX,
							NOTE, TECHNICAL_DESCRIPTION, AVAILABLE_STATE,PRODUCER_CODE,
							CATALOG_PAGE, DRUG, CREDIT_VALUE, CREDIT_PRICE,
							CATEGORY_ID, PRICE, IMAGE, ORDER, CODICE_CONCORRENTE_1,
							KEYWORDS, NEWS, NEWS_VALIDITY_DATE,RECHARGE_PUNTI_ACCUMULO,
							RECHARGE_PUNTI_PREMIO, BRAND_ID, FIXED_DISCOUNT};
    	return retValues;
    }
    
    /**
     * True when Controller returns at least one promotion, whether or not any of its slots holds a
     * usable quantity and discount; a null list counts as none.
     */
    public boolean isPromozione() {
    	ArrayList<Promozioni> promozioni = Controller.getPromozioni(this);
    	if (promozioni != null && promozioni.size() > 0) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Builds one text line per usable quantity/discount slot across all promotions, in Controller
     * order, or returns null when there are no promotions.
     */
    public String getPromozioneDesc() {
    	ArrayList<Promozioni> promozioni = Controller.getPromozioni(this);
    	if (promozioni != null && promozioni.size() > 0) {
	    	ArrayList<Double> quantita = new ArrayList<Double>();
	    	ArrayList<Double> sconti = new ArrayList<Double>();
	    	for (Promozioni promo : promozioni) {
	    		// Quantity/discount pairs are read in order until the first empty one
	    		for (int i = 1; i <= 5; i++) {
	    			Field quantita_curr;
					try {
						quantita_curr = promo.getClass().getField("bquadro_quantita_" + i);
				    	Field sconti_curr = promo.getClass().getField("bquadro_sconto_" + i);
				    	Double quantita_values = (Double) quantita_curr.get(promo);
				    	Double sconti_values = (Double) sconti_curr.get(promo);
				    	// A slot counts only when both values are present and above zero. The
				    	// first slot that fails ends the scan for this promotion only, and the
				    	// next promotion starts again at slot 1.
				    	if (quantita_values != null && quantita_values.floatValue() > 0 && sconti_values != null && sconti_values.floatValue() > 0) {
				    		quantita.add(quantita_values);
					    	sconti.add(sconti_values);
				    	} else {
				    		break;
				    	}
					} catch (Exception e) {
						// A missing field or a value that is not a Double is printed and skipped,
						// and the loop goes on to the next slot instead of stopping.
						e.printStackTrace();
					}
	    		}
	    	}
	    	
	    	String descrizone = "";
	    	// The pattern groups thousands and keeps up to two decimals with the default locale's
	    	// symbols; for example, quantity 10.0 and discount 12.5 give "Q.tà 10 - 12.5% di
	    	// sconto" under an English locale.
	    	DecimalFormat myFormatter = new DecimalFormat("#,###,###,##0.##");
	    	for (int i = 0; i < quantita.size(); i++) {
	    		Double currQuantita = quantita.get(i); 
	    		Double currSconto = sconti.get(i);
	
	    		descrizone += "Q.t\u00e0 " + myFormatter.format(currQuantita) + " - " + myFormatter.format(currSconto) + "% di sconto\n";
	    	}
	    	
	    	// trim drops the newline after the last line. If no slot qualified, the result is an
	    	// empty string, not null; null means only that there were no promotions.
	    	return descrizone.trim();
    	}
    	return null;
    }
    
    /**
     * Returns the first promotion, in Controller order, that has any qualifying slot among 1 to 5.
     * Unlike getPromozioneDesc it does not stop at the first empty slot, so a promotion with slot
     * 1 empty and slot 2 filled is still returned.
     */
    public Promozioni getPromozione() {
    	ArrayList<Promozioni> promozioni = Controller.getPromozioni(this);
    	if (promozioni != null && promozioni.size() > 0) {
	    	ArrayList<Double> quantita = new ArrayList<Double>();
	    	ArrayList<Double> sconti = new ArrayList<Double>();
	    	for (Promozioni promo : promozioni) {
	    		for (int i = 1; i <= 5; i++) {
	    			Field quantita_curr;
					try {
						quantita_curr = promo.getClass().getField("bquadro_quantita_" + i);
				    	Field sconti_curr = promo.getClass().getField("bquadro_sconto_" + i);
				    	Double quantita_values = (Double) quantita_curr.get(promo);
				    	Double sconti_values = (Double) sconti_curr.get(promo);
				    	if (quantita_values != null && quantita_values.floatValue() > 0 && sconti_values != null && sconti_values.floatValue() > 0) {
				    		return promo;
				    	}
					} catch (Exception e) {
						e.printStackTrace();
					}
	    		}
	    	}
	    	return null;
    	}
    	return null;
    }
    
    /**
     * Returns the description passed through Utils.stripHtml as a Spanned, or null when the
     * product has no description.
     */
    public Spanned getCleanDescription() {
    	if (bquadro_descrizione != null) {
    		return Utils.stripHtml(bquadro_descrizione);
    	}
    	return null;
    }

    /**
     * Applies the larger of the brand discount and the promotion's slot-1 discount as a
     * percentage. For example, price 80, brand 10 and promo 25 give 80 * 0.75 = 60. Returns null
     * when neither discount is above zero or the price is missing, so callers treat null as "no
     * discount".
     */
    public Double getPrezzoScontato() {
    	Double sconto = Double.valueOf(0);
    	
    	// getPromozione may pick a promotion whose usable slot is not slot 1. Only
    	// bquadro_sconto_1 is read here, so if it is null, scontoPromo stays at 0.
    	Promozioni promo = getPromozione();
    	Double scontoPromo = Double.valueOf(0);
    	if (promo != null && promo.bquadro_sconto_1 != null) {
    		scontoPromo = promo.bquadro_sconto_1;
    	}
    	Double scontoMarchio = getScontoMarchio();
    	sconto = Math.max((scontoMarchio != null ? scontoMarchio : 0), scontoPromo);
    	
    	// Math.max works on unboxed doubles, so sconto is never null at this point; a discount of
    	// 100 gives a price of 0.
    	if (sconto != null && sconto > 0 && bquadro_prezzo != null) {
    		return bquadro_prezzo * ((100 - sconto) / 100);
    	}
    	
    	return null;
    }
    
    public String getPrezzoScontatoString() {
    	// getPrezzoScontato runs twice, so the promotion and brand-discount lookups also run twice
    	// per call; the formatting itself is left to PriceFormat.
    	if (getPrezzoScontato() == null) {
    		return null;
    	}
    	return new PriceFormat().format(getPrezzoScontato());
    }

	/**
	 * True exactly when getPrezzoScontato returns a discounted price.
	 */
	public boolean showDiscount() {
		if (getPrezzoScontato() == null) {
			return false;
		}
		return true;
	}

	/**
	 * Returns the discount of the first ScontiMarchi row matching this product's brand and the
	 * client's remote id. It returns null when the fixed-discount flag is zero or less, when the
	 * product has no brand, when no client is configured, or when no row matches.
	 */
	public Double getScontoMarchio() {
		if (bquadro_considera_sconto_fisso != null && bquadro_considera_sconto_fisso <= 0) {
			return null;
		}

		Clienti cliente = Controller.getConfig().getCliente();
		if (bquadro_id_marchi == null || cliente == null) {
			return null;
		}
		
		// The filter is built by joining the two numeric ids into text. No order is passed, so
		// with several matching rows the one Controller lists first is used.
		String whereDescrizione = "bquadro_id_marchi = " + bquadro_id_marchi
								+ " AND bquadro_id_clienti = " + cliente.id_remoto;

		ArrayList<ScontiMarchi> list = (ArrayList<ScontiMarchi>) Controller.getArrayWhereOrder(whereDescrizione, null, "ScontiMarchi", ScontiMarchi.class);
		if (list != null && list.size() > 0) {
			return list.get(0).bquadro_sconto;
		}

		return null;
	}
	
    /**
     * Wraps DiscountFormat's output as "-<value>%", so a formatted 10 becomes "-10%"; it returns
     * null whenever getScontoMarchio finds no discount.
     */
    public String getScontoMarchioString() {
    	Double scontoMarchio = getScontoMarchio();
        if (scontoMarchio != null) { 	
        	return "-" + new DiscountFormat().format(scontoMarchio) + "%";
        }
    	return null;
    }
    
}
