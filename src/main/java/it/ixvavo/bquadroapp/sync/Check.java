/*
 * Asks the server whether new data is available; when it is, starts a Sync and records the check
 * time. The constructor takes a snapshot of the Config and launches a CheckTask. In the
 * background, the task shows a progress dialog and posts lastSync, credentials, the device token
 * and the app version to the check URL. It then maps the reply to CheckDelegate callbacks. The
 * task is kept in a static field, so a second Check created while a request is running starts no
 * new request, and that second instance's delegates are never called.
 */
package it.ixvavo.bquadroapp.sync;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Check {

	private static CheckTask task;

	private Config config = null;
	private static final String format = "yyyy-MM-dd HH:mm:ss";
	private final SimpleDateFormat formatter = new SimpleDateFormat(format);
	private CheckDelegate delegate;
	private Sync.SyncDelegate syncDelegate;
	private ProgressHUD mProgressHUD;
	/**
	 * Held weakly so that a pending task does not keep a closed activity alive; showLoading checks
	 * it before building the dialog.
	 */
	private final WeakReference<Activity> reference;

	public Check(Activity reference, CheckDelegate delegate, Sync.SyncDelegate syncDelegate) {
		this.delegate = delegate;
		this.syncDelegate = syncDelegate;
		this.reference = new WeakReference<>(reference);

		this.config = Controller.getConfig();

		// Only a running task blocks a new one; a task that has finished or was cancelled without
		// clearing the field gets replaced.
		if (task == null || task.getStatus() != AsyncTask.Status.RUNNING) {
			task = new CheckTask(reference);
			task.execute();
		}
	}

	private void showLoading() {
		if (reference.get() == null || reference.get().isFinishing())
			return;

		mProgressHUD = ProgressHUD.show(reference.get(), reference.get().getString(R.string.wait), true, false, null);
	}

	private void hideLoading() {
		if (mProgressHUD != null) {
			mProgressHUD.cancel();
		}
	}

	private void salvaConfigCheckDate() {
		Controller.saveConfLastCheck(formatter.format(new Date()));
	}

	private void sincronizza() {
		new Sync(reference.get(), syncDelegate);
	}

	private class CheckTask extends SafeAsyncTask<Void, String, String> {

		CheckTask(Activity reference) {
			super(reference);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			showLoading();
		}

		@Override
		protected String doInBackground(Void... params) {
			// With no stored config the result is empty, which matches no branch in onCompletion,
			// so no delegate is called.
			if (config == null) {
				return "";
			}

			String result;
			List<NameValuePair> nvps = new ArrayList<>(3);
			System.out.println(config.last_sync);
			// The literal text "null" is treated like a missing value, so the server receives an
			// empty lastSync.
			String lastSync = (config.last_sync == null || config.last_sync.equals("null")) ? "" : config.last_sync;

			if (Utils.testSync()) {
				lastSync = Utils.TEST_LASTSYNC;
			}

			nvps.add(new BasicNameValuePair("lastSync", lastSync));
			nvps.add(new BasicNameValuePair("tipo", "aggiornamenti"));
			nvps.add(new BasicNameValuePair("platform", "android"));
			nvps.add(new BasicNameValuePair("source", Utils.APP_NAME));

			// Reloads the config, shadowing the field, so credentials and token reflect their
			// values at request time; credentials are sent only when both email and password are
			// non-empty.
			Config config = Controller.getConfig();
			if (config != null) {
				if (!TextUtils.isEmpty(config.email) && !TextUtils.isEmpty(config.password)) {
					nvps.add(new BasicNameValuePair("username", config.email));
					nvps.add(new BasicNameValuePair("password", config.password));
				}

				if (config.device_token != null && !config.device_token.equals("")) {
					nvps.add(new BasicNameValuePair("device_token", config.device_token));
				}
			}

			try {
				// If the package name is not found, only the version parameter is dropped.
				PackageInfo pInfo = reference.get().getPackageManager().getPackageInfo(reference.get().getPackageName(), 0);
				nvps.add(new BasicNameValuePair("version", pInfo.versionName));

			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}

			try {
				// Any exception becomes "exception", which onCompletion reports as a failed check.
				result = HttpHandler.sendPost(nvps, HttpHandler.checkURL);
				Log.v("check", result);
			} catch (Exception e) {
				e.printStackTrace();
				result = "exception";
			}

			return result;
		}

		@Override
		protected void onCompletion(String result) {
			// Both update replies start a Sync and store the check date before notifying;
			// "updateno" only stores the date; "ko" and "exception" leave the date untouched; any
			// other reply triggers no callback.
			if (result.equals("updateokapp") || result.equals("updateok")) {
				sincronizza();
				salvaConfigCheckDate();

				if (delegate != null)
					delegate.onSyncNeeded();
			} else if (result.equals("updateno")) {
				salvaConfigCheckDate();
				if (delegate != null)
					delegate.onSyncNotNeeded();
			} else if (result.equals("ko") || result.equals("exception")) {
				if (delegate != null)
					delegate.onCheckFailed();
			}

			// Clearing the static field lets the next Check start a fresh task.
			task = null;
			hideLoading();

		}

		@Override
		protected void onCancelled() {
			super.onCancelled();

			hideLoading();
		}
	}

}
