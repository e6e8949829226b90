/*
 * Turns one server line of the form "Type||op||fields…" into a populated CosmoElement. The
 * constructor registers one prototype instance per type name. parse picks the prototype by the
 * first field, maps the op text to a CosmoElement constant, delegates to populateObject and stamps
 * the operation on the result. getTipoClass extracts only the type name from a line.
 */
package it.ixvavo.bquadroapp.sync;

import android.content.Context;

import it.ixvavo.bquadroapp.db.OSDBWrapper;
import it.ixvavo.bquadroapp.model.Agente;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.model.Cache;
import it.ixvavo.bquadroapp.model.Cartelle;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.CategorieNews;
import it.ixvavo.bquadroapp.model.Classi;
import it.ixvavo.bquadroapp.model.Clienti;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Componibili2Prodotti;
import it.ixvavo.bquadroapp.model.ComponibiliVarianti;
import it.ixvavo.bquadroapp.model.CondizioniPagamento;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Consegne;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.Denti;
import it.ixvavo.bquadroapp.model.Destinazioni;
import it.ixvavo.bquadroapp.model.Documenti;
import it.ixvavo.bquadroapp.model.Fatture;
import it.ixvavo.bquadroapp.model.FattureDoc;
import it.ixvavo.bquadroapp.model.Impianti;
import it.ixvavo.bquadroapp.model.Listini;
import it.ixvavo.bquadroapp.model.Marchi;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.Ordini;
import it.ixvavo.bquadroapp.model.OrdiniConfermati;
import it.ixvavo.bquadroapp.model.Prezzi;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.model.ProdottiFiles;
import it.ixvavo.bquadroapp.model.ProdottiImmagini;
import it.ixvavo.bquadroapp.model.ProdottiLinks;
import it.ixvavo.bquadroapp.model.ProdottiOrdini;
import it.ixvavo.bquadroapp.model.ProdottiOrdiniConfermati;
import it.ixvavo.bquadroapp.model.ProdottiVideos;
import it.ixvavo.bquadroapp.model.Promozioni;
import it.ixvavo.bquadroapp.model.ScontiMarchi;
import it.ixvavo.bquadroapp.model.Spedizioni;
import it.ixvavo.bquadroapp.model.SuperOrdini;
import it.ixvavo.bquadroapp.model.TipiListino;
import it.ixvavo.bquadroapp.model.Trasportatori;
import it.ixvavo.bquadroapp.model.Utenti;
import it.ixvavo.bquadroapp.model.Varianti;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.model.paginae.PagAree2Elementi;
import it.ixvavo.bquadroapp.model.paginae.PagCategorie;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.model.paginae.PagPagine2Documenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine2Prodotti;
import it.ixvavo.bquadroapp.model.paginae.PagPubblicazioni;

import java.util.HashMap;

public class SyncParser implements IParser {

	final OSDBWrapper wrapper;
	/**
	 * Keys are the exact type names that arrive in field 0. The same prototype instance is handed
	 * to populateObject on every parse of that type, and whatever it returns is what parse
	 * returns.
	 */
	final HashMap<String, CosmoElement> map;
	
	/**
	 * A type missing from this table makes parse return null for its lines, so each syncable type
	 * needs an entry here.
	 */
	public SyncParser(OSDBWrapper wrapper) {
		this.wrapper = wrapper;
		this.map = new HashMap<String, CosmoElement>();
		map.put("Agente", new Agente());
		map.put("Cache", new Cache());
		map.put("Cartelle", new Cartelle());
		map.put("Categorie", new Categorie());
		map.put("CategorieNews", new CategorieNews());
		map.put("Classi", new Classi());
		map.put("Clienti", new Clienti());
		map.put("Componibili", new Componibili());
		map.put("Componibili2Prodotti", new Componibili2Prodotti());
		map.put("ComponibiliVarianti", new ComponibiliVarianti());
		map.put("CondizioniPagamento", new CondizioniPagamento());
		map.put("Config", new Config());
		map.put("Consegne", new Consegne());
		map.put("Denti", new Denti());
		map.put("Destinazioni", new Destinazioni());
		map.put("Documenti", new Documenti());
		map.put("Fatture", new Fatture());
		map.put("FattureDoc", new FattureDoc());
		map.put("Listini", new Listini());
		map.put("News", new News());
		map.put("Ordini", new Ordini());
		map.put("OrdiniConfermati", new OrdiniConfermati());
		map.put("Prezzi", new Prezzi());
		map.put("Prodotti", new Prodotti());
		map.put("ProdottiCarrelloLavagna", new ProdottiCarrelloLavagna());
		map.put("ProdottiFiles", new ProdottiFiles());
		map.put("ProdottiImmagini", new ProdottiImmagini());
		map.put("ProdottiLinks", new ProdottiLinks());
		map.put("ProdottiOrdini", new ProdottiOrdini());
		map.put("ProdottiOrdiniConfermati", new ProdottiOrdiniConfermati());
		map.put("ProdottiVideos", new ProdottiVideos());
		map.put("Promozioni", new Promozioni());
		map.put("Spedizioni", new Spedizioni());
		map.put("SuperOrdini", new SuperOrdini());
		map.put("TipiListino", new TipiListino());
		map.put("Trasportatori", new Trasportatori());
		map.put("Utenti", new Utenti());
		map.put("Varianti", new Varianti());
		//pagine
		map.put("PagCategorie", new PagCategorie());
		map.put("PagPubblicazioni", new PagPubblicazioni());
		map.put("PagPagine", new PagPagine());
		map.put("PagPagine2Documenti", new PagPagine2Documenti());
		map.put("PagPagine2Prodotti", new PagPagine2Prodotti());
		map.put("PagDocumenti", new PagDocumenti());
		map.put("PagAree", new PagAree());
		map.put("PagAree2Elementi", new PagAree2Elementi());
		
		map.put("Banner", new Banner());
		map.put("Impianti", new Impianti());
		map.put("Marchi", new Marchi());
		map.put("ScontiMarchi", new ScontiMarchi());
	}

	@Override
	public CosmoElement parse(String object, Context context) {
	
		
		// Limit -1 keeps trailing empty fields, so "Clienti||upd||5||" yields four fields with an
		// empty last one, keeping positions stable for populateObject.
		String[] fields = object.split("\\|\\|", -1);
		// A line needs at least the type and the op; anything shorter yields null.
		if (fields == null || fields.length < 2)
		{
			return null;
		}
		
		CosmoElement el = this.map.get(fields[0]);
				
		// Op text other than ins, upd or del leaves op at 0, and parsing still proceeds.
		int op = 0;
		if (fields[1].equals("ins")) op = CosmoElement.OPERATION_INS;
		else if (fields[1].equals("upd")) op = CosmoElement.OPERATION_UPD;
		else if (fields[1].equals("del")) op = CosmoElement.OPERATION_DEL;
		
		if (el != null)
			try {
				// The whole array, including type and op, is passed in; any exception is printed
				// and turns into null.
				el = el.populateObject(fields, op);
			}
			catch(Exception ex) {
				System.out.println("Campi:" + object + "/nERRORE:" + ex.toString());
				return null;
			}
		else {
			return null;
		}
		
		if (el == null) {
			return null;
		}
		else {
			// The operation is set after populateObject and overrides whatever that method
			// assigned.
			el.operation = op;
			return el;
		}
	}
	
	/**
	 * Limit 2 splits only at the first separator, so "Prodotti||ins||3" gives "Prodotti" and a
	 * line without "||" is returned whole.
	 */
	public String getTipoClass(String object) {
		String[] fields = object.split("\\|\\|", 2);
		if (fields.length > 0) {
			return fields[0];
		}
		else {
			return "";
		}
	}

}
