/*
 * Runs first in the sync chain. It marks the application's sync as running and reports STARTED,
 * then posts the Check parameters to the sync URL. A 200 reply is streamed as UTF-8, line by line,
 * into importSync.txt under the app's files directory. Any exception, including a non-200 status,
 * clears the running flag and returns failure. On success the flag is not cleared here.
 */
package it.ixvavo.bquadroapp.sync;

import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.DOWNLOAD_KEY_PROGRESS_DESCRIPTION;
import static it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils.PROGRESS_VALUE_STARTED;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import it.ixvavo.bquadroapp.util.Utils;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * First step of the sync chain: POSTs the Check parameters to clapp/sync and writes the reply,
 * line by line, to importSync.txt for SyncParsingDataWorker. A network error fails the work, so
 * the parsing step does not run.
 */
public class SyncDownloadDataWorker extends Worker {

	private static final String TAG = "SyncDownloadDataWorker";

	/** FileHandler opens the file for writing with any mode other than READ. */
	private static final int WRITE = 1;

	private final Context mContext;

	public SyncDownloadDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
		super(context, workerParams);
		mContext = context;
	}

	@NonNull
	@Override
	public Result doWork() {
		// Set before anything else, so a Sync constructed meanwhile sees isSyncRunning and starts
		// no second chain.
		Utils.getCosmoApplication(mContext).setSyncRunning(true);
		setProgressAsync(new Data.Builder().putString(DOWNLOAD_KEY_PROGRESS_DESCRIPTION, PROGRESS_VALUE_STARTED).build());

		String filename = mContext.getApplicationContext().getFilesDir().toString() + "/importSync.txt";

		try {
			HttpParams httpParameters = new BasicHttpParams();
			// 120000 ms is a 120 s limit on opening the connection only.
			HttpConnectionParams.setConnectionTimeout(httpParameters, 120000);
			HttpClient client = new DefaultHttpClient(httpParameters);
			HttpPost post = new HttpPost(HttpHandler.syncURL);
			post.setEntity(new UrlEncodedFormEntity(SyncApiRequestCheckWorker.getParams(mContext)));
			post.addHeader(new BasicHeader("Content-Type", "application/x-www-form-urlencoded"));

			HttpResponse response = client.execute(post);
			// A non-200 status is turned into an exception so the catch below handles it like a
			// network error.
			if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
				throw new HttpException("errore");
			}

			FileHandler fileHandler = new FileHandler();
			BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), "UTF-8"));
			try {
				// The file is opened only after a 200 status, so a failed request never touches
				// it.
				fileHandler.openFile(filename, WRITE);
				try {
					String line;
					while ((line = reader.readLine()) != null) {
						// readLine strips each line terminator before the line is passed to
						// appendLine.
						fileHandler.appendLine(line);
					}
				} finally {
					// The nested finally blocks close the file before the reader, and both are
					// closed even when reading fails midway.
					fileHandler.closeFile();
				}
			} finally {
				reader.close();
			}
		} catch (Exception e) {
			Log.e(TAG, "errore " + e.getMessage());
			e.printStackTrace();
			// Cleared here because a failed run stops the chain; otherwise no later sync could
			// start.
			Utils.getCosmoApplication(mContext).setSyncRunning(false);
			return Result.failure();
		}

		return Result.success();
	}
}
