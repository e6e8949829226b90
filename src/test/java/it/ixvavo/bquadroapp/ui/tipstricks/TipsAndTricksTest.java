/*
 * A Robolectric test that walks the tips section from home's drawer. It goes from the list of
 * categories to the subcategories of the first one, then to the tips screen with its list, and
 * finally to one tip's page with its name and text. Each list is waited for or laid out before it
 * is read, since the rows appear only after the click.
 */
package it.ixvavo.bquadroapp.ui.tipstricks;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class TipsAndTricksTest {

    @Test
    public void aTipIsFoundThroughItsCategoryAndSubcategory() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.tips_tricks);
        Shop.waitUntil("the tips' categories", () -> ((ViewGroup) home.findViewById(R.id.categories)).getChildCount() > 0);
        assertEquals(Arrays.asList("Tips & tricks", "Eventi"), Screens.texts(home.findViewById(R.id.categories), R.id.category_name));

        ((ViewGroup) home.findViewById(R.id.categories)).getChildAt(0).performClick();
        // The same categories container is reused for the subcategories, so the wait watches for a
        // subcategory name rather than for a child count, which is already above zero.
        Shop.waitUntil("the subcategories", () -> Screens.texts(home.findViewById(R.id.categories), R.id.category_name).contains("Chirurgia"));
        assertEquals(Arrays.asList("Chirurgia", "Protesi"), Screens.texts(home.findViewById(R.id.categories), R.id.category_name));
        ((ViewGroup) home.findViewById(R.id.categories)).getChildAt(0).performClick();

        Activity tips = Screens.next(home);
        RecyclerView list = Screens.laidOut((RecyclerView) tips.findViewById(R.id.list));
        assertEquals(Arrays.asList("Carico immediato", "Rialzo del seno"), Screens.texts(list, R.id.title));
        // The second tip is opened, and its page must show that title and its text, trimmed of
        // surrounding white space.
        list.getChildAt(1).performClick();

        Activity tip = Screens.next(tips);
        assertEquals("Rialzo del seno", ((TextView) tip.findViewById(R.id.name)).getText().toString());
        assertEquals("Rialzo del seno: testo della notizia.", ((TextView) tip.findViewById(R.id.description)).getText().toString().trim());
    }
}
