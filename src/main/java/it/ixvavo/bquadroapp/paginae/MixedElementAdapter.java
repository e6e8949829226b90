/*
 * Turns a mixed list of categories and publications into grid cells, choosing the layout by each
 * item's runtime class. PagCategorie items and null entries get the category cell: a cover loaded
 * by Picasso, the name, and a badge counting that category's publications. Every other item is
 * cast to PagPubblicazioni and gets a cover cell built from the locally stored image of its first
 * page. That cell is dimmed while the publication is downloading or while Controller reports it as
 * new. The list comes from the constructor, and every other value is looked up in Controller each
 * time a cell is bound.
 */
package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.paginae.PagCategorie;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.model.paginae.PagPubblicazioni;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroAutoFitTextView;

import java.io.File;
import java.util.ArrayList;

public class MixedElementAdapter extends BaseAdapter  {
    private LayoutInflater inflater;	//Used to inflate the layout of the cell
    private ArrayList<CosmoElement> mixedElement;
    private Resources resources;
    private int orientation;
    private Display display;

    /**
     * Keeps the caller's list itself, so getCount and getItem read whatever that list holds when
     * the view asks.
     */
    MixedElementAdapter(Context context, ArrayList<CosmoElement> mixedElement) {
        this.mixedElement = mixedElement;
        resources = context.getResources();
        //Get The current Orientation
        orientation = resources.getConfiguration().orientation;
        //Get the current display
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        display = wm.getDefaultDisplay();
        //Get the LayoutInflater
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mixedElement.size();
    }

    @Override
    public Object getItem(int i) {			//Used to retrieve an item from the list
        return this.mixedElement.get(i);
    }

    /**
     * Falls back to -1 for a null entry; otherwise returns the element's id_remoto widened to
     * long.
     */
    @Override
    public long getItemId(int position) {	//Used to retrieve an element id
        if (mixedElement.get(position) != null)
            return mixedElement.get(position).id_remoto;
        else
            return -1;
    }

    @Override
    public View getView(int position, View currentView, ViewGroup parent) {		//Create a view with the icon and the text
        // The recycled view is replaced in both branches below, so every call inflates a new cell
        // and no state carries over from an earlier bind.
        View cell_view = currentView;
        // A null item fails this test and goes to the category branch, where it gets a blank cell.
        // Any non-null item that is not a PagCategorie is cast to PagPubblicazioni, so the list
        // must hold only those two types or null.
        if(getItem(position)!=null && !getItem(position).getClass().equals(PagCategorie.class)) {
            //Inflate the Layout(XML) containing the view
            cell_view = inflater.inflate(R.layout.pubblicazione_view_ceil, parent, false);

            //Putting icon and the title
            PagPubblicazioni curr_element = (PagPubblicazioni) getItem(position);
            ImageView imageView = cell_view.findViewById(R.id.copertina);
            if (curr_element != null) {
                // The id is boxed to Long before the membership test on Controller.inDownload.
                Long id_remoto=getItemId(position);
                // While a download is in progress the spinner shows and the cover drops to 40%
                // opacity. Otherwise the spinner is hidden, and only publications reported as new
                // stay at 0.4.
                if (Controller.inDownload.contains(id_remoto)) {
                    cell_view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                    imageView.setAlpha((float) 0.4);
                } else {
                    cell_view.findViewById(R.id.progressBar).setVisibility(View.INVISIBLE);
                    if (Controller.isPagPubblicazioneNew(curr_element)){
                        imageView.setAlpha((float) 0.4);
                    } else {
                        imageView.setAlpha((float) 1);
                    }
                }
                // Only the first entry is used. Its file name is whatever follows the last '/', so
                // "x/y/p1.jpg" gives "p1.jpg". A path without '/' gives lastIndexOf -1, plus 1 is
                // 0, so the whole string is used.
                ArrayList<PagPagine> p =Controller.getPrimaPagina(curr_element.id_remoto);
                if(p!=null && p.size()>0){
                    PagPagine primapag=p.get(0);
                    String immSplitted=primapag.bquadro_immagine.substring(primapag.bquadro_immagine.lastIndexOf("/") + 1);
                    if (Util_immagini.checkifImageExists(immSplitted)){
                        // Sizes the target box at 162×218 dp converted to pixels and truncated. At
                        // a density of 2.0 that is 324×436 px.
                        final int widthToApply=(int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP, 162, resources.getDisplayMetrics());
                        final int heightToApply=(int) TypedValue.applyDimension ( TypedValue.COMPLEX_UNIT_DIP, 218, resources.getDisplayMetrics());
                        String nameImg=Controller.getFolderPagine()+"/"+immSplitted;
                        // Loads from the local pages folder. centerInside keeps the aspect ratio
                        // inside the box, so a page image never overflows the cell.
                        Picasso.get().load(new File(nameImg)).resize(widthToApply, heightToApply).centerInside().into(imageView);
                    }
                }

            } else {
                imageView.setVisibility(View.INVISIBLE);
            }
        } else {
            //Inflate the Layout(XML) containing the view
            cell_view = inflater.inflate(R.layout.pagcategorie_view_cell, parent, false);
            //Putting icon and the title
            PagCategorie curr_element = (PagCategorie) getItem(position);
            ImageView imageView = cell_view.findViewById(R.id.copertina);
            ImageView imageFolder = cell_view.findViewById(R.id.folder);
            ImageView imagePallino = cell_view.findViewById(R.id.imgPallino);
            BquadroAutoFitTextView t_nomecategorie = cell_view.findViewById(R.id.textTitolo);
            BquadroAutoFitTextView t_numeropubblicazioni = cell_view.findViewById(R.id.textNumeroPubblicazioni);
            if (curr_element != null) {

                imageView.setAlpha((float) 1);
                t_nomecategorie.setText(curr_element.bquadro_nome);

                // The cover string is passed to Picasso as given, and only when it is non-empty.
                // Otherwise the layout's own image stays.
                String bquadro_copertina = curr_element.bquadro_copertina;
                if (bquadro_copertina != null && !TextUtils.isEmpty(bquadro_copertina)) {
                    Picasso.get().load(bquadro_copertina).fit().centerInside().into(imageView);
                }

                // Counts publications with a selection string built from the category column and
                // this category's id, for example "<column> = 7". The number and its dot are shown
                // only when the count is above zero.
                ArrayList<PagPubblicazioni> pubblicazioneperCategoria=Controller.getAllPagPubblicazioni(PagPubblicazioni.ID_CATEGORIE + " = " +curr_element.id_remoto);
                if(pubblicazioneperCategoria!=null && pubblicazioneperCategoria.size()>0){
                    t_numeropubblicazioni.setText(String.valueOf(pubblicazioneperCategoria.size()));
                    t_numeropubblicazioni.setVisibility(View.VISIBLE);
                    imagePallino.setVisibility(View.VISIBLE);
                } else{
                    t_numeropubblicazioni.setVisibility(View.INVISIBLE);
                    imagePallino.setVisibility(View.INVISIBLE);
                }

            } else {
                // For a null entry all four views are hidden, leaving an empty slot that keeps the
                // grid aligned.
                imageFolder.setVisibility(View.INVISIBLE);
                imageView.setVisibility(View.INVISIBLE);
                imagePallino.setVisibility(View.INVISIBLE);
                t_nomecategorie.setVisibility(View.INVISIBLE);
            }
        }
        return cell_view;
    }
}
