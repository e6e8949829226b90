package it.ixvavo.bquadroapp.ui.home;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
        Shop.waitUntil("the root categories", () -> texts(home.findViewById(R.id.categories), R.id.category_name).size() == 4);
        ViewGroup roots = home.findViewById(R.id.categories);
        assertEquals(Arrays.asList("Implantologia", "Protesi", "Consumabili", "Premi fedeltà"), texts(roots, R.id.category_name));

        roots.getChildAt(0).performClick();
        Shop.waitUntil("the subcategories", () -> texts(home.findViewById(R.id.categories), R.id.category_name).equals(Arrays.asList("Viti", "Impianti")));
        ViewGroup children = home.findViewById(R.id.categories);
        children.getChildAt(1).performClick();

        Activity products = Screens.next(home);
        assertEquals(ProductsActivity.class, products.getClass());
        assertEquals("Impianti", ((ProductsActivity) products).getSupportActionBar().getTitle());
        GridView grid = products.findViewById(R.id.products_list);
        assertEquals(10, grid.getAdapter().getCount());
        assertEquals(Arrays.asList("Impianto conico", "Pilastro", "Impianto conico 3.5x10", "Impianto conico 3.5x12"),
                texts(grid, R.id.product_description).subList(0, 4));

        ((AppCompatSpinner) products.findViewById(R.id.spinner)).setSelection(1);
        Screens.idle(Duration.ZERO);
        assertEquals(Arrays.asList("Pilastro dritto h2", "Pilastro dritto h4", "Pilastro angolato h2"),
                texts(grid, R.id.product_description).subList(2, 5));
    }

    /** The texts of the given view in each item the list shows, in order. */
    static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        if (list instanceof GridView) {
            GridView grid = (GridView) list;
            for (int i = 0; i < grid.getAdapter().getCount(); i++) {
                View item = grid.getAdapter().getView(i, null, grid);
                texts.add(((TextView) item.findViewById(textId)).getText().toString());
            }
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
