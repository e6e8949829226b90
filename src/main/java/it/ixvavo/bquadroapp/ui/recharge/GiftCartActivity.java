/*
 * Supplies GiftCartFragment to FragmentHostActivity, which adds it on first creation under a
 * toolbar that takes its title; start launches it from any FragmentActivity.
 */
package it.ixvavo.bquadroapp.ui.recharge;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import it.ixvavo.bquadroapp.ui.core.FragmentHostActivity;

/**
 * Shows the gift list (GiftCartFragment), opened from RechargeFragment.
 */
public class GiftCartActivity extends FragmentHostActivity {

    public static void start(FragmentActivity activity) {
        activity.startActivity(new Intent(activity, GiftCartActivity.class));
    }

    @Override
    protected Fragment createFragment() {
        return new GiftCartFragment();
    }
}
