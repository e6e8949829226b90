/*
 * Shows the signed-in user's name and client title and runs the logout flow. A tap on the logout
 * button swaps the button for a loader and starts LogoutAsyncTask, which posts the stored
 * credentials and the app version on a background thread and returns the server's reply.
 * onCompletion then routes that reply to onLogoutSuccess or onLogoutError on this fragment. Both
 * outcomes, and onDestroy, release the task through clearAsyncTask, and on error the button comes
 * back so the user can try again.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.FragmentAccountBinding;
import it.ixvavo.bquadroapp.model.Clienti;
import it.ixvavo.bquadroapp.model.Config;
import it.ixvavo.bquadroapp.model.Utenti;
import it.ixvavo.bquadroapp.sync.Check;
import it.ixvavo.bquadroapp.sync.HttpHandler;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.util.SafeAsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class AccountFragment extends HomeFragment implements View.OnClickListener {

    private LogoutAsyncTask mLogoutAsyncTask;
    private FragmentAccountBinding mBinding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinding = FragmentAccountBinding.inflate(inflater, container, false);

        // The header is filled only when Controller returns a user; otherwise both text views keep
        // their inflated contents.
        Utenti utente = Controller.findUser();
        if (utente != null) {
            String fullname = String.format("%s %s", utente.bquadro_nome, utente.bquadro_cognome);
            mBinding.userFullName.setText(fullname);

            // The title row is set only when the user has a client id. It shows that client's name
            // when Controller finds the client and falls back to the user's company name when it
            // does not.
            if (utente.bquadro_id_clienti != null) {
                Clienti cliente = Controller.findClient(utente.bquadro_id_clienti);
                if (cliente != null) {
                    mBinding.userTitle.setText(cliente.bquadro_nome);
                } else {
                    mBinding.userTitle.setText(utente.bquadro_ragione_sociale);
                }
            }
        }

        mBinding.logoutButton.setOnClickListener(this);

        return mBinding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases a logout task still running when the fragment goes away, so its result is not
        // delivered to a destroyed fragment.
        clearAsyncTask();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_account);
    }

    private void onLogoutSuccess() {
        clearAsyncTask();

        CoreActivity activity = (CoreActivity) getActivity();
        // Hands the hosting activity to Check together with a callback that restarts HomeActivity
        // from scratch; what Check does before running the callback is decided there.
        new Check(activity, null, () -> HomeActivity.startFromScratch(getActivity()));
    }

    private void onLogoutError() {
        clearAsyncTask();
        // Undoes the loader swap made in onClick so the logout button can be pressed again.
        mBinding.loader.setVisibility(View.GONE);
        mBinding.logoutButton.setVisibility(View.VISIBLE);

        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.warning)
                .setMessage(R.string.logout_error)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Calls destroy() on the task and drops the reference; safe to call repeatedly because a null
     * field is skipped.
     */
    private void clearAsyncTask() {
        if (mLogoutAsyncTask != null) {
            mLogoutAsyncTask.destroy();
            mLogoutAsyncTask = null;
        }
    }

    /**
     * Static nested class, so it reaches the fragment only through the mFragment reference kept by
     * SafeAsyncTask.
     */
    private static class LogoutAsyncTask extends SafeAsyncTask<Void, Void, String> {

        LogoutAsyncTask(AccountFragment fragment) {
            super(fragment);
        }

        @Override
        protected String doInBackground(Void[] params) {
            Config config = Controller.getConfig();

            List<NameValuePair> listParams = new ArrayList<>(2);
            // Credentials come from the stored Config: the email is sent as the username.
            listParams.add(new BasicNameValuePair("username", config.email));
            listParams.add(new BasicNameValuePair("password", config.password));
            // Application, version
            try {
                // The version parameter is added only while the fragment is still attached to an
                // activity; otherwise the request goes out with just the two credentials.
                Activity activity = mFragment.get() != null ? mFragment.get().getActivity() : null;
                if (activity != null) {
                    PackageInfo pInfo = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
                    listParams.add(new BasicNameValuePair("version", pInfo.versionName));
                }
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            String response;
            try {
                // Controller.logout runs whenever sendPost returns without throwing, whatever text
                // the server replied, so local logout can happen even when the reply is later
                // reported as an error.
                response = HttpHandler.sendPost(listParams, "https://shop.example/clapp/logout");
                Controller.logout();
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in the request or in the local logout becomes the reply "exception",
                // which onCompletion treats as an error.
                response = "exception";
            }

            return response;
        }

        @Override
        protected void onCompletion(String response) {
            // The result is dropped when mFragment.get() returns null.
            if (mFragment.get() != null) {
                // Any response other than "ok", including "exception", is reported as an error.
                if (response.equals("ok")) {
                    ((AccountFragment) mFragment.get()).onLogoutSuccess();
                } else {
                    ((AccountFragment) mFragment.get()).onLogoutError();
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.logout_button) {
            // Hides the button while the request runs so a second tap cannot start another task.
            mBinding.logoutButton.setVisibility(View.GONE);
            mBinding.loader.setVisibility(View.VISIBLE);
            mLogoutAsyncTask = new LogoutAsyncTask(this);
            mLogoutAsyncTask.execute();
        }
    }
}
