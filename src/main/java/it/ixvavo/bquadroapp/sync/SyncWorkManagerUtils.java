/*
 * Schedules and watches the WorkManager jobs behind background sync. A periodic
 * SyncTimeCheckWorker that needs a network connection calls checkSyncApiRequest, which enqueues a
 * one-off API check. startBackgroundSync chains the download worker and then the parsing worker.
 * Workers report under the string keys declared here, and the two observe methods turn those
 * progress and output values into listener callbacks. The application's sync-running flag gates
 * both enqueue methods.
 */
package it.ixvavo.bquadroapp.sync;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import it.ixvavo.bquadroapp.util.Utils;

import java.util.concurrent.TimeUnit;

public class SyncWorkManagerUtils {

	/**
	 * Keys shared with the workers; each worker posts and each observer reads the same strings, so
	 * a rename must change both sides.
	 */
	public static final String DOWNLOAD_KEY_PROGRESS_DESCRIPTION = "DOWNLOAD_PROGRESS_DESCRIPTION_KEY";
	public static final String PARSING_KEY_PROGRESS_PERCENTAGE = "PARSING_KEY_PROGRESS_PERCENTAGE";
	public static final String PARSING_KEY_PROGRESS_DESCRIPTION = "PARSING_KEY_PROGRESS_DESCRIPTION";
	public static final String PROGRESS_VALUE_STARTED = "PROGRESS_VALUE_STARTED";
	public static final String PROGRESS_VALUE_ENDED = "PROGRESS_VALUE_ENDED";

	public static final String APIREQUEST_KEY_PROGRESS_DESCRIPTION = "APIREQUEST_KEY_PROGRESS_DESCRIPTION";
	public static final String APIREQUEST_KEY_CHECK_RESULT = "APIREQUEST_KEY_CHECK_RESULT";

	public static final String FORCE_FOREGROUND_SYNC = "FORCE_FOREGROUND_SYNC";


	/**
	 * Callbacks driven by observeBackgroundSync from the download and parsing workers' progress.
	 */
	public interface IBackgroundSyncListener{
		void onBackgroundDownloadStarted();
		void onBackgroundParsingStarted();
		void onBackgroundParsingEnded();
		void onBackgroundParsingPercentageUpdate(int percentage);
		void onBackgroundSyncEnded();
	}

	/**
	 * Callbacks driven by observeCheckBackgroundSync from the API check worker's progress and
	 * output.
	 */
	public interface ICheckBackgroundSyncListener{
		void onForceForegroundSync();
		void onCheckStarted();
		void onCheckEnded(String request);
	}

	/**
	 * Unique work names; because every request here uses KEEP, enqueueing under a name whose work
	 * is still unfinished is ignored.
	 */
	public static final String BACKGROUND_SYNC_UNIQUE_WORK = "BACKGROUND_SYNC_UNIQUE_WORK";
	public static final String APIREQUEST_CHECK_UNIQUE_WORK = "APIREQUEST_CHECK_UNIQUE_WORK";
	public static final String CHECK_LASTSYNC_UNIQUE_WORK = "CHECK_LASTSYNC_WORK";

	private static final String TAG = "SyncWorkManagerUtils";

	public static void initBackgroundSyncWorkManager(AppCompatActivity activity)
	{


		WorkManager workManager = WorkManager.getInstance(activity);

		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.build();

		// 905 seconds is just above WorkManager's 15-minute minimum period, and KEEP leaves an
		// existing schedule untouched, so calling this on each launch does not restart it.
		PeriodicWorkRequest syncBackgroundWork =
				new PeriodicWorkRequest.Builder(SyncTimeCheckWorker.class, 905L, TimeUnit.SECONDS)
						.setConstraints(constraints)
						.build();
		workManager.enqueueUniquePeriodicWork(
				CHECK_LASTSYNC_UNIQUE_WORK,
				ExistingPeriodicWorkPolicy.KEEP,
				syncBackgroundWork);

		Log.i(TAG, "BackgroundSync: Periodic Work started");



	}

	public static void initBackgroundSyncWorkManagerDelayed(AppCompatActivity activity)
	{


		WorkManager workManager = WorkManager.getInstance(activity);

		Constraints constraints = new Constraints.Builder()
				.setRequiredNetworkType(NetworkType.CONNECTED)
				.build();

		// Same schedule with a 15-minute first delay; sharing the unique name and KEEP, the delay
		// applies only when no periodic check is already enqueued.
		PeriodicWorkRequest syncBackgroundWork =
				new PeriodicWorkRequest.Builder(SyncTimeCheckWorker.class, 905L, TimeUnit.SECONDS)
						.setInitialDelay(15, TimeUnit.MINUTES)
						.setConstraints(constraints)
						.build();
		workManager.enqueueUniquePeriodicWork(
				CHECK_LASTSYNC_UNIQUE_WORK,
				ExistingPeriodicWorkPolicy.KEEP,
				syncBackgroundWork);

		Log.i(TAG, "BackgroundSync: Periodic Work started");



	}


	static void checkSyncApiRequest(Context mainActivity)
	{
		// Skipped while the application reports a sync running, so no check overlaps the download
		// and parse chain.
		if(Utils.getCosmoApplication(mainActivity).isSyncRunning())
			return;

		OneTimeWorkRequest checkRequestApiWork =
				new OneTimeWorkRequest.Builder(SyncApiRequestCheckWorker.class)
						.build();


		WorkManager.getInstance(mainActivity)
				.beginUniqueWork(APIREQUEST_CHECK_UNIQUE_WORK,
						ExistingWorkPolicy.KEEP, checkRequestApiWork)
				.enqueue();

		Log.i(TAG, "BackgroundSync: Check request Work started");

	}


	static void startBackgroundSync(Context mainActivity)
	{
		if(Utils.getCosmoApplication(mainActivity).isSyncRunning())
			return;

		OneTimeWorkRequest downloadRequestWork =
				new OneTimeWorkRequest.Builder(SyncDownloadDataWorker.class).build();

		OneTimeWorkRequest parsingDataRequestWork =
				new OneTimeWorkRequest.Builder(SyncParsingDataWorker.class).build();

		// Parsing starts only after the download succeeds; if the download fails, WorkManager
		// marks the parsing work failed too, and the observer sees both finished.
		WorkManager.getInstance(mainActivity)
				.beginUniqueWork(BACKGROUND_SYNC_UNIQUE_WORK,
						ExistingWorkPolicy.KEEP, downloadRequestWork)
				.then(parsingDataRequestWork)
				.enqueue();

		Log.i(TAG, "BackgroundSync: Background sync Work started");

	}
	

	public static void observeBackgroundSync(AppCompatActivity activity, IBackgroundSyncListener listener, Sync.SyncDelegate delegate)
	{

		// One-element array gives the lambda a mutable flag that persists across emissions.
		final boolean[] sawUnfinished = {false};

		WorkManager.getInstance(activity)
				.getWorkInfosForUniqueWorkLiveData(SyncWorkManagerUtils.BACKGROUND_SYNC_UNIQUE_WORK)
				.observe(activity, workInfoList -> {

					if(workInfoList.size()>0) {


						int end = 0;

						for(WorkInfo w : workInfoList) {

							// Each emission re-reads every entry's current progress, so a started
							// or ended callback can repeat for the same state.
							String downloadProgressValue = w.getProgress().getString(DOWNLOAD_KEY_PROGRESS_DESCRIPTION);

							if (downloadProgressValue != null && !downloadProgressValue.equals("")) {
								switch (downloadProgressValue) {
									case PROGRESS_VALUE_STARTED:
										listener.onBackgroundDownloadStarted();
										Log.i(TAG, "BackgroundSync: Download started");
										break;
								}
							}

							String parsingProgressValue = w.getProgress().getString(PARSING_KEY_PROGRESS_DESCRIPTION);
							if (parsingProgressValue != null && !parsingProgressValue.equals("")) {
								switch (parsingProgressValue) {
									case PROGRESS_VALUE_STARTED:
										listener.onBackgroundParsingStarted();
										Log.i(TAG, "BackgroundSync: Parsing started");
										break;
									case PROGRESS_VALUE_ENDED:
										listener.onBackgroundParsingEnded();
										break;
								}
							}

							// -1 means the key is absent; the parsing worker posts percentage and
							// description in separate Data objects, so an emission carries one or
							// the other.
							int progressPercentageParsingValue =
									w.getProgress().getInt(PARSING_KEY_PROGRESS_PERCENTAGE, -1);
							if (progressPercentageParsingValue > -1) {
								listener.onBackgroundParsingPercentageUpdate(progressPercentageParsingValue);
							}

							if(w.getState().isFinished()) end++;

						}

						// The end callbacks and the "action_sync_completed" broadcast fire only
						// when every entry has finished, whether it succeeded, failed or was
						// cancelled, and only after this observer has seen the work unfinished.
						if (end >= workInfoList.size()) {
							if (sawUnfinished[0]) {
								// Reset so later emissions of the same finished state do not
								// repeat the end callbacks.
								sawUnfinished[0] = false;
								listener.onBackgroundSyncEnded();
								if(delegate != null)
									delegate.syncFinished();
								Intent intent = new Intent("action_sync_completed");
								LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
								Log.i(TAG, "Background sync ended");
							}
						} else {
							// Entries already finished when observing begins, such as a previous
							// run WorkManager still keeps, leave this false and fire nothing.
							sawUnfinished[0] = true;
						}


					}
				});

	}

	public static void observeCheckBackgroundSync(AppCompatActivity activity, ICheckBackgroundSyncListener listener)
	{


		// Removes all finished work records, not only the check's, so the observer below does not
		// start by reporting an old result.
		WorkManager.getInstance(activity).pruneWork();

		WorkManager.getInstance(activity)
				.getWorkInfosForUniqueWorkLiveData(APIREQUEST_CHECK_UNIQUE_WORK)
				.observe(activity, workInfoList -> {

					if(workInfoList.size()>0) {

						WorkInfo w = workInfoList.get(0);

						// Output data is empty until the work finishes, so the force flag stays
						// false before then.
						boolean forceForegroundSync = w.getOutputData().getBoolean(FORCE_FOREGROUND_SYNC, false);

						if(forceForegroundSync)
						{
							listener.onForceForegroundSync();

						}

						String progressValue = w.getProgress()
								.getString(APIREQUEST_KEY_PROGRESS_DESCRIPTION);

						if (progressValue != null && progressValue.equals(PROGRESS_VALUE_STARTED))
						{
							listener.onCheckStarted();
						}

						if(w.getState().isFinished())
						{

							// Fires on every emission while the entry stays finished; the result
							// is null when the worker set no value under the key.
							listener.onCheckEnded(
									w.getOutputData().getString(APIREQUEST_KEY_CHECK_RESULT));

						}

					}

				});
	}
}
