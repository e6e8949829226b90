/*
 * A Robolectric test of the teeth section. Home's drawer lists two teeth products, and the first
 * opens a detail screen with one row per tooth, where the plus buttons set quantities that the
 * add-to-cart button sends to the server. count and has read the StubServer's
 * ProdottiCarrelloLavagna rows by column position, keeping those for product 200 with "1" in
 * column 5. A second press of the button must show an already-present message and leave the server
 * with two rows.
 */
package it.ixvavo.bquadroapp.ui.teeth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.teeth.detail.TeethDetailActivity;

@RunWith(AppTestRunner.class)
public class TeethTest {

    @Test
    public void theQuantitiesChosenPerToothGoToTheCartOnceEach() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.teeth);
        Shop.waitUntil("the teeth products", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.list)).getChildCount() == 2);
        RecyclerView products = home.findViewById(R.id.list);
        assertEquals(Arrays.asList("P200 - Denti in resina serie A", "P201 - Denti in ceramica serie B"), Screens.texts(products, R.id.description));

        products.getChildAt(0).performClick();
        Activity detail = Screens.next(home);
        assertEquals(TeethDetailActivity.class, detail.getClass());
        assertEquals("BQUADRO - qt. 2/5/0 sc. 10/15/0%", ((TextView) detail.findViewById(R.id.title_1)).getText().toString());
        Shop.waitUntil("the teeth", () -> Screens.laidOut((RecyclerView) detail.findViewById(R.id.list)).getChildCount() == 6);
        RecyclerView teeth = detail.findViewById(R.id.list);
        // Position 1 is the first S12 row and position 5 the second L14 row, and these are the
        // ones the presses below target.
        assertEquals(Arrays.asList("A1", "S12", "L14", "A2", "S12", "L14"), Screens.texts(teeth, R.id.description));
        // Two presses on row 1 and one on row 5 give quantities 2 and 1. Only these two reach the
        // server, so exactly two cart rows are expected.
        teeth.getChildAt(1).findViewById(R.id.button_plus).performClick();
        teeth.getChildAt(1).findViewById(R.id.button_plus).performClick();
        teeth.getChildAt(5).findViewById(R.id.button_plus).performClick();

        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.add_cart_button).performClick();
        Dialog added = Shop.dialogAfter(before, "the answer to the add");
        assertEquals(detail.getString(R.string.shoplist_adds), Shop.message(added));
        Shop.click(added, DialogInterface.BUTTON_POSITIVE);
        // The wait polls the stub server until both rows have arrived.
        Shop.waitUntil("both teeth on the server", () -> count(StubServer.start().rows("ProdottiCarrelloLavagna")) == 2);
        List<String[]> rows = StubServer.start().rows("ProdottiCarrelloLavagna");
        // Tooth 2000 holds quantity 2 and tooth 2003 holds quantity 1, matching the presses on
        // rows 1 and 5.
        assertTrue(has(rows, "2000", "2"));
        assertTrue(has(rows, "2003", "1"));

        // Adding again with the same choice is refused with the already-present message, and the
        // server still holds two rows, not four.
        detail.findViewById(R.id.add_cart_button).performClick();
        assertEquals(detail.getString(R.string.shoplist_already_present), Shop.message(ShadowDialog.getLatestDialog()));
        assertEquals(2, count(StubServer.start().rows("ProdottiCarrelloLavagna")));
    }

    /** The cart rows of product 200 on the server. */
    private static int count(List<String[]> rows) {
        // Columns are read by their position in the stub's table: the row must have "200" in
        // column 3 and "1" in column 5.
        int count = 0;
        for (String[] row : rows) {
            if (row[3].equals("200") && row[5].equals("1")) {
                count++;
            }
        }
        return count;
    }

    /** A cart row of product 200 for the tooth with the quantity. */
    private static boolean has(List<String[]> rows, String tooth, String quantity) {
        for (String[] row : rows) {
            // On top of count's filter, column 6 must equal the quantity and column 11 the tooth
            // code.
            if (row[3].equals("200") && row[5].equals("1") && row[6].equals(quantity) && row[11].equals(tooth)) {
                return true;
            }
        }
        return false;
    }
}
