/*
 * Checks logout from the account page. The test starts with one wish-list item and with the user's
 * name and studio shown, then taps logout. It expects HomeActivity to be started again with
 * FLAG_ACTIVITY_CLEAR_TASK, and the local login flag, the Utenti and Clienti tables and the wish
 * list to be empty.
 */
package it.ixvavo.bquadroapp.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Clienti;
import it.ixvavo.bquadroapp.model.Utenti;

@RunWith(AppTestRunner.class)
public class AccountTest {

    @Test
    public void loggingOutWipesTheUsersDataAndRestartsHome() throws Exception {
        HomeActivity home = Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);
        assertEquals(1, Controller.getProductsInWishList().size());
        Shop.drawer(home, R.id.account);
        assertEquals("Mario Rossi", ((TextView) home.findViewById(R.id.user_full_name)).getText().toString());
        assertEquals("Studio Dentistico Rossi", ((TextView) home.findViewById(R.id.user_title)).getText().toString());

        // Started intents queued earlier are dropped, so the one peeked next can only come from
        // the logout.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.logout_button).performClick();
        // The restart may follow background work, so the test waits for any started intent to
        // appear instead of reading one at once.
        Shop.waitUntil("Home from scratch", () -> shadowOf(home).peekNextStartedActivity() != null);

        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), restart.getComponent().getClassName());
        // Testing the single bit lets the intent carry other flags too.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(Controller.getConfig().loginOk());
        assertTrue(Controller.getArrayWhereOrder(null, null, "Utenti", Utenti.class).isEmpty());
        assertTrue(Controller.getArrayWhereOrder(null, null, "Clienti", Clienti.class).isEmpty());
        assertTrue(Controller.getProductsInWishList().isEmpty());
    }
}
