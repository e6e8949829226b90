/*
 * Base activity giving subclasses shared toolbar styling, a default menu whose wish-list and cart
 * icons carry count badges, alert dialogs and feedback for sync work. onCreate prepares a progress
 * dialog and registers the activity as listener of the check and background sync work. While
 * resumed, it listens through a local broadcast for device-token updates and then schedules
 * background sync, delayed and preceded by a new Check when the token changed. Background progress
 * appears in one lazily made indefinite Snackbar, the check in the progress dialog, outcomes in
 * alerts. Subclasses adjust behaviour through the protected hooks.
 */
package it.ixvavo.bquadroapp.ui.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.MenuCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.snackbar.Snackbar;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.ProdottiCarrelloLavagna;
import it.ixvavo.bquadroapp.sync.Check;
import it.ixvavo.bquadroapp.sync.CheckDelegate;
import it.ixvavo.bquadroapp.sync.ProgressHUD;
import it.ixvavo.bquadroapp.sync.Sync;
import it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils;
import it.ixvavo.bquadroapp.ui.cart.CartActivity;
import it.ixvavo.bquadroapp.ui.widget.badge.BadgeDrawable;
import it.ixvavo.bquadroapp.ui.widget.badge.CartBadgeDrawable;
import it.ixvavo.bquadroapp.ui.widget.badge.WishListBadgeDrawable;
import it.ixvavo.bquadroapp.ui.wishlist.WishListActivity;
import it.ixvavo.bquadroapp.util.BquadroFontUtils;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.List;

public class CoreActivity extends AppCompatActivity implements CoreFragment.ICoreActivity, CheckDelegate, Sync.SyncDelegate, SyncWorkManagerUtils.IBackgroundSyncListener, SyncWorkManagerUtils.ICheckBackgroundSyncListener {

    /**
     * Made on first use by getSnackbar and reused afterwards; stays null while the layout has no
     * view with id main_content.
     */
    Snackbar mSnackBar = null;
    ProgressHUD mProgressHUD = null;

    /**
     * A new receiver is made on each onResume and unregistered in onPause, both only when
     * shouldCheckDeviceToken returns true.
     */
    private BroadcastReceiver mDeviceTokenReceiver;

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables referenced
        // from resources for every activity built on this one.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here so onCheckStarted and onCheckEnded can show and dismiss it; their null checks
        // cover callbacks arriving before this point.
        mProgressHUD = new ProgressHUD(this, R.style.ProgressHUD);
        mProgressHUD.setContentView(R.layout.progress_hud);
        mProgressHUD.setMessage(getString(R.string.wait));

        // Registers this activity for both the check and the background sync work, so the
        // callbacks at the end of the class receive their events.
        SyncWorkManagerUtils.observeCheckBackgroundSync(this, this);
        SyncWorkManagerUtils.observeBackgroundSync(this, this, this);
    }

    @Override
    protected void onResume() {

        super.onResume();

        // onPause tests the same hook, so an override must give the same answer in both calls, or
        // unregistering meets a receiver that was never registered.
        if (shouldCheckDeviceToken()) {
            mDeviceTokenReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    if (intent.getAction().equals("action_device_token_updated")) {
                        // A missing extra counts as false, which takes onDeviceTokenUpdated to the
                        // branch that schedules sync immediately.
                        boolean deviceTokenChanged = intent.getBooleanExtra("extra_device_token_changed", false);
                        onDeviceTokenUpdated(deviceTokenChanged);
                    }
                }
            };

            IntentFilter intentFilter = new IntentFilter("action_device_token_updated");
            LocalBroadcastManager.getInstance(this).registerReceiver(mDeviceTokenReceiver, intentFilter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (shouldCheckDeviceToken()) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mDeviceTokenReceiver);
        }
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);

        // Only direct TextView children, such as the title, get the app font; views nested deeper
        // keep their default typeface.
        for (int i=0; i<toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                BquadroFontUtils.applyFont(tv);
            }
        }

        if (hasToolbarElevation()) {
            // Elevation of 4 dp, converted to pixels, is applied only when a subclass overrides
            // hasToolbarElevation to return true.
            getSupportActionBar().setElevation(Utils.Graphics.dp2px(getResources(), 4));
        }
    }

    protected boolean hasDefaultMenu() {
        return true;
    }

    protected boolean hasToolbarElevation() {
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);

        MenuCompat.setGroupDividerEnabled(menu, true);

        // A subclass returning false from hasDefaultMenu gets only the items it inflates itself,
        // and then the badge setup below finds nothing.
        if (hasDefaultMenu())
            getMenuInflater().inflate(R.menu.menu_default, menu);

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Icons are tinted white first; afterwards the badge layer of each found item is replaced
        // or made transparent.
        Utils.Graphics.Menus.tintAllIcons(menu, Color.WHITE);

        // findItem returns null when the menu has no such item, so the badge setup is skipped for
        // menus without it.
        MenuItem wishlist = menu.findItem(R.id.show_wish_list);
        if (wishlist != null)
            setupWishListMenuItem(wishlist);

        MenuItem cart = menu.findItem(R.id.show_cart);
        if (cart != null)
            setupCartMenuItem(cart);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.show_cart) {
            showCart();
            return true;
        }
        else if (item.getItemId() == R.id.show_wish_list) {
            showWishList();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void setupWishListMenuItem(MenuItem lw) {

        // The list is fetched on every menu preparation, so invalidating the options menu
        // refreshes the count.
        List<ProdottiCarrelloLavagna> wish = Controller.getProductsInWishList();

        // The icon must be a LayerDrawable with a layer of id R.id.ic_badge, or the cast or the
        // badge lookup fails.
        LayerDrawable lwIcon = (LayerDrawable)lw.getIcon();
        if (wish.size() > 0) {
            BadgeDrawable lwb = new WishListBadgeDrawable ();
            lwb.setCount(wish.size());

            // mutate gives this icon its own state, so swapping the badge layer does not change
            // other users of the same drawable resource.
            lwIcon.mutate();
            lwIcon.setDrawableByLayerId(R.id.ic_badge, lwb);
        }
        else {
            // With an empty list the badge layer stays but is tinted transparent: 3 items show a
            // badge with 3, 0 items show no badge.
            Drawable b = lwIcon.findDrawableByLayerId(R.id.ic_badge);
            DrawableCompat.setTint(b, Color.TRANSPARENT);
        }
    }

    private void setupCartMenuItem(MenuItem c) {

        // Same steps as the wish-list badge, but the badge drawable is a CartBadgeDrawable built
        // with this activity.
        List<ProdottiCarrelloLavagna> cart = Controller.getProductsInCart();

        LayerDrawable cartIcon = (LayerDrawable)c.getIcon();
        if (cart.size() > 0) {
            BadgeDrawable cb = new CartBadgeDrawable(this);
            cb.setCount(cart.size());

            cartIcon.mutate();
            cartIcon.setDrawableByLayerId(R.id.ic_badge, cb);
        }
        else {
            Drawable b = cartIcon.findDrawableByLayerId(R.id.ic_badge);
            DrawableCompat.setTint(b, Color.TRANSPARENT);
        }
    }

    /**
     * Protected so subclasses can send the cart action somewhere else.
     */
    protected void showCart() {
        CartActivity.start(this);
    }

    protected void showWishList() {
        WishListActivity.start(this);
    }

    protected boolean shouldCheckDeviceToken() {
        return true;
    }

    /**
     * Called from the broadcast receiver: a changed token builds a Check and schedules delayed
     * background sync, an unchanged one schedules it at once.
     */
    protected void onDeviceTokenUpdated(boolean deviceTokenChanged) {
        if (deviceTokenChanged) {
            Check checkSync = new Check(this, this, this);
            SyncWorkManagerUtils.initBackgroundSyncWorkManagerDelayed(CoreActivity.this);
        } else {
            SyncWorkManagerUtils.initBackgroundSyncWorkManager(this);
        }
    }

    /**
     * The fullscreen window flag hides the status bar for this activity's window only.
     */
    protected void hideStatusBar() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    //snackbar for background sync messages
    //-----------------------------------------------------------------------------------------------------------------------------------

    /**
     * classes derived from this one can provide a view with id main_content to have a snackbar
     * shown during background sync
     */
    private Snackbar getSnackbar() {

        if (mSnackBar == null) {
            View rootView = findViewById(R.id.main_content);
            if (rootView == null)
                return null;

            // An empty text is enough here because each caller sets its own message right after
            // getting the Snackbar.
            mSnackBar = Snackbar.make(rootView, "", Snackbar.LENGTH_INDEFINITE);
        }

        // Each call shows the Snackbar again if it is hidden, so after onBackgroundSyncEnded
        // dismisses it the next progress event brings the same instance back.
        if (!mSnackBar.isShown()) {
            mSnackBar.show();
        }

        return mSnackBar;
    }

    //alert
    //-----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void showAlert(int title, int message) {

        // Title and message are string resource ids; the single OK button only dismisses the
        // dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                //dismiss the dialog
                                dialog.dismiss();
                            }
                        }
                ).create().show();
    }

    @Override
    public void onSyncNeeded() {

    }

    @Override
    public void onSyncNotNeeded() {
        // Alerts the user that no updates were found.
        showAlert(R.string.info,R.string.no_updates);
    }

    @Override
    public void syncFinished() {
        showAlert(R.string.info,R.string.updates_ok);
    }

    //background download/parsing sync
    //-----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onBackgroundDownloadStarted() {
        Snackbar snack = getSnackbar();
        if (snack == null)
            return;

        snack.setText(getString(R.string.download_dati)).show();
    }

    @Override
    public void onBackgroundParsingStarted() {
        Snackbar snack = getSnackbar();
        if (snack == null)
            return;

        // The percentage is passed as text into the same format string: start shows 0, end shows
        // 100 and updates in between show the given value.
        snack.setText(getString(R.string.syncing_, "0"));
    }

    @Override
    public void onBackgroundParsingEnded() {
        Snackbar snack = getSnackbar();
        if (snack == null)
            return;

        snack.setText(getString(R.string.syncing_, "100"));
    }

    @Override
    public void onBackgroundParsingPercentageUpdate(int percentage) {
        Snackbar snack = getSnackbar();
        if (snack == null)
            return;

        snack.setText(getString(R.string.syncing_, String.valueOf(percentage)));
    }

    @Override
    public void onBackgroundSyncEnded() {
        Snackbar snack = getSnackbar();
        if (snack == null)
            return;

        // Dismissing keeps the instance in mSnackBar, ready to be reused by the next sync.
        snack.dismiss();
    }

    //check background sync
    //-----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onForceForegroundSync() {
        // Builds a new Check passing this activity for each of its three parameters.
        Check checkSync = new Check(this, this, this);
    }

    @Override
    public void onCheckFailed() {

    }

    @Override
    public void onCheckStarted() {
        if (mProgressHUD != null)
            mProgressHUD.show();
    }

    @Override
    public void onCheckEnded(String result) {
        // The dialog is dismissed whatever the result, including null.
        if (mProgressHUD != null)
            mProgressHUD.dismiss();

        // Only the result "updateno" triggers the no-updates alert; any other value, or null,
        // closes the dialog silently.
        if (result!=null && result.equals("updateno")) {
            showAlert(R.string.info, R.string.no_updates);
        }
    }
}
