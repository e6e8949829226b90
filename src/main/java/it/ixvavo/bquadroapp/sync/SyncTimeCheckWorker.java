/*
 * Periodic worker that asks Controller.checkTime() whether a check is due and, if so, enqueues the
 * unique API-request check through SyncWorkManagerUtils.
 */
package it.ixvavo.bquadroapp.sync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.ixvavo.bquadroapp.businesslogic.Controller;

public class SyncTimeCheckWorker extends Worker {
	private final Context mContext;

	public SyncTimeCheckWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
	{
		super(context, workerParams);
		mContext = context;
	}

	@NonNull
	@Override
	public Result doWork() {

		if (Controller.checkTime()) {

			SyncWorkManagerUtils.checkSyncApiRequest(mContext);

		}
		// Success is returned whether or not a check was started, so the periodic schedule keeps
		// running.
		return Result.success();
	}
}
