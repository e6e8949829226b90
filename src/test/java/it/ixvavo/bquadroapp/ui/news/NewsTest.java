/*
 * The news page lists new products and current news in one RecyclerView. The test joins each row's
 * text, then opens row 0 as ProductDetailActivity and row 1 as TipsAndTricksDetailActivity, and
 * checks that each shows the tapped item's name.
 */
package it.ixvavo.bquadroapp.ui.news;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.tipstricks.TipsAndTricksDetailActivity;

@RunWith(AppTestRunner.class)
public class NewsTest {

    @Test
    public void theNewProductsAndTheCurrentNewsAreListedAndEachOpens() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.news);
        // The wait ends at the first child, and the loop then reads all of them, so every row must
        // already be laid out in that same pass.
        Shop.waitUntil("the news", () -> Screens.laidOut((RecyclerView) home.findViewById(R.id.list)).getChildCount() > 0);
        RecyclerView list = home.findViewById(R.id.list);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Product rows carry a description and news rows a title; a row with neither would
            // throw a NullPointerException on getText.
            TextView text = list.getChildAt(i).findViewById(R.id.description);
            if (text == null) {
                text = list.getChildAt(i).findViewById(R.id.title);
            }
            // Each text gets a trailing "|", so the expected string ends with one too: a product,
            // two news items, then another product.
            shown.append(text.getText()).append('|');
        }
        assertEquals("Vite di guarigione|Corso di implantologia|Fiera dentale|Vite impianto 3.5 mm|", shown.toString());

        list.getChildAt(0).performClick();
        Activity product = Screens.next(home);
        assertEquals(ProductDetailActivity.class, product.getClass());
        assertEquals("Vite di guarigione", ((ProductDetailActivity) product).getSupportActionBar().getTitle());

        // The same list is clicked again after the first detail has started, and Screens.next
        // returns the newer start.
        list.getChildAt(1).performClick();
        Activity news = Screens.next(home);
        assertEquals(TipsAndTricksDetailActivity.class, news.getClass());
        assertEquals("Corso di implantologia", ((TextView) news.findViewById(R.id.name)).getText().toString());
    }
}
