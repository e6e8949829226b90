/*
 * Walks the catalog from HomeActivity's root categories down to a leaf's products, and checks the
 * product order before and after another spinner choice. Clicking a root replaces the rows of the
 * same categories view with its children. Clicking a leaf starts ProductsActivity, titled with the
 * category name, whose grid holds ten entries.
 */
package it.ixvavo.bquadroapp.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.ui.product.activity.ProductsActivity;

@RunWith(AppTestRunner.class)
public class CatalogTest {

    @Test
    public void browsingACategoryListsItsComposablesAndProductsAndSortsThemByPrice() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        // Root rows appear only after loading, so the test waits for four names before asserting
        // them.
        Shop.waitUntil("the root categories", () -> Screens.texts(home.findViewById(R.id.categories), R.id.category_name).size() == 4);
        ViewGroup roots = home.findViewById(R.id.categories);
        assertEquals(Arrays.asList("Implantologia", "Protesi", "Consumabili", "Premi fedeltà"), Screens.texts(roots, R.id.category_name));

        roots.getChildAt(0).performClick();
        Shop.waitUntil("the subcategories", () -> Screens.texts(home.findViewById(R.id.categories), R.id.category_name).equals(Arrays.asList("Viti", "Impianti")));
        ViewGroup children = home.findViewById(R.id.categories);
        // Index 1 is Impianti, a leaf, so this click starts the products screen instead of listing
        // more categories.
        children.getChildAt(1).performClick();

        Activity products = Screens.next(home);
        assertEquals(ProductsActivity.class, products.getClass());
        assertEquals("Impianti", ((ProductsActivity) products).getSupportActionBar().getTitle());
        GridView grid = products.findViewById(R.id.products_list);
        // The adapter count covers all ten entries, while the text checks below look only at
        // slices of them.
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals(Arrays.asList("Impianto conico", "Pilastro", "Impianto conico 3.5x10", "Impianto conico 3.5x12"),
                Screens.texts(grid, R.id.product_description).subList(0, 4));

        ((AppCompatSpinner) products.findViewById(R.id.spinner)).setSelection(1);
        // The new order is read after the selection event has run; subList(2, 5) then compares
        // positions 2, 3 and 4.
        Screens.idle(Duration.ZERO);
        assertEquals(Arrays.asList("Pilastro dritto h2", "Pilastro dritto h4", "Pilastro angolato h2"),
                Screens.texts(grid, R.id.product_description).subList(2, 5));
    }
}
