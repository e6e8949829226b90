/*
 * Full-screen dialog for choosing product categories in two levels. It first lists the root
 * categories, and tapping one swaps the list for that category's children. Tapping a child toggles
 * it in mSelectedCat, reports the whole selection to the Listener and closes the dialog. The reset
 * text clears the selection and reports null. The corner button closes the dialog or, at the child
 * level, goes back to the roots. The list, selection and listener are set only through
 * newInstance.
 */
package it.ixvavo.bquadroapp.ui.discountedproducts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.Categorie;
import it.ixvavo.bquadroapp.util.BquadroFontUtils;

import java.util.ArrayList;

public class DiscountedProductsCategoriesFragment extends DialogFragment {

    public interface Listener {
        void onCategorySelected(ArrayList<Categorie> c);
    }

    /**
     * The selected list is stored as given, not copied, so the toggles in CategorieAdapter change
     * the caller's own list.
     */
    public static DiscountedProductsCategoriesFragment newInstance(Listener listener, ArrayList<Categorie> selected) {
        DiscountedProductsCategoriesFragment f = new DiscountedProductsCategoriesFragment();
        f.mCategorie = Controller.getRootCategories();
        f.mListener = listener;
        f.mSelectedCat = selected;
        return f;
    }

    ArrayList<Categorie> mSelectedCat = null;
    ArrayList<Categorie> mCategorie;
    ArrayList<Categorie> mChildCategorie;
    ListView mListView;
    Listener mListener;
    View view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreates has no list or listener, as newInstance sets them in
        // fields, and Home opens on the catalogue again, so the dialog closes.
        if (mListener == null)
            dismiss();
        // The style is set in onCreate, before the dialog is created, so the frameless full-screen
        // theme applies to it.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.FullscreenDialogTheme);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is widened to full screen here, after the dialog exists; getDialog is null
        // when the fragment is not shown as a dialog.
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.filters_categorie, container);

        TextView azzera = view.findViewById(R.id.text_categoria_azzera);
        azzera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears both the selection and the child level, then reports null instead of an
                // empty list.
                mSelectedCat = null;
                mChildCategorie = null;
                mListener.onCategorySelected(null);
                dismiss();
            }
        });

        ImageView esci = view.findViewById(R.id.text_categoria_x);
        esci.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-null mChildCategorie means the child level is showing, so this button acts
                // as back. The selection is kept, and the listener is not called.
                if(mChildCategorie==null) {
                    dismiss();
                } else {
                    ImageView esci = DiscountedProductsCategoriesFragment.this.view.findViewById(R.id.text_categoria_x);
                    esci.setImageDrawable(getResources().getDrawable(R.drawable.ic_cross));
                    mChildCategorie = null;
                    if(mListView!=null)
                        mListView.setAdapter(new CategorieAdapter(mCategorie, false));
                }
            }
        });

        mListView = view.findViewById(R.id.list);
        // The dialog always opens on the root categories with isSecond false, so the first tap
        // drills down instead of selecting.
        mListView.setAdapter(new CategorieAdapter(mCategorie, false));

        return view;
    }

    /**
     * Loads the children of the tapped root by its remote id, shows the back arrow and lists the
     * children with isSecond true, so their taps toggle the selection.
     */
    public void onFirstCategoryPicked(Categorie c) {
        mChildCategorie = Controller.getChildCategories(c.id_remoto);
        ImageView esci = view.findViewById(R.id.text_categoria_x);
        esci.setImageDrawable(getResources().getDrawable(R.drawable.ic_back_arrow));
        if(mListView!=null)
            mListView.setAdapter(new CategorieAdapter(mChildCategorie,true));
    }

    class CategorieAdapter extends BaseAdapter {

        /**
         * True for the child level; decides whether a tap selects or drills down.
         */
        Boolean isSecond = false;
        ArrayList<Categorie> categories;
        public CategorieAdapter (ArrayList<Categorie> categorie, Boolean isSecond) {
            categories = categorie;
            this.isSecond = isSecond;
        }

        @Override
        public int getCount() {
            return categories.size();
        }
        @Override
        public Object getItem(int pos) {
            return categories.get(pos);
        }
        @Override
        public long getItemId(int pos) {
            // The row position serves as the id.
            return pos;
        }

        @Override
        public View getView(final int pos, View v, ViewGroup p) {

            // A recycled row view is reused; a new one is inflated without a parent.
            LayoutInflater vi = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (v == null) {
                v = vi.inflate(R.layout.filters_categorie_list_item, null);
            }

            TextView view = v.findViewById(R.id.textViewTitolo);
            view.setText(categories.get(pos).bquadro_nome);
            view.setTypeface(null, Typeface.BOLD);

            BquadroFontUtils.applyFont(view);

            // A check mark is appended for each selected category with the same remote id as this
            // row.
            if(mSelectedCat!= null)
                for (Categorie cat : mSelectedCat) {
                    if(categories.get(pos).id_remoto.equals(cat.id_remoto))
                    view.setText(view.getText().toString() + "   ✓");
                }

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The first selected entry with this id is removed, otherwise the category is
                    // added. The listener is called and the dialog closes, so each opening changes
                    // at most one category. Example: selection [A, B], tap B, and the listener
                    // receives [A].
                    if(isSecond) {
                        if(mSelectedCat == null)
                            mSelectedCat = new ArrayList<>();
                        int x;
                        Boolean found = false;
                        for (x = 0; x < mSelectedCat.size(); x ++)
                            if(mSelectedCat.get(x).id_remoto.equals(categories.get(pos).id_remoto)) {
                                mSelectedCat.remove(x);
                                found = true;
                                break;
                            }

                        if(!found)
                            mSelectedCat.add(categories.get(pos));

                        mListener.onCategorySelected(mSelectedCat);
                        dismiss();
                    } else {
                        onFirstCategoryPicked(categories.get(pos));
                    }
                }
            });
            return v;
        }
    }

}
