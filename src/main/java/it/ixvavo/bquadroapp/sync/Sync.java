package it.ixvavo.bquadroapp.sync;

import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PARSING_KEY_PROGRESS_DESCRIPTION;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PARSING_KEY_PROGRESS_PERCENTAGE;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_ENDED;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_STARTED;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.util.Utils;

import java.lang.ref.WeakReference;

/**
 * Foreground sync, started by Check. It runs the same two workers as the background sync
 * (download, then parsing), but as a chain of its own, so the background observers of
 * SyncWorkManagerUtils do not fire for it. A ProgressHUD shows the progress; at the end, whether
 * the chain succeeded or failed, the delegate is called and "action_sync_completed" is sent.
 */
public class Sync {

	public interface SyncDelegate {
		void syncFinished();
	}

	private final WeakReference<Activity> reference;
	private final SyncDelegate delegate;
	private ProgressHUD mProgressHUD;

	public Sync(Activity activity, SyncDelegate delegate) {
		this.reference = new WeakReference<>(activity);
		this.delegate = delegate;

		// Like SyncWorkManagerUtils.startBackgroundSync: nothing starts while a sync is running.
		if (activity == null || Utils.getCosmoApplication(activity).isSyncRunning())
			return;

		final Context context = activity.getApplicationContext();

		OneTimeWorkRequest downloadRequestWork =
				new OneTimeWorkRequest.Builder(SyncDownloadDataWorker.class).build();

		OneTimeWorkRequest parsingDataRequestWork =
				new OneTimeWorkRequest.Builder(SyncParsingDataWorker.class).build();

		WorkManager workManager = WorkManager.getInstance(context);
		workManager.beginWith(downloadRequestWork)
				.then(parsingDataRequestWork)
				.enqueue();

		showLoading(activity.getString(R.string.download_dati));

		// The parsing work is the last link: a failed download fails it too.
		final LiveData<WorkInfo> liveData = workManager.getWorkInfoByIdLiveData(parsingDataRequestWork.getId());
		liveData.observeForever(new Observer<WorkInfo>() {
			@Override
			public void onChanged(WorkInfo w) {
				if (w == null)
					return;

				if (w.getState().isFinished()) {
					liveData.removeObserver(this);
					syncEnded(context);
					return;
				}

				int percentage = w.getProgress().getInt(PARSING_KEY_PROGRESS_PERCENTAGE, -1);
				String description = w.getProgress().getString(PARSING_KEY_PROGRESS_DESCRIPTION);
				if (percentage > -1) {
					setMessage(String.valueOf(percentage));
				} else if (PROGRESS_VALUE_STARTED.equals(description)) {
					setMessage("0");
				} else if (PROGRESS_VALUE_ENDED.equals(description)) {
					setMessage("100");
				}
			}
		});
	}

	private void showLoading(String message) {
		if (reference.get() == null || reference.get().isFinishing())
			return;

		mProgressHUD = ProgressHUD.show(reference.get(), message, true, false, null);
	}

	private void setMessage(String percentage) {
		if (mProgressHUD != null && reference.get() != null && !reference.get().isFinishing())
			mProgressHUD.setMessage(reference.get().getString(R.string.syncing_, percentage));
	}

	private void syncEnded(Context context) {
		Activity activity = reference.get();
		if (activity != null && !activity.isFinishing()) {
			if (mProgressHUD != null)
				mProgressHUD.dismiss();

			if (delegate != null)
				delegate.syncFinished();
		}

		Intent intent = new Intent("action_sync_completed");
		LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
	}
}
