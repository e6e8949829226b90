/*
 * Runs on IntentService's worker thread to fetch the Firebase token for the configured sender id.
 * It saves the token through Controller and then broadcasts locally whether the token differs from
 * the one saved before. Listeners receive ACTION_DEVICE_TOKEN_UPDATED with the boolean extra
 * EXTRA_DEVICE_TOKEN_CHANGED.
 */
package it.ixvavo.bquadroapp.pushnotifications;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.iid.FirebaseInstanceId;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;

public class BQuadroTokenIntentService extends IntentService {

	public BQuadroTokenIntentService() {
		super(NAME);
	}

	private static final String NAME = "bquadro_token_intent_service";
	public static final String ACTION_DEVICE_TOKEN_UPDATED = "action_device_token_updated";
	public static final String EXTRA_DEVICE_TOKEN_CHANGED = "extra_device_token_changed";

	@Override
	protected void onHandleIntent(Intent intent) {
		boolean changed = false;
		try {
			final String token = FirebaseInstanceId.getInstance().getToken(getResources().getString(R.string.firebase_notification_sender_id), "FCM");
			Log.d("FIREBASEH", token == null ? "NOPE" : token);

			// A null token throws here and is caught, so nothing is saved and changed stays false.
			if (!token.equals(Controller.getDeviceToken())) {
				changed = true;
			}

			Controller.setDeviceToken(token);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The broadcast goes out even after a failure, and in that case it carries false.
		Intent i = new Intent(ACTION_DEVICE_TOKEN_UPDATED);
		i.putExtra(EXTRA_DEVICE_TOKEN_CHANGED, changed);
		LocalBroadcastManager.getInstance(this).sendBroadcast(i);

	}
}
