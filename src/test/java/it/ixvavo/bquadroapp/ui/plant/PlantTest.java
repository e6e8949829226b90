/*
 * Exercises the plant page. The drawer lists implants in stock, and a search or a scanned value
 * opens one implant's detail. An unload there is confirmed, and the restock question is then
 * answered yes or no. Each unload test reads the first plant request sent to StubServer for the
 * plant id, quantity and reintegro flag. It then checks the quantity left in the server's Impianti
 * row and in the local plant found by the same remote id. The scan path never runs the scanner:
 * its start is checked and a result with a "value" extra is handed back to home.
 */
package it.ixvavo.bquadroapp.ui.plant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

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
import it.ixvavo.bquadroapp.ui.scan.ScanActivity;

@RunWith(AppTestRunner.class)
public class PlantTest {

    @Test
    public void aSearchedImplantIsUnloadedWithRestocking() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = Shop.server();
        Shop.drawer(home, R.id.plant);
        RecyclerView list = home.findViewById(R.id.plant_list);
        // Two implants are listed before the search; the query "b2" narrows them to one, whose lot
        // is LOT-B2.
        Shop.waitUntil("the implants in stock", () -> list.getAdapter().getItemCount() == 2);

        ((SearchView) home.findViewById(R.id.plant_search)).setQuery("b2", false);
        Shop.waitUntil("the search", () -> list.getAdapter().getItemCount() == 1);
        // The list has no child to click until it is measured and laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();

        Activity detail = Screens.next(home);
        assertEquals("P111", text(detail, R.id.plant_ref));
        assertEquals("LOT-B2", text(detail, R.id.plant_lot));
        ((ViewGroup) detail.findViewById(R.id.plant_input_quantity)).getChildAt(2).performClick();
        // The positive restock answer makes the request carry reintegro 1.
        unload(detail, DialogInterface.BUTTON_POSITIVE);

        Map<String, String> sent = server.requests("plant").get(0);
        assertEquals("901", sent.get("plant"));
        assertEquals("2", sent.get("quantity"));
        assertEquals("1", sent.get("reintegro"));
        // Field 10 of the server's Impianti row and the local bquadro_quantita are both checked,
        // one as text and one as a double within 0.001.
        assertEquals("1.00", server.row("Impianti", 901)[10]);
        assertEquals(1.0, Controller.getPlantFromRemoteId(901).bquadro_quantita, 0.001);
    }

    @Test
    public void aScannedQrCodeOpensItsImplantThatIsUnloadedWithoutRestocking() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = Shop.server();
        Shop.drawer(home, R.id.plant);

        // The scanned value opens the implant whose reference is P110.
        Activity detail = scan(home, "qr110 a1");
        assertEquals("P110", text(detail, R.id.plant_ref));
        // The negative restock answer makes the request carry reintegro 0.
        unload(detail, DialogInterface.BUTTON_NEGATIVE);

        Map<String, String> sent = server.requests("plant").get(0);
        assertEquals("900", sent.get("plant"));
        assertEquals("1", sent.get("quantity"));
        assertEquals("0", sent.get("reintegro"));
        assertEquals("4.00", server.row("Impianti", 900)[10]);
        assertEquals(4.0, Controller.getPlantFromRemoteId(900).bquadro_quantita, 0.001);
    }

    @Test
    public void anUnknownQrCodeShowsNoPlants() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Shop.drawer(home, R.id.plant);

        Dialog before = ShadowDialog.getLatestDialog();
        // An unknown value is expected to start nothing and show no_plants_found.
        scanResult(home, "QR999");
        Dialog shown = Shop.dialogAfter(before, "the warning");

        assertEquals(home.getString(R.string.no_plants_found), Shop.message(shown));
        // No detail is started for an unknown value.
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }

    /** Taps scan and hands the scanner's reading back, as ScanActivity does; returns the detail opened. */
    private static Activity scan(HomeActivity home, String value) throws Exception {
        scanResult(home, value);
        return Screens.next(home);
    }

    private static void scanResult(HomeActivity home, String value) {
        // The empty loop pops every intent started before the scan, so the one taken next is the
        // scanner's.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens opened before the scan (the catalogue's search on focus)
        }
        home.findViewById(R.id.plant_scan).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scan.intent.getComponent().getClassName());
        // Robolectric also lists a for-result start in the plain started-activity queue; popping
        // it here leaves the detail as the next intent that Screens.next sees.
        shadowOf(home).getNextStartedActivity();
        // The result is returned under the scanner's own intent with RESULT_OK and a "value"
        // extra, in the way the scanner returns it.
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("value", value));
        Screens.idle(Duration.ZERO);
    }

    /** Unload, confirmed, then the restock question answered with the given button. */
    private static void unload(Activity detail, int restock) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.plant_button).performClick();
        Dialog confirm = Shop.dialogAfter(before, "the confirmation");
        // Positive confirms the unload, and the restock question is then awaited as a dialog newer
        // than the confirmation.
        Shop.click(confirm, DialogInterface.BUTTON_POSITIVE);
        Shop.click(Shop.dialogAfter(confirm, "the restock question"), restock);
        // The detail finishing marks the unload as done, and the callers read requests and
        // quantities only after that.
        Shop.waitUntil("the unload", detail::isFinishing);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
