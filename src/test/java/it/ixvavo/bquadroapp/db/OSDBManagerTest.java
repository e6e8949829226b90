/*
 * Checks the SQLite file ixvavo_database that the application builds before each test body runs.
 * It checks the tables, some Prodotti columns and the single Config row. It also checks that
 * OSDBManager upgrades a file stamped with schema version 2 to version 6, and that a HAVING
 * condition passed through Controller filters rows.
 */
package it.ixvavo.bquadroapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.content.Context;
import android.database.DatabaseUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;

@RunWith(AppTestRunner.class)
public class OSDBManagerTest {

    @Test
    public void theApplicationCreatesOneTableAModelAndTheConfigRow() {
        // OPEN_READONLY does not create the file, so this open only succeeds if the application
        // has already created the database.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("ixvavo_database").getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
        Set<String> tables = new HashSet<>();
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        for (String t : new String[] {"Config", "Cache", "Categorie", "Prodotti", "Varianti", "Clienti", "Utenti",
                "ProdottiCarrelloLavagna", "PagPubblicazioni", "PagAree2Elementi", "Banner", "Impianti", "ScontiMarchi"}) {
            assertTrue(t, tables.contains(t));
        }
        // Only the app's own tables are counted: android_metadata and sqlite_sequence are
        // subtracted when present. For example, 52 names that include both give 52 - 1 - 1 = 50,
        // and the test passes.
        assertEquals(50, tables.size() - (tables.contains("android_metadata") ? 1 : 0) - (tables.contains("sqlite_sequence") ? 1 : 0));
        try (Cursor c = db.rawQuery("PRAGMA table_info(Prodotti)", null)) {
            Set<String> columns = new HashSet<>();
            while (c.moveToNext()) {
                columns.add(c.getString(1));
            }
            assertTrue(columns.contains("id_remoto"));
            assertTrue(columns.contains("bquadro_codice"));
            assertTrue(columns.contains("bquadro_prezzo"));
        }
        db.close();

        // Controller reads the same database the checks above opened; exactly one Config row must
        // be there.
        Config config = Controller.getConfig();
        assertEquals(1, Controller.getConfigArray().size());
        assertEquals("", config.device_token);
    }

    @Test
    public void aVersion2DatabaseIsUpgradedToTheNewestSchema() {
        Context context = RuntimeEnvironment.getApplication();
        File file = context.getDatabasePath("ixvavo_database");
        List<String> tables = new ArrayList<>();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The current schema's table names are read from the file the app created. They become the
        // list that the old-style file is rebuilt from.
        try (Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT IN ('android_metadata', 'sqlite_sequence')", null)) {
            while (c.moveToNext()) {
                tables.add(c.getString(0));
            }
        }
        db.close();
        // A version 2 install lacks the tables that the later steps create and the columns they add.
        tables.removeAll(Arrays.asList("Fatture", "CategorieNews", "Impianti", "Marchi", "ScontiMarchi"));
        // The file is deleted and recreated, and each remaining table gets only _id and id_remoto.
        // The columns that later schema steps add are therefore missing.
        SQLiteDatabase.deleteDatabase(file);
        db = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String t : tables) {
            db.execSQL("CREATE TABLE " + t + " (_id integer primary key autoincrement not null, id_remoto integer)");
        }
        // Stamping user_version 2 is what OSDBManager finds when it opens the file. It must end at
        // version 6, with the removed ScontiMarchi table created again and index_Prodotti present.
        db.setVersion(2);
        db.close();

        OSDBManager manager = new OSDBManager(context);
        assertEquals(6, manager.db.getVersion());
        assertEquals(1, DatabaseUtils.queryNumEntries(manager.db, "sqlite_master", "type = 'table' AND name = 'ScontiMarchi'"));
        assertEquals(1, DatabaseUtils.queryNumEntries(manager.db, "sqlite_master", "type = 'index' AND name = 'index_Prodotti'"));
        manager.close();
    }

    @Test
    public void aHavingClauseFiltersTheRows() {
        // The single Config row has _id 1. So the HAVING text "_id > 0" keeps it, giving 1 row,
        // and "_id > 1" drops it, giving 0 rows.
        try (Cursor c = Controller.getCursorWhereOrderWithHaving(null, null, "Config", "_id > 0")) {
            assertEquals(1, c.getCount());
        }
        try (Cursor c = Controller.getCursorWhereOrderWithHaving(null, null, "Config", "_id > 1")) {
            assertEquals(0, c.getCount());
        }
    }
}
