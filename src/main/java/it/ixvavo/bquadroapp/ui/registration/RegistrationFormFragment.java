/*
 * Shows a registration form, validates its fields on the register button and then posts the
 * registration from a background task. The same form serves two user types, taken from the
 * fragment arguments: existing clients enter a client code, while others enter a company name in
 * that same field with a longer length limit and other labels. Validation stops at the first
 * failing rule and shows one alert. A valid form is turned into a string array, and
 * RegisterAsyncTask maps that array to POST parameters. The task's text reply finishes the
 * activity with RESULT_OK or shows an error. Only one task is kept at a time, and it is destroyed
 * when the fragment is destroyed.
 */
package it.ixvavo.bquadroapp.ui.registration;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.databinding.FragmentRegistrationFormBinding;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.ui.core.CoreFragment;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class RegistrationFormFragment extends CoreFragment implements View.OnClickListener {
    /**
     * Value passed to newInstance; it is also sent to the server as the string "0" or "1" in the
     * gia_cliente parameter.
     */
    public static final int USER_NOT_ALREADY_CLIENT = 0;
    public static final int USER_ALREADY_CLIENT = 1;
    private static final String COURSE_URL = "http://www.dentalstore.example/concorsi/appwin2017/index.php";
    private static final String PRIVACY_URL = "http://www.dentalstore.example/note-legali-e-privacy";
    private static final String ARGS_USER_TYPE = "args_user_type";
    /**
     * Holds the views of the form. It is set in onCreateView and read by validation, parameter
     * building and the result callbacks.
     */
    private FragmentRegistrationFormBinding mBinding;
    private int mUserType;
    /**
     * Non-null only while a registration is running, which keeps register from starting a second
     * request.
     */
    private RegisterAsyncTask mAsyncTask;

    public static RegistrationFormFragment newInstance(int userType){
        RegistrationFormFragment fragment = new RegistrationFormFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(ARGS_USER_TYPE, userType);
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument falls back to 0, which means USER_NOT_ALREADY_CLIENT.
        mUserType = getArguments().getInt(ARGS_USER_TYPE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRegistrationFormBinding.inflate(inflater, container, false);
        mBinding.registerButton.setOnClickListener(this);
        mBinding.privacy.setOnClickListener(this);
        mBinding.course.setOnClickListener(this);

        // A new drawable is built from the spinner background's constant state and given a white
        // SRC_ATOP color filter before it is set on the spinner.
        Drawable spinnerBackground = mBinding.roles.getBackground().getConstantState().newDrawable();
        spinnerBackground.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        mBinding.roles.setBackground(spinnerBackground);
        ArrayAdapter<CharSequence> adapterRoles = ArrayAdapter.createFromResource(getContext(), R.array.roles, R.layout.spinner_role_item);
        mBinding.roles.setAdapter(adapterRoles);
        mBinding.roles.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {
            }
        });

        // Existing clients may type at most 10 characters of client code; the non-client branch
        // below raises the limit to 1000 because the field then holds a company name.
        int clientCodeMaxLength = 10;

        if (mUserType == RegistrationFormFragment.USER_NOT_ALREADY_CLIENT) {
            mBinding.labelCustomer1.setVisibility(View.GONE);
            mBinding.labelCustomer2.setVisibility(View.GONE);
            mBinding.clientCode.setHint(R.string.ragione_sociale_hint);
            mBinding.labelCodiceCliente.setText(R.string.ragione_sociale);
            mBinding.labelPartitaIva.setText(R.string.vat_not_customer);
            clientCodeMaxLength = 1000;
        }

        mBinding.clientCode.setFilters(new InputFilter[] { new InputFilter.LengthFilter(clientCodeMaxLength) });
        // The VAT field is limited to 11 characters for both user types.
        mBinding.vat.setFilters(new InputFilter[] { new InputFilter.LengthFilter(11) });

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden and any running task is destroyed and dropped, so it is no longer
        // referenced once the fragment is gone.
        Utils.hideSoftKeyboard(getActivity());
        clearAsyncTask();
    }

    /**
     * Shows a modal warning that cannot be cancelled by tapping outside it; it closes only through
     * its OK button.
     */
    private void showErrorAlert(int message) {
        new AlertDialog.Builder(getActivity()).setCancelable(false).setTitle(R.string.warning)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Checks rules in a fixed order and shows the alert of the first rule that fails. Required
     * fields are checked first, then email format, a password of at least 8 characters, matching
     * confirmation, and finally the privacy checkbox.
     */
    private boolean areRegistrationDataValid() {
        // An existing client must give at least one of client code or VAT; a non-client must
        // always give VAT, and the company name in clientCode is not required.
        if (    TextUtils.isEmpty(mBinding.firstName.getText().toString()) ||
                TextUtils.isEmpty(mBinding.email.getText().toString()) ||
                TextUtils.isEmpty(mBinding.password.getText().toString()) ||
                TextUtils.isEmpty(mBinding.confirmPassword.getText().toString()) ||
                TextUtils.isEmpty(mBinding.roles.getSelectedItem().toString()) ||
                (mUserType == RegistrationFormFragment.USER_ALREADY_CLIENT && (TextUtils.isEmpty(mBinding.clientCode.getText().toString()) && TextUtils.isEmpty(mBinding.vat.getText().toString()))) ||
                (mUserType == RegistrationFormFragment.USER_NOT_ALREADY_CLIENT && TextUtils.isEmpty(mBinding.vat.getText().toString()))) {
            // The fill-all message depends on the user type because the required fields differ.
            showErrorAlert(mUserType == RegistrationFormFragment.USER_NOT_ALREADY_CLIENT ? R.string.registration_validation_not_customer_fill_all : R.string.registration_validation_fill_all);
            return false;
        }

        if (!Utils.isEmailValid(mBinding.email.getText().toString())) {
            showErrorAlert(R.string.registration_validation_invalid_email);
            return false;
        }

        if (mBinding.password.getText().toString().length() < 8) {
            showErrorAlert(R.string.registration_validation_invalid_password);
            return false;
        }

        if (!mBinding.password.getText().toString().equals(mBinding.confirmPassword.getText().toString())) {
            showErrorAlert(R.string.registration_validation_password_mismatch);
            return false;
        }

        if (!mBinding.privacyCheck.isChecked()) {
            showErrorAlert(R.string.registration_validation_privacy_mandatory);
            return false;
        }

        return true;
    }


    /**
     * Returns a fixed-position array that RegisterAsyncTask.doInBackground reads by index, so an
     * index changed here must also change there.
     */
    private String[] getRegistrationParams() {
        String registrationParams[] = new String[10];
        registrationParams[0] = mBinding.firstName.getText().toString();
        registrationParams[1] = mBinding.email.getText().toString();
        registrationParams[2] = mBinding.password.getText().toString();
        // Index 3 is the privacy flag, always "1" because validation requires the checkbox; index
        // 4, sent as concorso, is always "0".
        registrationParams[3] = "1";
        registrationParams[4] = "0";
        // Index 5 is the client code for existing clients and the company name otherwise; the task
        // sends it under a different parameter for each type.
        registrationParams[5] = mBinding.clientCode.getText().toString();
        registrationParams[6] = mBinding.vat.getText().toString();
        // The user type is sent as "0" or "1".
        registrationParams[7] = String.valueOf(mUserType);
        registrationParams[8] = mBinding.roles.getSelectedItem().toString() == null ? "" : mBinding.roles.getSelectedItem().toString();

        return registrationParams;
    }

    private void register() {
        Utils.hideSoftKeyboard(getActivity());
        // A second tap while a task is still running does nothing, so only one request can be in
        // flight.
        if (mAsyncTask == null) {
            mBinding.loader.setVisibility(View.VISIBLE);
            mAsyncTask = new RegisterAsyncTask(this, mUserType);
            mAsyncTask.execute(getRegistrationParams());
        }
    }

    /**
     * The task is destroyed before the reference is cleared, which also lets a later register
     * start a new task.
     */
    private void clearAsyncTask() {
        if (mAsyncTask != null) {
            mAsyncTask.destroy();
            mAsyncTask = null;
        }
    }

    /**
     * RESULT_OK tells the calling activity that registration succeeded before this activity
     * finishes.
     */
    private void onRegistrationSuccess() {
        mBinding.loader.setVisibility(View.GONE);
        clearAsyncTask();
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    /**
     * The loader is hidden and the task cleared, so the user can correct the form and submit
     * again.
     */
    private void onRegistrationFailed(int stringResource) {
        mBinding.loader.setVisibility(View.GONE);
        showErrorAlert(stringResource);
        clearAsyncTask();
    }


    @Override
    public void onClick(View v) {
        // Clicks are routed by view ID: the two links open web pages, and the register button runs
        // validation before registering.
        if (v.getId() == R.id.privacy) {
            Utils.Intents.openUrl(getActivity(), PRIVACY_URL);
        } else if (v.getId() == R.id.course) {
            Utils.Intents.openUrl(getActivity(), COURSE_URL);
        } else if (v.getId() == R.id.register_button) {
            if (areRegistrationDataValid()) {
                register();
            }
        }
    }

    /**
     * A static nested class, so the task holds no implicit reference to the fragment and reaches
     * it only through mFragment.
     */
    private static class RegisterAsyncTask extends SafeAsyncTask<String, Void, String> {
        private int mUserType;

        RegisterAsyncTask(RegistrationFormFragment fragment, int userType) {
            super(fragment);
            mUserType = userType;
        }

        @Override
        protected String doInBackground(String[] params) {
            // The server parameter names are fixed here, and each value is read from the index
            // that getRegistrationParams filled.
            List<NameValuePair> postParameters = new ArrayList<>(10);
            postParameters.add(new BasicNameValuePair("nome", params[0]));
            postParameters.add(new BasicNameValuePair("email", params[1]));
            // The password is passed through Utils.SHA1 before being added to the request.
            postParameters.add(new BasicNameValuePair("password", Utils.SHA1(params[2])));
            postParameters.add(new BasicNameValuePair("platform", "android"));
            postParameters.add(new BasicNameValuePair("privacy", params[3]));
            postParameters.add(new BasicNameValuePair("concorso", params[4]));

            // Index 5 goes to ragione_sociale for non-clients and to codice_clienti for existing
            // clients, and the other parameter is sent empty.
            if (mUserType == RegistrationFormFragment.USER_NOT_ALREADY_CLIENT) {
                postParameters.add(new BasicNameValuePair("codice_clienti", ""));
                postParameters.add(new BasicNameValuePair("ragione_sociale", params[5]));
            } else {
                postParameters.add(new BasicNameValuePair("codice_clienti", params[5]));
                postParameters.add(new BasicNameValuePair("ragione_sociale", ""));
            }

            postParameters.add(new BasicNameValuePair("partita_iva", params[6]));
            postParameters.add(new BasicNameValuePair("gia_cliente", params[7]));
            postParameters.add(new BasicNameValuePair("ruolo", params[8]));

            // The app version name is added only if the fragment and its activity can still be
            // reached; otherwise the parameter is left out. A missing package name is only logged.
            try {
                RegistrationFormFragment fragment = (RegistrationFormFragment) mFragment.get();
                Activity activity = fragment != null ? fragment.getActivity() : null;
                if (activity != null) {
                    PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    postParameters.add(new BasicNameValuePair("version", info.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Any exception from the request is turned into the reply "exception", which
            // onCompletion handles through its default case as a generic error.
            try {
                return HttpHandler.sendPost(postParameters, "https://orders.dentalsupply.example/clapp/registrazione");
            } catch (Exception e) {
                e.printStackTrace();
                return "exception";
            }
        }

        @Override
        protected void onCompletion(String result) {
            // The reply is matched as text: "ok" is success and "existinguser" has its own
            // message. Any other value, such as "failed" or "exception", shows the generic error.
            // Each branch runs only if the fragment is still available.
            switch (result) {
                case "ok":
                    if (mFragment.get() != null) {
                        ((RegistrationFormFragment) mFragment.get()).onRegistrationSuccess();
                    }
                    break;

                case "existinguser":
                    if (mFragment.get() != null) {
                        ((RegistrationFormFragment) mFragment.get()).onRegistrationFailed(R.string.registration_error_user_already_exists);
                    }
                    break;

                case "failed":
                default:
                    if (mFragment.get() != null) {
                        ((RegistrationFormFragment) mFragment.get()).onRegistrationFailed(R.string.registration_error_generic);
                    }
                    break;
            }
        }
    }
}
