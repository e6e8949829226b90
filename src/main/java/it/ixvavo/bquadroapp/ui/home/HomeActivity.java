/*
 * Runs the app's main screen: a navigation drawer whose menu items either swap a HomeFragment into
 * the fragment container, start another activity, or start a sync. onCreate builds the toolbar and
 * drawer, shows the catalog item with no back-stack entry, and then either registers for push
 * tokens when Play services are present or schedules background sync. It also starts two loaders.
 * Client, plant and recharge sections are gated by checks on Controller's config; a failed check
 * shows a dialog and returns false, so selectDrawerItem leaves the item unchecked. Fragments call
 * back through IToolbarHandler to switch the toolbar between logo and text title.
 */
package it.ixvavo.bquadroapp.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.material.navigation.NavigationView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.paginae.ActivityPubblicazioni;
import it.ixvavo.bquadroapp.pushnotifications.BQuadroTokenIntentService;
import it.ixvavo.bquadroapp.sync.Check;
import it.ixvavo.bquadroapp.sync.SyncWorkManagerUtils;
import it.ixvavo.bquadroapp.ui.banner.BannerActivity;
import it.ixvavo.bquadroapp.ui.cart.CartFragment;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.discountedproducts.DiscountedProductsFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.AccountFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.CatalogFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.OffersFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.PlantFragment;
import it.ixvavo.bquadroapp.ui.home.fragment.RechargeFragment;
import it.ixvavo.bquadroapp.ui.inventory.InventoryFragment;
import it.ixvavo.bquadroapp.ui.inventory.InventoryLoader;
import it.ixvavo.bquadroapp.ui.invoices.InvoicesFragment;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;
import it.ixvavo.bquadroapp.ui.news.NewsFragment;
import it.ixvavo.bquadroapp.ui.reassortment.ReassortmentFragment;
import it.ixvavo.bquadroapp.ui.reassortment.ReassortmentLoader;
import it.ixvavo.bquadroapp.ui.teeth.TeethFragment;
import it.ixvavo.bquadroapp.ui.tipstricks.TipsAndTricksCategoryFragment;
import it.ixvavo.bquadroapp.ui.tracking.TrackingsFragment;
import it.ixvavo.bquadroapp.ui.wishlist.WishListFragment;
import it.ixvavo.bquadroapp.util.BquadroFontUtils;
import it.ixvavo.bquadroapp.util.BquadroTypefaceSpan;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;

public class HomeActivity extends CoreActivity implements HomeFragment.IToolbarHandler {
    /**
     * Intent extra key read in onActivityResult; of all possible values, only RECHARGE_MENU_INDEX
     * makes the activity navigate.
     */
    public static final String GOTO_MENU_INDEX_INTENT = "GOTO_MENU_INDEX_INTENT";
    /**
     * These indices are positions in the NavigationView menu, not item ids, so they depend on the
     * item order in the menu resource; reordering the menu changes which item each one selects.
     */
    public static final int RECHARGE_MENU_INDEX = 0;
    private static final int CATALOG_MENU_INDEX = 2;
    private static final int WISHLIST_CELL_MENU_INDEX = 7;
    private static final int SHOPLIST_CELL_MENU_INDEX = 8;

    /**
     * Request code for the Play services error dialog; onActivityResult has no case for it, so
     * such results go to super.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle mDrawerToggle;
    private Toolbar mToolbar;
    private NavigationView mNavigationView;

    /**
     * Open the activity and clean the stack
     */
    public static void startFromScratch(Activity callingActivity) {
        Intent intent = new Intent(callingActivity, HomeActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity already in the task, so Back
        // from here leaves the app instead of returning to the caller.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        callingActivity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.home_activity_layout);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // getSupportActionBar only returns this toolbar after setSupportActionBar on the line
        // above.
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The title is hidden so the toolbar logo shows; setToolbarTitle and showToolbarIcon
        // switch between the two states later.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Localizzazione della DrawerLayout
        mDrawerLayout = findViewById(R.id.menu_layout);

        // Localizzazione della NavigationView
        mNavigationView = findViewById(R.id.menu_container);
        // Besides the click listener, this restyles menu titles and sets the version item, so it
        // runs before the menu is used below.
        setupDrawerContent(mNavigationView);

        // ActionBarDrawerToggle serve per unificare il DrawerLayout con la action bar.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar, R.string.open_menu,
                R.string.open_menu);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // syncState matches the hamburger indicator to the drawer's current open or closed state.
        mDrawerToggle.syncState();
        // Replaces the toggle's default navigation click so the button opens or closes the drawer
        // depending on its state.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // Load the default fragment
        selectDrawerItem(mNavigationView.getMenu().getItem(CATALOG_MENU_INDEX), true);

        // Register the device to receive notifications
        if (checkPlayServices()) {
            Intent intent = new Intent(this, BQuadroTokenIntentService.class);
            startService(intent);
        } else {
            SyncWorkManagerUtils.initBackgroundSyncWorkManager(this);
        }

        // loaders
        getSupportLoaderManager().initLoader(InventoryLoader.ID, null, mInventoryCallback);
        getSupportLoaderManager().initLoader(ReassortmentLoader.ID, null, mReassortmentCallback);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebuilds the options menu each time the activity becomes visible again.
        supportInvalidateOptionsMenu();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // title
        final View header = mNavigationView.getHeaderView(0);
        final boolean loginOk = Controller.getConfig().loginOkCliente();
        if (loginOk) {
            header.setVisibility(View.VISIBLE);
            final TextView userNameTv = header.findViewById(R.id.user_name);
            userNameTv.setText(Controller.findClient(Controller.findUser().bquadro_id_clienti.intValue()).bquadro_nome);
        } else {
            header.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer closes first, then a fragment is popped only when more
        // than one back-stack entry exists, otherwise default back handling runs.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawers();
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle must see configuration changes to redraw its indicator.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Qualunque elemento viene premuto nell'Action Bar, lo gestiamo con il drawerToggle.
        if (item.getItemId() == android.R.id.home) {
            if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                mDrawerLayout.closeDrawer(GravityCompat.START);
            } else {
                mDrawerLayout.openDrawer(GravityCompat.START);
            }
            return true;
        }
        // Reached only for items other than home.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful login refreshes the options menu; all other request codes go to super.
        if (requestCode == LoginActivity.REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                supportInvalidateOptionsMenu();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }

        // Checks if activity should load a specific fragment based on intent extras
        if (data != null && data.hasExtra(GOTO_MENU_INDEX_INTENT)) {
            final int menuIndex = data.getIntExtra(GOTO_MENU_INDEX_INTENT, -1);
            if (menuIndex == RECHARGE_MENU_INDEX) {
                selectDrawerItem(mNavigationView.getMenu().getItem(menuIndex), true);
            }
        }
    }

    /**
     * Show the shop list fragment
     */
    @Override
    protected void showCart() {
        // Selected as a user action, so the cart screen gets a back-stack entry.
        selectDrawerItem(mNavigationView.getMenu().getItem(SHOPLIST_CELL_MENU_INDEX));
    }

    /**
     * Show the wish list fragment
     */
    @Override
    protected void showWishList() {
        selectDrawerItem(mNavigationView.getMenu().getItem(WISHLIST_CELL_MENU_INDEX));
    }

    /**
     * Sets up the drawer content
     */
    private void setupDrawerContent(NavigationView navigationView) {
        // Returning isChecked after selection makes the NavigationView highlight the item only if
        // selectDrawerItem checked it, that is when a fragment was actually shown.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        selectDrawerItem(menuItem);
                        return menuItem.isChecked();
                    }
                });

        // Apply headline typeface to menu items
        final Menu menu = navigationView.getMenu();
        // Only top-level items are visited; each title gets a bold typeface span covering its full
        // length.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem menuItem = menu.getItem(i);
            if (menuItem != null) {
                final SpannableString spannableString = new SpannableString(menuItem.getTitle());
                spannableString.setSpan(new BquadroTypefaceSpan(BquadroFontUtils.getTypeface(this, Typeface.BOLD)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                menuItem.setTitle(spannableString);
            }
        }

        // Set version
        final MenuItem version = menu.findItem(R.id.version);
        if (version != null) {
            // The menu_version string is used as a format pattern with the literal version text as
            // its argument.
            version.setTitle(String.format(getString(R.string.menu_version), "3.3.11"));
        }
    }

    /**
     * Select and load the given drawer item
     */
    private void selectDrawerItem(MenuItem menuItem) {
        // Selections from the drawer or the cart and wish list shortcuts add a back-stack entry.
        selectDrawerItem(menuItem, false);
    }

    private void selectDrawerItem(MenuItem menuItem, boolean skipBackStack) {
        // Special items are tested before switchFragment: offers opens ActivityPubblicazioni,
        // account without login opens LoginActivity, and sync creates a Check, which is not
        // stored.
        if (menuItem.getItemId() == R.id.offers) {
            // Start the offers publications activity
            ActivityPubblicazioni.start(this);
        } else if (menuItem.getItemId() == R.id.account && !Controller.getConfig().loginOk()) {
            LoginActivity.start(this);
        } else if (menuItem.getItemId() == R.id.sync) {
            new Check(this, this, this);
        } else {
            // Get the switched fragment and show it
            final HomeFragment fragment = switchFragment(menuItem.getItemId());
            // Null means either a gate check failed and showed its dialog, or the id has no
            // mapping; in both cases the item is unchecked.
            if (fragment != null) {
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, fragment);
                if (!skipBackStack) {
                    transaction.addToBackStack(null);
                }
                // commitAllowingStateLoss lets the switch happen even after state is saved, as can
                // be the case when called from onActivityResult; the cost is that the change may
                // be lost if the activity is restored.
                transaction.commitAllowingStateLoss();
                menuItem.setChecked(true);
            } else {
                menuItem.setChecked(false);
            }
        }

        // Close the navigation drawer
        mDrawerLayout.closeDrawers();
    }

    /**
     * Switches the fragment
     */
    private HomeFragment switchFragment(int itemId) {
        // Each call builds a new fragment instance; nothing is cached between selections.
        switch (itemId) {
            case R.id.account:
                return new AccountFragment();
            case R.id.catalog:
                return new CatalogFragment();
            case R.id.discounted_products:
                return DiscountedProductsFragment.newInstance();
            case R.id.inventories:
                // Gated cases call a check that may show a dialog and return false, which makes
                // this method return null.
                return checkClient() ? new InventoryFragment() : null;
            case R.id.invoices:
                return checkClient() ? new InvoicesFragment() : null;
            case R.id.offers:
                return new OffersFragment();
            case R.id.news:
                return NewsFragment.newInstance();
            case R.id.plant:
                return checkPlant() ? new PlantFragment() : null;
            case R.id.reassortment:
                return checkClient() ? new ReassortmentFragment() : null;
            case R.id.recharge:
                return checkRecharge() ? new RechargeFragment() : null;
            case R.id.shoplist:
                return new CartFragment();
            case R.id.teeth:
                return TeethFragment.newInstance();
            case R.id.tips_tricks:
                return new TipsAndTricksCategoryFragment();
            case R.id.trackings:
                return checkClient() ? TrackingsFragment.newInstance() : null;
            case R.id.wishlist:
                return new WishListFragment();
        }
        return null;
    }

    /**
     * Check if the current user is allowed to access the client related sections of the app
     */
    private boolean checkClient() {
        // The dialog is asynchronous, so false is returned at once. A logged-in user who is not a
        // client gets info_utente_nopiva; a user who is not logged in gets login_as_client.
        if (Controller.getConfig().loginOkCliente()) {
            return true;
        }

        boolean isLoggedIn = Controller.getConfig().loginOk();
        final int messageRes = isLoggedIn ? R.string.info_utente_nopiva : R.string.login_as_client;

        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(messageRes)
                .setPositiveButton(R.string.login, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        // Login is checked again at click time: a logged-in user is sent to the
                        // account section, others to LoginActivity.
                        if (Controller.getConfig().loginOk()) {
                            selectDrawerItem(mNavigationView.getMenu().findItem(R.id.account));
                        } else {
                            LoginActivity.start(HomeActivity.this);
                        }
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

        return false;
    }

    /**
     * Check if the current user is allowed to access the recharge area
     */
    private boolean checkRecharge() {
        // When recharge is not enabled, OK only dismisses the dialog and the more-information
        // button opens a contact web page through Utils.Intents.openUrl.
        if (Controller.getConfig().okRecharge()) {
            return true;
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(R.string.sezione_non_attiva)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.maggiori_informazioni, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Utils.Intents.openUrl(HomeActivity.this, "https://www.dental-shop.example/pagine/contact");
                    }
                })
                .create()
                .show();

        return false;
    }

    /**
     * Check if the current user is allowed to access the plant related sections of the app
     */
    private boolean checkPlant() {
        // Same dialog flow as checkRecharge, gated on okPlant instead.
        if (Controller.getConfig().okPlant()) {
            return true;
        }

        new AlertDialog.Builder(this)
                .setTitle(R.string.warning)
                .setMessage(R.string.sezione_non_attiva)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .setNegativeButton(R.string.maggiori_informazioni, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Utils.Intents.openUrl(HomeActivity.this, "https://www.dental-shop.example/pagine/contact");
                    }
                })
                .create()
                .show();

        return false;
    }

    /**
     * Check the device for a compatible Play services APK.
     * If it is not installed or need to be updated, show a dialog which
     * can launch a resolution action returning false otherwise.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS returns false, whether or not a dialog was shown, so
        // onCreate takes the background-sync path even if the user then resolves the problem.
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                apiAvailability.getErrorDialog(this, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
            }
            return false;
        }
        return true;
    }

    @Override
    public void syncFinished() {
        super.syncFinished();
        // Only the first banner is inspected; a null bquadro_show counts as false, and
        // BannerActivity is started only when it is true.
        final ArrayList<Banner> banners = Controller.getBanners();
        if ((banners != null) && (banners.size() > 0)) {
            final Banner b = banners.get(0);
            Log.i("SHOW", b.bquadro_show + "");
            if ((b.bquadro_show != null) && b.bquadro_show) {
                BannerActivity.start(this, false);
            }
        }
        // Refreshes the options menu after the sync.
        supportInvalidateOptionsMenu();
    }

    /**
     * onCreateLoader builds a loader bound to this activity; the other two callbacks have empty
     * bodies.
     */
    private LoaderManager.LoaderCallbacks<InventoryLoader.Data> mInventoryCallback = new LoaderManager.LoaderCallbacks<InventoryLoader.Data>() {
        @Override
        public Loader<InventoryLoader.Data> onCreateLoader(int id, Bundle args) {
            return new InventoryLoader(HomeActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<InventoryLoader.Data> loader, InventoryLoader.Data data) {

        }

        @Override
        public void onLoaderReset(Loader<InventoryLoader.Data> loader) {

        }
    };

    /**
     * Same shape as mInventoryCallback, for the reassortment loader.
     */
    private LoaderManager.LoaderCallbacks<ReassortmentLoader.Data> mReassortmentCallback = new LoaderManager.LoaderCallbacks<ReassortmentLoader.Data>() {
        @Override
        public Loader<ReassortmentLoader.Data> onCreateLoader(int id, Bundle args) {
            return new ReassortmentLoader(HomeActivity.this);
        }

        @Override
        public void onLoadFinished(Loader<ReassortmentLoader.Data> loader, ReassortmentLoader.Data data) {

        }

        @Override
        public void onLoaderReset(Loader<ReassortmentLoader.Data> loader) {

        }
    };

    @Override
    public void setToolbarTitle(String title) {
        // Hides the logo and shows the given text as title; showToolbarIcon reverses this.
        mToolbar.findViewById(R.id.toolbar_logo).setVisibility(View.GONE);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showToolbarIcon() {
        mToolbar.findViewById(R.id.toolbar_logo).setVisibility(View.VISIBLE);
        // The title text set earlier stays on the action bar but is hidden until setToolbarTitle
        // shows it again.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
