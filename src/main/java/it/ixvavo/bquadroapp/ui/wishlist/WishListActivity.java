/*
 * Hosts a WishListFragment in a screen of its own; start launches it with an explicit intent, and
 * createFragment gives the FragmentHostActivity base a new fragment each time.
 */
package it.ixvavo.bquadroapp.ui.wishlist;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.ui.core.FragmentHostActivity;

/**
 * Shows the wish list (WishListFragment) outside HomeActivity.
 */
public class WishListActivity extends FragmentHostActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, WishListActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new WishListFragment();
    }
}
