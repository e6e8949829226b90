/*
 * Robolectric tests of the recharge section, where a user's points buy gifts. The recharge helper
 * opens the section from the drawer and checks that a RechargeFragment is shown, and item finds a
 * laid-out row by its description. The first test goes the whole way, from a gift's detail screen
 * to the gift list and its send button. It checks the gifts saved through Controller as well as
 * the requests and stored rows on the StubServer. The other tests cover an edit the server refuses
 * being rolled back, a quantity beyond the points balance, and a user for whom the section is not
 * active.
 */
package it.ixvavo.bquadroapp.ui.recharge;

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
import it.ixvavo.bquadroapp.ui.home.fragment.RechargeFragment;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;

@RunWith(AppTestRunner.class)
public class RechargeTest {

    @Test
    public void sendingTheGiftListSpendsThePoints() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = StubServer.start();
        View recharge = recharge(home);
        // Points on this screen are shown with a thousands separator, while the gift list shows
        // plain numbers.
        assertEquals("2,000", text(recharge, R.id.points));
        RecyclerView products = Screens.laidOut(recharge.findViewById(R.id.product_recharge_list));
        assertEquals(3, products.getAdapter().getItemCount());

        View mug = item(products, "Tazza");
        shadowOf(home).clearNextStartedActivities(); // the banner after the sync, the search on the catalogue's focus
        mug.performClick();
        // Screens.next takes the next activity started by home, which is why the earlier starts
        // were cleared first; without that it would return one of them.
        Activity detail = Screens.next(home);
        assertEquals(ProductDetailActivity.class, detail.getClass());
        ((EditText) detail.findViewById(R.id.product_quantity)).setText("2");
        // As elsewhere, the latest dialog is recorded so that dialogAfter only accepts a dialog
        // opened by this click.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.add_to_shoplist).performClick();
        Dialog added = Shop.dialogAfter(before, "the gift added");
        assertEquals(detail.getString(R.string.recharge_add), Shop.message(added));
        // The detail screen is closed, and the drawer moves to the catalogue and back to recharge,
        // so a fresh recharge view is read. That view now shows the bottom bar leading to the gift
        // list.
        detail.finish();

        Shop.drawer(home, R.id.catalog);
        recharge = recharge(home);
        assertEquals(View.VISIBLE, recharge.findViewById(R.id.bottombar).getVisibility());
        shadowOf(home).clearNextStartedActivities();
        recharge.findViewById(R.id.go_to_giftlist).performClick();
        FragmentActivity giftList = (FragmentActivity) Screens.next(home);
        assertEquals(GiftCartActivity.class, giftList.getClass());
        View gifts = giftList.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        // One gift line. quantity_u shows 200 and quantity_r shows 1800, which is the 2000 balance
        // minus the 200 taken by the two mugs.
        assertEquals(1, Screens.laidOut(gifts.findViewById(R.id.products_list)).getAdapter().getItemCount());
        assertEquals("200", text(gifts, R.id.quantity_u));
        assertEquals("1800", text(gifts, R.id.quantity_r));

        before = ShadowDialog.getLatestDialog();
        gifts.findViewById(R.id.send).performClick();
        Dialog sent = Shop.dialogAfter(before, "the gift order reply");
        assertEquals(giftList.getString(R.string.richiesta_ok), Shop.message(sent));
        // The stub server records exactly one recharge request, and its fields suffixed _0 carry
        // the first gift's product id 402 and quantity 2.
        List<Map<String, String>> orders = server.requests("recharge");
        assertEquals(1, orders.size());
        assertEquals("402", orders.get(0).get("p_id_prodotti_0"));
        assertEquals("2", orders.get(0).get("p_quantita_recharge_0"));
        // The value 1800.00 in column 39 of the Clienti row 500 matches the 1800 the list showed
        // under quantity_r.
        assertEquals("1800.00", server.row("Clienti", 500)[39]);
        // Confirming the reply with the positive button empties both the visible list and the
        // gifts saved locally.
        Shop.click(sent, DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, Screens.laidOut(gifts.findViewById(R.id.products_list)).getAdapter().getItemCount());
        assertTrue(Controller.getProductsInRecharge().isEmpty());

        Shop.drawer(home, R.id.catalog);
        // Back on the section, the points read 1,800, the value after the send.
        assertEquals("1,800", text(recharge(home), R.id.points));
    }

    @Test
    public void aGiftListEditTheServerRefusesIsUndoneAndShown() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // A gift of product 402 with quantity 2 is saved directly through Controller, so the gift
        // list opens with one line without going through the detail screen.
        ProdottiCarrelloLavagna gift = new ProdottiCarrelloLavagna();
        gift.bquadro_id_prodotti = 402;
        gift.bquadro_recharge = 1;
        gift.bquadro_quantita_recharge = 2;
        Controller.save(gift);
        View recharge = recharge(home);
        shadowOf(home).clearNextStartedActivities();
        recharge.findViewById(R.id.go_to_giftlist).performClick();
        FragmentActivity giftList = (FragmentActivity) Screens.next(home);
        View gifts = giftList.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer).getView();
        // The password was changed on the shop's site since this login, so the server answers "ko".
        Controller.saveConfigUserInfo(Shop.EMAIL, "changed");

        // The test enters edit mode, removes the only line and confirms. Because the server
        // refuses, the line must remain both in the list and among the saved gifts.
        gifts.findViewById(R.id.modify).performClick();
        RecyclerView list = Screens.laidOut(gifts.findViewById(R.id.products_list));
        list.getChildAt(0).findViewById(R.id.product_remove).performClick();
        Dialog before = ShadowDialog.getLatestDialog();
        gifts.findViewById(R.id.ok).performClick();
        Dialog refused = Shop.dialogAfter(before, "the refusal");

        assertEquals(giftList.getString(R.string.richiesta_ko), Shop.message(refused));
        assertEquals(1, Screens.laidOut(gifts.findViewById(R.id.products_list)).getAdapter().getItemCount());
        assertEquals(1, Controller.getProductsInRecharge().size());
    }

    @Test
    public void moreGiftsThanThePointsCoverAreRefused() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        RecyclerView products = Screens.laidOut(recharge(home).findViewById(R.id.product_recharge_list));
        shadowOf(home).clearNextStartedActivities();
        item(products, "Lampada LED").performClick(); // 1500 points of 2000
        Activity detail = Screens.next(home);
        ((EditText) detail.findViewById(R.id.product_quantity)).setText("2");
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.add_to_shoplist).performClick();
        Dialog refused = Shop.dialogAfter(before, "the refusal");

        // At 1500 points each, only one lamp fits in 2000, so the refusal names 1 as the maximum
        // and nothing is saved.
        assertEquals(detail.getString(R.string.omaggi_max_, "1"), Shop.message(refused));
        assertTrue(Controller.getProductsInRecharge().isEmpty());
    }

    @Test
    public void aUserWithoutTheSectionIsToldItIsNotActive() throws Exception {
        // A second account from the shop data, one without the recharge section. Choosing it in
        // the drawer shows a dialog and leaves some other fragment in the container.
        HomeActivity home = Shop.loggedIn("luigi@example.com", "secret2");
        Dialog before = ShadowDialog.getLatestDialog();
        Shop.drawer(home, R.id.recharge);
        Dialog notActive = Shop.dialogAfter(before, "the section dialog");

        assertEquals(home.getString(R.string.sezione_non_attiva), Shop.message(notActive));
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), !(shown instanceof RechargeFragment));
    }

    private static View recharge(HomeActivity home) {
        Shop.drawer(home, R.id.recharge);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof RechargeFragment);
        return shown.getView();
    }

    /**
     * Only the laid-out children are scanned, so the list must already be laid out. On a miss, the
     * error lists every description it saw, separated by semicolons.
     */
    private static View item(RecyclerView list, String description) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (description.equals(text(child, R.id.product_description))) {
                return child;
            }
        }
        StringBuilder seen = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            seen.append(text(list.getChildAt(i), R.id.product_description)).append(';');
        }
        throw new AssertionError("no item " + description + " in " + seen);
    }

    private static String text(View parent, int id) {
        // If the id is absent, findViewById yields null and getText throws a NullPointerException.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
