/*
 * Reacts to a Firebase messaging token refresh by starting BQuadroTokenIntentService, which
 * fetches, saves and broadcasts the token.
 */
package it.ixvavo.bquadroapp.pushnotifications;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

public class BQuadroFirebaseInstanceIdService extends FirebaseMessagingService {

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        startService(new Intent(this, BQuadroTokenIntentService.class));
    }
}
