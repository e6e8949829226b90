/*
 * Robolectric UI tests of the product search screen, reached from a logged-in home through its
 * search button. Each test opens the screen with searchScreen, drives it through the search field
 * or the scan button, and reads the grid's rows back through Screens.texts. The type helper sets
 * the field's text and then fires the editor's done action, which the tests rely on to start each
 * search. The third test changes a stored product through Controller before searching, so the
 * adapter builds its rows from the changed data.
 */
package it.ixvavo.bquadroapp.ui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsSearchActivity;
import it.ixvavo.bquadroapp.ui.scan.ScanActivity;

@RunWith(AppTestRunner.class)
public class ProductsSearchTest {

    @Test
    public void searchingByTextListsTheMatchingProductsAndNoMatchShowsTheEmptyLabel() throws Exception {
        Activity search = searchScreen();

        // A text search. The expected descriptions are listed in the adapter's order, and the grid
        // must be visible while it has rows.
        type(search, "vite");
        assertEquals(View.VISIBLE, search.findViewById(R.id.products_list).getVisibility());
        assertEquals(Arrays.asList("Vite impianto 3.5 mm", "Vite impianto 4.0 mm", "Vite di guarigione"),
                Screens.texts(search.findViewById(R.id.products_list), R.id.product_description));

        // A term shorter than three letters is not padded: "ti" is in "Denti", "Guanti" and "Titanio".
        type(search, "ti");
        assertEquals(Arrays.asList("Vite impianto 3.5 mm", "Denti in resina serie A", "Guanti in nitrile", "Denti in ceramica serie B", "Guanti in lattice"), Screens.texts(search.findViewById(R.id.products_list), R.id.product_description));

        // Only the composables' codes and images hold "cmp".
        type(search, "cmp");
        // The grid is visible again after a search with results. The descriptions listed do not
        // themselves contain the term.
        assertEquals(View.VISIBLE, search.findViewById(R.id.products_list).getVisibility());
        assertEquals(Arrays.asList("Impianto conico", "Pilastro"), Screens.texts(search.findViewById(R.id.products_list), R.id.product_description));

        // A term with no match hides the grid and shows the empty label. Both views are checked,
        // because either check alone would not prove the swap.
        type(search, "ortodonzia");
        assertEquals(View.GONE, search.findViewById(R.id.products_list).getVisibility());
        assertEquals(View.VISIBLE, search.findViewById(R.id.no_item_label).getVisibility());
    }

    @Test
    public void aScannedBarcodeFindsTheProductOfItsVariant() throws Exception {
        Activity search = searchScreen();

        // The scan button must start ScanActivity for a result. The test then hands back a
        // RESULT_OK intent whose "value" extra is the scanned text.
        search.findViewById(R.id.scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(search).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(search).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("value", "\u001dP300-M"));

        GridView results = search.findViewById(R.id.products_list);
        // Exactly one row comes back: the scanned code names a variant, and the list shows that
        // variant's product.
        assertEquals(Arrays.asList("Guanti in nitrile"), Screens.texts(results, R.id.product_description));
    }

    @Test
    public void aRowThatShowedTheNationalMarkShowsTheOfferMarkForAPromotion() throws Exception {
        Activity search = searchScreen();
        // Product 102 is stored with its change index set to "NAZIONALI" before the search runs,
        // so the rows are built from the changed record.
        Prodotti national = Controller.getProduct(102);
        national.bquadro_indice_modifica = "NAZIONALI";
        Controller.updateElement(national);
        type(search, "vite");

        GridView results = search.findViewById(R.id.products_list);
        // getView with a null convert view builds a fresh row for position 2. Its offer image is a
        // BitmapDrawable, the national mark the test's name refers to.
        View row = results.getAdapter().getView(2, null, results);
        assertTrue(((ImageView) row.findViewById(R.id.product_offer)).getDrawable() instanceof BitmapDrawable);
        // Passing that same row back as the convert view for position 0 recycles it. The offer
        // image must become a GradientDrawable rather than keep the bitmap left over from position
        // 2.
        results.getAdapter().getView(0, row, results);
        assertTrue(((ImageView) row.findViewById(R.id.product_offer)).getDrawable() instanceof GradientDrawable);
    }

    /** Home's catalogue, then its search button. */
    private static Activity searchScreen() throws Exception {
        // Logs in with the shared test account, clicks home's search button and takes the activity
        // it started. The class check fails fast if the button opened some other screen.
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        home.findViewById(R.id.search_button).performClick();
        Activity search = Screens.next(home);
        assertEquals(ProductsSearchActivity.class, search.getClass());
        return search;
    }

    private static void type(Activity search, String text) {
        EditText field = search.findViewById(R.id.search);
        field.setText(text);
        // The done key is fired after setText so the screen runs the search on the new text.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
}
