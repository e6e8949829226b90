/*
 * Feeds a hand-written sync file to SyncParsingDataWorker through WorkManager and checks the
 * database afterwards. The parse helper writes the lines to importSync.txt in the app's files
 * directory, enqueues a one-time request and polls until the work reaches a finished state. Each
 * data line is a "||"-separated record: table, operation (ins, upd or del), remote id, then the
 * columns. The first line is a header: a timestamp that ends up as last_sync, or a "***" error
 * text that makes the work fail with no row applied.
 */
package it.ixvavo.bquadroapp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.model.Prodotti;

@RunWith(AppTestRunner.class)
public class SyncParsingDataWorkerTest {

    /**
     * %1$d fills in the product number and %2$s the price, and the template starts with "||" so it
     * can follow the remote id directly; for example, format(PRODUCT, 100, "12.50") yields
     * "||P100||Vite 100||…||11||12.50||…", which puts the product in category 11.
     */
    private static final String PRODUCT = "||P%1$d||Vite %1$d||||||Viti||||||||||||ACME||0||||PZ||1||22||1||||Nota||||1||0||||0||0||0||11||%2$s||||1||||vite||0||2000-01-01||0||0||0||0";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void insertsUpdatesAndDeletesTheRowsOfTheSyncFile() throws Exception {
        // The steps follow their inserts on purpose: categories 10 and 11 are inserted, products
        // 100 and 101 are inserted at 12.50 and 14.00, then 100 drops to 9.90, 101 is deleted and
        // 11 is renamed, which leaves 2 categories and 1 product.
        WorkInfo.State state = parse("2024-05-01 10:00:00",
                "Categorie||ins||10||CAT10||Implantologia||Radice||||0||1",
                "Categorie||ins||11||CAT11||Viti||Sotto||||10||1",
                "Prodotti||ins||100" + String.format(PRODUCT, 100, "12.50"),
                "Prodotti||ins||101" + String.format(PRODUCT, 101, "14.00"),
                "Prodotti||upd||100" + String.format(PRODUCT, 100, "9.90"),
                "Prodotti||del||101",
                "Categorie||upd||11||CAT11||Viti e pilastri||Sotto||||10||1");

        assertEquals(WorkInfo.State.SUCCEEDED, state);
        // The order by id_remoto puts category 10 first, so index 1 is category 11, whose parent
        // must still be 10.
        List<Categorie> categories = Controller.getArrayWhereOrder(null, "id_remoto", "Categorie", Categorie.class);
        assertEquals(2, categories.size());
        assertEquals("Viti e pilastri", categories.get(1).bquadro_nome);
        assertEquals(10, (int) categories.get(1).bquadro_id_categorie);
        List<Prodotti> products = Controller.getCategoryProducts(11);
        assertEquals(1, products.size());
        assertEquals(9.90, products.get(0).bquadro_prezzo, 0.001);
        assertEquals("2024-05-01 10:00:00", Controller.getConfig().last_sync);
    }

    @Test
    public void anErrorHeaderAppliesNothing() throws Exception {
        // The category line follows the error header, so finding an empty table proves that
        // nothing after the header was applied.
        WorkInfo.State state = parse("***utente non valido", "Categorie||ins||10||CAT10||Implantologia||Radice||||0||1");

        assertEquals(WorkInfo.State.FAILED, state);
        assertTrue(Controller.getArrayWhereOrder(null, null, "Categorie", Categorie.class).isEmpty());
    }

    private WorkInfo.State parse(String... lines) throws Exception {
        // The file name and directory are where the worker looks for its input; the lines are
        // written with UTF-8 line breaks and no header of their own.
        Files.write(new File(context.getFilesDir(), "importSync.txt").toPath(), List.of(lines), StandardCharsets.UTF_8);
        OneTimeWorkRequest request = OneTimeWorkRequest.from(SyncParsingDataWorker.class);
        WorkManager.getInstance(context).enqueue(request);
        // The helper polls up to 200 times, 50 ms apart, which is about ten seconds of waiting,
        // and idles the main looper in each round so that WorkManager's main-thread callbacks can
        // run.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Each state query waits at most 5 seconds for WorkManager's future, so a stuck query
            // ends in a timeout rather than a hang.
            WorkInfo info = WorkManager.getInstance(context).getWorkInfoById(request.getId()).get(5, TimeUnit.SECONDS);
            if (info.getState().isFinished()) {
                return info.getState();
            }
            Thread.sleep(50);
        }
        // If the work never reaches a finished state, the test fails here instead of waiting
        // forever.
        throw new AssertionError("the parse did not finish");
    }
}
