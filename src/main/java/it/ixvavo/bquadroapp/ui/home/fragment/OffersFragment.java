/*
 * Home fragment that inflates the static offers layout and supplies the offers menu label as its
 * toolbar title.
 */
package it.ixvavo.bquadroapp.ui.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import it.ixvavo.bquadroapp.R;

public class OffersFragment extends HomeFragment {

    public OffersFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_offers, container, false);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_offers);
    }
}
