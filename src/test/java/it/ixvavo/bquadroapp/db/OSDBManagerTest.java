package it.ixvavo.bquadroapp.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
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

        Config config = Controller.getConfig();
        assertEquals(1, Controller.getConfigArray().size());
        assertEquals("", config.device_token);
    }
}
