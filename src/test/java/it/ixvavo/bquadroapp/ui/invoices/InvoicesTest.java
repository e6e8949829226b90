/*
 * Checks the invoices page, which lists two invoices of the client. Tapping one opens
 * InvoiceSendActivity, where an address is typed and sent. The first test expects a valid address
 * to get the send_invoice_ok reply and exactly one sendfattura request carrying the address and
 * the invoice id. The second expects an address without a domain ending to get the email_hint
 * message and no request at all.
 */
package it.ixvavo.bquadroapp.ui.invoices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

@RunWith(AppTestRunner.class)
public class InvoicesTest {

    @Test
    public void theClientSeesItsInvoicesAndSendsOneByEmail() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = Shop.server();
        Shop.drawer(home, R.id.invoices);

        RecyclerView list = home.findViewById(R.id.list);
        // A RecyclerView has no child rows until it is measured and laid out; measure(0, 0) passes
        // unspecified specs, and the layout box is large enough for both rows to be created.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getChildCount());
        // Row 0 is invoice F015, whose id is expected to go out as "2" below.
        assertEquals("F015", ((TextView) list.getChildAt(0).findViewById(R.id.invoice_number)).getText().toString());
        list.getChildAt(0).performClick();

        Activity send = Screens.next(home);
        assertTrue(send instanceof InvoiceSendActivity);
        ((EditText) send.findViewById(R.id.email)).setText("studio@example.com");
        Dialog before = ShadowDialog.getLatestDialog();
        send.findViewById(R.id.send_button).performClick();
        // The reply is awaited as a dialog newer than the one captured before the tap.
        Dialog reply = Shop.dialogAfter(before, "the send reply");

        assertEquals(send.getString(R.string.send_invoice_ok), Shop.message(reply));
        List<Map<String, String>> sent = server.requests("sendfattura");
        // Exactly one request: a second send or a retry would fail here.
        assertEquals(1, sent.size());
        assertEquals("studio@example.com", sent.get(0).get("email"));
        assertEquals("2", sent.get(0).get("id_fatture"));
    }

    @Test
    public void anAddressThatIsNotValidIsRefusedWithoutSending() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        StubServer server = Shop.server();
        Shop.drawer(home, R.id.invoices);
        RecyclerView list = home.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is tapped; which invoice it is does not matter, since nothing is expected to be
        // sent.
        list.getChildAt(1).performClick();
        Activity send = Screens.next(home);

        ((EditText) send.findViewById(R.id.email)).setText("studio@example");
        send.findViewById(R.id.send_button).performClick();
        // The refusal is expected without any server exchange, so a single idle comes before the
        // dialog is read, with no waiting on a condition.
        Screens.idle(Duration.ZERO);

        // The latest dialog is read directly rather than through dialogAfter, so an earlier dialog
        // with the same text would also pass.
        assertEquals(send.getString(R.string.email_hint), Shop.message(ShadowDialog.getLatestDialog()));
        assertTrue(server.requests("sendfattura").isEmpty());
    }
}
