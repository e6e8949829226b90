/*
 * Drives the discounted-products page of HomeActivity through its category filter dialog, which is
 * looked up under the fragment tag "dialog". The first test opens the page from the drawer and
 * waits for three rows. It then picks subcategories in the dialog and checks both the row
 * descriptions and the count in textview_numero. The second test saves and rebuilds the activity
 * while the dialog is open, and expects the rebuilt activity to hold no such fragment.
 */
package it.ixvavo.bquadroapp.ui.discountedproducts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Instrumentation;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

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
        // A RecyclerView has child rows only after layout, so the wait counts the children of a
        // freshly laid-out list; three matches the three descriptions asserted next.
        Shop.waitUntil("the discounted products", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.list)).getChildCount() == 3);
        assertEquals(Arrays.asList("Denti in resina serie A", "Denti in ceramica serie B", "Vite impianto 3.5 mm"), Screens.texts(home.findViewById(R.id.list), R.id.description));

        home.findViewById(R.id.search_categories).performClick();
        // A DialogFragment's show is committed asynchronously, so pending work runs here before
        // the fragment is looked up by tag.
        Screens.idle(Duration.ZERO);
        DialogFragment filter = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        ListView categories = filter.getView().findViewById(R.id.list);
        assertEquals(Arrays.asList("Implantologia", "Protesi", "Consumabili", "Premi fedeltà"), Screens.texts(categories, R.id.textViewTitolo));
        // The row is built fresh from the adapter and clicked outside the list, so this works only
        // because the picking is handled on the row view itself. Index 1 is Protesi, which lists
        // its single child, Denti.
        categories.getAdapter().getView(1, null, categories).performClick();
        assertEquals(Arrays.asList("Denti"), Screens.texts(categories, R.id.textViewTitolo));
        categories.getAdapter().getView(0, null, categories).performClick();
        // Picking the leaf Denti ends the choice; after idling, the list keeps only the two Denti
        // rows and the counter reads 2.
        Screens.idle(Duration.ZERO);

        assertEquals(Arrays.asList("Denti in resina serie A", "Denti in ceramica serie B"),
                Screens.texts(Screens.laidOut((RecyclerView) home.findViewById(R.id.list)), R.id.description));
        assertEquals("2", ((TextView) home.findViewById(R.id.textview_numero)).getText().toString());

        // Back from one root's children keeps the chosen subcategory for a pick under another root.
        home.findViewById(R.id.search_categories).performClick();
        Screens.idle(Duration.ZERO);
        // A new dialog instance is shown, so both the fragment and its list are looked up again
        // rather than reused.
        filter = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("dialog");
        categories = filter.getView().findViewById(R.id.list);
        // Index 2 opens a root's children, and text_categoria_x returns to the roots, so index 0
        // then opens Implantologia's children, Viti and Impianti.
        categories.getAdapter().getView(2, null, categories).performClick();
        filter.getView().findViewById(R.id.text_categoria_x).performClick();
        categories.getAdapter().getView(0, null, categories).performClick();
        assertEquals(Arrays.asList("Viti", "Impianti"), Screens.texts(categories, R.id.textViewTitolo));
        categories.getAdapter().getView(0, null, categories).performClick();
        Screens.idle(Duration.ZERO);
        // Only the counter is checked after picking Viti; 3 is the figure expected while the
        // earlier Denti choice is kept.
        assertEquals("3", ((TextView) home.findViewById(R.id.textview_numero)).getText().toString());
    }

    @Test
    public void theCategoryPickerTheSystemRecreatesCloses() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.discounted_products);
        Shop.waitUntil("the discounted products", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.list)).getChildCount() == 3);
        home.findViewById(R.id.search_categories).performClick();
        Screens.idle(Duration.ZERO);

        Bundle state = new Bundle();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause, stop and save run in the order the platform uses before a recreation, so the
        // bundle holds whatever HomeActivity saves while the dialog is up.
        instrumentation.callActivityOnPause(home);
        instrumentation.callActivityOnStop(home);
        instrumentation.callActivityOnSaveInstanceState(home, state);
        // setup(state) takes the new activity through creation with the saved bundle, and reusing
        // the old intent keeps its launch extras.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, home.getIntent()).setup(state).get();
        Screens.idle(Duration.ZERO);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog"));
    }
}
