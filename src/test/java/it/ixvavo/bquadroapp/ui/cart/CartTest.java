/*
 * Tests CartFragment as opened from the drawer or inside CartActivity, with rows written straight
 * into the database by inCart. Sending posts the order to StubServer's "carrello" endpoint with
 * fields numbered by row position, and success empties the cart once the dialog is confirmed.
 * Editing sends the row changes as one "syncout" element. An empty cart, a cart with a zero
 * quantity and a logged-out user all get an alert or a login prompt, and no order request is made.
 */
package it.ixvavo.bquadroapp.ui.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
public class CartTest {

    @Test
    public void sendingTheCartPlacesTheOrderAndEmptiesIt() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // One row holds product 100, variant 1000 and quantity 2; the quantity view still shows
        // "1", so it counts rows, not pieces.
        inCart(100, 1000, 2);
        // StubServer.start() returns the server whose recorded requests are checked below.
        StubServer server = StubServer.start();
        Shop.drawer(home, R.id.shoplist);
        View cart = shown(home).getView();
        assertEquals(1, list(cart).getAdapter().getItemCount());
        assertEquals("1", ((TextView) cart.findViewById(R.id.quantity)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        cart.findViewById(R.id.send).performClick();
        Dialog sent = Shop.dialogAfter(before, "the order reply");

        List<Map<String, String>> orders = server.requests("carrello");
        assertEquals(1, orders.size());
        // The order fields carry a suffix with the row's position, so the only row uses _0.
        assertEquals("100", orders.get(0).get("p_id_prodotti_0"));
        assertEquals("1000", orders.get(0).get("p_id_varianti_0"));
        assertEquals("2", orders.get(0).get("p_quantita_carrello_0"));
        assertEquals(home.getString(R.string.richiesta_ok), Shop.message(sent));
        // Confirming the success dialog is what empties the list and the stored cart.
        Shop.click(sent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, list(cart).getAdapter().getItemCount());
        assertTrue(Controller.getProductsInCart().isEmpty());
    }

    @Test
    public void anEmptyOrARefusedCartIsNotEmptied() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.shoplist);
        View cart = shown(home).getView();
        // With no rows, sending only shows the aggiungi_articolo alert.
        assertEquals(home.getString(R.string.aggiungi_articolo), message(cart, R.id.send));

        // A row with quantity 0 makes sending answer richiesta_ko; the row stays and no order
        // request is made.
        inCart(100, 1000, 0);
        // Switching to the catalog and back rebuilds the cart fragment, so it reads the row that
        // was just added.
        Shop.drawer(home, R.id.catalog);
        Shop.drawer(home, R.id.shoplist);
        cart = shown(home).getView();
        assertEquals(home.getString(R.string.richiesta_ko), message(cart, R.id.send));
        assertEquals(1, list(cart).getAdapter().getItemCount());
        assertEquals(1, Controller.getProductsInCart().size());
        assertTrue(StubServer.start().requests("carrello").isEmpty());
    }

    @Test
    public void editingKeepsTheNewQuantitiesAndDropsTheRemovedItems() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        inCart(100, 1000, 2);
        inCart(300, 3000, 1);
        StubServer server = StubServer.start();
        Shop.drawer(home, R.id.shoplist);
        View cart = shown(home).getView();

        cart.findViewById(R.id.modify).performClick();
        RecyclerView list = list(cart);
        // A number too large for an int is cut to nine digits as it is typed.
        ((EditText) list.getChildAt(0).findViewById(R.id.product_new_quantity)).setText("12345678901");
        ((EditText) list.getChildAt(0).findViewById(R.id.product_new_quantity)).setText("5");
        // Removing the second row, product 300, brings the row count shown down from 2 to 1.
        list.getChildAt(1).findViewById(R.id.product_remove).performClick();
        assertEquals("1", ((TextView) cart.findViewById(R.id.quantity)).getText().toString());
        cart.findViewById(R.id.ok).performClick();
        // The wait needs both the recorded syncout request and the local cart shrunk to one row.
        Shop.waitUntil("the changes sent", () -> !server.requests("syncout").isEmpty() && Controller.getProductsInCart().size() == 1);

        String element = server.requests("syncout").get(0).get("element");
        // A single syncout element must carry both the quantity update for product 100 and the
        // delete for product 300.
        assertTrue(element, element.contains("ProdottiCarrelloLavagna||upd||") && element.contains("ProdottiCarrelloLavagna||del||"));
        ProdottiCarrelloLavagna kept = Controller.getProductsInCart().get(0);
        assertEquals(100, (int) kept.bquadro_id_prodotti);
        // The 5 typed last is the value saved; the earlier over-long input leaves no trace.
        assertEquals(5, (int) kept.bquadro_quantita_carrello);
    }

    @Test
    public void loggedOutTheCartAsksToLogInFromHomeAndFromAnotherScreen() throws Exception {
        // The stub server is started without logging in, so the cart is shown to a logged-out
        // user.
        Shop.server();
        HomeActivity home = Shop.home();
        Shop.drawer(home, R.id.shoplist);
        View cart = shown(home).getView();
        assertEquals(View.GONE, cart.findViewById(R.id.products_list).getVisibility());
        assertEquals(View.VISIBLE, loginPrompt(home, cart).getVisibility());

        Shop.drawer(home, R.id.offers);
        Activity offers = Screens.next(home);
        // The offers screen's cart menu item opens the cart in its own CartActivity, which must
        // show the same login prompt.
        shadowOf(offers).clickMenuItem(R.id.show_cart);
        FragmentActivity cartScreen = (FragmentActivity) Screens.next(offers);
        assertEquals(CartActivity.class, cartScreen.getClass());
        View other = cartScreen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        assertEquals(View.VISIBLE, loginPrompt(cartScreen, other).getVisibility());
    }

    private static void inCart(int product, int variant, int quantity) {
        ProdottiCarrelloLavagna row = new ProdottiCarrelloLavagna();
        row.bquadro_id_prodotti = product;
        row.bquadro_id_varianti = variant;
        // carrello set to 1 with lavagna set to 0 marks the row as a cart entry, not a wish-list
        // entry.
        row.bquadro_carrello = 1;
        row.bquadro_quantita_carrello = quantity;
        row.bquadro_lavagna = 0;
        Controller.save(row);
    }

    private static Fragment shown(FragmentActivity activity) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        // The failure message names the fragment actually shown.
        assertTrue(String.valueOf(fragment), fragment instanceof CartFragment);
        return fragment;
    }

    private static RecyclerView list(View cart) {
        // The list is laid out first so that getChildAt returns row views.
        return Screens.laidOut(cart.findViewById(R.id.products_list));
    }

    /** Taps the button and returns the message of the alert that follows. */
    private static String message(View cart, int button) throws Exception {
        // The dialog shown before the tap is captured so that dialogAfter waits for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        cart.findViewById(button).performClick();
        Dialog shown = Shop.dialogAfter(before, "the alert");
        shown.dismiss();
        return Shop.message(shown);
    }

    private static View loginPrompt(Activity activity, View cart) {
        ArrayList<View> found = new ArrayList<>();
        cart.findViewsWithText(found, activity.getString(R.string.login_carrello), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view must carry the login_carrello text; none or several would fail here.
        assertEquals(1, found.size());
        return found.get(0);
    }
}
