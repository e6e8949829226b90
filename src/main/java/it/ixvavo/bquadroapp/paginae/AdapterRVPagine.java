/*
 * Binds PagPagine thumbnails, loaded by Picasso from the local pages folder, and gives the cell at
 * selectedPosition a different border. In page mode (pubblicazioni false), a tap asks
 * ActivityDocumento to change page. In publication mode, items whose publication Controller
 * reports as new are dimmed and ignore taps, and the others switch publication. selectedPosition
 * is adapter state: each accepted tap rebinds the old and the new selected cell.
 */
package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;

import java.io.File;
import java.util.ArrayList;

public class AdapterRVPagine extends RecyclerView.Adapter<AdapterRVPagine.ViewHolder>{
    private final static String TAG ="AdapterRVPagine";
    private ArrayList<PagPagine> pagine;
    private Context context;
    /**
     * Starts at the index given by the caller and changes with each accepted tap.
     */
    private int selectedPosition;

    private boolean pubblicazioni;

    AdapterRVPagine(ArrayList<PagPagine> pagine, Context context, int selected, boolean pubblicazioni) {
        this.pagine = pagine;
        this.context = context;
        this.selectedPosition = selected;

        this.pubblicazioni = pubblicazioni;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.preview_view_ceil, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder( ViewHolder holder, final int position) {
        final ActivityDocumento parent = (ActivityDocumento) context;

        final PagPagine pagina = pagine.get(holder.getAdapterPosition());

        String path = pagina.bquadro_immagine;
        // Only the last path segment of bquadro_immagine is kept and looked up in
        // Controller.getFolderPagine().
        String file = path.substring(path.lastIndexOf("/") + 1);
        String bquadro_img = Controller.getFolderPagine() + "/" + file;

        // Carica l'anteprima dalla cartella locale delle pagine
        Picasso.get()
                .load(new File(bquadro_img))
                .fit()
                .into(holder.imageView);

        // Both branches set alpha, so a recycled cell does not keep the 40% dim from another item.
        if(pubblicazioni) {
            if(Controller.isPagPubblicazioneNew(pagina.bquadro_id_pubblicazioni)){
                holder.imageView.setAlpha(0.4f);
            }else {
                holder.imageView.setAlpha(1f);
            }
        }


        // Compares the position captured at bind time; the click listener below uses the same
        // captured value.
        if(position == this.selectedPosition){
            holder.imageView_preview.setBackground(this.context.getResources().getDrawable(R.drawable.rounded_imgview_selected));
        }else {
            holder.imageView_preview.setBackground(this.context.getResources().getDrawable(R.drawable.rounded_imgview));
        }


        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!pubblicazioni) {
                    parent.changePageFromMenu(position);
                    // The old cell is notified before selectedPosition changes and the new one
                    // after, so both borders are rebound; in page mode the activity is told first.
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                }else if(!Controller.isPagPubblicazioneNew(pagina.bquadro_id_pubblicazioni)){
                    notifyItemChanged(selectedPosition);
                    selectedPosition = position;
                    notifyItemChanged(selectedPosition);
                    // In publication mode the activity is told after the highlight has moved.
                    parent.changePubblicazioneFromMenu(selectedPosition);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.pagine.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        ImageView imageView_preview;


        public ViewHolder(View itemView) {
            super(itemView);


            imageView = itemView.findViewById(R.id.imgView_preview);
            imageView_preview = itemView.findViewById(R.id.imgView_preview_border);


        }
    }
}
