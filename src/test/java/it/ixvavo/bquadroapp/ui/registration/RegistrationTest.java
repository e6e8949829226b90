/*
 * Robolectric tests of the registration form, opened from the login screen in home's drawer and
 * set to one of two user types in the dialog that follows. fill enters a complete, valid set of
 * fields, and each test then changes what it needs and submits. Each test reads the outcome from
 * the form's finishing state, from its alert dialogs, or from the user the StubServer stored. The
 * form helper keeps the login activity in a field because the first test hands the form's result
 * back to it to get the confirmation.
 */
package it.ixvavo.bquadroapp.ui.registration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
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
public class RegistrationTest {

    @Test
    public void registeringClosesTheFormAndLoginConfirmsIt() throws Exception {
        StubServer server = Shop.server();
        Activity form = form(RegistrationFormFragment.USER_ALREADY_CLIENT);

        fill(form, "anna@example.com");
        form.findViewById(R.id.register_button).performClick();
        // A successful registration finishes the form; the wait polls until it does.
        Shop.waitUntil("the registration", form::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        Dialog before = ShadowDialog.getLatestDialog();
        // The form's result code is passed to login by hand, as the system would do on return, and
        // login answers with its confirmation dialog.
        shadowOf(login).receiveResult(new Intent(login, form.getClass()), shadowOf(form).getResultCode(), null);
        assertEquals(login.getString(R.string.registration_successful), Shop.message(Shop.dialogAfter(before, "the confirmation")));
        Map<String, String> user = server.user("anna@example.com");
        assertEquals("Anna", user.get("nome"));
        assertEquals("C900", user.get("codice_clienti"));
        // The server holds the SHA-1 of the typed password, not the plain text.
        assertEquals(StubServer.sha1("password1"), user.get("password"));
    }

    @Test
    public void aUserWhoIsNotYetAClientRegistersWithCompanyNameAndVatNumber() throws Exception {
        StubServer server = Shop.server();
        Activity form = form(RegistrationFormFragment.USER_NOT_ALREADY_CLIENT);
        // For this user type, the client code field's label reads as the company name, and the
        // test types the company name into that field.
        assertEquals(form.getString(R.string.ragione_sociale), ((TextView) form.findViewById(R.id.label_codice_cliente)).getText().toString());
        fill(form, "anna@example.com");
        ((EditText) form.findViewById(R.id.client_code)).setText("Studio Bianchi");

        // Without a client code the VAT number is the one mandatory.
        assertEquals(form.getString(R.string.registration_validation_not_customer_fill_all), refusal(form));
        ((EditText) form.findViewById(R.id.vat)).setText("01234567890");
        form.findViewById(R.id.register_button).performClick();
        Shop.waitUntil("the registration", form::isFinishing);

        Map<String, String> user = server.user("anna@example.com");
        // The server stores "0" for this user type, keeps the company name typed into the client
        // code field, and stores an empty client code together with the VAT number.
        assertEquals("0", user.get("gia_cliente"));
        assertEquals("Studio Bianchi", user.get("ragione_sociale"));
        assertEquals("", user.get("codice_clienti"));
        assertEquals("01234567890", user.get("partita_iva"));
    }

    @Test
    public void aKnownEmailShowsTheExistingUserError() throws Exception {
        Shop.server();
        Activity form = form(RegistrationFormFragment.USER_ALREADY_CLIENT);

        // The shared test account's email already exists on the server, so the reply is the
        // existing-user error and the form stays open.
        fill(form, Shop.EMAIL);
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.register_button).performClick();

        assertEquals(form.getString(R.string.registration_error_user_already_exists), Shop.message(Shop.dialogAfter(before, "the reply")));
        assertFalse(form.isFinishing());
    }

    @Test
    public void theFormsRulesStopARegistrationBeforeItIsSent() throws Exception {
        StubServer server = Shop.server();
        Activity form = form(RegistrationFormFragment.USER_ALREADY_CLIENT);
        fill(form, "anna@example.com");

        ((EditText) form.findViewById(R.id.client_code)).setText("");
        // Each step breaks one rule, checks the alert that names it, and then mends that field
        // before the next step. First up is an empty client code with no VAT number.
        assertEquals(form.getString(R.string.registration_validation_fill_all), refusal(form));
        ((EditText) form.findViewById(R.id.vat)).setText("01234567890");
        ((EditText) form.findViewById(R.id.email)).setText("anna.example.com");
        assertEquals(form.getString(R.string.registration_validation_invalid_email), refusal(form));
        ((EditText) form.findViewById(R.id.email)).setText("anna@example.com");
        ((EditText) form.findViewById(R.id.password)).setText("short");
        ((EditText) form.findViewById(R.id.confirm_password)).setText("short");
        // "short" is refused as a password, where fill's "password1" was accepted.
        assertEquals(form.getString(R.string.registration_validation_invalid_password), refusal(form));
        ((EditText) form.findViewById(R.id.confirm_password)).setText("password2");
        ((EditText) form.findViewById(R.id.password)).setText("password1");
        assertEquals(form.getString(R.string.registration_validation_password_mismatch), refusal(form));
        ((EditText) form.findViewById(R.id.confirm_password)).setText("password1");
        ((CheckBox) form.findViewById(R.id.privacy_check)).setChecked(false);
        assertEquals(form.getString(R.string.registration_validation_privacy_mandatory), refusal(form));
        // None of these refusals reaches the server: no user was stored for the email.
        assertNull(server.user("anna@example.com"));
    }

    private static String refusal(Activity form) throws InterruptedException {
        // The test submits, waits for an alert newer than the one seen before, and dismisses it
        // with the positive button before returning its message.
        Dialog before = ShadowDialog.getLatestDialog();
        form.findViewById(R.id.register_button).performClick();
        Dialog alert = Shop.dialogAfter(before, "the form's alert");
        Shop.click(alert, DialogInterface.BUTTON_POSITIVE);
        return Shop.message(alert);
    }

    /**
     * Set by form and read by the first test, which sends the form's result to this login screen.
     */
    private Activity login;

    /** Home, drawer account, Login, "register", the user type: the registration form. */
    private Activity form(int userType) throws Exception {
        HomeActivity home = Shop.home();
        Shop.drawer(home, R.id.account);
        // Screens.next picks up the activity each click started: first login from the drawer, then
        // the form from login's register button.
        login = Screens.next(home);
        login.findViewById(R.id.register_button).performClick();
        Activity form = Screens.next(login);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, userType, userType);
        // The item click uses userType both as position and as id, so the two type constants serve
        // as rows of the dialog's list. The zero idle lets the choice take effect before the
        // caller reads the form.
        Screens.idle(Duration.ZERO);
        return form;
    }

    /**
     * Fills every field the form checks with an accepted value, picks the roles spinner's second
     * entry and ticks the privacy box, so a submit with these values passes validation.
     */
    private static void fill(Activity form, String email) {
        ((EditText) form.findViewById(R.id.first_name)).setText("Anna");
        ((EditText) form.findViewById(R.id.email)).setText(email);
        ((EditText) form.findViewById(R.id.password)).setText("password1");
        ((EditText) form.findViewById(R.id.confirm_password)).setText("password1");
        ((Spinner) form.findViewById(R.id.roles)).setSelection(1);
        ((EditText) form.findViewById(R.id.client_code)).setText("C900");
        ((CheckBox) form.findViewById(R.id.privacy_check)).setChecked(true);
    }
}
