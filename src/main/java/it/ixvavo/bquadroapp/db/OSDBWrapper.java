/*
 * Wraps the SQLite database held by an OSDBManager and turns its rows into model objects and back.
 * Generic CRUD methods work on any CosmoElement, using the table name, id column and ContentValues
 * the element supplies. Rows are addressed either by the local id or by id_remoto. Typed readers
 * build a WHERE clause, open a cursor, wrap each row in a model constructor and close the cursor;
 * methods that return a Cursor leave closing to the caller. The only state shared between calls is
 * manager.db. The group methods at the end implement SyncWrapper, applying batches of remote
 * changes as upserts keyed on id_remoto.
 */
package it.ixvavo.bquadroapp.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.Log;

import it.ixvavo.bquadroapp.businesslogic.Controller;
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
import it.ixvavo.bquadroapp.model.CosmoElementFactory;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The SyncWrapper contract is met by insertElementGruppo, updateElementGruppo and
 * deleteElementGruppo. The other public methods are readers and writers used directly by callers.
 */
public class OSDBWrapper implements SyncWrapper {
    /**
     * Tag for Log output; insertElementGruppo uses it when a single element of a batch fails.
     */
    public final String TAG = "OSDBWrapper";
    /**
     * Every query, update and compiled statement in this class goes through manager.db. No other
     * state is kept between calls.
     */
    public OSDBManager manager;
    /**
     * Parent value that marks a news category as top level. getRootNewsCategories filters on it.
     */
    public static final int PARENT_ROOT_CODE = 0;
    /**
     * Pattern used to parse the stored last-check, last-sync and localization timestamps. A stored
     * value must have a date, a space, then hours:minutes:seconds, or the getters return null.
     */
    public static final String format = "yyyy-MM-dd HH:mm:ss";

    public OSDBWrapper(OSDBManager manager) {
        this.manager = manager;
    }

    /**
     * Creates a blank instance through the factory to learn its table_name and id_name, then reads
     * at most one row by local id. When no row matches, the blank instance is returned instead of
     * null, so callers cannot tell a miss by nullness.
     */
    public <T extends CosmoElement> T getElement(Class<T> elementClass, long id) {
        CosmoElementFactory CEFactory = new CosmoElementFactory();
        CosmoElement element = (CosmoElement)CEFactory.getInstanceOfT(elementClass);

        Cursor cursor = this.manager.db.query(element.table_name, new String[]{"*"}, element.id_name + " = " + id, null, null, null, null, "1");
        // With the query limited to "1" the count is 0 or 1, so this branch separates found from
        // not found.
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            element = CEFactory.populateObjectFromCursor(cursor, elementClass);
            // The local id is taken from the argument and written onto the element after it is
            // filled from the row.
            element.id = Long.valueOf(id);
        }
        cursor.close();
        return (T) element;
    }

    public <T extends CosmoElement> T getElementByIdRemoto(Class<T> elementClass, Integer idRemoto) {
        // A null, zero or negative id returns null. A positive id with no matching row returns the
        // blank factory instance, so the two cases are told apart by nullness.
        if( idRemoto == null || idRemoto <= 0 )
            return null;
        CosmoElementFactory CEFactory = new CosmoElementFactory();
        CosmoElement element = (CosmoElement)CEFactory.getInstanceOfT(elementClass);

        Cursor cursor = this.manager.db.query(element.table_name, new String[]{"*"}, CosmoElement.TABLE_ID_REMOTO + " = " + idRemoto, null, null, null, null, "1");
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            element = CEFactory.populateObjectFromCursor(cursor, elementClass);
            // The local id is read from the column named by Prodotti.TABLE_ID, whatever the
            // element class is.
            element.id = cursor.getLong(cursor.getColumnIndex(Prodotti.TABLE_ID));
        }
        cursor.close();
        return (T) element;
    }

    //Dato un Cursor riempe un Array di elementi
    public <T extends CosmoElement>  ArrayList<T> makeArrayFromCursor(Cursor cursor, Class<T> elementClass) {
        // Maps every row to an element of elementClass and takes the local id from the TABLE_ID
        // column. The cursor is closed here, so the caller must not use it afterwards. An empty
        // cursor gives an empty list.
        ArrayList elements = new ArrayList();
        CosmoElementFactory CEFactory = new CosmoElementFactory();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            CosmoElement element ;
            do {
                element = CEFactory.populateObjectFromCursor(cursor, elementClass);
                element.id = cursor.getLong(cursor.getColumnIndex(CosmoElement.TABLE_ID));
                elements.add(element);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return elements;
    }

    public <T extends CosmoElement> ArrayList<T> getArrayWhereOrder(String whereClause, String orderby, String tableName, Class<T> elementClass){
        // Same query with no LIMIT clause.
        return getArrayWhereOrder(whereClause, orderby, tableName, null, elementClass);
    }

    public <T extends CosmoElement> ArrayList<T> getArrayWhereOrder(String whereClause, String orderby, String tableName, String limit, Class<T> elementClass){
        // Runs a DISTINCT SELECT * on tableName. The limit text is appended as the SQL LIMIT, and
        // null means no limit. The whereClause and orderby strings go into the SQL as they are,
        // with no bound arguments.
        Cursor cursor = this.manager.db.query(true, tableName, new String[]{"*"}, whereClause, null, null, null, orderby, limit);
        return makeArrayFromCursor(cursor, elementClass);
    }

    public boolean insertElement(CosmoElement element) {
        // SQLiteDatabase.insert returns -1 when the row cannot be written. On success the new row
        // id is stored back into element.id, so later updateElement or deleteElement calls on the
        // same object can address that row.
        long _id = this.manager.db.insert(getTableName(element), null, getContentValues(element, true));
        if (_id == -1) {
            return false;
        }
        element.id = Long.valueOf(_id);
        return true;
    }

    public boolean updateElement(CosmoElement element) {
        // The row is matched on the element's id column against element.id. The element must
        // therefore already carry the local id, either from insertElement or from one of the
        // getters.
        String where = getIdColumnName(element) + " = " + element.id;
        return this.manager.db.update(getTableName(element), getContentValues(element, false), where, null) != -1;
    }

    public boolean deleteElement(CosmoElement element) {
        // Returns true only when exactly one row was removed. No match, or several rows sharing
        // the id, gives false.
        return this.manager.db.delete(getTableName(element), getIdColumnName(element) + " = " + element.id, null) == 1;
    }

    public boolean removeElement(String where, String nomeTabella, String... whereArgs) {
        // The where text may hold ? placeholders, which are bound from whereArgs in order.
        return this.manager.db.delete(nomeTabella, where, whereArgs) != -1;
    }

    public boolean insertElements(CosmoElement[] elements) {
        // The &= operator does not short-circuit, so every element is inserted even after a
        // failure. The result is true only if all inserts succeeded; an empty array gives true.
        boolean done = true;
        for (CosmoElement element : elements) {
            done &= insertElement(element);
        }
        return done;
    }

    public boolean updateElements(CosmoElement[] elements) {
        // Like insertElements, this runs every update and combines the results with &=.
        boolean done = true;
        for (CosmoElement element : elements) {
            done &= updateElement(element);
        }
        return done;
    }

    public boolean deleteElements(CosmoElement[] elements) {
        // Every delete runs; the result is true only if each call removed exactly one row.
        boolean done = true;
        for (CosmoElement element : elements) {
            done &= deleteElement(element);
        }
        return done;
    }

    public int deleteAll(CosmoElement element) {
        // Besides emptying the table, the statement below drops the table's entry from
        // SQLITE_SEQUENCE. For an AUTOINCREMENT table this makes the next insert start again from
        // id 1. The returned count is the number of rows deleted from the table itself.
        int result = this.manager.db.delete(getTableName(element), null, null);
        this.manager.db.execSQL("DELETE FROM SQLITE_SEQUENCE WHERE NAME = '" + getTableName(element) + "'");
        return result;
    }

    public boolean deleteAllElement(ArrayList<CosmoElement> allelement) {
        // Empties the table of every listed element with a separate delete for each. A list with
        // two elements of the same table runs the second delete on an already empty table.
        int num = 0;
        for (CosmoElement element : allelement) {
            num += this.manager.db.delete(getTableName(element), null, null);
        }
        return num == 1;
    }

    /**
     * This implementation ignores isInsert. Being protected, it is where a subclass can return
     * different values for inserts and updates; every write in this class goes through it.
     */
    protected ContentValues getContentValues(CosmoElement element, boolean isInsert) {
        return element.getContentValues();
    }

    /**
     * Protected hook used for every table name in the write paths, so a subclass can redirect
     * them.
     */
    protected String getTableName(CosmoElement element) {
        return element.table_name;
    }

    /**
     * Protected hook giving the column that updateElement and deleteElement match element.id
     * against.
     */
    protected String getIdColumnName(CosmoElement element) {
        return element.id_name;
    }

    protected String getIdRemotoColumnName(CosmoElement element) {
        return element.id_remoto_name;
    }

    public int getNewIdRemoto(CosmoElement element) {
        // Reads the whole table sorted by id_remoto descending and keeps only the first row, so
        // the result is the highest id_remoto plus one. For example, a top value of 41 gives 42.
        String SelectQuery = "SELECT * FROM ".concat(element.table_name).concat(" ORDER BY id_remoto DESC");
        Cursor cursor = this.manager.db.rawQuery(SelectQuery, null);
        try {
            // An empty table gives 1. Any exception, such as a table with no id_remoto column,
            // also gives 1 after closing the cursor.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                int id = cursor.getInt(cursor.getColumnIndex("id_remoto"));
                cursor.close();
                return id + 1;
            }
            cursor.close();
            return 1;
        } catch (Exception e) {
            if (cursor != null) {
                cursor.close();
            }
            return 1;
        }
    }

    public boolean insertOrUpdate(CosmoElement element) {
        // A local id of -1 marks an element not yet stored, so it is inserted; any other id is
        // updated. element.id must not be null, because longValue would throw.
        if (element.id.longValue() == -1)
            return insertElement(element);
        return updateElement(element);
    }

    public boolean insertElementSync(CosmoElement element) {
        // Same as insertElement: the row gets a new local id, which is written back into
        // element.id.
        return insertElement(element);
    }

    public boolean updateElementSync(CosmoElement element) {
        // Matches rows by id_remoto rather than by local id, so an element built from remote data
        // can be updated without knowing its local id.
        String where = "id_remoto = " + element.id_remoto;
        return this.manager.db.update(getTableName(element), getContentValues(element, false), where, null) != -1;
    }

    public boolean deleteElementSync(CosmoElement element){
        // Deletes by id_remoto and returns true only when exactly one row was removed.
        String where = "id_remoto = " + element.id_remoto;
        return this.manager.db.delete(getTableName(element), where, null) == 1;
    }

    public Cursor execQuery(String rawQuery){
        // The caller owns the returned cursor and must close it. No arguments are bound, so the
        // query text must be complete.
        return this.manager.db.rawQuery(rawQuery, null);
    }

    public CosmoElement getElement(CosmoElement element, long id) {
        // Unlike the generic getElement, this returns null when no row matches. The passed element
        // serves only as a template for the table, id column and cursor mapping.
        Cursor cursor = this.manager.db.query(element.table_name, new String[]{"*"}, element.id_name + " = " + id, null, null, null, null, "1");
        CosmoElement obj = null;
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            obj = element.populateObjectFromCursor(cursor);
            obj.id = Long.valueOf(id);
        }
        cursor.close();
        return obj;
    }

    public CosmoElement getElementByIDRemoto(CosmoElement element, long id) {
        // Looks the row up by the template's id_remoto column and returns null when nothing
        // matches. The local id is copied from the TABLE_ID column.
        Cursor cursor = this.manager.db.query(element.table_name, new String[]{"*"}, element.id_remoto_name + " = " + id, null, null, null, null, "1");
        CosmoElement obj = null;
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            obj = element.populateObjectFromCursor(cursor);
            obj.id = cursor.getLong(cursor.getColumnIndex(CosmoElement.TABLE_ID));
        }
        cursor.close();
        return obj;
    }

    public CosmoElement getElementByCid(CosmoElement element, long cid) {
        // The cid is matched against the template's id_remoto column, so this behaves like
        // getElementByIDRemoto. The local id is read from the column named by Prodotti.TABLE_ID.
        Cursor cursor = this.manager.db.query(element.table_name, new String[]{"*"}, element.id_remoto_name + " = " + cid, null, null, null, null, "1");
        CosmoElement obj = null;
        if (cursor.getCount() == 1) {
            cursor.moveToFirst();
            obj = element.populateObjectFromCursor(cursor);
            obj.id = cursor.getLong(cursor.getColumnIndex(Prodotti.TABLE_ID));
        }
        cursor.close();
        return obj;
    }

    public ArrayList<Categorie> getRootCategories() {
        // Root categories are the rows whose parent column is 0, listed by bquadro_ordine.
        String where = "bquadro_id_categorie == 0";
        String orderby = "bquadro_ordine";

        ArrayList<Categorie> categorie = new ArrayList<Categorie>();
        Cursor cursor = getCursorWhereOrder(where, orderby, "Categorie");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Each root runs one query for its children plus one query per child checked, so the
            // cost grows with the size of the tree.
            int categoria_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(Categorie.TABLE_ID_REMOTO));
            //Aggiungo solo categorie che abbiano almeno un prodotto in una sotto categoria
            if (hasChildCategories(categoria_remoto))
                categorie.add(new Categorie(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return categorie;
    }

    //verifica l'esistenza di categorie figlie con almeno un prodotto
    public boolean hasChildCategories(int id_remoto_categoria) {
        // Only children one level down are checked. A root that holds products itself but has no
        // child with products returns false. The loop stops at the first child with a product and
        // closes the cursor before returning.
        String where = "bquadro_id_categorie == " + id_remoto_categoria;
        Cursor cursor = getCursorWhereOrder(where, null, "Categorie");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                int id_categoria = cursor.getInt(cursor.getColumnIndexOrThrow(Categorie.TABLE_ID_REMOTO));
                if (hasProducts(id_categoria)) {
                    cursor.close();
                    return true;
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return false;
    }

    //verifica l'esistenza di prodotti con categoria = id_remoto_categoria
    public boolean hasProducts(int id_remoto_categoria) {
        // Only existence matters here, so the query asks for at most one row. A missing category
        // id simply gives false.
        String where = "bquadro_id_categorie == " + id_remoto_categoria;
        String orderby = null;
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "Prodotti", 1);
        cursor.moveToFirst();
        boolean result = false;
        if (cursor.getCount() > 0)
            result = true;
        cursor.close();
        return result;
    }

    public ArrayList<Categorie> getChildCategories(int id_remoto_categorie) {
        // Unlike getRootCategories, a child is kept only if it holds products directly; its own
        // subcategories are not checked.
        String where = "bquadro_id_categorie == " + id_remoto_categorie;
        String orderby = "bquadro_ordine";
        Cursor cursor = getCursorWhereOrder(where, orderby, "Categorie");
        cursor.moveToFirst();
        // The list is sized to the row count up front, even though some rows may be filtered out.
        ArrayList<Categorie> categorie = new ArrayList(cursor.getCount());
        while (!cursor.isAfterLast()) {
            int id_categoria = cursor.getInt(cursor.getColumnIndexOrThrow(Categorie.TABLE_ID_REMOTO));
            if (hasProducts(id_categoria))
                categorie.add(new Categorie(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return categorie;
    }

    public ArrayList<Prodotti> getCategoryProducts(int id_remoto_categorie) {
        // Every product whose category column equals the argument, sorted by id_remoto. No check
        // is made on subcategories.
        String where = "bquadro_id_categorie == " + id_remoto_categorie;
        String orderby = Prodotti.TABLE_ID_REMOTO;
        Cursor cursor = getCursorWhereOrder(where, orderby, "Prodotti");
        cursor.moveToFirst();

        ArrayList<Prodotti> prodotti = new ArrayList<>(cursor.getCount());
        while (!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodotti;
    }

    public List<Prodotti> getNewProducts() {

        // date('now') is SQLite's current date in UTC as YYYY-MM-DD, and the comparison is on
        // text. A validity value of today plus a time, such as YYYY-MM-DD 10:00:00, still passes
        // because it sorts after the bare date. Stored values must be in this year-first form for
        // the comparison to hold.
        String where = "bquadro_novita == 1 AND bquadro_data_validita_novita >= date('now')";
        String orderby = Prodotti.TABLE_ID_REMOTO;
        Cursor cursor = getCursorWhereOrder(where, orderby, "Prodotti");
        cursor.moveToFirst();

        ArrayList<Prodotti> prodotti = new ArrayList<>(cursor.getCount());
        while (!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodotti;
    }

    public List<Prodotti> getIndexedProducts(String indice) {

        // The index value is bound as an argument rather than concatenated, so quotes in it need
        // no escaping.
        String where = "bquadro_indice_modifica == ?";
        String orderby = Prodotti.TABLE_ID_REMOTO;
        Cursor cursor = this.manager.db.query(true, "Prodotti", new String[]{"*"}, where, new String[]{ String.valueOf(indice) }, null, null, orderby, null);
        cursor.moveToFirst();

        ArrayList<Prodotti> indexedProducts = new ArrayList<>(cursor.getCount());
        while (!cursor.isAfterLast()) {
            indexedProducts.add(new Prodotti(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return indexedProducts;
    }

    /**
     * Each space-separated term must match at least one of nine columns: columns are ORed inside a
     * term, and terms are ANDed together. For example, two terms give "(descrizione LIKE .. OR .. OR
     * Varianti.codice LIKE ..) AND (.. second term ..)". Products without a category are excluded.
     */
    public ArrayList<Prodotti> searchProducts(String query) {
        // costruisco la parte from della query
        String tabella1 = "Prodotti";
        // The LEFT JOIN keeps products that have no variants. A product with several variants
        // yields several joined rows, which the DISTINCT query below collapses, since only
        // Prodotti columns are selected.
        String tabella2 = "Varianti";
        String tabelle = tabella1 + " LEFT JOIN " + tabella2 + " ON " + tabella1 + "." + Prodotti.TABLE_ID_REMOTO + " = " + tabella2 + ".bquadro_id_prodotti";

        ArrayList<String> where_singolo_termine = new ArrayList<>();
        // The query is split on single spaces. Two spaces in a row give an empty term, which
        // becomes LIKE '%%' and matches any non-null value in the nine columns.
        String[] termini = query.split(" ");

        // costruisco la parte where della query
        // split si assicura che i termini siano separati da spazi
        // se cerco "termine1 termine2" verranno cercati quei prodotti per i quali dentro un qualsiasi campo vi sia SIA termine1 CHE termine2

        for(String s: termini){
            // raddoppio gli apici per non spezzare la stringa SQL
            s = s.replace("'", "''");
            // In String.format, %% writes a literal percent sign, so a term ab becomes LIKE
            // '%ab%', a contains-match in each column.
            String where_componenti[] = {
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_descrizione", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_note", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_categoria", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_descrizione_tecnica", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_codice", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_codice_fornitori", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_codice_concorrente_1", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella1, "bquadro_keywords", s), " OR ",
                    String.format("%s.%s LIKE '%%%s%%'", tabella2, "bquadro_codice", s)
            };
            // The components already hold the " OR " separators, so they are joined with an empty
            // string and wrapped in parentheses. This keeps the ORs of one term from mixing with
            // the ANDs between terms.
            where_singolo_termine.add("(" + TextUtils.join("", where_componenti) + ")");
        }

        // scarto i prodotti senza categoria
        String where = (TextUtils.join(" AND ", where_singolo_termine)) + " AND bquadro_id_categorie > 0";
        String orderby = "bquadro_ordine";
        // Only Prodotti.* is projected, so the Prodotti constructor sees product columns and not
        // variant columns.
        Cursor cursor = this.manager.db.query(true, tabelle, new String[]{tabella1 + ".*"}, where, null, null, null, orderby, null);
        cursor.moveToFirst();

        ArrayList<Prodotti> prodotti = new ArrayList<>();
        while (!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodotti;
    }

    // ricerca componibili
    public ArrayList<Componibili> searchComponible(String termine) {

        // The results of both steps are appended to this one list with no de-duplication. A
        // component found by both its own fields and a variant code appears twice.
        ArrayList<Componibili> componibiles = new ArrayList<>();

        // 1 step:
        // ricorso componibili
        String where_componenti[] = {
                String.format("%s LIKE ?", "bquadro_descrizione"), " OR ",
                String.format("%s LIKE ?", "bquadro_codice"), " OR ",
                String.format("%s LIKE ?", "bquadro_immagine"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_campi_varianti_1"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_campi_varianti_2"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_categorie")
        };

        // The six LIKE conditions are ORed, so a match in any one column selects the row. Each ?
        // is bound below, so the term needs no escaping in this step.
        String where = TextUtils.join("", where_componenti);
        String orderby = "id_remoto";

        // The term is trimmed and wrapped in % once. The same wrapped value is reused in step 2,
        // which makes that step a contains-match as well.
        termine = "%" + termine.trim() + "%";
        // One argument per placeholder, in the order the six conditions were written.
        String[] selectionArgs = { termine, termine, termine, termine, termine, termine };
        Cursor cursor =  this.manager.db.query(true, "Componibili", new String[]{"*"}, where, selectionArgs, null, null, orderby, null);

        Componibili componibile;
        Prodotti prodottoComponibile;
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            componibile = new Componibili(cursor);
            // Every found component gets the price and supplier code of its cheapest linked
            // product. When it has no linked product these fields keep whatever the constructor
            // set.
            prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
            if( prodottoComponibile != null) {
                componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
            }

            componibiles.add(componibile);

            cursor.moveToNext();
        }
        cursor.close();

        // 2 step:
        // ricorso componibili per variante da articolo connesso
        // la ricerca per codice dell'articolo avviene con operatore LIKE

        String query = "SELECT Componibili.* FROM Componibili JOIN Varianti ON Componibili." +
                Componibili.TABLE_ID_REMOTO + " = Varianti.bquadro_id_prodotti WHERE Varianti.bquadro_codice LIKE '" +
                termine.replace("'", "''") + "'";
        // Step 2 finds components through the code of a variant whose product column equals the
        // component's id_remoto. Here the term is inlined with its single quotes doubled, instead
        // of being bound.
        Cursor cursor3 = getRawQuery(query);

        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            componibile = new Componibili(cursor3);
            prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
            if( prodottoComponibile != null) {
                componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
            }

            componibiles.add(componibile);
            cursor3.moveToNext();
        }
        cursor3.close();

        return componibiles;
    }

    public ArrayList<Componibili> searchComponible(String[] searchTerms) {

        // Unlike searchProducts, the terms are ORed, so a component matching any single term is
        // returned.
        ArrayList<Componibili> componibiles = new ArrayList<>();

        // 1 step:
        // ricorso componibili
        String where = "";
        // Each term adds the same six LIKE conditions. With an empty array the where stays empty
        // and no WHERE clause is built, so every component is returned.
        for( int i = 0; i < searchTerms.length; i++ ) {
            String tmpWhere = TextUtils.join("", new String[]{
                String.format("%s LIKE ?", "bquadro_descrizione"), " OR ",
                String.format("%s LIKE ?", "bquadro_codice"), " OR ",
                String.format("%s LIKE ?", "bquadro_immagine"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_campi_varianti_1"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_campi_varianti_2"), " OR ",
                String.format("%s LIKE ?", "bquadro_id_categorie")
            });
            where += tmpWhere;

            // " OR " goes between term groups but not after the last, giving six conditions per
            // term all joined by OR.
            if( i != searchTerms.length - 1 )
                where += " OR ";
        }

        String orderby = "id_remoto";

        // The arguments are laid out six per term in placeholder order. For example, the second
        // term (i = 1) fills slots 6 to 11. Terms are not trimmed here, unlike the single-term
        // version.
        String[] selectionArgs = new String[searchTerms.length * 6];
        for( int i = 0; i < searchTerms.length; i++ ){
            String termine = searchTerms[i];
            termine = "%" + termine + "%";
            for( int j = 0; j < 6; j++ ) {
                selectionArgs[i * 6 + j] = termine;
            }
        }
        Cursor cursor =  this.manager.db.query(true, "Componibili", new String[]{"*"}, where, selectionArgs, null, null, orderby, null);

        Componibili componibile;
        Prodotti prodottoComponibile;
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            componibile = new Componibili(cursor);
            prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
            if( prodottoComponibile != null) {
                componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
            }

            componibiles.add(componibile);

            cursor.moveToNext();
        }
        cursor.close();

        // 2 step:
        // ricorso componibili per variante da articolo connesso
        // la ricerca per codice dell'articolo avviene con operatore =

        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("SELECT Componibili.* FROM Componibili JOIN Varianti ON Componibili.")
            .append(Componibili.TABLE_ID_REMOTO).append(" = Varianti.bquadro_id_prodotti");

        int len = searchTerms.length;
        // With no terms the WHERE is left out, and every component joined to any variant is
        // returned.
        if( len > 0 ){
            queryBuilder.append(" WHERE ");
            for (int i = 0; i < len; i++) {
                queryBuilder.append("Varianti.bquadro_codice")
                        .append(" = '").append(searchTerms[i].replace("'", "''")).append("'");
                if ((i+1) < len)
                    queryBuilder.append(" OR ");
            }
        }

        Cursor cursor3 = getRawQuery(queryBuilder.toString());

        cursor3.moveToFirst();
        while (!cursor3.isAfterLast()) {
            componibile = new Componibili(cursor3);
            prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
            if( prodottoComponibile != null) {
                componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
            }

            componibiles.add(componibile);
            cursor3.moveToNext();
        }
        cursor3.close();

        return componibiles;
    }

    public Prodotti getProduct(int id_remoto) {
        // Returns a product only when exactly one row carries this id_remoto. No match, or
        // duplicates, gives null.
        String where = Prodotti.TABLE_ID_REMOTO + " == " + id_remoto;
        String orderby = "bquadro_descrizione";
        Cursor cur = getCursorWhereOrder(where, orderby, "Prodotti");
        cur.moveToFirst();

        Prodotti prodotto = null;
        if (cur.getCount() == 1) {
            prodotto = new Prodotti(cur);
        }
        cur.close();
        return prodotto;
    }

    public ArrayList<Prodotti> getProductByCode(String fcode) {
        ArrayList<Prodotti> prodotti = new ArrayList<>();
        // The product code is matched as a contains pattern with the value bound; the variant step
        // further down uses exact equality.
        String whereClause = "bquadro_codice LIKE ?";
        String orderby = "bquadro_descrizione";

        String rawQuery = "SELECT * FROM Prodotti WHERE " + whereClause + " ORDER BY " +
                orderby;

        String params[] = new String[]{ "%" + fcode + "%" };
        Cursor cursor = this.manager.db.rawQuery(rawQuery, params);

        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        // cerco anche nelle varianti
        String query = "SELECT Prodotti.* FROM Prodotti JOIN Varianti ON Prodotti." +
                Prodotti.TABLE_ID_REMOTO + " = Varianti.bquadro_id_prodotti WHERE Varianti.bquadro_codice = '" +
                String.valueOf(fcode).replace("'", "''") + "'";

        cursor = getRawQuery(query);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }

        cursor.close();


        return prodotti;
    }

    public List<Varianti> getProductVariants(int id_remoto_prodotto) {
        // All variants whose product column equals the given product id_remoto, sorted by variant
        // code.
        String where = "bquadro_id_prodotti == " + id_remoto_prodotto;
        String orderby = "bquadro_codice";
        ArrayList<Varianti> varianti = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "Varianti");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            varianti.add(new Varianti(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return varianti;
    }

    public Varianti getProductVariant(int id_remoto) {
        // Returns the first row for this id_remoto, or null when there is none.
        String where = Varianti.TABLE_ID_REMOTO + " == " + id_remoto;
        String orderby = null;
        Cursor cursor = getCursorWhereOrder(where, orderby, "Varianti");
        cursor.moveToFirst();

        Varianti variante = null;
        if (cursor.getCount() > 0) {
            variante = new Varianti(cursor);
        }
        cursor.close();
        return variante;
    }

    public List<ProdottiImmagini> getProductImages(int id_remoto_prodotto) {
        // Images, videos, files and links of a product are read the same way: rows whose product
        // column equals the id, sorted by bquadro_ordine.
        String where = "bquadro_id_prodotti == " + id_remoto_prodotto;
        String orderby = "bquadro_ordine";
        ArrayList<ProdottiImmagini> prodottoImmagini = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiImmagini");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            prodottoImmagini.add(new ProdottiImmagini(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodottoImmagini;
    }

    public List<ProdottiVideos> getProductVideos(int id_remoto_prodotto) {
        String where = "bquadro_id_prodotti == " + id_remoto_prodotto;
        String orderby = "bquadro_ordine";
        ArrayList<ProdottiVideos> prodottoVideos = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiVideos");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            prodottoVideos.add(new ProdottiVideos(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodottoVideos;
    }

    public List<ProdottiFiles> getProductFiles(int id_remoto_prodotto) {
        String where = "bquadro_id_prodotti == " + id_remoto_prodotto;
        String orderby = "bquadro_ordine";
        ArrayList<ProdottiFiles> prodottoFiles = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiFiles");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            prodottoFiles.add(new ProdottiFiles(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return prodottoFiles;
    }

    public List<ProdottiLinks> getProductLinks(int id_remoto_prodotto) {
        String where = "bquadro_id_prodotti == " + id_remoto_prodotto;
        String orderby = "bquadro_ordine";
        ArrayList<ProdottiLinks> prodottoLinks = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiLinks");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            prodottoLinks.add(new ProdottiLinks(cursor));
            cursor.moveToNext();
        }
        cursor.close();

        return prodottoLinks;
    }

    public List<ProdottiCarrelloLavagna> getProductsInCart() {
        // Cart, recharge and wish-list entries share the ProdottiCarrelloLavagna table and are
        // told apart by their flag columns; this reads the cart-flagged ones.
        String where = "bquadro_carrello == 1";
        String orderby = ProdottiCarrelloLavagna.TABLE_ID_REMOTO;
        ArrayList<ProdottiCarrelloLavagna> carrelloProdotti = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiCarrelloLavagna");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            carrelloProdotti.add(new ProdottiCarrelloLavagna(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return carrelloProdotti;
    }

    public ProdottiCarrelloLavagna getProductInCart(int id_remoto_prodotto, Integer id_remoto_varianti) {
        StringBuilder whereBuilder = new StringBuilder();
        ProdottiCarrelloLavagna carrelloLavagna = null;

        // When id_remoto_varianti is null no variant filter is added. The first cart row of the
        // product is then returned, whatever its variant.
        whereBuilder.append("bquadro_id_prodotti == " + id_remoto_prodotto);
        whereBuilder.append(" AND bquadro_carrello == 1");
        if( id_remoto_varianti != null )
            whereBuilder.append(" AND bquadro_id_varianti == " + id_remoto_varianti);

        String where = whereBuilder.toString();
        String orderby = null;

        // Limited to one row, so duplicates of the same product and variant yield only the first.
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "ProdottiCarrelloLavagna", 1);
        cursor.moveToFirst();

        if(cursor.getCount() > 0)
            carrelloLavagna  = new ProdottiCarrelloLavagna(cursor);
        cursor.close();

        return carrelloLavagna;
    }

    public List<ProdottiCarrelloLavagna> getProductsInRecharge() {
        // Rows with the recharge flag, ordered by id_remoto. getRecharge below uses the same
        // filter ordered by local id.
        String where = "bquadro_recharge == 1";
        String orderby = ProdottiCarrelloLavagna.TABLE_ID_REMOTO;
        ArrayList<ProdottiCarrelloLavagna> carrelloProdotti = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiCarrelloLavagna");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            carrelloProdotti.add(new ProdottiCarrelloLavagna(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return carrelloProdotti;
    }

    public List<ProdottiCarrelloLavagna> getRecharge() {
        String where = "bquadro_recharge == 1";
        // Same rows as getProductsInRecharge, sorted by the local id column instead of id_remoto.
        String orderby = ProdottiCarrelloLavagna.TABLE_ID;
        ArrayList<ProdottiCarrelloLavagna> carrelloProdotti = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiCarrelloLavagna");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            carrelloProdotti.add(new ProdottiCarrelloLavagna(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return carrelloProdotti;
    }

    public ProdottiCarrelloLavagna getProductInRecharge(int id_remoto_prodotto, Integer id_remoto_varianti) {
        StringBuilder whereBuilder = new StringBuilder();
        ProdottiCarrelloLavagna carrelloLavagna = null;

        // Same lookup as getProductInCart but on the recharge flag. A null variant matches any
        // variant of the product.
        whereBuilder.append("bquadro_id_prodotti == " + id_remoto_prodotto);
        whereBuilder.append(" AND bquadro_recharge == 1");
        if( id_remoto_varianti != null )
            whereBuilder.append(" AND bquadro_id_varianti == " + id_remoto_varianti);

        String where = whereBuilder.toString();
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "ProdottiCarrelloLavagna", 1);
        cursor.moveToFirst();

        if(cursor.getCount() > 0)
            carrelloLavagna  = new ProdottiCarrelloLavagna(cursor);
        cursor.close();

        return carrelloLavagna;
    }

    public List<ProdottiCarrelloLavagna> getProductsInWishList() {
        // Wish-list entries are the rows whose lavagna flag is 1.
        String where = "bquadro_lavagna == 1";
        String orderby = ProdottiCarrelloLavagna.TABLE_ID_REMOTO;
        ArrayList<ProdottiCarrelloLavagna> carrelloProdotti = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "ProdottiCarrelloLavagna");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            carrelloProdotti.add(new ProdottiCarrelloLavagna(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return carrelloProdotti;
    }

    public ProdottiCarrelloLavagna getProductInWishList(int id_remoto_prodotto, Integer id_remoto_varianti) {
        StringBuilder whereBuilder = new StringBuilder();
        ProdottiCarrelloLavagna carrelloLavagna = null;

        // Same lookup as getProductInCart but on the lavagna flag.
        whereBuilder.append("bquadro_id_prodotti == " + id_remoto_prodotto);
        whereBuilder.append(" AND bquadro_lavagna == 1");
        if( id_remoto_varianti != null )
            whereBuilder.append(" AND bquadro_id_varianti == " + id_remoto_varianti);

        String where = whereBuilder.toString();
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "ProdottiCarrelloLavagna", 1);
        cursor.moveToFirst();

        if(cursor.getCount() > 0)
            carrelloLavagna  = new ProdottiCarrelloLavagna(cursor);
        cursor.close();

        return carrelloLavagna;
    }

    public List<FattureDoc> getInvoices() {
        // An empty where is treated as no filter, so every invoice document is returned, oldest
        // invoice date first.
        String where = "";
        String orderby = "bquadro_data_fattura";
        ArrayList<FattureDoc> invoices = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "FattureDoc");
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            invoices.add(new FattureDoc(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return invoices;
    }

    public FattureDoc getInvoice(int id_remoto) {
        // First invoice document with this id_remoto, or null.
        String where = FattureDoc.TABLE_ID_REMOTO + " == " + id_remoto;
        String orderby = null;
        Cursor cursor = getCursorWhereOrder(where, orderby, "FattureDoc");
        cursor.moveToFirst();

        FattureDoc attinvoice = null;
        if (cursor.getCount() > 0) {
            attinvoice = new FattureDoc(cursor);
        }
        cursor.close();
        return attinvoice;
    }

    public List<Fatture> getTrackings(int id_remoto_cliente) {
        String where = "bquadro_id_clienti == " + id_remoto_cliente;

        ArrayList<Fatture> trackings = new ArrayList<>();
        ArrayList<String> identificativi = new ArrayList<>();

        String rawQuery = "SELECT * FROM Fatture WHERE " + where +
                " ORDER BY bquadro_data_fattura DESC, bquadro_numero_fattura DESC, bquadro_riga DESC";

        Cursor cursor = this.manager.db.rawQuery(rawQuery , null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            // The key joins internal number and type with a dash, so the same number under two
            // types counts as two documents.
            String identificativo = cursor.getString(cursor.getColumnIndex("bquadro_numero_documento_interno"));
            identificativo += "-" + cursor.getString(cursor.getColumnIndex("bquadro_tipo_documento"));

            // aggiungo al tracking solo un documento per ogni identificativo
            if(!identificativi.contains(identificativo)) {
                identificativi.add(identificativo);
                trackings.add(new Fatture(cursor));
            }
            cursor.moveToNext();
        }
        cursor.close();
        return trackings;
    }

    /**
     * Same de-duplication as the other getTrackings, but further limited to invoice numbers
     * containing numero_fattura. The pattern is bound, so the text needs no escaping.
     */
    public List<Fatture> getTrackings(int id_remoto_cliente, String numero_fattura) {
        String where = "bquadro_id_clienti == " + id_remoto_cliente;
        where += " AND " + String.format("%s LIKE ?", "bquadro_numero_fattura");

        ArrayList<Fatture> trackings = new ArrayList<>();
        ArrayList<String> identificativi = new ArrayList<>();

        String rawQuery = "SELECT * FROM Fatture WHERE " + where +
                " ORDER BY bquadro_data_fattura DESC, bquadro_numero_fattura DESC, bquadro_riga DESC";

        String params[] = new String[]{ "%" + numero_fattura + "%" };
        Cursor cursor = this.manager.db.rawQuery(rawQuery, params);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            String identificativo = cursor.getString(cursor.getColumnIndex("bquadro_numero_documento_interno"));
            identificativo += "-" + cursor.getString(cursor.getColumnIndex("bquadro_tipo_documento"));

            // aggiungo al tracking solo un documento per ogni identificativo
            if(!identificativi.contains(identificativo)) {
                identificativi.add(identificativo);
                trackings.add(new Fatture(cursor));
            }
            cursor.moveToNext();
        }
        cursor.close();
        return trackings;
    }

    public List<Fatture> getTrackingInvoices(String numero_fattura, String bquadro_tipo_documento) {
        // Lines of a single invoice are ordered by line number.
        String orderby = "bquadro_riga";
        String where;
        String[] whereArgs = null;

        if( TextUtils.isEmpty(numero_fattura) && TextUtils.isEmpty(bquadro_tipo_documento) ) {

            if(!TextUtils.isEmpty(bquadro_tipo_documento)){
                where = "bquadro_tipo_documento == ?";
                whereArgs = new String[]{ bquadro_tipo_documento };
            } else {
                where = "";
                // Reached when both arguments are empty: every invoice line is returned, newest
                // invoice first.
                orderby = "bquadro_data_fattura DESC, bquadro_numero_fattura DESC, bquadro_riga";
            }
        } else {
            where = "bquadro_numero_fattura == ? AND bquadro_tipo_documento == ?";
            // Both values are bound as exact matches, so this branch selects the lines of one
            // invoice number of one document type.
            whereArgs = new String[]{ String.valueOf(numero_fattura), String.valueOf(bquadro_tipo_documento) };
        }

        ArrayList<Fatture> fatture = new ArrayList<>();

        Cursor cursor = this.manager.db.query(true, "Fatture", new String[]{"*"}, where, whereArgs, null, null, orderby, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            fatture.add(new Fatture(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return fatture;
    }

    public List<CategorieNews> getRootNewsCategories() {
        // Top-level news categories are those whose parent column equals PARENT_ROOT_CODE, sorted
        // by bquadro_ordine.
        String where = "bquadro_id_categorie_news == " + PARENT_ROOT_CODE;
        String orderby = "bquadro_ordine";
        ArrayList<CategorieNews> categories = new ArrayList<>();
        int id_categoria_remoto;

        Cursor cursor = getCursorWhereOrder(where, orderby, "CategorieNews");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            id_categoria_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(CategorieNews.TABLE_ID_REMOTO));
            // hasChildrenNewsCategories already falls back to the root's own news when the root
            // has no children. The else branch matters when children exist but none holds news,
            // and the root itself does.
            if (hasChildrenNewsCategories(id_categoria_remoto))
                categories.add(new CategorieNews(cursor));
            else {
                if (hasNews(id_categoria_remoto))
                    categories.add(new CategorieNews(cursor));
            }
            cursor.moveToNext();
        }
        cursor.close();
        return categories;
    }

    public boolean hasChildrenNewsCategories(int parent_id_remoto) {
        // True as soon as one direct child has news. When the parent has no children at all, the
        // answer is whether the parent itself holds news.
        String where = "bquadro_id_categorie_news == " + parent_id_remoto;
        Cursor cursor = getCursorWhereOrder(where, null, "CategorieNews");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                int categoria_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(CategorieNews.TABLE_ID_REMOTO));
                if (hasNews(categoria_remoto)) {
                    cursor.close();
                    return true;
                }
                cursor.moveToNext();
            }
        }else
        if (hasNews(parent_id_remoto)) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    public boolean hasChildrenOnlyCategories(int parent_id_remoto) {
        // Like hasChildrenNewsCategories but without the fallback. A parent with no children gives
        // false even if it holds news itself.
        String where = "bquadro_id_categorie_news == " + parent_id_remoto;
        Cursor cursor = getCursorWhereOrder(where, null, "CategorieNews");
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            while (!cursor.isAfterLast()) {
                int categoria_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(CategorieNews.TABLE_ID_REMOTO));
                if (hasNews(categoria_remoto)) {
                    cursor.close();
                    return true;
                }
                cursor.moveToNext();
            }
        }
        cursor.close();
        return false;
    }

    public boolean hasChildrenNews(int parent_id_remoto) {
        String where = "bquadro_id_categorie_news == " + parent_id_remoto;
        Cursor cursor = getCursorWhereOrder(where, null, "CategorieNews");
        cursor.moveToFirst();
        // The answer depends only on whether the parent category itself holds news.
        if (hasNews(parent_id_remoto)) {
            cursor.close();
            return true;
        }
        cursor.close();
        return false;
    }

    //verifica l'esistenza di news nella categoria id_remoto_categoria
    private boolean hasNews(int id_remoto_categoria) {
        // Existence check limited to one row, so it costs the same however many news items the
        // category holds.
        String where = "bquadro_id_categorie_news == " + id_remoto_categoria;
        String orderby = null;
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "News", 1);
        cursor.moveToFirst();
        boolean result = false;
        if (cursor.getCount() > 0)
            result = true;
        cursor.close();
        return result;
    }

    public ArrayList<CategorieNews> getChildrenNewsCategories(int parent_id_remoto) {
        // Only children that hold news directly are kept. Their own subcategories are not checked.
        String where = "bquadro_id_categorie_news == " + parent_id_remoto;
        String orderby = "bquadro_ordine";
        Cursor cursor = getCursorWhereOrder(where, orderby, "CategorieNews");
        cursor.moveToFirst();
        ArrayList<CategorieNews> categories = new ArrayList<>(cursor.getCount());

        while (!cursor.isAfterLast()) {
            int categoria_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(CategorieNews.TABLE_ID_REMOTO));
            if (hasNews(categoria_remoto))
                categories.add(new CategorieNews(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return categories;
    }

    public List<News> getNews() {
        // An empty where means every news row, ordered by bquadro_ordine.
        String where = "";
        String orderby = "bquadro_ordine";
        ArrayList<News> allNews = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "News");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allNews.add(new News(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return allNews;
    }

    public List<News> getNewNews() {
        // Same freshness rule as getNewProducts: the novelty flag set and a validity date not
        // earlier than today's UTC date.
        String where = "bquadro_novita == 1 AND bquadro_data_validita_novita >= date('now')";
        String orderby = "bquadro_ordine";
        ArrayList<News> allNews = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "News");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allNews.add(new News(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return allNews;
    }

    public List<News> getNewsByCategoryId(int id_remoto_categoria) {
        // All news whose category column equals the argument, sorted by bquadro_ordine.
        String where = "bquadro_id_categorie_news == " + id_remoto_categoria;
        String orderby = "bquadro_ordine";
        ArrayList<News> allNews = new ArrayList<>();

        Cursor cursor = getCursorWhereOrder(where, orderby, "News");
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            allNews.add(new News(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return allNews;
    }

    public News getNews(int id_remoto) {
        // First news row with this id_remoto, or null.
        String where = News.TABLE_ID_REMOTO + " == " + id_remoto;
        String orderby = null;
        Cursor cursor = getCursorWhereOrder(where, orderby, "News");
        cursor.moveToFirst();

        News news = null;
        if (cursor.getCount() > 0) {
            news = new News(cursor);
        }
        cursor.close();
        return news;
    }

    public ArrayList<Componibili> getCategoryComponibili(int id_remoto_categoria) {
        // Components are listed by description. Each one is enriched with the price and supplier
        // code of its cheapest linked product.
        String where = "bquadro_id_categorie == " + id_remoto_categoria;
        String orderby = "bquadro_descrizione";

        ArrayList<Componibili> componibili = null;

        Cursor cursor = getCursorWhereOrder(where, orderby, "Componibili");
        if( cursor != null ) {
            cursor.moveToFirst();
            componibili = new ArrayList<>(cursor.getCount());
            Componibili componibile;
            Prodotti prodottoComponibile;

            while (!cursor.isAfterLast()) {
                componibile = new Componibili(cursor);
                prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
                if( prodottoComponibile != null) {
                    componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
                    componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                }

                // id_remoto is read again straight from the row after the enrichment step.
                componibile.id_remoto = cursor.getInt(cursor.getColumnIndexOrThrow(Componibili.TABLE_ID_REMOTO));
                componibili.add(componibile);
                cursor.moveToNext();
            }
            cursor.close();
        } else
            componibili = new ArrayList<>();
        return componibili;
    }

    public Utenti findUser() {
        String where = null;
        String orderby = null;
        // No where or order is given, so with several user rows the one returned is whichever
        // SQLite yields first. An empty table gives null.
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "Utenti", 1);
        cursor.moveToFirst();

        Utenti utente = null;
        if (cursor.getCount() >= 1) {
            utente = new Utenti(cursor);
        }
        cursor.close();
        return utente;
    }

    public Clienti findClient(int id_remoto_cliente) {
        // First client row with this id_remoto, or null.
        String where = Clienti.TABLE_ID_REMOTO + " == " + id_remoto_cliente;
        String orderby = null;
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "Clienti", 1);
        cursor.moveToFirst();

        Clienti cliente = null;
        if (cursor.getCount() >= 1) {
            cliente = new Clienti(cursor);
        }
        cursor.close();
        return cliente;
    }

    public ArrayList<Config> getConfigArray() {
        // Uses a fresh Config only to learn its table name; every config row is read.
        Cursor cursor = this.manager.db.query(true, new Config().table_name, new String[]{"*"}, null, null, null, null, null, null);
        return makeConfigArrayFromCursor(cursor);
    }

    public ArrayList<Config> makeConfigArrayFromCursor(Cursor cursor) {
        // Each row is filled through a single Config template, and the local id is copied from its
        // TABLE_ID column. The cursor is closed before returning.
        ArrayList<Config> elements = new ArrayList(cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Config template = new Config();
            Config element;
            do {
                element = (Config) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(Config.TABLE_ID)));
                elements.add(element);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return elements;
    }

    public void saveConfUserInfo(String mail, String password) {
        Config template = new Config();
        // The UPDATE has no WHERE, so every Config row is changed. With no row nothing is stored,
        // so a config row must already exist. Values are bound as arguments, so quotes in them
        // need no escaping. The two statements are not wrapped in a transaction.
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_EMAIL + " = ?;", new Object[]{ mail });
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_PASSWORD + " = ?;", new Object[]{ password });
    }

    public void saveConfLastSync(String lastsync) {
        Config template = new Config();
        // Like the other config setters, this writes the column on every Config row and does
        // nothing on an empty table.
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_LASTSYNC + " = ?;", new Object[]{ lastsync });
    }

    public void saveConfLastCheck(String lastCheck) {
        Config template = new Config();
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_LASTCHECK + " = ?;", new Object[]{ lastCheck });
    }

    public void saveConfLastLocalize(String lastcheck) {
        Config template = new Config();
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_LOCALIZE + " = ?;", new Object[]{ lastcheck });
    }

    public void saveConfPreviousVersion(String v) {
        Config template = new Config();
        this.manager.db.execSQL("UPDATE " + template.table_name + " SET " + Config.TABLE_VERSIONE_PRECEDENTE + " = ?;", new Object[]{ v });
    }

    public Date getLastCheck(){
        String stored = "";
        Date d = null;

        Config template = new Config();

        // Only the first config row is read. When the table is empty, stored stays an empty
        // string, parsing fails, and the method returns null.
        Cursor cur = this.manager.db.query(template.table_name, new String []{ Config.TABLE_LASTCHECK }, null, null, null, null, null, "1");

        if(cur.getCount()>0){
            cur.moveToFirst();
            stored = cur.getString(cur.getColumnIndex(Config.TABLE_LASTCHECK));
        }
        cur.close();

        // SimpleDateFormat parses in the device's default time zone. Any parse error is swallowed
        // and turns into a null result.
        SimpleDateFormat sdf = new SimpleDateFormat(OSDBWrapper.format);

        try {
            d = sdf.parse(stored);
        }catch (Exception e){}
        if(d!=null)
            return d;
        else
            return null;
    }

    public Date getLastSync(){
        String stored = "";
        Date d = null;

        Config template = new Config();

        // Same pattern as getLastCheck: first config row, parsed with the class format, null when
        // missing or unparseable.
        Cursor cur = this.manager.db.query(template.table_name, new String []{ Config.TABLE_LASTSYNC }, null, null, null, null, null, "1");

        if(cur.getCount()>0){
            cur.moveToFirst();
            stored = cur.getString(cur.getColumnIndex(Config.TABLE_LASTSYNC));
        }
        cur.close();

        SimpleDateFormat sdf = new SimpleDateFormat(OSDBWrapper.format);

        try {
            d = sdf.parse(stored);
        }catch (Exception e){}
        if(d!=null)
            return d;
        else
            return null;
    }

    public String getPreviousVersion(){
        String stored = "";

        Config template = new Config();

        // Returns an empty string when the table has no row. A row whose column is SQL NULL gives
        // null, because Cursor.getString returns null for it.
        Cursor cur = this.manager.db.query(template.table_name, new String []{ Config.TABLE_VERSIONE_PRECEDENTE }, null, null, null, null, null, "1");

        if(cur.getCount()>0){
            cur.moveToFirst();
            stored = cur.getString(cur.getColumnIndex(Config.TABLE_VERSIONE_PRECEDENTE));
        }
        cur.close();

        return stored;
    }

    public Date getLastLocalization(){
        String stored = "";
        Date d = null;

        Config template = new Config();

        // Same pattern as getLastCheck, applied to the localization column.
        Cursor cur = this.manager.db.query(template.table_name, new String []{ Config.TABLE_LOCALIZE }, null, null, null, null, null, "1");

        if(cur.getCount()>0){
            cur.moveToFirst();
            stored = cur.getString(cur.getColumnIndex(Config.TABLE_LOCALIZE));
        }
        cur.close();

        SimpleDateFormat sdf = new SimpleDateFormat(OSDBWrapper.format);

        try {
            d = sdf.parse(stored);
        }catch (Exception e){}
        if(d!=null)
            return d;
        else
            return null;
    }

    public Cursor getCursorWhereOrder(String where, String orderby, String table_name) {
        // DISTINCT query with the where and orderby inserted as raw SQL. A null or empty where
        // returns every row, and the caller must close the cursor.
        return this.manager.db.query(true, table_name, new String[]{"*"}, where, null, null, null, orderby, null);
    }

    /**
     * Each row is its own group, as the query builder takes a having clause only with a group by.
     */
    public Cursor getCursorWhereOrderWithHaving(String where, String orderby, String table_name, String having) {
        return this.manager.db.query(true, table_name, new String[]{"*"}, where, null, CosmoElement.TABLE_ID, having, orderby, null);
    }

    public Cursor getCursorWhereOrderAndDistinct(String where, String orderby, String table_name, String distinct) {
        return this.manager.db.query(true, table_name, new String[]{"*"}, where, null, null, null, orderby, null);
    }

    public Cursor getCursorWhereOrderLimit(String where, String orderby, String table_name, int limit) {
        // A limit of zero or less means no LIMIT clause. For example, 1 becomes LIMIT 1, which the
        // existence checks in this class rely on.
        return this.manager.db.query(true, table_name, new String[]{"*"}, where, null, null, null, orderby, (limit > 0 ? String.valueOf(limit) : null));
    }

    public String getDeviceToken() {
        String stored = "";
        Config obj = new Config();
        // Reads the token from the first config row, or returns an empty string when the table is
        // empty.
        Cursor cur = this.manager.db.query(obj.table_name, new String[]{Config.TABLE_DEVICETOKEN}, null, null, null, null, null, "1");

        if (cur.getCount() > 0) {
            cur.moveToFirst();
            stored = cur.getString(cur.getColumnIndex(Config.TABLE_DEVICETOKEN));
        }
        cur.close();

        return stored;
    }

    public void updateDeviceToken(String token) {
        Config obj = new Config();
        // The UPDATE has no WHERE, so the token is written on every config row, and on none when
        // the table is empty.
        this.manager.db.execSQL("UPDATE " + obj.table_name + " SET " + Config.TABLE_DEVICETOKEN + " = ?", new Object[]{ token });
    }

    public ArrayList<Cache> getCache() {
        Cache template = new Cache();
        // Reads every cache row, with no filter and no order.
        return makeArrayCacheFromCursor(this.manager.db.query(template.table_name, new String[]{"*"}, null, null, null, null, null));
    }

    private ArrayList<Cache> makeArrayCacheFromCursor(Cursor cursor) {
        // Rows are filled through one Cache template; unlike the other array builders, this one
        // leaves the local id to populateObjectFromCursor.
        ArrayList<Cache> elements = new ArrayList();
        if(cursor.getCount() > 0) {
            cursor.moveToFirst();
            Cache template = new Cache();
            do {
                elements.add((Cache) template.populateObjectFromCursor(cursor));
            }
            while(cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public Cache getCacheByCidElement(long cid) {
        Cache result = null;
        Cache cache = new Cache();
        // Only the first cache entry for this element cid is returned, or null. Its fields are
        // read column by column instead of through populateObjectFromCursor.
        Cursor cur = this.manager.db.query(cache.table_name, new String[]{"*"}, Cache.TABLE_CID_ELEMENTO + " = " + cid, null, null, null, null, "1");
        if (cur.getCount() > 0) {
            cur.moveToFirst();

            result = new Cache();

            result.cid_elemento = cur.getInt(cur.getColumnIndex(Cache.TABLE_CID_ELEMENTO));
            result.id_elemento = cur.getInt(cur.getColumnIndex(Cache.TABLE_ID_ELEMENTO));
            result.operazione = cur.getString(cur.getColumnIndex(Cache.TABLE_OPERAZIONE));
            result.tipo_elemento = cur.getString(cur.getColumnIndex(Cache.TABLE_TIPO_ELEMENTO));
            result.data = cur.getString(cur.getColumnIndex(Cache.TABLE_DATA));
            result.id = Long.valueOf(cur.getLong(cur.getColumnIndex(Cache.TABLE_ID)));
        }
        cur.close();
        return result;
    }

    public Cache getCacheByIdElement(long id) {
        Cache result = null;
        Cache cache = new Cache();
        // Same as getCacheByCidElement but matched on the element's local id column.
        Cursor cur = this.manager.db.query(cache.table_name, new String[]{"*"}, Cache.TABLE_ID_ELEMENTO + " = " + id, null, null, null, null, "1");
        if (cur.getCount() > 0) {
            cur.moveToFirst();

            result = new Cache();

            result.cid_elemento = cur.getInt(cur.getColumnIndex(Cache.TABLE_CID_ELEMENTO));
            result.id_elemento = cur.getInt(cur.getColumnIndex(Cache.TABLE_ID_ELEMENTO));
            result.operazione = cur.getString(cur.getColumnIndex(Cache.TABLE_OPERAZIONE));
            result.tipo_elemento = cur.getString(cur.getColumnIndex(Cache.TABLE_TIPO_ELEMENTO));
            result.data = cur.getString(cur.getColumnIndex(Cache.TABLE_DATA));
            result.id = Long.valueOf(cur.getLong(cur.getColumnIndex(Cache.TABLE_ID)));
        }
        cur.close();

        return result;
    }

    public void deleteCarrello() {
        ProdottiCarrelloLavagna prodStorage = new ProdottiCarrelloLavagna();
        // Deletes every row whose cart flag is 1, whatever its other flags; rows that are only in
        // the wish list or recharge list stay.
        this.manager.db.delete(prodStorage.table_name, "bquadro_carrello == 1", null);
    }

    public void deleteRechargeCarrello() {
        ProdottiCarrelloLavagna prodStorage = new ProdottiCarrelloLavagna();
        // Deletes every row whose recharge flag is 1, leaving cart and wish-list rows that lack
        // it.
        this.manager.db.delete(prodStorage.table_name, "bquadro_recharge == 1", null);
    }

    public void deleteAllElements() {
        // Empties each model table listed below with its own delete, outside any transaction.
        // Unlike deleteAll, the SQLITE_SEQUENCE counters are not reset. Config is not among these
        // tables, so stored settings survive.
        Agente agente = new Agente();
        this.manager.db.delete(agente.table_name, null, null);

        Cache cache = new Cache();
        this.manager.db.delete(cache.table_name, null, null);

        Cartelle cartelle = new Cartelle();
        this.manager.db.delete(cartelle.table_name, null, null);

        Categorie categorie = new Categorie();
        this.manager.db.delete(categorie.table_name, null, null);

        CategorieNews categorieNews = new CategorieNews();
        this.manager.db.delete(categorieNews.table_name, null, null);

        Classi classi = new Classi();
        this.manager.db.delete(classi.table_name, null, null);

        Clienti clienti = new Clienti();
        this.manager.db.delete(clienti.table_name, null, null);

        Componibili componibili = new Componibili();
        this.manager.db.delete(componibili.table_name, null, null);

        Componibili2Prodotti componibili2Prodotti = new Componibili2Prodotti();
        this.manager.db.delete(componibili2Prodotti.table_name, null, null);

        ComponibiliVarianti componibiliVarianti = new ComponibiliVarianti();
        this.manager.db.delete(componibiliVarianti.table_name, null, null);

        CondizioniPagamento condizioniPagamento = new CondizioniPagamento();
        this.manager.db.delete(condizioniPagamento.table_name, null, null);

        Consegne consegne = new Consegne();
        this.manager.db.delete(consegne.table_name, null, null);

        Denti denti = new Denti();
        this.manager.db.delete(denti.table_name, null, null);

        Destinazioni destinazioni = new Destinazioni();
        this.manager.db.delete(destinazioni.table_name, null, null);

        Documenti documenti = new Documenti();
        this.manager.db.delete(documenti.table_name, null, null);

        FattureDoc fattureDoc = new FattureDoc();
        this.manager.db.delete(fattureDoc.table_name, null, null);

        Impianti impianti = new Impianti();
        this.manager.db.delete(impianti.table_name, null, null);

        Listini listini = new Listini();
        this.manager.db.delete(listini.table_name, null, null);

        Marchi marchi = new Marchi();
        this.manager.db.delete(marchi.table_name, null, null);

        News news = new News();
        this.manager.db.delete(news.table_name, null, null);

        Ordini ordini = new Ordini();
        this.manager.db.delete(ordini.table_name, null, null);

        OrdiniConfermati ordiniConfermati = new OrdiniConfermati();
        this.manager.db.delete(ordiniConfermati.table_name, null, null);

        Prezzi prezzi = new Prezzi();
        this.manager.db.delete(prezzi.table_name, null, null);

        Prodotti prodotti = new Prodotti();
        this.manager.db.delete(prodotti.table_name, null, null);

        ProdottiCarrelloLavagna prodottiCarrelloLavagna = new ProdottiCarrelloLavagna();
        this.manager.db.delete(prodottiCarrelloLavagna.table_name, null, null);

        ProdottiFiles prodottiFiles = new ProdottiFiles();
        this.manager.db.delete(prodottiFiles.table_name, null, null);

        ProdottiImmagini prodottiImmagini = new ProdottiImmagini();
        this.manager.db.delete(prodottiImmagini.table_name, null, null);

        ProdottiLinks prodottiLinks = new ProdottiLinks();
        this.manager.db.delete(prodottiLinks.table_name, null, null);

        ProdottiOrdini prodottiOrdini = new ProdottiOrdini();
        this.manager.db.delete(prodottiOrdini.table_name, null, null);

        ProdottiOrdiniConfermati prodottiOrdiniConfermati = new ProdottiOrdiniConfermati();
        this.manager.db.delete(prodottiOrdiniConfermati.table_name, null, null);

        ProdottiVideos prodottiVideos = new ProdottiVideos();
        this.manager.db.delete(prodottiVideos.table_name, null, null);

        Promozioni promozioni = new Promozioni();
        this.manager.db.delete(promozioni.table_name, null, null);

        ScontiMarchi scontiMarchi = new ScontiMarchi();
        this.manager.db.delete(scontiMarchi.table_name, null, null);

        Spedizioni spedizioni = new Spedizioni();
        this.manager.db.delete(spedizioni.table_name, null, null);

        SuperOrdini superOrdini = new SuperOrdini();
        this.manager.db.delete(superOrdini.table_name, null, null);

        TipiListino tipiListino = new TipiListino();
        this.manager.db.delete(tipiListino.table_name, null, null);

        Trasportatori trasportatori = new Trasportatori();
        this.manager.db.delete(trasportatori.table_name, null, null);

        Utenti utenti = new Utenti();
        this.manager.db.delete(utenti.table_name, null, null);

        Varianti varianti = new Varianti();
        this.manager.db.delete(varianti.table_name, null, null);

        PagPubblicazioni pagPubblicazioni = new PagPubblicazioni();
        this.manager.db.delete(pagPubblicazioni.table_name, null, null);

        PagPagine pagPagine = new PagPagine();
        this.manager.db.delete(pagPagine.table_name, null, null);

        PagDocumenti pagDocumenti = new PagDocumenti();
        this.manager.db.delete(pagDocumenti.table_name, null, null);

        PagCategorie pagCategorie = new PagCategorie();
        this.manager.db.delete(pagCategorie.table_name, null, null);

        PagPagine2Documenti pagPagine2Documenti = new PagPagine2Documenti();
        this.manager.db.delete(pagPagine2Documenti.table_name, null, null);

        PagAree pagAree = new PagAree();
        this.manager.db.delete(pagAree.table_name, null, null);

        PagAree2Elementi pagAree2Elementi = new PagAree2Elementi();
        this.manager.db.delete(pagAree2Elementi.table_name, null, null);

        PagPagine2Prodotti pagPagine2Prodotti = new PagPagine2Prodotti();
        this.manager.db.delete(pagPagine2Prodotti.table_name, null, null);
    }

    public Cursor getRawQuery(String queryString) {

        // Returns null when the SQL fails, after printing the stack trace. Otherwise the caller
        // owns the cursor and must close it.
        Cursor queryCursor = null;

        try {
            queryCursor = this.manager.db.rawQuery(queryString, null);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return queryCursor;
    }

    public Cursor likeQuery(String term, String table, String column_to_show, String column_like, String column_group_by, String whereClause) {
        // The search term is bound as a contains pattern, while table, columns and whereClause are
        // inlined as SQL. Grouping by the lower-cased column folds values that differ only in case
        // into one row, for example Abc and ABC.
        String query = "SELECT " + column_to_show + ", " + column_like + " FROM " + table + " WHERE " + column_like + " LIKE ?" + (whereClause != null ? " AND " + whereClause : "") + " GROUP BY LOWER(" + column_group_by + ")";
        Cursor cursor = null;
        try {
            cursor = this.manager.db.rawQuery(query, new String[]{ "%" + term + "%" });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public ArrayList<Promozioni> getPromozioni(Prodotti prodotto) {
        // Only promotions for this product with a positive first quantity and list type 3 are
        // returned.
        String where = "bquadro_id_prodotti==" + prodotto.id_remoto + " AND bquadro_quantita_1 > 0 AND bquadro_id_tipi_listino = 3";
        String orderby = null;
        Cursor cursor = getCursorWhereOrder(where, orderby, "Promozioni");
        return makePromozioniArrayFromCursor(cursor);
    }

    private ArrayList<Promozioni> makePromozioniArrayFromCursor(Cursor cursor) {
        // Each row is filled through one Promozioni template, and the local id is copied from
        // TABLE_ID. The cursor is closed here.
        ArrayList<Promozioni> elements = new ArrayList();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            Promozioni template = new Promozioni();
            do {
                Promozioni element = (Promozioni) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(Promozioni.TABLE_ID)));
                elements.add(element);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public ArrayList<ProdottiOrdiniConfermati> getProductOrders(int id_remoto_ordine, String stato) {
        ArrayList<ProdottiOrdiniConfermati> ordiniConfermati = new ArrayList<>();
        // Lines of one confirmed order, ordered by id_remoto. When stato is given, lines in that
        // state are left out; an empty or null stato keeps them all.
        String where = "bquadro_id_ordini == " + id_remoto_ordine;
        String[] whereArgs = null;
        if( !TextUtils.isEmpty(stato) ) {
            where += " AND bquadro_stato != ?";
            whereArgs = new String[]{ stato };
        }
        Cursor cursor = this.manager.db.query(true, "ProdottiOrdiniConfermati", new String[]{"*"}, where, whereArgs, null, null, ProdottiOrdiniConfermati.TABLE_ID_REMOTO, null);
        cursor.moveToFirst();
        while(!cursor.isAfterLast()) {
            ordiniConfermati.add(new ProdottiOrdiniConfermati(cursor));
            cursor.moveToNext();
        }
        cursor.close();
        return ordiniConfermati;
    }

    public ArrayList<OrdiniConfermati> getOrders(int id_remoto_cliente) {
        String where = "bquadro_id_clienti == " + id_remoto_cliente;
        // date() takes only the day part, so orders are sorted newest day first and orders on the
        // same day come in no set order. Values SQLite cannot read as dates become NULL and sort
        // last.
        String orderby = "date(bquadro_data_gestionale) DESC";
        Cursor cursor = getCursorWhereOrder(where, orderby, "OrdiniConfermati");
        // portare la cursor ad arraylist
        return makeOrdiniConfermatiArrayFromCursor(cursor);
    }

    private ArrayList<OrdiniConfermati> makeOrdiniConfermatiArrayFromCursor(Cursor cursor) {
        ArrayList<OrdiniConfermati> elements = new ArrayList();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            OrdiniConfermati template = new OrdiniConfermati();
            do {
                OrdiniConfermati element = (OrdiniConfermati) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(OrdiniConfermati.TABLE_ID)));
                elements.add(element);
            } while (cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public ArrayList<PagCategorie> makePagCategorieArrayFromCursor(Cursor cursor) {
        // The local id is read from the column named by Categorie.TABLE_ID.
        ArrayList<PagCategorie> elements = new ArrayList(cursor.getCount());
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagCategorie template = new PagCategorie();
            do {
                PagCategorie element = (PagCategorie) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(Categorie.TABLE_ID)));
                elements.add(element);
            } while (cursor.moveToNext());
        }

        cursor.close();
        return elements;
    }

    public ArrayList<PagCategorie> getAllPagCategorie()
    {
        String whereClause = null;
        // A null where returns every publication category, in their stored ORDINE order.
        Cursor cursor = this.getCursorWhereOrder(whereClause, PagCategorie.ORDINE, "PagCategorie");
        return this.makePagCategorieArrayFromCursor(cursor);
    }

    public PagPubblicazioni getPagPubblicazione(int id_remoto) {
        String whereClause = PagPubblicazioni.TABLE_ID_REMOTO + " = " + id_remoto;

        ArrayList<PagPubblicazioni> pubblicazioni = this.getPagPubblicazioni(whereClause);
        // With no matching row the list is empty, and get(0) throws IndexOutOfBoundsException.
        return pubblicazioni.get(0);
    }

    public int getNum(CosmoElement el) {
        int count = 0;

        // Counts rows by opening a cursor over the whole table and reading its count.
        Cursor c = this.manager.db.query(el.table_name, new String[]{"*"}, null, null, null, null, null, null);
        count = c.getCount();
        c.close();

        return count;
    }

    public ArrayList<PagPubblicazioni> getAllPagPubblicazioni(String where) {
        // A null where returns every publication, ordered by ORDINE.
        return getPagPubblicazioni(where);
    }

    private ArrayList<PagPubblicazioni> getPagPubblicazioni(String where) {
        Cursor cursor = this.manager.db.query(true, new PagPubblicazioni().table_name, new String[]{"*"}, where, null, null, null, PagPubblicazioni.ORDINE, null);
        return this.makePubblicazioniArrayFromCursor(cursor);
    }

    private ArrayList<PagPubblicazioni> makePubblicazioniArrayFromCursor(Cursor cursor) {
        ArrayList<PagPubblicazioni> elements = new ArrayList();
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagPubblicazioni template = new PagPubblicazioni();
            do {
                PagPubblicazioni element = (PagPubblicazioni) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(PagPubblicazioni.TABLE_ID)));
                elements.add(element);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return elements;
    }

    public ArrayList<PagAree> getPagAree(int id_pagine) {
        ArrayList<PagAree> pagAree = new ArrayList<>();
        // Areas of one page, with no ordering.
        Cursor c = getCursorWhereOrder(PagAree.ID_PAGINE + " == " + id_pagine, null, "PagAree");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            pagAree.add(new PagAree(c));
            c.moveToNext();
        }
        c.close();
        return pagAree;
    }

    //Ritorna le pagine della pubblicazione in ordine
    public ArrayList<PagPagine> getPagPaginePubblicazione(Integer id_remoto_pubblicazione, String limit) {
        String whereClause = PagPagine.ID_PUBBLICAZIONI + " = " + id_remoto_pubblicazione;
        // Pages of one publication ordered by ORDINE. The limit text becomes the SQL LIMIT, and
        // null returns them all.
        Cursor c = this.manager.db.query(true, new PagPagine().table_name, new String[]{"*"}, whereClause, null, null, null, PagPagine.ORDINE, limit);

        return makePagPagineArrayFromCursor(c);
    }

    public ArrayList<PagPagine> getAllPagPagine() {
        Cursor c = this.manager.db.query(true, new PagPagine().table_name, new String[]{"*"}, null, null, null, null, PagPagine.ORDINE, null);

        return makePagPagineArrayFromCursor(c);
    }

    public ArrayList<PagAree2Elementi> getPageAreaElements(int id_remoto_area) {
        ArrayList<PagAree2Elementi> pagAree2Elementi = new ArrayList<>();
        // Elements of one area, in their ORDINE sequence.
        Cursor c = getCursorWhereOrder(PagAree2Elementi.ID_AREE + " == " + id_remoto_area, PagAree2Elementi.ORDINE, "PagAree2Elementi");
        c.moveToFirst();
        while (!c.isAfterLast()) {
            pagAree2Elementi.add(new PagAree2Elementi(c));
            c.moveToNext();
        }
        c.close();
        return pagAree2Elementi;
    }

    private ArrayList<PagPagine> makePagPagineArrayFromCursor(Cursor cursor) {

        ArrayList<PagPagine> elements = new ArrayList();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagPagine template = new PagPagine();
            do {
                PagPagine element = (PagPagine) template.populateObjectFromCursor(cursor);
                // The local id is read from the column named by PagPubblicazioni.TABLE_ID.
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(PagPubblicazioni.TABLE_ID)));
                elements.add(element);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public ArrayList<PagDocumenti> getAllPagDocumenti() {
        Cursor c = this.manager.db.query(true, new Documenti().table_name, new String[]{"*"}, null, null, null, null, null, null);

        return makePagDocumentiArrayFromCursor(c);
    }

    private ArrayList<PagDocumenti> makePagDocumentiArrayFromCursor(Cursor cursor) {

        ArrayList<PagDocumenti> elements = new ArrayList();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagDocumenti template = new PagDocumenti();
            do {
                PagDocumenti element = (PagDocumenti) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(PagPubblicazioni.TABLE_ID)));
                elements.add(element);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public ArrayList<PagPagine2Documenti> getPagPagine2Documenti_unaPagina(int id_remoto) {
        // Link rows of one page, with no ordering.
        Cursor c = this.manager.db.query(true, new PagPagine2Documenti().table_name, new String[]{"*"}, PagPagine2Documenti.ID_PAGINE + "=" + id_remoto, null, null, null, null, null);

        return makePagine2DocumentiArrayFromCursor(c);
    }

    private ArrayList<PagPagine2Documenti> makePagine2DocumentiArrayFromCursor(Cursor cursor) {

        ArrayList<PagPagine2Documenti> elements = new ArrayList();

        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagPagine2Documenti template = new PagPagine2Documenti();
            do {
                PagPagine2Documenti element = (PagPagine2Documenti) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(PagPubblicazioni.TABLE_ID)));
                elements.add(element);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

        return elements;
    }

    public ArrayList<PagDocumenti> getDocumentPag(ArrayList<PagPagine2Documenti> doc_links) {
        ArrayList<PagDocumenti> docs = new ArrayList<PagDocumenti>();
        // Runs one query per link and appends the matching documents in link order. A link to a
        // missing document adds nothing.
        for (PagPagine2Documenti p : doc_links) {
            int id = p.bquadro_id_documenti;
            this.addPagDocumentArrayFromCursor(this.manager.db.query(true, PagDocumenti.TABLE_NAME, new String[]{"*"}, Documenti.TABLE_ID_REMOTO + "=" + id, null, null, null, null, null), docs);
        }
        return docs;
    }

    private void addPagDocumentArrayFromCursor(Cursor cursor, ArrayList<PagDocumenti> elements) {

        // Appends into the caller's list instead of creating a new one, and closes the cursor
        // itself.
        if (cursor.getCount() > 0) {
            cursor.moveToFirst();
            PagDocumenti template = new PagDocumenti();
            do {
                PagDocumenti element = (PagDocumenti) template.populateObjectFromCursor(cursor);
                element.id = Long.valueOf(cursor.getLong(cursor.getColumnIndex(PagPubblicazioni.TABLE_ID)));
                elements.add(element);
            }
            while (cursor.moveToNext());
        }

        cursor.close();

    }

    public ArrayList<Banner> getBanners() {
        ArrayList<Banner> banners_array = null;
        Date now = new Date();
        // Today's date in the device time zone. Datetime('YYYY-MM-DD') turns it into YYYY-MM-DD
        // 00:00:00, which is compared as text with the stored start and end values.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String datetimeFormatted = dateFormat.format(now);
        // Because of the text comparison, an end value of today with a time part passes. An end
        // stored as the bare date YYYY-MM-DD sorts before the midnight value and is left out.
        // Banners with bquadro_show set to 0 are skipped.
        String queryString = "SELECT * FROM Banner WHERE bquadro_data_inizio <= Datetime('" + datetimeFormatted +
                "') AND bquadro_data_fine >= Datetime('" + datetimeFormatted +
                "') AND bquadro_show != 0 ORDER BY id_remoto";

        Cursor c = getRawQuery(queryString);
        // When the query fails, getRawQuery returns null and so does this method; otherwise it
        // returns a possibly empty list.
        if(c!=null){
            c.moveToFirst();
            banners_array = new ArrayList<>(c.getCount());
            while(!c.isAfterLast()){
                Banner banner = new Banner(c);

                banners_array.add(banner);


                c.moveToNext();
            }
            c.close();
        }

        return banners_array;
    }


    //Ritorna il prodotto
    private Prodotti getProductWithMinPriceFromComponible(Integer id_remoto_componibile) {
        // Reads every product linked to the component, one query per link, and keeps the cheapest.
        // The strict comparison keeps the first product met on equal prices. Links to missing
        // products are skipped, and a component with no links gives null.
        String where = "bquadro_id_componibili == " + id_remoto_componibile;

        Cursor cursor2 = getCursorWhereOrder(where, null, "Componibili2Prodotti");
        Prodotti prodotto = null;
        if( cursor2 != null ){
            cursor2.moveToFirst();
            Cursor cursor = null;
            Double minPrice = null;

            while( !cursor2.isAfterLast() ){
                Integer id_remoto_prodotto = cursor2.getInt(cursor2.getColumnIndexOrThrow("bquadro_id_prodotti"));
                where = Prodotti.TABLE_ID_REMOTO + " == " + id_remoto_prodotto;
                cursor = getCursorWhereOrderLimit(where, null, "Prodotti", 1);
                if( null != cursor && cursor.getCount() > 0 ){
                    cursor.moveToFirst();
                    Double prezzo = cursor.getDouble(cursor.getColumnIndexOrThrow("bquadro_prezzo"));
                    // The first price found starts the minimum. For example, prices 12.0, 9.5 and
                    // 9.5 keep the product with the first 9.5.
                    if( minPrice == null || prezzo < minPrice){
                        minPrice = prezzo;
                        prodotto = new Prodotti(cursor);
                    }
                }
                cursor.close();
                cursor2.moveToNext();
            }
            cursor2.close();
        }
        return prodotto;
    }

    public Componibili getComponibleFromRemoteId(Integer remoteId) {
        // The component is looked up by id_remoto and enriched with its cheapest linked product's
        // price and supplier code. The result is null when no row matches.
        String where = "id_remoto == " + remoteId;

        Cursor cursor = getCursorWhereOrderLimit(where, null, "Componibili", 1);
        Componibili componibile = null;
        Prodotti prodottoComponibile;

        if( cursor != null && cursor.getCount() > 0 ){
            cursor.moveToFirst();
            componibile = new Componibili(cursor);
            prodottoComponibile = getProductWithMinPriceFromComponible(componibile.id_remoto);
            if( prodottoComponibile != null ) {
                componibile.bquadro_prezzo_minimo = prodottoComponibile.bquadro_prezzo;
                componibile.bquadro_codice_fornitori = prodottoComponibile.bquadro_codice_fornitori;
            }
        }
        cursor.close();

        return componibile;
    }

    //Ritorna i 2  componibili prodotti cercando dal componibileId
    //verificando che appartenga alla variante 1

    public Cursor getComponibili2ProdottiFromComponibileId(Integer componibileId, String bquadro_variante_1, boolean group_by_variante_2) {
        // With bquadro_variante_1 given, rows are limited to that first variant and, when
        // grouping, reduced to one row per distinct second variant. Without it, grouping gives one
        // row per distinct first variant. Which row SQLite keeps inside each group is not fixed.
        String where = "bquadro_id_componibili == " + componibileId;
        String query;
        String[] args = null;
        if( bquadro_variante_1 != null ) {
            where += " AND bquadro_variante_1 == ?";
            args = new String[]{ bquadro_variante_1 };
            query = "SELECT * FROM Componibili2Prodotti WHERE " + where;
            query += group_by_variante_2 ? " GROUP BY bquadro_variante_2" : "";
        }else{
            query = "SELECT * FROM Componibili2Prodotti WHERE " + where;
            query += group_by_variante_2 ? " GROUP BY bquadro_variante_1" : "";
        }

        Cursor cursor = null;
        try {
            // The caller owns the returned cursor. When the SQL fails the stack trace is printed
            // and null is returned.
            cursor = this.manager.db.rawQuery(query, args);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cursor;
    }

    public Cursor getComponibili2ProdottiFromComponibileId(Integer componibileId, String bquadro_variante_1){
        // Convenience form that always groups.
        return getComponibili2ProdottiFromComponibileId(componibileId, bquadro_variante_1, true);
    }

    public ComponibiliVarianti getComponibileVariantiFromComponibleId(Integer idRemoto) {
        // The component's id is matched against the id_remoto of the ComponibiliVarianti row. The
        // result is null when no row matches.
        String where = "id_remoto == " + idRemoto;
        ComponibiliVarianti componibileConfig = null;
        Cursor cursor = getCursorWhereOrderLimit(where, null, "ComponibiliVarianti", 1);
        if( cursor!= null && cursor.getCount() > 0 ){
            cursor.moveToFirst();
            componibileConfig = new ComponibiliVarianti(cursor);
        }
        cursor.close();

        return componibileConfig;
    }

    //Ritorna i 2  componibili prodotti cercando dal componibileId
    //verificando che appartenga alla variante 1 e alla variante 2
    public Componibili2Prodotti getComponibile2ProdottiFromVariante1AndVariante2(Integer componibileId, String variante_1, String variante_2) {
        // Exact match on the component and on both variant values, which are bound as arguments.
        // At most one row is read.
        String where = "bquadro_id_componibili == " + componibileId;

        where += " AND bquadro_variante_1 == ?";
        where += " AND bquadro_variante_2 == ?";
        String[] whereArgs = new String[]{ String.valueOf(variante_1), String.valueOf(variante_2) };


        Cursor cursor = this.manager.db.query(true, "Componibili2Prodotti", new String[]{"*"}, where, whereArgs, null, null, null, "1");

        Componibili2Prodotti componibili2Prodotti = null;

        if( cursor != null && cursor.getCount() > 0){
            cursor.moveToFirst();
            componibili2Prodotti = new Componibili2Prodotti(cursor);
        }
        cursor.close();

        return componibili2Prodotti;
    }

    public ArrayList<String> getAllVariant2DistinctFromComponibleId(Integer componibileId) {
        // Distinct second-variant values of one component, in no set order.
        String query = "SELECT DISTINCT bquadro_variante_2 FROM Componibili2Prodotti WHERE bquadro_id_componibili == " + componibileId;

        Cursor cursor = getRawQuery(query);

        // Returns null, not an empty list, when no row matches or the query fails.
        ArrayList<String> varianti = null;
        if( cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            varianti = new ArrayList<>(cursor.getCount());

            while (!cursor.isAfterLast()) {
                varianti.add(cursor.getString(cursor.getColumnIndexOrThrow("bquadro_variante_2")));
                cursor.moveToNext();
            }
        }
        if( cursor != null )
            cursor.close();

        return varianti;
    }

    private boolean hasPubblicazioni(int id_remoto_categoria) {
        // A logged-in client sees every publication; otherwise only those flagged visible to the
        // public count. The check reads the shared config from Controller on each call.
        String pagCliVisibility = Controller.getConfig().loginOkCliente() ?
                "1=1" : PagPubblicazioni.VISIBILE_CLIENTI_PUBBLICO + " = 1";
        String where = PagPubblicazioni.ID_CATEGORIE + " == " + id_remoto_categoria;
        where += " AND " + pagCliVisibility;
        String orderby = null;
        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "PagPubblicazioni", 1);
        cursor.moveToFirst();
        boolean result = false;
        if (cursor.getCount() > 0)
            result = true;
        cursor.close();
        return result;
    }

    public ArrayList<PagCategorie> getAllPagCategoriePiene()
    {
        ArrayList<PagCategorie> categorie = new ArrayList<>();
        String whereClause = null;
        // Categories are kept in ORDINE sequence, and one visibility-aware existence query runs
        // per category.
        Cursor c = getCursorWhereOrder(whereClause, PagCategorie.ORDINE, "PagCategorie");
        c.moveToFirst();

        while (!c.isAfterLast()) {
            int categoria_remoto = c.getInt(c.getColumnIndexOrThrow(PagCategorie.TABLE_ID_REMOTO));
            //Aggiungo solo categorie che abbiano almeno una pubblicazione visibile
            if (hasPubblicazioni(categoria_remoto))
                categorie.add(new PagCategorie(c));
            c.moveToNext();
        }
        c.close();
        return categorie;
    }

    /**
     * Upsert by id_remoto. Every existing id_remoto of the first element's table is loaded into a
     * set once, so all elements in the list must belong to that same table. An element whose id is
     * already in the set is updated, and any other is inserted. Nothing runs when the list is
     * empty or apply is false.
     */
    @Override
    public void insertElementGruppo(boolean apply, ArrayList<CosmoElement> list) {
        // An empty list returns before the table is touched, so list.get(0) below is reached only
        // with at least one element.
        if(list.size() <= 0) return;
        if(apply) {
            // Collects every existing id_remoto of the target table in one read, so each element
            // is sorted into update or insert without a query of its own.
            Cursor cursor = manager.db.query(getTableName(list.get(0)), new String[]{"id_remoto"}, null, null, null, null, null, null);

            HashSet<Integer> idList = new HashSet<>(cursor.getCount());

            // A fresh cursor starts before the first row, so moveToNext alone visits every row.
            while(cursor.moveToNext()){
                idList.add(cursor.getInt(cursor.getColumnIndex("id_remoto")));
            }
            cursor.close();


            System.out.println("start transaction insert " + list.size());

            SQLiteStatement statement = getInsertStatement(list.get(0));
            ArrayList<String[]> values = new ArrayList<>();

            // When a transaction is already open, none is started here. The
            // setTransactionSuccessful and endTransaction below then act on that open one.
            if(!manager.db.inTransaction())
                manager.db.beginTransaction();

            for (int j = 0; j < list.size(); j++) {
                try{
                    ContentValues content = getContentValues(list.get(j), true);
                    Boolean isToUpdate = false;
                    // aggiorno se esiste già un record con il medesimo id remoto
                    if(idList.contains(content.getAsInteger("id_remoto")))
                        isToUpdate = true;
                    if(null != content && content.size() != 0) {
                        if( isToUpdate )
                            this.manager.db.update(getTableName(list.get(j)), content, CosmoElement.TABLE_ID_REMOTO + " = " + content.getAsString("id_remoto"), null);
                        else{
                            this.manager.db.insert(getTableName(list.get(j)), null, content);
                            // The new id_remoto is recorded right away, so a later element in the
                            // same list with that id is treated as an update. For example, two
                            // entries with id_remoto 7 give one insert followed by one update.
                            idList.add(content.getAsInteger("id_remoto"));
                        }
                    }
                }catch (Exception e){
                    // A failing element is only logged. The loop goes on, and the transaction is
                    // still marked successful, keeping the rows that did succeed.
                    Log.v(TAG, "Errore nel ciclo Insert: " + e.toString());
                }
            }

            System.out.println("insert " + values.size());

            for(String[] vl : values){
                statement.bindAllArgsAsStrings(vl);
                statement.execute();
                statement.clearBindings();
            }

            manager.db.setTransactionSuccessful();

            manager.db.endTransaction();


        }
    }

    private SQLiteStatement getUpdateStatement(CosmoElement c) {
        // Builds text such as UPDATE t SET a = ?,b = ? WHERE id_remoto = 7; with placeholders in
        // the ContentValues iteration order. The id_remoto value of this one element is written
        // into the WHERE clause itself.
        String table = getTableName(c);
        ContentValues nv = getContentValues(c, true);

        StringBuilder StringPlaceHolder = new StringBuilder();
        Set<Map.Entry<String, Object>> tbv = nv.valueSet();
        Iterator<Map.Entry<String, Object>> it = tbv.iterator();

        while(it.hasNext()){
            Map.Entry<String, Object> me =  it.next();
            StringPlaceHolder.append(me.getKey().toString()).append(" = ").append("?");
            if(it.hasNext()){
                StringPlaceHolder.append(",");
            }
        }

        String updateStatement =
                "UPDATE "+ table + " SET " + StringPlaceHolder.toString() + " WHERE id_remoto = " + nv.getAsString("id_remoto") + ";";

        SQLiteStatement updateQuery = this.manager.db.compileStatement(updateStatement);

        return updateQuery;
    }

    private SQLiteStatement getInsertStatement(CosmoElement c) {
        // Builds text such as INSERT INTO t ( a,b ) VALUES (?,?), with columns in the
        // ContentValues iteration order.
        String table = getTableName(c);
        ContentValues nv = getContentValues(c, true);

        StringBuilder StringColumn = new StringBuilder();

        StringBuilder StringPlaceHolder = new StringBuilder();

        Set<Map.Entry<String, Object>> tbv = nv.valueSet();
        Iterator<Map.Entry<String, Object>> it = tbv.iterator();

        while (it.hasNext()){
            Map.Entry<String, Object> me =  it.next();
            StringColumn.append(me.getKey().toString());
            StringPlaceHolder.append("?");

            if(it.hasNext()){
                StringColumn.append(",");
                StringPlaceHolder.append(",");
            }
        }

        String insertStatement =
                "INSERT INTO "+ table + " ( " + StringColumn.toString() + " ) VALUES (" + StringPlaceHolder.toString() + ")";
        SQLiteStatement insertQuery = this.manager.db.compileStatement(insertStatement);

        return insertQuery;
    }

    private String[] getValues(CosmoElement c){

        // Produces the values in the same iteration order used to build the statements, so
        // position i lines up with the i-th placeholder. A null value would make toString throw.
        ContentValues nv = getContentValues(c, true);
        Set<Map.Entry<String, Object>> tbv = nv.valueSet();

        String values[] = new String[tbv.size()];

        Iterator<Map.Entry<String, Object>> it = tbv.iterator();
        int i = 0;
        while (it.hasNext()){
            Map.Entry<String, Object> me =  it.next();
            values[i] = me.getValue().toString();
            i++;
        }

        return values;
    }


    /**
     * Same upsert by id_remoto as insertElementGruppo, so the list must again hold elements of one
     * table. The difference is that a new transaction here is begun in non-exclusive (immediate)
     * mode, and element failures are printed rather than logged.
     */
    @Override
    public void updateElementGruppo(boolean apply, ArrayList<CosmoElement> list) {
        if(list.size() <= 0) return;
        if(apply) {

            // All existing id_remoto values of the first element's table are loaded once to decide
            // update versus insert per element.
            Cursor cursor = manager.db.query(getTableName(list.get(0)), new String[]{"id_remoto"}, null, null, null, null, null, null);

            HashSet<Integer> idList = new HashSet<>(cursor.getCount());

            while(cursor.moveToNext()){
                idList.add(cursor.getInt(cursor.getColumnIndex("id_remoto")));
            }
            cursor.close();

            System.out.println("start transaction update " + list.size());
            SQLiteStatement statement = getUpdateStatement(list.get(0));
            ArrayList<String[]> values = new ArrayList<>();

            // As in insertElementGruppo, an already open transaction is joined rather than nested.
            if(!manager.db.inTransaction())
                manager.db.beginTransactionNonExclusive();

            for (int j = 0; j < list.size(); j++) {
                try{
                    String table = getTableName(list.get(j));
                    ContentValues content = getContentValues(list.get(j), true);
                    Boolean isToUpdate = false;
                    // aggiorno se esiste già un record con il medesimo id remoto
                    if(idList.contains(content.getAsInteger("id_remoto")))
                        isToUpdate = true;
                    if(null != content && content.size() != 0) {
                        if( isToUpdate )
                            this.manager.db.update(table, content, "id_remoto = " + content.getAsInteger("id_remoto"), null);
                        else{
                            this.manager.db.insert(table, null, content);
                            // Recording the inserted id turns any later duplicate in the same
                            // batch into an update.
                            idList.add(content.getAsInteger("id_remoto"));
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            System.out.println("update " + values.size());

            for(String[] vl : values){
                statement.bindAllArgsAsStrings(vl);
                statement.execute();
                statement.clearBindings();
            }

            // Commits the batch, including rows written before any element that failed.
            manager.db.setTransactionSuccessful();

            manager.db.endTransaction();

        }
    }

    /**
     * Deletes outside a transaction, one element at a time. deleteExt is called with the element's
     * id_remoto before its row is removed by id_remoto. Any exception from either step is
     * discarded and the loop moves to the next element.
     */
    @Override
    public void deleteElementGruppo(boolean apply, ArrayList<CosmoElement> list) {
        if(list.size() <= 0) return;
        if(apply) {
            for (int j = 0; j < list.size(); j++) {
                try{
                    list.get(j).deleteExt(list.get(j).id_remoto);
                    this.manager.db.delete(getTableName(list.get(j)), CosmoElement.TABLE_ID_REMOTO + "=" + list.get(j).id_remoto, null);
                }catch (Exception e){
                }
            }
        }
    }

    /*

    Getter funzionalità Recharge Point

     */

    public ArrayList<Impianti> getPlants(){
        // Every plant, ordered by id_remoto.
        String where = null;
        String orderby = Impianti.TABLE_ID_REMOTO;

        Cursor cursor = getCursorWhereOrder(where, orderby, "Impianti");
        cursor.moveToFirst();

        ArrayList<Impianti> impianti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            impianti.add(new Impianti(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return impianti;
    }

    public ArrayList<Impianti> getPlantsInStock(){
        // Only plants with a quantity above zero.
        String where = "bquadro_quantita> 0";
        String orderby = Impianti.TABLE_ID_REMOTO;

        Cursor cursor = getCursorWhereOrder(where, orderby, "Impianti");
        cursor.moveToFirst();

        ArrayList<Impianti> impianti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            impianti.add(new Impianti(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return impianti;
    }

    public ArrayList<Impianti> getPlantsInStock(String query){
        // Product code or lot must contain the query, bound as two arguments. The OR is wrapped in
        // parentheses so the stock condition applies to both.
        String where_cols = String.format("%s LIKE ?", "bquadro_codice_prodotti") + " OR " + String.format("%s LIKE ?", "bquadro_lotto");
        String where = "(" + where_cols + ")" + " AND bquadro_quantita > 0";
        String orderby = Impianti.TABLE_ID_REMOTO;

        query = "%" + query + "%";
        String[] selectionArgs = { query, query };
        Cursor cursor = this.manager.db.query(true, "Impianti", new String[]{"*"}, where, selectionArgs, null, null, orderby, null);
        cursor.moveToFirst();

        ArrayList<Impianti> impianti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            impianti.add(new Impianti(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return impianti;
    }

    public Impianti getPlantFromRemoteId(int remote_id){
        // First plant with this id_remoto, or null.
        String where = "id_remoto == " + remote_id;
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "Impianti", 1);
        Impianti impianto = null;

        if( cursor != null && cursor.getCount() > 0 ){
            cursor.moveToFirst();
            impianto = new Impianti(cursor);
        }
        cursor.close();

        return impianto;
    }

    public Impianti getPlantFromQr(String qr){
        // raddoppio gli apici per non spezzare la stringa SQL
        qr = qr.replace(" ", "").toUpperCase().replace("'", "''");
        String where = "Replace(UPPER(bquadro_qr), ' ', '') == '" + qr + "'";
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "Impianti", 1);
        Impianti impianto = null;

        if( cursor != null && cursor.getCount() > 0 ){
            cursor.moveToFirst();
            impianto = new Impianti(cursor);
        }
        cursor.close();

        return impianto;
    }

    public ArrayList<Prodotti> getProductsWithRechargePoints(){
        // Products with a positive recharge points value, ordered by id_remoto.
        String where = "bquadro_recharge_punti_premio > 0 ";
        String orderby = Prodotti.TABLE_ID_REMOTO;

        Cursor cursor = getCursorWhereOrder(where, orderby, "Prodotti");
        cursor.moveToFirst();

        ArrayList<Prodotti> prodotti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return prodotti;
    }

    public List<Prodotti> getProductsForTeeth() {
        // Products referenced by at least one Denti row, sorted by code. The DISTINCT subquery
        // lists each product id once.
        String query = "SELECT * FROM Prodotti" +
                " WHERE " + Prodotti.TABLE_ID_REMOTO + " IN (" +
                "SELECT DISTINCT bquadro_id_prodotti FROM Denti) " +
                "ORDER BY bquadro_codice ASC";

        Cursor cursor = manager.db.rawQuery(query, null);

        cursor.moveToFirst();

        ArrayList<Prodotti> prodotti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            prodotti.add(new Prodotti(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        return prodotti;
    }

    public List<Denti> getTeeth(Integer id_prodotto) {
        // The product id is compared as a quoted literal. Rows are sorted by the tooth's
        // id_remoto.
        String where = "bquadro_id_prodotti == '" + id_prodotto + "'";
        String orderby = Denti.TABLE_ID_REMOTO;

        Cursor cursor = getCursorWhereOrder(where, orderby, "Denti");
        cursor.moveToFirst();

        ArrayList<Denti> denti = new ArrayList<>(cursor.getCount());

        while(!cursor.isAfterLast()) {
            denti.add(new Denti(cursor));
            cursor.moveToNext();
        }

        cursor.close();

        return denti;
    }

    public Denti getTooth(int id_remoto) {
        // First tooth with this id_remoto, or null.
        String where = Denti.TABLE_ID_REMOTO + " == " + id_remoto;
        String orderby = null;
        Cursor cursor = getCursorWhereOrder(where, orderby, "Denti");
        cursor.moveToFirst();

        Denti dente = null;
        if (cursor.getCount() > 0) {
            dente = new Denti(cursor);
        }
        cursor.close();
        return dente;
    }

    public ProdottiCarrelloLavagna getDenteInCart(int id_remoto_prodotto, Integer id_remoto_denti) {
        StringBuilder whereBuilder = new StringBuilder();
        ProdottiCarrelloLavagna carrelloLavagna = null;

        // Same lookup as getProductInCart but filtered on the tooth column. A null tooth id
        // matches any cart row of the product.
        whereBuilder.append("bquadro_id_prodotti == " + id_remoto_prodotto);
        whereBuilder.append(" AND bquadro_carrello == 1");
        if( id_remoto_denti != null )
            whereBuilder.append(" AND bquadro_id_denti == " + id_remoto_denti);

        String where = whereBuilder.toString();
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "ProdottiCarrelloLavagna", 1);
        cursor.moveToFirst();

        if(cursor.getCount() > 0)
            carrelloLavagna  = new ProdottiCarrelloLavagna(cursor);
        cursor.close();

        return carrelloLavagna;
    }

    public ProdottiCarrelloLavagna getDenteInWishList(int id_remoto_prodotto, Integer id_remoto_denti) {
        StringBuilder whereBuilder = new StringBuilder();
        ProdottiCarrelloLavagna carrelloLavagna = null;

        // Wish-list counterpart of getDenteInCart, using the lavagna flag.
        whereBuilder.append("bquadro_id_prodotti == " + id_remoto_prodotto);
        whereBuilder.append(" AND bquadro_lavagna == 1");
        if( id_remoto_denti != null )
            whereBuilder.append(" AND bquadro_id_denti == " + id_remoto_denti);

        String where = whereBuilder.toString();
        String orderby = null;

        Cursor cursor = getCursorWhereOrderLimit(where, orderby, "ProdottiCarrelloLavagna", 1);
        cursor.moveToFirst();

        if(cursor.getCount() > 0)
            carrelloLavagna  = new ProdottiCarrelloLavagna(cursor);
        cursor.close();

        return carrelloLavagna;
    }
}
