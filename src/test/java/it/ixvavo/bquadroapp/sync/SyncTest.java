/*
 * Exercises both sync directions against StubServer. Pulling is triggered from the drawer's sync
 * item, which answers with a dialog, or from the background WorkManager chain, which the test
 * polls for. Pushing sends a wish-list row with SyncOut, and sendWishListRow reports whether the
 * ok or the ko delegate answered. The tests log in first and, where new server rows are needed,
 * queue them with StubServer.put before triggering.
 */
package it.ixvavo.bquadroapp.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class SyncTest {

    /**
     * The line is a complete insert for product 150, "Vite corta", in category 11 at 7.50, and its
     * description is the text productsOfCategory11 looks for.
     */
    private static final String NEW_PRODUCT = "Prodotti||ins||150||P150||Vite corta||||||||||||||||||ACME||0||||PZ||1||22||1||||<p>Vite corta</p>||||1||0||||0||0||0||11||7.50||http://catalogo.example/img/p150.jpg||4||||vite corta||0||2000-01-01||0.0||0.0||1||0";

    @Test
    public void theDrawersSyncBringsTheServersNewRows() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // The row is queued before the sync starts so that the server has something new to return.
        StubServer.start().put(null, NEW_PRODUCT);

        // The latest dialog is captured before the tap so that dialogAfter can tell the sync's
        // answer apart from any earlier dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        Shop.drawer(home, R.id.sync);

        assertEquals(home.getString(R.string.updates_ok), Shop.message(Shop.dialogAfter(before, "the sync")));
        assertTrue(productsOfCategory11().contains("Vite corta"));
    }

    @Test
    public void theDrawersSyncWithNothingNewSaysSo() throws Exception {
        // Nothing is queued on the server here, so the check must report no_updates.
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);

        Dialog before = ShadowDialog.getLatestDialog();
        Shop.drawer(home, R.id.sync);

        assertEquals(home.getString(R.string.no_updates), Shop.message(Shop.dialogAfter(before, "the check")));
    }

    @Test
    public void theBackgroundChainAppliesTheServersNewRows() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer.start().put(null, NEW_PRODUCT);

        SyncWorkManagerUtils.checkSyncApiRequest(home);

        Shop.waitUntil("the background sync", () -> productsOfCategory11().contains("Vite corta"));
        // After the new row arrives, the unique work named BACKGROUND_SYNC_UNIQUE_WORK must hold
        // two work entries, which shows that a two-step chain was enqueued.
        List<WorkInfo> chain = WorkManager.getInstance(home).getWorkInfosForUniqueWork(SyncWorkManagerUtils.BACKGROUND_SYNC_UNIQUE_WORK).get();
        assertEquals(2, chain.size());
    }

    @Test
    public void aWishListRowSentBySyncOutGetsItsRemoteId() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);

        assertTrue(sendWishListRow(home));
        // In a server row, field 2 is the remote id and field 3 is the first column, the product
        // id, so this finds the row sent for product 100.
        String[] sent = StubServer.start().rows("ProdottiCarrelloLavagna").stream().filter(f -> f[3].equals("100")).findFirst().get();
        // The remote id the server assigned must have been written back to the local wish-list
        // row.
        assertEquals(Integer.valueOf(sent[2]), Controller.getProductInWishList(100, null).id_remoto);
    }

    @Test
    public void aSyncOutTheServerRefusesKeepsTheChangeQueued() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // The password was changed on the shop's site since this login, so the server answers "ko".
        Controller.saveConfigUserInfo(Shop.EMAIL, "changed");

        assertFalse(sendWishListRow(home));
        // The refused change stays queued in the cache as a single pending entry, ready to be sent
        // again.
        assertEquals(1, Controller.getAllCache().size());
    }

    /** Adds product 100 to the wish list, as ProductDetailActivity does, and sends it: true when SyncOut reports success. */
    private static boolean sendWishListRow(HomeActivity home) throws InterruptedException {
        // answered[0] records that any reply arrived and answered[1] that the reply was ok; an
        // array is used so the anonymous delegate can set both values.
        boolean[] answered = new boolean[2];
        ProdottiCarrelloLavagna row = new ProdottiCarrelloLavagna();
        // lavagna set to 1 with carrello set to 0 marks the row as a wish-list entry, not a cart
        // entry.
        row.bquadro_lavagna = 1;
        row.bquadro_carrello = 0;
        row.bquadro_quantita_carrello = 0;
        row.bquadro_id_prodotti = 100;
        Controller.save(row);
        new SyncOut(home, SyncOut.TYPE_ADD_TO_WISH_LIST, new SyncOut.Delegate() {
            @Override
            public void onOkResponse(int type) {
                answered[0] = answered[1] = true;
            }

            @Override
            public void onKoResponse(String message, int type) {
                answered[0] = true;
            }
        }).insertElement(row, true);
        // The wait ends on either callback, because the ok and ko paths both set answered[0].
        Shop.waitUntil("the syncout reply", () -> answered[0]);
        return answered[1];
    }

    private static List<String> productsOfCategory11() {
        // The products are matched by description, the field that holds "Vite corta" in
        // NEW_PRODUCT.
        return Controller.getCategoryProducts(11).stream().map(p -> p.bquadro_descrizione).collect(Collectors.toList());
    }
}
