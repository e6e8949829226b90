/*
 * Supplies CartFragment to FragmentHostActivity, which adds it on first creation under a toolbar
 * that takes its title; start opens the screen from any activity.
 */
package it.ixvavo.bquadroapp.ui.cart;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.ui.core.FragmentHostActivity;

/**
 * Shows the shop list (CartFragment) outside HomeActivity.
 */
public class CartActivity extends FragmentHostActivity {

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CartActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new CartFragment();
    }
}
