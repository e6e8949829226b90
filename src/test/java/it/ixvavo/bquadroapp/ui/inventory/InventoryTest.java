/*
 * Checks the inventory page of confirmed order lines. It shows lines newest order first, adds rows
 * to the cart and the wish list, and reloads after a sync. Each add goes through tap, which clicks
 * a row's button and turns the alert's text back into one of four string ids. Afterwards the test
 * reads from StubServer the syncout requests and the cart rows it holds. It then hands the server
 * one more row for Shop.EMAIL, runs a sync from the drawer and waits for the same list to grow to
 * four lines.
 */
package it.ixvavo.bquadroapp.ui.inventory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class InventoryTest {

    @Test
    public void confirmedOrderLinesGoToTheCartAndTheWishList() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // The StubServer handle is used to read requests and table rows and to hand over rows for
        // the next sync.
        StubServer server = StubServer.start();
        Shop.drawer(home, R.id.inventories);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof InventoryFragment);
        RecyclerView list = shown.getView().findViewById(R.id.list);
        // The adapter may still be unset while the lines load, so it is null-checked before its
        // count of three is read.
        Shop.waitUntil("the order lines", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        Screens.laidOut(list);

        // The newest order first; the shipped line ('S') of the older order is left out.
        assertEquals(Arrays.asList("Vite impianto 3.5 mm", "Vite impianto 4.0 mm", "Impianto conico 3.5x10"), Screens.texts(list, R.id.description));
        // The child views read here exist because the list was laid out on the line above.
        assertEquals("Cod. P100 P100-5", text(list.getChildAt(0), R.id.code));

        // The same row is tapped twice: the first add answers shoplist_add and stores product 100
        // with variant 1000 in the local cart, and the second answers shoplist_already_present
        // instead of adding a duplicate.
        assertEquals(R.string.shoplist_add, tap(home, Screens.laidOut(list).getChildAt(0), R.id.add_to_shoplist));
        ProdottiCarrelloLavagna inCart = Controller.getProductsInCart().get(0);
        assertEquals(100, (int) inCart.bquadro_id_prodotti);
        assertEquals(1000, (int) inCart.bquadro_id_varianti);
        assertEquals(R.string.shoplist_already_present, tap(home, Screens.laidOut(list).getChildAt(0), R.id.add_to_shoplist));

        // Row 1 is already in the one-item wish list the test starts with, so only row 2's add
        // raises the size to 2.
        assertEquals(R.string.wishlist_already_present, tap(home, Screens.laidOut(list).getChildAt(1), R.id.add_to_wishlist));
        assertEquals(R.string.wishlist_add, tap(home, Screens.laidOut(list).getChildAt(2), R.id.add_to_wishlist));
        assertEquals(2, Controller.getProductsInWishList().size());
        // At least two syncout requests are required, without fixing their exact number.
        assertTrue(server.requests("syncout").size() >= 2);
        // Fields are read by position, so this check depends on the column order of the
        // ProdottiCarrelloLavagna rows the server returns.
        assertTrue(server.rows("ProdottiCarrelloLavagna").stream().anyMatch(r -> r[3].equals("110") && r[7].equals("1")));

        // A sync that brings one more line reloads the list shown, with its headers.
        server.put(Shop.EMAIL, "ProdottiOrdiniConfermati||ins||7004||700||300||P300||Guanti in nitrile||10||6||PZ||0||0||0||E||10||0||0||F001||2026-12-01||2026-12-02||||P300-M||3000");
        // The dialog captured before the sync lets dialogAfter wait for one opened by the sync.
        Dialog before = ShadowDialog.getLatestDialog();
        Shop.drawer(home, R.id.sync);
        Shop.dialogAfter(before, "the sync");
        // The same list reference is polled, so the reload is expected in place, with the count
        // reaching 4 without looking the view up again.
        Shop.waitUntil("the new line", () -> list.getAdapter().getItemCount() == 4);
        // The new line lands third, between the newer order's two lines and the older order's
        // line.
        assertEquals(Arrays.asList("Vite impianto 3.5 mm", "Vite impianto 4.0 mm", "Guanti in nitrile", "Impianto conico 3.5x10"), Screens.texts(Screens.laidOut(list), R.id.description));
    }

    /** Taps the button and returns the message of the alert that follows. */
    private static int tap(HomeActivity home, View item, int button) throws Exception {
        // Captured before the click so that dialogAfter can tell the alert from any older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        item.findViewById(button).performClick();
        Dialog shown = Shop.dialogAfter(before, "the alert");
        String message = Shop.message(shown);
        // The alert is dismissed so the next tap's alert becomes the latest dialog.
        shown.dismiss();
        // The message is matched against four known strings and returned as its resource id, so
        // callers assert on R.string ids; any other text fails with that text as the assertion
        // message.
        for (int id : new int[]{R.string.shoplist_add, R.string.shoplist_already_present, R.string.wishlist_add, R.string.wishlist_already_present}) {
            if (home.getString(id).equals(message)) {
                return id;
            }
        }
        throw new AssertionError(message);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
