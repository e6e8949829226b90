/*
 * Application subclass that runs process-wide startup in onCreate: it calls Controller.startup
 * with the application context, obtains the Crashlytics instance when ENABLE_FABRIC is set, and
 * cancels all WorkManager work. It also keeps a syncRunning flag, read and written through its
 * getter and setter.
 */
package it.ixvavo.bquadroapp.businesslogic;

import android.app.Application;

import androidx.work.WorkManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import it.ixvavo.bquadroapp.BuildConfig;

public class CosmoApplication extends Application {

    private boolean syncRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();
        Controller.startup(getApplicationContext());

        initFabric();
        initStetho();
        WorkManager.getInstance(this).cancelAllWork();
    }

    private void initFabric() {
        if (BuildConfig.ENABLE_FABRIC) {
            FirebaseCrashlytics.getInstance();
        }
    }

    public boolean isSyncRunning() {
        return syncRunning;
    }

    public void setSyncRunning(boolean syncRunning) {
        this.syncRunning = syncRunning;
    }

    private void initStetho() {
    }

}
