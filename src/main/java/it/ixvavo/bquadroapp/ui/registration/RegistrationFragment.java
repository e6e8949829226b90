/*
 * Shows a WebView with JavaScript enabled that loads a remote registration page, and the page's
 * path includes Utils.APP_NAME and the android platform.
 */
package it.ixvavo.bquadroapp.ui.registration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.ui.core.CoreFragment;
import it.ixvavo.bquadroapp.util.Utils;

public class RegistrationFragment extends CoreFragment {

    public static RegistrationFragment newInstance() {
        return new RegistrationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_registration, container, false);
        WebView webView = v.findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        // The page address is built from Utils.APP_NAME and the fixed platform segment.
        webView.loadUrl("https://www.dentalstore.example/admin/registrati/source/" + Utils.APP_NAME + "/platform/android");
        return v;
    }
}
