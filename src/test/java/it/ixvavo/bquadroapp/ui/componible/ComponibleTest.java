/*
 * Walks the two kinds of composable product reached through the category tree. A list composable
 * opens one DoubleVariantListActivity per variant, Diametro then Lunghezza, and the pair of values
 * chosen picks the product, so 4.0 with 12 opens "Impianto conico 4.0x12". A table composable
 * opens DoubleVariantTableActivity for result; the quantities typed into its cells are added to
 * the shopping list and sent to StubServer. The second test deletes product 115 locally and checks
 * that its cell hides availability.
 */
package it.ixvavo.bquadroapp.ui.componible;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;

@RunWith(AppTestRunner.class)
public class ComponibleTest {

    @Test
    public void aListComposableLeadsInTwoStepsToItsProductAndATableComposableAddsItsQuantities() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // The test waits until exactly four root category views exist, then taps the first one.
        Shop.waitUntil("the root categories", () -> ((ViewGroup) home.findViewById(R.id.categories)).getChildCount() == 4);
        ((ViewGroup) home.findViewById(R.id.categories)).getChildAt(0).performClick();
        // The first root must show two subcategories, and the second of them opens the product
        // grid.
        Shop.waitUntil("the subcategories", () -> ((ViewGroup) home.findViewById(R.id.categories)).getChildCount() == 2);
        ((ViewGroup) home.findViewById(R.id.categories)).getChildAt(1).performClick();
        Activity products = Screens.next(home);
        GridView grid = products.findViewById(R.id.products_list);

        // A fresh view for position 0 is passed to performItemClick; that position is the list
        // composable.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Activity first = Screens.next(products);
        assertEquals("Diametro", ((DoubleVariantListActivity) first).getSupportActionBar().getTitle());
        ListView values = first.findViewById(R.id.variant_list);
        assertEquals(Arrays.asList("3.5", "4.0"), Screens.texts(values, R.id.variant_value));
        // Position 1 picks "4.0", which carries into the second step's product names.
        values.performItemClick(values.getAdapter().getView(1, null, values), 1, 1);
        Activity second = Screens.next(first);
        assertEquals("Lunghezza", ((DoubleVariantListActivity) second).getSupportActionBar().getTitle());
        values = second.findViewById(R.id.variant_list);
        assertEquals(Arrays.asList("10", "12"), Screens.texts(values, R.id.variant_value));
        // The second list stays in use: tapping "10" opens 4.0x10, and then tapping "12" on the
        // same list opens 4.0x12.
        values.performItemClick(values.getChildAt(0), 0, 0);
        assertEquals("Impianto conico 4.0x10", ((ProductDetailActivity) Screens.next(second)).getSupportActionBar().getTitle());
        values.performItemClick(values.getAdapter().getView(1, null, values), 1, 1);
        Activity product = Screens.next(second);
        assertEquals("Impianto conico 4.0x12", ((ProductDetailActivity) product).getSupportActionBar().getTitle());

        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Activity componible = Screens.next(products);
        componible.findViewById(R.id.add_to_shoplist).performClick();
        // The add button starts the table for result, so its intent is taken from the shadow and
        // opened with Screens.open.
        ShadowActivity.IntentForResult started = shadowOf(componible).getNextStartedActivityForResult();
        Activity table = Screens.open(started.intent);
        ViewGroup rows = table.findViewById(R.id.cell_container);
        // The table has two rows of cells; row 0 cell 1 gets quantity 3 and row 1 cell 0 gets
        // quantity 2.
        assertEquals(2, rows.getChildCount());
        ((EditText) ((ViewGroup) rows.getChildAt(0)).getChildAt(1).findViewById(R.id.quantity)).setText("3");
        ((EditText) ((ViewGroup) rows.getChildAt(1)).getChildAt(0).findViewById(R.id.quantity)).setText("2");

        Dialog before = ShadowDialog.getLatestDialog();
        table.findViewById(R.id.add_to_shoplist).performClick();
        Dialog added = Shop.dialogAfter(before, "the answer to the add");
        assertEquals(table.getString(R.string.shoplist_adds), Shop.message(added));
        Shop.click(added, DialogInterface.BUTTON_POSITIVE);
        // Confirming the success dialog finishes the table screen.
        assertTrue(table.isFinishing());
        // Three rows are expected on the server: the two just added plus one with quantity 0,
        // which sorts first.
        Shop.waitUntil("both products on the server", () -> StubServer.start().rows("ProdottiCarrelloLavagna").size() == 3);
        StringBuilder cart = new StringBuilder();
        for (String[] row : StubServer.start().rows("ProdottiCarrelloLavagna")) {
            // Each row is written as product id (field 3) "x" quantity (field 6), giving 114x2 for
            // row 1 cell 0 and 117x3 for row 0 cell 1.
            cart.append(row[3]).append('x').append(row[6]).append(' ');
        }
        assertEquals("101x0 114x2 117x3 ", cart.toString());
    }

    @Test
    public void aTableCellWhoseProductIsMissingLocallyShowsNoAvailability() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // Product 115 is removed locally before table 2 is opened, so its cell has no product
        // behind it.
        Controller.deleteElement(Controller.getProduct(115));
        DoubleVariantTableActivity.start(home, 2, false);
        // DoubleVariantTableActivity.start launches for result from home, and the intent is taken
        // from home's shadow and opened.
        Activity table = Screens.open(shadowOf(home).getNextStartedActivityForResult().intent);

        // In row 1, cell 0 still shows availability, while cell 1, the cell for the deleted
        // product, must hide it.
        ViewGroup dritto = (ViewGroup) ((ViewGroup) table.findViewById(R.id.cell_container)).getChildAt(1);
        assertEquals(View.VISIBLE, dritto.getChildAt(0).findViewById(R.id.product_availability).getVisibility());
        assertEquals(View.GONE, dritto.getChildAt(1).findViewById(R.id.product_availability).getVisibility());
    }
}
