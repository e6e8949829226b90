/*
 * Covers LoginActivity, reached from the drawer's account entry when no one is logged in. One test
 * checks the state after Shop.loggedIn: the client flag, the client's name, the synced categories
 * and the drawer header. The others fill the login form by hand. Correct credentials give a reply,
 * then a points dialog whose negative button closes login; once its result is handed to home,
 * RechargeFragment is shown. A wrong password shows login_ko and leaves login open, and the
 * forgotten-password link starts a view intent.
 */
package it.ixvavo.bquadroapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.ui.home.fragment.RechargeFragment;

@RunWith(AppTestRunner.class)
public class LoginTest {

    @Test
    public void loggingInSyncsTheCatalogueAndTheClient() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        Screens.back(home);

        assertTrue(Controller.getConfig().loginOkCliente());
        assertEquals("Studio Dentistico Rossi", Controller.getConfig().getCliente().bquadro_nome);
        // More than two categories is the bar, so the catalogue's exact size can change.
        assertTrue(Controller.getArrayWhereOrder(null, null, "Categorie", Categorie.class).size() > 2);
        // Header 0 is the NavigationView's first header view, where user_name sits.
        TextView header = ((NavigationView) home.findViewById(R.id.menu_container)).getHeaderView(0).findViewById(R.id.user_name);
        assertEquals("Studio Dentistico Rossi", header.getText().toString());
    }

    @Test
    public void aClientWithPointsIsShownThemAndCanGoToTheRecharge() throws Exception {
        Shop.server();
        HomeActivity home = Shop.home();
        Activity login = login(home);
        ((EditText) login.findViewById(R.id.username)).setText(Shop.EMAIL);
        ((EditText) login.findViewById(R.id.password)).setText(Shop.PASSWORD);
        Dialog before = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.login_button).performClick();
        // The first dialog answers the login, and its positive button leads on to the points
        // question.
        Dialog ok = Shop.dialogAfter(before, "the login reply");
        Shop.click(ok, DialogInterface.BUTTON_POSITIVE);

        // Chained on ok, so the wait is for a dialog newer than the login reply.
        Dialog points = Shop.dialogAfter(ok, "the points");
        // The expected text comes from the same resource with the points passed as the literal
        // "2,000", so rewording the resource does not break the check.
        assertEquals(login.getString(R.string.recharge_login_message_, "2,000"), Shop.message(points));
        Shop.click(points, DialogInterface.BUTTON_NEGATIVE);
        // The negative button ends the login screen, leaving a result that home acts on.
        assertTrue(login.isFinishing());
        // Robolectric does not hand an activity's result to the one that started it, so the result
        // code and intent that login set are passed to home by hand.
        shadowOf(home).receiveResult(new Intent(login, login.getClass()), shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        Screens.idle(Duration.ZERO);
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) instanceof RechargeFragment);
    }

    @Test
    public void aWrongPasswordShowsLoginKoAndLogsNoOneIn() throws Exception {
        Shop.server();
        Activity login = login(Shop.home());
        ((EditText) login.findViewById(R.id.username)).setText(Shop.EMAIL);
        ((EditText) login.findViewById(R.id.password)).setText("wrong");
        Dialog before = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.login_button).performClick();

        // The login_ko text is compared in full, so a different refusal message fails here.
        assertEquals(login.getString(R.string.login_ko), Shop.message(Shop.dialogAfter(before, "the login reply")));
        assertFalse(Controller.getConfig().loginOk());
        // Login stays open after the refusal, with no one marked as logged in.
        assertFalse(login.isFinishing());
    }

    @Test
    public void forgottenPasswordOpensItsPageInTheBrowser() throws Exception {
        Activity login = login(Shop.home());
        // This test starts no server; the link only needs the intent it starts.
        login.findViewById(R.id.forgot_password).performClick();

        // The started intent is read from the shadow rather than opened, so no browser runs.
        Intent browser = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app-server.example/admin/recuperapwd", browser.getDataString());
    }

    /**
     * With no one logged in, the account entry starts the login screen, which Screens.next
     * returns.
     */
    private static Activity login(HomeActivity home) throws Exception {
        Shop.drawer(home, R.id.account);
        return Screens.next(home);
    }
}
