/*
 * Opens the app's SQLite database in writable mode as soon as an instance is built, and keeps that
 * connection until close is called. An inner SQLiteOpenHelper fills the shared classes list with
 * one model object per table. That list drives table and index creation for a new database, and
 * part of the index work on an upgrade. The list must be full before getWritableDatabase runs,
 * because that call triggers onCreate or onUpgrade. Upgrades run as a chain of version checks, so
 * an old database gets every later step in order.
 */
package it.ixvavo.bquadroapp.db;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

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

import java.util.ArrayList;

/**
 * Classe che ha lo scopo di facilitare la gestione del database
 * 
 */
public class OSDBManager {

	/**
	 * The connection opened by inizializza, reachable from this package, which stays open until
	 * close.
	 */
	SQLiteDatabase db;

	private static final String DB_NAME = "ixvavo_database";
	/**
	 * SQLiteOpenHelper stores this number with the database. A missing database leads to onCreate,
	 * and a lower stored version leads to onUpgrade from that version, so raising it needs a
	 * matching step in onUpgrade.
	 */
	private static final int DB_VERSION = 6;

	/**
	 * Filled by the helper's constructor, not here. Each entry gives a table name and a CREATE
	 * TABLE statement, and list order is the order in which onCreate creates the tables.
	 */
	private ArrayList<CosmoElement> classes;

	private Context context;

	public OSDBManager(Context context) {
		this.context = context;
		// The database is opened during construction, so the first instance may create or upgrade
		// the schema on the calling thread.
		inizializza();

	}

	/**
	 * Inizializzo il database
	 */
	private void inizializza() {
		OSOpenHelper helper = new OSOpenHelper(context, DB_VERSION);
		// This call runs onCreate or onUpgrade when needed, and both read the list the helper
		// constructor has just filled.
		db = helper.getWritableDatabase();
	}

	public void close() {
		// inizializza is only called from the constructor, so after close this manager does not
		// reopen the database.
		if (db != null) {
			db.close();
		}
	}

	/**
	 * helper per la gestione del db
	 * 
	 * 
	 */
	private class OSOpenHelper extends SQLiteOpenHelper {

		OSOpenHelper(Context context, int version) {
			super(context, DB_NAME, null, version);
			// Rebuilt each time a helper is built, replacing any earlier list. The capacity of 47
			// is only a starting size: the list grows to hold the fifty entries added below.
			classes = new ArrayList<CosmoElement>(47);

			classes.add(new Config());
			classes.add(new Cache());

			classes.add(new Agente());
			classes.add(new Cartelle());
			classes.add(new Categorie());
			classes.add(new CategorieNews());
			classes.add(new Classi());
			classes.add(new Clienti());
			classes.add(new Componibili());
			classes.add(new Componibili2Prodotti());
			classes.add(new ComponibiliVarianti());
			classes.add(new CondizioniPagamento());
			classes.add(new Consegne());
			classes.add(new Denti());
			classes.add(new Destinazioni());
			classes.add(new Documenti());
			classes.add(new Fatture());
			classes.add(new FattureDoc());
			classes.add(new Listini());
			classes.add(new News());
			classes.add(new Ordini());
			classes.add(new OrdiniConfermati());
			classes.add(new Prezzi());
			classes.add(new Prodotti());
			classes.add(new ProdottiCarrelloLavagna());
			classes.add(new ProdottiFiles());
			classes.add(new ProdottiImmagini());
			classes.add(new ProdottiLinks());
			classes.add(new ProdottiOrdini());
			classes.add(new ProdottiOrdiniConfermati());
			classes.add(new ProdottiVideos());
			classes.add(new Promozioni());
			classes.add(new Spedizioni());
			classes.add(new SuperOrdini());
			classes.add(new TipiListino());
			classes.add(new Trasportatori());
			classes.add(new Utenti());
			classes.add(new Varianti());

			classes.add(new PagCategorie());
			classes.add(new PagDocumenti());
			classes.add(new PagPagine());
			classes.add(new PagPagine2Documenti());
			classes.add(new PagPubblicazioni());
			classes.add(new PagPagine2Prodotti());
			classes.add(new PagAree());
			classes.add(new PagAree2Elementi());
			classes.add(new Banner());

			// These three tables are also created by the version 5 step in onUpgrade, so a fresh
			// database and an upgraded one both have them.
			classes.add(new Impianti());
			classes.add(new Marchi());
			classes.add(new ScontiMarchi());
		}

		/**
		 * funzione chiamata quando viene creato un db nuovo
		 */
		@Override
		public void onCreate(SQLiteDatabase db) {
			// Each table gets one index named index_ plus the table name, on id_remoto. On a fresh
			// database none exist yet, so each CREATE INDEX runs once without clashing.
			for (CosmoElement e : classes) {
				db.execSQL(e.createTableString());
				db.execSQL(String.format("CREATE INDEX index_%s ON %s(id_remoto)", e.table_name, e.table_name));
			}
			// Seeds one Config row, and its four named columns start as blank text.
			db.execSQL("INSERT INTO " + (new Config()).table_name + "(" + Config.TABLE_DEVICETOKEN + ", " + Config.TABLE_LASTCHECK + ", " + Config.TABLE_LASTSYNC + ", " + Config.TABLE_LOCALIZE + ") VALUES ( '','','','');");
		}

		/**
		 * funzione chiamata quando viene aggiornato un db vecchio
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// The steps are separate ifs, not else-ifs. From version 3, for example, the blocks
			// for 3, 4, 5 and 6 run in that order and the first two are skipped. Each step assumes
			// the tables and columns from every earlier step.
			if (oldVersion <= 1) {
				db.execSQL(addColumn("Utenti", "bquadro_ragione_sociale", "text"));
			}
			if (oldVersion <= 2) {
				for (CosmoElement e : classes) {
					// Tables that later steps create do not exist yet and get no index here.
					if (DatabaseUtils.queryNumEntries(db, "sqlite_master", "type = 'table' AND name = ?", new String[]{e.table_name}) > 0)
						db.execSQL(String.format("CREATE INDEX index_%s ON %s(id_remoto)", e.table_name, e.table_name));
				}
			}
			if (oldVersion <= 3) {
				// New tables use the same createTableString as onCreate, so they get the columns
				// their model defines now.
				db.execSQL((new Fatture()).createTableString());
				db.execSQL((new CategorieNews()).createTableString());

				// ADD COLUMN gives no default, so rows that already exist read NULL in each new
				// column.
				db.execSQL(addColumn("Prodotti", "bquadro_novita", "integer"));
				db.execSQL(addColumn("Prodotti", "bquadro_data_validita_novita", "text"));
				db.execSQL(addColumn("News", "bquadro_novita", "integer"));
				db.execSQL(addColumn("News", "bquadro_data_validita_novita", "text"));
				db.execSQL(addColumn("News", "bquadro_id_categorie_news", "integer"));
			}
			if (oldVersion <= 4) {
				// These column names come from model constants, so they stay in line with the
				// names those models use elsewhere.
				db.execSQL(addColumn("PagPubblicazioni", PagPubblicazioni.ID_CATEGORIE, "integer"));
				db.execSQL(addColumn("PagCategorie", PagCategorie.COPERTINA, "text"));
			}
			if  (oldVersion <= 5) {
				// Creates the same three tables that onCreate adds at the end of the list, for
				// databases made before version 6.
				db.execSQL((new Impianti()).createTableString());
				db.execSQL((new Marchi()).createTableString());
				db.execSQL((new ScontiMarchi()).createTableString());
				db.execSQL(addColumn("Clienti", "bquadro_recharge_coefficiente", "real"));
				db.execSQL(addColumn("Clienti", "bquadro_recharge_punti", "real"));
				db.execSQL(addColumn("Prodotti", "bquadro_recharge_punti_accumulo", "real"));
				db.execSQL(addColumn("Prodotti", "bquadro_recharge_punti_premio", "real"));
				db.execSQL(addColumn("Prodotti", "bquadro_id_marchi", "integer"));
				db.execSQL(addColumn("Prodotti", "bquadro_considera_sconto_fisso", "integer"));
				db.execSQL(addColumn("ProdottiCarrelloLavagna", "bquadro_quantita_recharge", "integer"));
				db.execSQL(addColumn("ProdottiCarrelloLavagna", "bquadro_recharge", "integer"));
				db.execSQL(addColumn("Utenti", "bquadro_climp_recharge", "integer"));
				db.execSQL(addColumn("Utenti", "bquadro_climp_plant", "integer"));
				db.execSQL(addColumn("Utenti", "bquadro_riordino_automatico", "integer"));
				db.execSQL(addColumn("Utenti", "bquadro_riordino_minimo", "integer"));
				db.execSQL(addColumn("ProdottiCarrelloLavagna", "bquadro_id_denti", "integer"));
			}
			// With DB_VERSION at 6, the stored version is at most 5 whenever onUpgrade runs, so
			// this block runs on every upgrade.
			if (oldVersion <= 6) {
				db.execSQL(addColumn("Config", Config.TABLE_VERSIONE_PRECEDENTE, "text"));

			}

		}

		private String alterColumn(String table_name, String old_column_name, String new_column_name) {
			return "ALTER TABLE " + table_name + " CHANGE " + old_column_name + " column " + new_column_name + ";";
		}

		/**
		 * Only builds the statement, and callers pass it to execSQL. Names and type are joined
		 * without quoting, so they must be plain SQL identifiers and type names.
		 */
		private String addColumn(String table_name, String new_column_name, String type) {
			return "ALTER TABLE " + table_name + " ADD COLUMN " + new_column_name + " " + type + ";";
		}

		/**
		 * IF EXISTS makes the statement a no-op when the table is missing.
		 */
		private String deleteTable(String table_name) {
			return "DROP TABLE IF EXISTS " + table_name;
		}

	}
}
