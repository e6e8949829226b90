/*
 * Drives the app's push-message service under Robolectric and checks the notification it posts and
 * the screen that notification opens. The receive helper builds a data message, hands it to a
 * fresh BQuadroPushNotificationService and reads back the notification posted with id 0 from the
 * shadow NotificationManager. The tests then replay that notification's saved content intent
 * through Screens.open. The token test takes a separate path: onNewToken only starts
 * BQuadroTokenIntentService, which the test then runs by hand and which must send exactly one
 * local broadcast.
 */
package it.ixvavo.bquadroapp.pushnotifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import it.ixvavo.bquadroapp.AppTestRunner;
import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.Screens;
import it.ixvavo.bquadroapp.Shop;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.tipstricks.TipsAndTricksDetailActivity;

@RunWith(AppTestRunner.class)
public class PushNotificationsTest {

    @Test
    public void aProductNotificationOpensTheProductAndANewsNotificationTheNews() throws Exception {
        Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);

        // A "prodotto" message for id 100 must come back with the message's own title and text as
        // the notification's title and text.
        Notification product = receive("prodotto", "100");
        assertEquals("Novità", product.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Messaggio prodotto", product.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The content intent is a PendingIntent, and its shadow keeps the Intent it wraps, so
        // Screens.open can start that Intent and return the activity for inspection.
        Activity detail = Screens.open(shadowOf(product.contentIntent).getSavedIntent());
        assertEquals(ProductDetailActivity.class, detail.getClass());
        assertEquals("Vite impianto 3.5 mm", ((AppCompatActivity) detail).getSupportActionBar().getTitle().toString());

        // A "news" message for id 1 must lead to the tips-and-tricks detail, which shows the news
        // name in its name view.
        Activity news = Screens.open(shadowOf(receive("news", "1").contentIntent).getSavedIntent());
        assertEquals(TipsAndTricksDetailActivity.class, news.getClass());
        assertEquals("Carico immediato", ((TextView) news.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void aNotificationForAnUnknownProductOpensNothing() throws Exception {
        Shop.loggedIn(Shop.EMAIL, Shop.PASSWORD);

        // Id 999 has no product behind it, so the notification is still posted but carries no
        // content intent, and tapping it opens nothing.
        assertNull(receive("prodotto", "999").contentIntent);
    }

    @Test
    public void aNewTokenAsksForTheTokenAndReportsItUnchangedWhenFirebaseFails() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The token is read before the update so that it can be compared at the end, when the
        // failed fetch must have left it unchanged.
        String token = Controller.getDeviceToken();
        Robolectric.buildService(BQuadroPushNotificationService.class).create().get().onNewToken("token-1");
        // onNewToken does not store the token itself; it starts the intent service, which is taken
        // here from the application's queue of started services.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(BQuadroTokenIntentService.class.getName(), started.getComponent().getClassName());

        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before the service runs, or the broadcast would be sent with
        // nobody listening.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter(BQuadroTokenIntentService.ACTION_DEVICE_TOKEN_UPDATED));
        // The built IntentService does not run its worker on its own, so onHandleIntent is called
        // directly with the same intent that was started.
        Robolectric.buildIntentService(BQuadroTokenIntentService.class, started).create().get().onHandleIntent(started);
        // Local broadcasts are delivered through the main thread, so the looper is idled before
        // the received intents are counted.
        Screens.idle(java.time.Duration.ZERO);

        assertEquals(1, broadcasts.size());
        // The default is true, so a broadcast that lacks the extra fails this assert instead of
        // passing it.
        assertFalse(broadcasts.get(0).getBooleanExtra(BQuadroTokenIntentService.EXTRA_DEVICE_TOKEN_CHANGED, true));
        assertEquals(token, Controller.getDeviceToken());
    }

    /** The messaging host hands a data message to the app's service; returns the notification shown. */
    private static Notification receive(String tipo, String id) {
        // Only tipo "news" gets the news text; any other tipo gets "Messaggio prodotto", which is
        // the text the product assert expects.
        RemoteMessage message = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("title", "Novità")
                .addData("message", tipo.equals("news") ? "Messaggio news" : "Messaggio prodotto")
                .addData("tipo", tipo)
                .addData("id_elemento", id)
                .build();
        // Each call creates a new service instance and calls onMessageReceived on it directly,
        // standing in for delivery by the messaging host.
        Robolectric.buildService(BQuadroPushNotificationService.class).create().get().onMessageReceived(message);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        return shadowOf(manager).getNotification(0);
    }
}
