/*
 * Robolectric tests of the trackings section reached from home's drawer, covering a list of
 * documents, a text search over them and a lines screen for each document. The first test checks
 * that a shipped invoice's tracking code leads, through the toolbar's show_tracking item, to an
 * ACTION_VIEW intent for the carrier's page. The second checks that a document without a code
 * hides that item. layout gives the RecyclerView a fixed size so that its children exist before
 * they are read or clicked.
 */
package it.ixvavo.bquadroapp.ui.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class TrackingTest {

    @Test
    public void aShippedInvoiceShowsItsLinesAndOpensTheCarriersTrackingPage() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.trackings);
        RecyclerView documents = home.findViewById(R.id.list);
        Shop.waitUntil("the documents", () -> documents.getAdapter().getItemCount() == 3);

        ((EditText) home.findViewById(R.id.search)).setText("F001");
        home.findViewById(R.id.search_button).performClick();
        Shop.waitUntil("the search", () -> documents.getAdapter().getItemCount() == 1);
        layout(documents);
        // The number field ends in " - " followed by the tracking code. The greedy ".* - " drops
        // everything up to the last separator and leaves only the code.
        assertEquals("TRK001", text(documents.getChildAt(0), R.id.number).replaceAll(".* - ", ""));
        documents.getChildAt(0).performClick();

        Activity lines = Screens.next(home);
        RecyclerView list = lines.findViewById(R.id.list);
        Shop.waitUntil("the invoice lines", () -> list.getAdapter().getItemCount() == 2);
        // The loop drains every activity started earlier, so the next one seen can only be the
        // tracking page.
        while (shadowOf(lines).getNextStartedActivity() != null) {
            // screens opened before (the catalogue's search on focus)
        }
        toolbar(lines).getMenu().performIdentifierAction(R.id.show_tracking, 0);
        // peekNextStartedActivity looks without removing the activity, so the poll leaves the page
        // to be taken by getNextStartedActivity below.
        Shop.waitUntil("the tracking page", () -> shadowOf(lines).peekNextStartedActivity() != null);

        Intent page = shadowOf(lines).getNextStartedActivity();
        assertEquals(page.toString(), Intent.ACTION_VIEW, page.getAction());
        // The page's address must end in the invoice's tracking code, TRK001.
        assertEquals("http://tracking.example/tracking/TRK001", page.getDataString());
    }

    @Test
    public void aDocumentWithoutTrackingCodeHasNoShowTracking() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.trackings);
        RecyclerView documents = home.findViewById(R.id.list);
        Shop.waitUntil("the documents", () -> documents.getAdapter().getItemCount() == 3);
        layout(documents);
        // Without a search, the first document is the one with no tracking code, titled D007.
        documents.getChildAt(0).performClick();

        Activity lines = Screens.next(home);
        assertEquals(lines.getString(R.string.invoices_title_placeholder, "D007"), text(lines.findViewById(R.id.main_content), R.id.list_title));
        assertFalse(toolbar(lines).getMenu().findItem(R.id.show_tracking).isVisible());
    }

    private static Toolbar toolbar(Activity activity) {
        return activity.findViewById(R.id.toolbar);
    }

    private static void layout(RecyclerView list) {
        // A measure of 0, 0 is an unspecified spec with no size. The fixed 1080 by 1920 layout
        // that follows gives the list room to bind its rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
    }

    private static String text(android.view.View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
