/*
 * Receives Firebase data messages, turns each one into a system notification, and restarts the
 * token service when the messaging token changes. onMessageReceived passes the data map to
 * handleMessage. On Android O and later, handleMessage first registers a high-importance channel
 * named after the app. It then reads the "tipo" and "id_elemento" keys to look up a product or
 * news item through Controller. When the lookup finds the element, a detail-screen intent becomes
 * the tap action; otherwise the notification only shows the title and message. Every notification
 * is posted under id 0, so a newer one replaces the one already shown.
 */
package it.ixvavo.bquadroapp.pushnotifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.model.Prodotti;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;
import it.ixvavo.bquadroapp.ui.tipstricks.TipsAndTricksDetailActivity;

import java.util.Map;

public class BQuadroPushNotificationService extends FirebaseMessagingService {

	/**
	 * Keys read from the data payload map: title and message become the notification text, tipo
	 * selects the target screen, and id_elemento is the element id, parsed as an int.
	 */
	private static String NOTIFICATION_TITLE = "title";
	private static String NOTIFICATION_MESSAGE = "message";
	private static String NOTIFICATION_TIPO = "tipo";
	private static String NOTIFICATION_ID_ELEMENTO = "id_elemento";

	@Override
	public void onMessageReceived(RemoteMessage message) {

		Log.d("FIREBASEH", "MESSAGGIONE ARRIVATO " + message.getData().get("message"));

		handleMessage(message.getData(), message.getNotification());
	}

	@Override
	public void onNewToken(String s) {
		super.onNewToken(s);
		startService(new Intent(this, BQuadroTokenIntentService.class));
	}

	private void handleMessage(Map<String, String> message, RemoteMessage.Notification notification) {

		Intent resultIntent = null;

		// The channel id here and the builder's channel id below must match, since both are the
		// app name string; on O and later a notification posted to an unregistered channel is not
		// shown.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// Create the NotificationChannel
			CharSequence name = getString(R.string.app_name);
			int importance = NotificationManager.IMPORTANCE_HIGH;

			NotificationChannel mChannel = new NotificationChannel(getString(R.string.app_name), name, importance);

			// Register the channel with the system; you can't change the importance
			// or other notification behaviors after this
			NotificationManager notificationManager = getSystemService(NotificationManager.class);
			notificationManager.createNotificationChannel(mChannel);
		}

		if (message != null && message.get(NOTIFICATION_TIPO) != null) {
			String tipo = message.get(NOTIFICATION_TIPO);
			switch (tipo) {
				case "prodotto":

					// A missing or empty id leaves resultIntent null, so the notification still
					// appears but opens nothing when tapped; a non-numeric id makes parseInt
					// throw.
					if (message.get(NOTIFICATION_ID_ELEMENTO) != null && !message.get(NOTIFICATION_ID_ELEMENTO).equals("")) {
						Prodotti prodotto = Controller.getProduct(Integer.parseInt(message.get(NOTIFICATION_ID_ELEMENTO)));
						if (prodotto != null) {
							resultIntent = new Intent(this, ProductDetailActivity.class);
							// The detail screen receives the stored element's id_remoto, together
							// with a flag marking the launch as coming from a notification.
							resultIntent.putExtra("args_product_id", prodotto.id_remoto);
							resultIntent.putExtra("args_from_notification", true);
						}
					}

					break;

				case "news":

					if (message.get(NOTIFICATION_ID_ELEMENTO) != null && !message.get(NOTIFICATION_ID_ELEMENTO).equals("")) {
						News news = Controller.getNews(Integer.parseInt(message.get(NOTIFICATION_ID_ELEMENTO)));
						if (news != null) {
							resultIntent = new Intent(this, TipsAndTricksDetailActivity.class);
							resultIntent.putExtra("args_id", news.id_remoto);
							resultIntent.putExtra("args_from_notification", true);
						}
					}

					break;

				// Any other tipo leaves resultIntent null, so there is no tap action.
				default:

					break;
			}
		}

		// A missing title or message becomes an empty string, auto-cancel removes the notification
		// once it is tapped, and PRIORITY_MAX is what sets urgency before O, where there are no
		// channels.
		NotificationCompat.Builder mBuilder =
			new NotificationCompat.Builder(this, getString(R.string.app_name))
				.setSmallIcon(R.drawable.splash_logo_app)
				.setContentTitle(message.get(NOTIFICATION_TITLE) == null ? "" : message.get(NOTIFICATION_TITLE))
				.setContentText(message.get(NOTIFICATION_MESSAGE) == null ? "" : message.get(NOTIFICATION_MESSAGE))
				.setPriority(NotificationCompat.PRIORITY_MAX)
				.setAutoCancel(true);

		if (resultIntent != null) {

			// NEW_TASK is required to start an activity from a service context, and CLEAR_TASK
			// drops any existing task so the detail screen opens on its own.
			resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			PendingIntent resultPendingIntent;

			// Request code 0 with FLAG_UPDATE_CURRENT makes each new notification overwrite the
			// extras of the previous pending intent; from M onward the intent is also marked
			// immutable.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			} else {
				resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			}

			mBuilder.setContentIntent(resultPendingIntent);
		}

		// Reusing this fixed id makes each notify call replace the notification already shown
		// rather than add another.
		int notificationId = 0; // Used to cancel the notification
		NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
		notificationManager.notify(notificationId, mBuilder.build());

	}

}
