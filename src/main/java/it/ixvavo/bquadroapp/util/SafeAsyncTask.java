package it.ixvavo.bquadroapp.util;

import android.app.Activity;
import android.os.AsyncTask;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * AsyncTask that holds its screen only through a weak reference, so a running task does not keep a
 * closed Activity or Fragment alive. Subclasses get the result in onCompletion; destroy() cancels
 * the task and drops the reference.
 */
public abstract class SafeAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    protected WeakReference<Fragment> mFragment;
    protected WeakReference<Activity> mActivity;

    public SafeAsyncTask(Fragment fragment) {
        mFragment = new WeakReference<>(fragment);
        mActivity = new WeakReference<>(null);
    }

    public SafeAsyncTask(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mFragment = new WeakReference<>(null);
    }

    @Override
    protected final void onPostExecute(Result result) {
        super.onPostExecute(result);
        onCompletion(result);
    }

    protected void onCompletion(Result result) {
    }

    public void destroy() {
        cancel(true);
        mFragment.clear();
        mActivity.clear();
    }
}
