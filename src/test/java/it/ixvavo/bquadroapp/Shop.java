package it.ixvavo.bquadroapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowDialog;

import it.ixvavo.bquadroapp.stubserver.StubServer;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

/** The app's screens driven as a user would, against the shop's stand-in server (stubs/server). */
public final class Shop {

    public static final String EMAIL = "mario@example.com";
    public static final String PASSWORD = "secret";

    private Shop() {
    }

    /** The stand-in server, started once per JVM and back to its seed data. */
    public static StubServer server() {
        StubServer server = StubServer.start();
        server.reset();
        return server;
    }

    /** Runs the main looper, with time going on, until the condition holds; background work runs meanwhile. */
    public static void waitUntil(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    /** The launcher, then Home after the splash. */
    public static HomeActivity home() throws Exception {
        Activity splash = Screens.launch();
        Screens.idle(Duration.ofSeconds(3));
        return (HomeActivity) Screens.next(splash);
    }

    /** Picks the drawer item, as a tap on it does. */
    public static void drawer(HomeActivity home, int itemId) {
        NavigationView menu = home.findViewById(R.id.menu_container);
        menu.getMenu().performIdentifierAction(itemId, 0);
        Screens.idle(Duration.ZERO);
    }

    /** Home's drawer "account" while logged out opens Login: the user logs in and the catalogue syncs. */
    public static HomeActivity loggedIn(String email, String password) throws Exception {
        server();
        HomeActivity home = home();
        drawer(home, R.id.account);
        Activity login = Screens.next(home);
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        Dialog before = ShadowDialog.getLatestDialog();
        login.findViewById(R.id.login_button).performClick();
        Dialog ok = dialogAfter(before, "the login reply");
        click(ok, DialogInterface.BUTTON_POSITIVE);
        waitUntil("the sync", () -> login.isFinishing() || isAlert(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != ok);
        if (!login.isFinishing()) {
            click(ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        }
        Intent result = shadowOf(login).getResultIntent();
        shadowOf(home).receiveResult(new Intent(login, login.getClass()), shadowOf(login).getResultCode(), result);
        Screens.idle(Duration.ZERO);
        return home;
    }

    /** The first alert shown after the given one (null: after none). */
    public static Dialog dialogAfter(Dialog before, String what) throws InterruptedException {
        waitUntil(what, () -> isAlert(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static boolean isAlert(Dialog dialog) {
        return dialog instanceof androidx.appcompat.app.AlertDialog || dialog instanceof android.app.AlertDialog;
    }

    /** The message that an AlertDialog shows. */
    public static String message(Dialog dialog) {
        return String.valueOf(((TextView) dialog.findViewById(android.R.id.message)).getText());
    }

    /** Taps a button of an AlertDialog, of the platform or of AppCompat. */
    public static void click(Dialog dialog, int which) {
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        Screens.idle(Duration.ZERO);
    }
}
