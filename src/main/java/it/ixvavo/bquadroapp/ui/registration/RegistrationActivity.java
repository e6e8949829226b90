package it.ixvavo.bquadroapp.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;

/**
 * Hosts the registration form. On a successful registration the form sets RESULT_OK on this
 * activity and finishes it, and LoginActivity (request 11) shows the confirmation.
 */
public class RegistrationActivity extends CoreActivity {

    private static final int REQUEST_CODE = 11;

    public static void start(LoginActivity activity) {
        activity.startActivityForResult(new Intent(activity, RegistrationActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearLayout content = new LinearLayout(this);
        content.setId(R.id.main_content);
        content.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(new ContextThemeWrapper(this, R.style.ThemeOverlay_AppCompat_Dark_ActionBar));
        toolbar.setId(R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_primary));
        content.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.fragmentContainer);
        content.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(content);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The form as laid out is the one for users who are already clients (client code or VAT
        // number); the other type only hides and relabels some of its fields.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragmentContainer, RegistrationFormFragment.newInstance(RegistrationFormFragment.USER_ALREADY_CLIENT))
                    .commit();
        }
    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
