/*
 * Subclasses only supply createFragment. onCreate sets the layout and a toolbar with an up arrow,
 * then adds the fragment to fragmentContainer only on a first creation. The hosted fragment sets
 * the title through setToolbarTitle, and the up arrow acts as back.
 */
package it.ixvavo.bquadroapp.ui.core;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.home.fragment.HomeFragment;

/**
 * Shows one fragment outside HomeActivity, under a toolbar that takes the fragment's title.
 */
public abstract class FragmentHostActivity extends CoreActivity implements HomeFragment.IToolbarHandler {

    /**
     * Called only on a first creation; it must return a new fragment each time.
     */
    protected abstract Fragment createFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // getSupportActionBar is non-null only because setSupportActionBar ran on the line above;
        // reordering these would fail here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        // After a recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, createFragment())
                    .commit();
        }
    }

    @Override
    protected boolean hasDefaultMenu() {
        // No default menu, so the toolbar holds only the up arrow and the title.
        return false;
    }

    @Override
    protected boolean hasToolbarElevation() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up acts exactly like back, so the screen returns to whichever activity started it.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setToolbarTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void showToolbarIcon() {
        // No logo in this toolbar: the title stays.
    }
}
