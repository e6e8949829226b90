/*
 * A Robolectric test of the reassortment list opened from home's drawer. It waits for the order
 * lines to load, narrows them with the fragment's SearchView and adds the remaining line to the
 * cart. The final checks read the cart back through Controller, so the row's button must store
 * both the product and its variant.
 */
package it.ixvavo.bquadroapp.ui.reassortment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class ReassortmentTest {

    @Test
    public void everyOrderedLineCanBeFoundAndReordered() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.reassortment);
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertTrue(String.valueOf(shown), shown instanceof ReassortmentFragment);
        RecyclerView list = shown.getView().findViewById(R.id.list);
        // The test waits until the adapter exists and holds all four lines before it counts
        // laid-out children; counting earlier could see an empty list.
        Shop.waitUntil("the order lines", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        // The shipped line ('S') is listed here too.
        assertEquals(4, Screens.laidOut(list).getChildCount());
        ((SearchView) shown.getView().findViewById(R.id.reassortment_search)).setQuery("nitrile", false);
        // setQuery with submit set to false is enough to filter the list down to the single
        // matching line.
        assertEquals(Arrays.asList("Guanti in nitrile"), Screens.texts(Screens.laidOut(list), R.id.description));

        // The latest dialog is kept before the click, so that dialogAfter waits for a newer one
        // instead of accepting one left over from earlier.
        Dialog before = ShadowDialog.getLatestDialog();
        list.getChildAt(0).findViewById(R.id.add_to_shoplist).performClick();
        Dialog added = Shop.dialogAfter(before, "the line in the cart");

        assertEquals(home.getString(R.string.shoplist_add), Shop.message(added));
        // The cart's first entry must carry both ids of the nitrile line: product 300 and variant
        // 3000.
        assertEquals(300, (int) Controller.getProductsInCart().get(0).bquadro_id_prodotti);
        assertEquals(3000, (int) Controller.getProductsInCart().get(0).bquadro_id_varianti);
    }
}
