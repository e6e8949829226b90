/*
 * Checks ProductDetailActivity for products found through home's search and for gifts from the
 * recharge page. found runs the search and opens a result. chooseVariant opens the variants screen
 * that the detail started, picks and adds a variant, and hands the result back to the detail,
 * whose answer dialog it checks. has scans the server's ProdottiCarrelloLavagna rows for a
 * product, variant and cart flag. A logged-out add is expected to ask for a login and lead to
 * LoginActivity.
 */
package it.ixvavo.bquadroapp.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductVariantsActivity;

@RunWith(AppTestRunner.class)
public class ProductDetailTest {

    @Test
    public void theDetailShowsTheProductsMediaAndAddsAVariantToTheCartAndTheWishList() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // The search text "vite" and position 0 open the first result.
        Activity detail = found(home, "vite", 0);

        assertEquals("Vite impianto 3.5 mm", ((ProductDetailActivity) detail).getSupportActionBar().getTitle());
        // The image and video pagers are each expected to hold two pages.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager_images)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.pager_videos)).getAdapter().getCount());
        ViewGroup attachments = detail.findViewById(R.id.product_attachments_container);
        // descriptions reads only the last four children of the container, so any children placed
        // before them are skipped.
        assertEquals("Scheda tecnica|Istruzioni|Pagina prodotto|Video corso", descriptions(attachments, 4));
        ViewGroup variants = detail.findViewById(R.id.product_variant_disponibility_container);
        assertEquals("Confezione 10 pz|Confezione 5 pz", descriptions(variants, 2));
        TextView promotion = detail.findViewById(R.id.product_promotion_label);
        assertEquals(View.VISIBLE, promotion.getVisibility());
        // The promotion label holds two quantity tiers on separate lines.
        assertEquals("Q.tà 5 - 5% di sconto\nQ.tà 10 - 10% di sconto", promotion.getText().toString());

        detail.findViewById(R.id.add_to_shoplist).performClick();
        // The add button starts the variants screen for a result; position 1 is picked there, and
        // the answer is shoplist_add.
        chooseVariant(detail, 1, R.string.shoplist_add);
        detail.findViewById(R.id.product_add_to_wishlist).performClick();
        chooseVariant(detail, 0, R.string.wishlist_add);

        // One row is expected per add: the cart add carries flag 1 and the wish-list add flag 0,
        // each with its own variant.
        List<String[]> rows = StubServer.start().rows("ProdottiCarrelloLavagna");
        assertTrue(has(rows, "100", "1000", "1"));
        assertTrue(has(rows, "100", "1001", "0"));
    }

    @Test
    public void aGiftFromTheRechargeCatalogueGoesToTheGiftList() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.recharge);
        Shop.waitUntil("the gifts", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.product_recharge_list)).getChildCount() > 0);
        RecyclerView gifts = home.findViewById(R.id.product_recharge_list);
        // If the title were missing, indexOf would give -1, getChildAt would return null, and the
        // click would throw.
        int borsa = Screens.texts(gifts, R.id.product_description).indexOf("Borsa termica");
        gifts.getChildAt(borsa).performClick();
        Activity detail = Screens.next(home);
        // A gift detail keeps the same button id but labels it add_to_giftlist.
        assertEquals(detail.getString(R.string.add_to_giftlist), ((TextView) detail.findViewById(R.id.add_to_shoplist)).getText().toString());

        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.add_to_shoplist).performClick();
        assertEquals(detail.getString(R.string.recharge_add), Shop.message(Shop.dialogAfter(before, "the answer to the add")));
        // The gift's row is expected with variant 0 and cart flag 0.
        assertTrue(has(StubServer.start().rows("ProdottiCarrelloLavagna"), "400", "0", "0"));
        // Home's recharge page goes, with its sync receiver, which outlives this test
        Shop.drawer(home, R.id.catalog);
    }

    @Test
    public void loggedOutAddingToTheCartAsksToLogIn() throws Exception {
        Shop.server();
        HomeActivity home = Shop.home();
        Shop.drawer(home, R.id.sync);
        // The logged-out home gets its catalogue from the sync, and the wait for four root
        // categories makes sure it is there before searching.
        Shop.waitUntil("the catalogue's sync", () -> Screens.texts(home.findViewById(R.id.categories), R.id.category_name).size() == 4);
        Activity detail = found(home, "guanti", 0);

        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.add_to_shoplist).performClick();
        // Accepting the login request starts LoginActivity from the detail itself, not from home.
        Shop.click(Shop.dialogAfter(before, "the login request"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class, Screens.next(detail).getClass());
    }

    /** Home's search for the text, then a tap on the result at the given position. */
    private static Activity found(HomeActivity home, String text, int position) throws Exception {
        home.findViewById(R.id.search_button).performClick();
        Activity search = Screens.next(home);
        EditText field = search.findViewById(R.id.search);
        field.setText(text);
        // The editor action stands in for the keyboard's done key, which runs the search.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        GridView results = search.findViewById(R.id.products_list);
        // performItemClick gets a freshly built row view, with both position and id set to the
        // position.
        results.performItemClick(results.getAdapter().getView(position, null, results), position, position);
        return Screens.next(search);
    }

    /** In the variants screen the detail opened: picks the variant, adds, and waits for the server's answer. */
    private static void chooseVariant(Activity detail, int position, int answer) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // The started intent is opened as a real activity, so the variant can be chosen on its own
        // screen.
        Activity variants = Screens.open(started.intent);
        assertEquals(ProductVariantsActivity.class, variants.getClass());
        Screens.laidOut((RecyclerView) variants.findViewById(R.id.variants)).getChildAt(position).performClick();
        variants.findViewById(R.id.add_button).performClick();
        // The add must end the variants screen, which leaves a result code and intent on its
        // shadow.
        assertTrue(variants.isFinishing());

        Dialog before = ShadowDialog.getLatestDialog();
        // Robolectric does not pass the result back on its own, so it is handed to the detail
        // under the same intent it started.
        shadowOf(detail).receiveResult(started.intent, shadowOf(variants).getResultCode(), shadowOf(variants).getResultIntent());
        Dialog done = Shop.dialogAfter(before, "the answer to the add");
        assertEquals(detail.getString(answer), Shop.message(done));
        // The positive button closes the answer, so the next step finds the detail free.
        Shop.click(done, DialogInterface.BUTTON_POSITIVE);
    }

    private static String descriptions(ViewGroup container, int count) {
        StringBuilder texts = new StringBuilder();
        // The loop starts count children before the end: with 6 children and count 4, i runs from
        // 2 to 5. A count larger than the child count gives a negative index, getChildAt returns
        // null, and findViewById throws.
        for (int i = container.getChildCount() - count; i < container.getChildCount(); i++) {
            View description = container.getChildAt(i).findViewById(R.id.description);
            if (description == null) {
                // Variant rows use variant_description in place of description.
                description = container.getChildAt(i).findViewById(R.id.variant_description);
            }
            // The separator goes before every text but the first, so the result has no trailing
            // bar.
            texts.append(texts.length() > 0 ? "|" : "").append(((TextView) description).getText());
        }
        return texts.toString();
    }

    /** A row of the user's cart/wish list on the server: product, variant, cart flag. */
    private static boolean has(List<String[]> rows, String product, String variant, String cart) {
        for (String[] row : rows) {
            // Fields 3, 4 and 5 are compared as strings by position, so the column order of the
            // server's rows matters.
            if (row[3].equals(product) && row[4].equals(variant) && row[5].equals(cart)) {
                return true;
            }
        }
        return false;
    }
}
