/*
 * Shows a full-screen splash layout for three seconds, then routes on the first banner from
 * Controller.getBanners(). When that banner's bquadro_show flag is true it opens the banner
 * screen, otherwise the home screen. The delayed run is posted on a main-looper Handler in
 * onCreate and removed in onDestroy, so leaving the splash early cancels the navigation.
 */
package it.ixvavo.bquadroapp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivitySplashBinding;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.ui.banner.BannerActivity;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

import java.util.ArrayList;

public class SplashActivity extends CoreActivity implements Runnable {

    /**
     * Main-thread handler holding the pending delayed run; kept so onDestroy can remove the same
     * callback.
     */
    private Handler mHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        getWindow().setBackgroundDrawable(null);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        mHandler = new Handler(Looper.getMainLooper());
        // 3000 ms delay; the activity itself is the Runnable, so run() executes on the main
        // thread.
        mHandler.postDelayed(this, 3000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(this);
    }

    @Override
    public void run() {
        ArrayList<Banner> banners = Controller.getBanners();
        if (banners != null && banners.size() > 0){
            Banner banner = banners.get(0);
            Log.i("SHOW", ""+banner.bquadro_show);
            // Checks null first because bquadro_show is a boxed Boolean; null counts as not
            // showing the banner.
            if (banner.bquadro_show != null && banner.bquadro_show){
                BannerActivity.start(this, true);
            } else {
                HomeActivity.startFromScratch(this);
            }
        } else {
            HomeActivity.startFromScratch(this);
        }
    }

    @Override
    protected boolean shouldCheckDeviceToken() {
        return false;
    }
}
