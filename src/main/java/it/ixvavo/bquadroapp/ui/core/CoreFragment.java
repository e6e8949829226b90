/*
 * Base fragment that passes alert requests to its host activity when the host implements
 * ICoreActivity, and gives subclasses the host's support action bar when the host is an
 * AppCompatActivity.
 */
package it.ixvavo.bquadroapp.ui.core;

import android.content.Context;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

public class CoreFragment extends Fragment {

    /**
     * Set in onAttach only when the host implements ICoreActivity; otherwise it stays null and
     * alerts are dropped.
     */
    private ICoreActivity mCoreActivity;

    public interface ICoreActivity {
        void showAlert(int resIdTitolo, int resIdMessaggio);
    }

    //core methods
    //-----------------------------------------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof ICoreActivity) {
            mCoreActivity = (ICoreActivity) context;
        }
    }

    /**
     * Returns null while the fragment has no host, since instanceof is false for null, or when the
     * host is not an AppCompatActivity.
     */
    protected ActionBar getSupportActionBar() {
        if (getActivity() instanceof AppCompatActivity) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();
        }

        return null;
    }

    //alert
    //-----------------------------------------------------------------------------------------------------------------------------------

    protected void showAlert(int resIdTitolo, int resIdMessaggio) {
        // Without a matching host the request is ignored and nothing is shown.
        if (mCoreActivity != null) {
            mCoreActivity.showAlert(resIdTitolo, resIdMessaggio);
        }
    }
}
