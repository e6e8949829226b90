/*
 * Binds a list of PagDocumenti to list_item_document rows that show name, description and an icon
 * chosen by Util.getFileType. Taps are reported to the hosting ActivityDocumento through
 * selectedDocumento, with the row's position at click time. The context passed in must be an
 * ActivityDocumento, because onBindViewHolder casts it.
 */
package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;

import java.util.ArrayList;

public class AdapterRVDocumenti extends RecyclerView.Adapter<AdapterRVDocumenti.ViewHolder>{

    private ArrayList<PagDocumenti> documenti;
    private Context context;


    AdapterRVDocumenti(Context context, ArrayList<PagDocumenti> documenti) {
        this.context = context;
        this.documenti = documenti;
    }

    @Override
    public AdapterRVDocumenti.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.list_item_document, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AdapterRVDocumenti.ViewHolder holder, int position) {
        // Reads the item at the holder's current adapter position rather than the position
        // argument.
        final PagDocumenti documento = documenti.get(holder.getAdapterPosition());
        // Throws ClassCastException if the adapter was built with any other kind of Context.
        final ActivityDocumento parent = (ActivityDocumento) context;

        holder.textTitolo.setText(documento.bquadro_nome);
        holder.textDescrizione.setText(documento.bquadro_descrizione);

        int extensionType = Util.getFileType(documento.bquadro_file);

        // icona in base al tipo di file: 1 pdf, 2 video, 3 immagine, 4 link
        holder.imageView.setImageDrawable(null);
        // The drawable is cleared first so that a recycled row keeps no old icon when the type is
        // 0 or matches no case.
        switch (extensionType){
            case 0:
                break;
            case Controller.EXTENSION_PDF:
                holder.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.file_type_pdf));
                break;
            case Controller.EXTENSION_VIDEO:
                holder.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.file_type_video));
                break;
            case Controller.EXTENSION_IMMAGINE:
                holder.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.file_type_img));
                break;
            case Controller.EXTENSION_LINK:
                holder.imageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.file_type_link));
                break;
        }


        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, so it stays right after items move without a
                // rebind; it is -1 (NO_POSITION) if the item has been removed.
                parent.selectedDocumento(holder.getAdapterPosition());
            }
        });

    }

    @Override
    public int getItemCount() {
        return this.documenti.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView textTitolo;
        public TextView textDescrizione;
        public View container;

        public ViewHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imgDocumento);
            textTitolo = itemView.findViewById(R.id.titoloDocumento);
            textDescrizione = itemView.findViewById(R.id.descrizioneDocumento);
            container = itemView.findViewById(R.id.containerDoc);
        }
    }

}
