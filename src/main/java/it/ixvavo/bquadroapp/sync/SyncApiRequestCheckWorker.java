/*
 * Posts the Check parameters to the check URL and returns the server's reply as output data under
 * APIREQUEST_KEY_CHECK_RESULT, so an observer can react to it. A thrown exception turns the reply
 * into "exception", which matches none of the branches and so saves nothing. Every path that
 * reaches the end returns success, even on error, because the outcome travels in the output data
 * and not in the work state. getParams is shared with the download step, which posts the same
 * fields to the sync URL.
 */
package it.ixvavo.bquadroapp.sync;

import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.APIREQUEST_KEY_CHECK_RESULT;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.APIREQUEST_KEY_PROGRESS_DESCRIPTION;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.FORCE_FOREGROUND_SYNC;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_STARTED;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.util.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * Background version of Check: the same POST to clapp/check. On "updateok"/"updateokapp" it saves
 * last_check and starts the background sync chain, unless the app version differs from the one of
 * the last sync (first sync or app updated): then it only sets FORCE_FOREGROUND_SYNC, and the
 * observing activity runs the foreground Check and Sync.
 */
public class SyncApiRequestCheckWorker extends Worker {

	private static final String TAG = "SyncApiRequestCheck";

	private static final String format = "yyyy-MM-dd HH:mm:ss";
	/**
	 * An instance field, so each worker run formats with its own SimpleDateFormat, in the device's
	 * default time zone.
	 */
	private final SimpleDateFormat formatter = new SimpleDateFormat(format);

	private final Context mContext;

	public SyncApiRequestCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
		mContext = context;
	}

	@NonNull
	@Override
	public Result doWork() {
		// Reported before the network call so an observer can show that the check has begun.
		setProgressAsync(new Data.Builder().putString(APIREQUEST_KEY_PROGRESS_DESCRIPTION, PROGRESS_VALUE_STARTED).build());

		String result;
		try {
			result = HttpHandler.sendPost(getParams(mContext), HttpHandler.checkURL);
			Log.v(TAG, result);
		} catch (Exception e) {
			e.printStackTrace();
			result = "exception";
		}

		Data.Builder output = new Data.Builder().putString(APIREQUEST_KEY_CHECK_RESULT, result);

		if (result.equals("updateokapp") || result.equals("updateok")) {
			// getVersionName yields "" when the package lookup fails, so that case also differs
			// from any saved version and forces the foreground path.
			if (!TextUtils.equals(getVersionName(mContext), Controller.getPreviousVersion())) {
				output.putBoolean(FORCE_FOREGROUND_SYNC, true);
			} else {
				// last_check is saved only on this branch and on "updateno"; the forced foreground
				// case leaves it as it was.
				Controller.saveConfLastCheck(formatter.format(new Date()));
				SyncWorkManagerUtils.startBackgroundSync(mContext);
			}
		} else if (result.equals("updateno")) {
			Controller.saveConfLastCheck(formatter.format(new Date()));
		}

		// Success on every path: the reply, and FORCE_FOREGROUND_SYNC when set, are read from this
		// output.
		return Result.success(output.build());
	}

	/**
	 * The parameters Check sends, used for clapp/check and clapp/sync alike.
	 */
	static List<NameValuePair> getParams(Context context) {
		List<NameValuePair> nvps = new ArrayList<>();

		Config config = Controller.getConfig();
		// A missing config, a null value or the literal text "null" all send an empty lastSync.
		String lastSync = (config == null || config.last_sync == null || config.last_sync.equals("null")) ? "" : config.last_sync;

		// The test setting overrides whatever lastSync was read from the config.
		if (Utils.testSync()) {
			lastSync = Utils.TEST_LASTSYNC;
		}

		nvps.add(new BasicNameValuePair("lastSync", lastSync));
		nvps.add(new BasicNameValuePair("tipo", "aggiornamenti"));
		nvps.add(new BasicNameValuePair("platform", "android"));
		nvps.add(new BasicNameValuePair("source", Utils.APP_NAME));

		if (config != null) {
			// Credentials are sent only as a pair; an empty email or password omits both.
			if (!TextUtils.isEmpty(config.email) && !TextUtils.isEmpty(config.password)) {
				nvps.add(new BasicNameValuePair("username", config.email));
				nvps.add(new BasicNameValuePair("password", config.password));
			}

			// An empty or null token sends no device_token field at all.
			if (config.device_token != null && !config.device_token.equals("")) {
				nvps.add(new BasicNameValuePair("device_token", config.device_token));
			}
		}

		nvps.add(new BasicNameValuePair("version", getVersionName(context)));

		return nvps;
	}

	private static String getVersionName(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			// An empty version name still goes out as the version field in getParams.
			return "";
		}
	}
}
