package it.ixvavo.bquadroapp.ui.discountedproducts;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class DiscountedProductsTest {

    @Test
    public void theDiscountedProductsAreFilteredByTheChosenSubcategory() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.discounted_products);
        Shop.waitUntil("the discounted products", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.list)).getChildCount() == 3);
        assertEquals(Arrays.asList("Denti in resina serie A", "Denti in ceramica serie B", "Vite impianto 3.5 mm"), Screens.texts(home.findViewById(R.id.list), R.id.description));

        home.findViewById(R.id.search_categories).performClick();
        Screens.idle(Duration.ZERO);
        DialogFragment filter = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView categories = filter.getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("Implantologia", "Protesi", "Consumabili", "Premi fedeltà"), Screens.texts(categories, R.id.textViewTitolo));
        categories.getAdapter().getView(1, null, categories).performClick();
        assertEquals(Arrays.asList("Denti"), Screens.texts(categories, R.id.textViewTitolo));
        categories.getAdapter().getView(0, null, categories).performClick();
        Screens.idle(Duration.ZERO);

        assertEquals(Arrays.asList("Denti in resina serie A", "Denti in ceramica serie B"),
                Screens.texts(Screens.laidOut((RecyclerView) home.findViewById(R.id.list)), R.id.description));
        assertEquals("2", ((TextView) home.findViewById(R.id.textview_numero)).getText().toString());
    }
}
