/*
 * Robolectric tests of the wish list screen, run from a logged-in home activity against a stub
 * server. The first test saves one more wish list row, filters the list, switches to edit mode,
 * names a custom item, attaches a generated JPEG through the chooser result, removes one item and
 * confirms. It then checks both the local list and what the server received through syncout. The
 * second test opens the wish list from the offers screen and moves an item into the cart. The
 * helpers save rows through Controller, write the picture file and find rows by their description
 * text.
 */
package it.ixvavo.bquadroapp.ui.wishlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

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
public class WishListTest {

    @Test
    public void searchingEditingAndAddingACustomItemGoOutBySyncOut() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = StubServer.start();
        // The row is saved before the drawer opens the screen, and the list there is expected to
        // show two items.
        inWishList(300, 3000);
        Shop.drawer(home, R.id.wishlist);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof WishListFragment);
        View wish = shown.getView();
        assertEquals(2, list(wish).getAdapter().getItemCount());

        SearchView search = wish.findViewById(R.id.wishlist_search);
        // The query is set without submitting, and the first remaining row is expected to be the
        // nitrile glove with quantity 1.
        search.setQuery("nitrile", false);
        assertEquals("1", text(wish, R.id.quantity));
        assertEquals("Guanti in nitrile Taglia M", text(list(wish).getChildAt(0), R.id.product_description));
        // Clearing the query brings back every row, so the later count and lookup by description
        // see the full list.
        search.setQuery("", false);

        wish.findViewById(R.id.modify).performClick();
        RecyclerView list = list(wish);
        // Edit mode adds one row in front of the two items. That first child holds the name field
        // and the picture button.
        assertEquals(3, list.getAdapter().getItemCount());
        ((EditText) list.getChildAt(0).findViewById(R.id.wish_list_name)).setText("Fresa personale");
        // Activities started earlier are dropped, so the next started activity is the chooser
        // opened by the picture click.
        shadowOf(home).clearNextStartedActivities();
        list.getChildAt(0).findViewById(R.id.wish_list_picture).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // A successful result carrying the file Uri is returned, as a picker would return it.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(picture(home)));
        // The picture is read asynchronously, so the test polls until the adapter's header product
        // has an image.
        Shop.waitUntil("the picture read", () -> ((WishListAdapter) list(wish).getAdapter()).getHeaderProduct().bquadro_immagine != null);
        item(list(wish), "Vite impianto 4.0 mm").findViewById(R.id.product_remove).performClick();
        wish.findViewById(R.id.ok).performClick();
        // Three rows (two items plus the custom one) minus the removed one leaves two, so both the
        // request and the local count are awaited.
        Shop.waitUntil("the changes sent", () -> !server.requests("syncout").isEmpty() && Controller.getProductsInWishList().size() == 2);

        List<ProdottiCarrelloLavagna> kept = Controller.getProductsInWishList();
        assertEquals(2, kept.size());
        assertNull(server.row("ProdottiCarrelloLavagna", 9000));
        String element = server.requests("syncout").get(0).get("element");
        assertTrue(element, element.contains("||del||9000||"));
        // Columns are positions in the stub server's row arrays. findFirst().get() throws if no
        // row carries the name.
        String[] custom = server.rows("ProdottiCarrelloLavagna").stream().filter(r -> r[8].equals("Fresa personale")).findFirst().get();
        assertEquals("1", custom[7]);
        assertFalse(custom[9].isEmpty()); // the picture, as JPEG in Base64
        assertEquals(2, list(wish).getAdapter().getItemCount());
    }

    @Test
    public void anItemMovesToTheCartFromTheWishListOfAnotherScreen() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = StubServer.start();
        shadowOf(home).clearNextStartedActivities(); // the banner shown after the sync
        Shop.drawer(home, R.id.offers);
        Activity offers = Screens.next(home);
        shadowOf(offers).clickMenuItem(R.id.show_wish_list);
        FragmentActivity screen = (FragmentActivity) Screens.next(offers);
        assertEquals(WishListActivity.class, screen.getClass());
        View wish = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        View item = item(list(wish), "Vite impianto 4.0 mm");

        // The current latest dialog is remembered, so dialogAfter waits for a newer one instead of
        // matching an older dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        item.findViewById(R.id.product_add).performClick();
        Dialog added = Shop.dialogAfter(before, "the item in the cart");

        assertEquals(screen.getString(R.string.shoplist_add), Shop.message(added));
        assertEquals(101, (int) Controller.getProductsInCart().get(0).bquadro_id_prodotti);
        assertEquals("1", server.row("ProdottiCarrelloLavagna", 9000)[5]);
        assertFalse(list(wish).getChildAt(0).findViewById(R.id.product_add).isEnabled());
    }

    /**
     * The flags mark the row as in the wish list and not in the cart, with zero cart quantity.
     */
    private static void inWishList(int product, int variant) {
        ProdottiCarrelloLavagna row = new ProdottiCarrelloLavagna();
        row.bquadro_id_prodotti = product;
        row.bquadro_id_varianti = variant;
        row.bquadro_carrello = 0;
        row.bquadro_quantita_carrello = 0;
        row.bquadro_lavagna = 1;
        Controller.save(row);
    }

    /**
     * A blank 40 x 30 bitmap is compressed as JPEG at quality 90 into the cache directory,
     * replacing any earlier file of that name.
     */
    private static Uri picture(Activity activity) throws Exception {
        File file = new File(activity.getCacheDir(), "fresa.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * The list is looked up again on each call, so it reflects the view tree after clicks and
     * adapter changes.
     */
    private static RecyclerView list(View wish) {
        return Screens.laidOut(wish.findViewById(R.id.products_list));
    }

    /**
     * Only attached children are scanned. Rows without a description view are skipped, and a
     * missing match fails the test.
     */
    private static View item(RecyclerView list, String description) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child.findViewById(R.id.product_description) != null && description.equals(text(child, R.id.product_description))) {
                return child;
            }
        }
        throw new AssertionError("no item " + description);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
