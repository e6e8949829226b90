package it.ixvavo.bquadroapp.ui.registration;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.core.FragmentHostActivity;
import it.ixvavo.bquadroapp.ui.login.LoginActivity;

/**
 * Hosts the registration form, for the user type picked when the screen opens. On a successful
 * registration the form sets RESULT_OK on this activity and finishes it, and LoginActivity
 * (request 11) shows the confirmation.
 */
public class RegistrationActivity extends FragmentHostActivity {

    private static final int REQUEST_CODE = 11;

    public static void start(LoginActivity activity) {
        activity.startActivityForResult(new Intent(activity, RegistrationActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        if (savedInstanceState == null) {
            // The items are in the order of the user type constants.
            new AlertDialog.Builder(this).setTitle(R.string.registration_user_type)
                    .setItems(R.array.registration_user_types, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            getSupportFragmentManager().beginTransaction()
                                    .replace(R.id.fragmentContainer, RegistrationFormFragment.newInstance(which))
                                    .commit();
                        }
                    }).show();
        }
    }

    @Override
    protected Fragment createFragment() {
        // The form as laid out is the one for users who are already clients (client code or VAT
        // number); the other type only hides and relabels some of its fields. Shown until a type is picked.
        return RegistrationFormFragment.newInstance(RegistrationFormFragment.USER_ALREADY_CLIENT);
    }
}
