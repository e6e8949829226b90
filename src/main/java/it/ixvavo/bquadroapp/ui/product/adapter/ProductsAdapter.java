/*
 * Fills a product list row for an item that is either a componible or a plain product, taking each
 * field from whichever of the two the wrapper holds. getView reuses recycled rows through a
 * ViewHolder kept in the row's tag. It then sets the image, description, supplier code, code,
 * price, discount display and badge. Every branch sets the visibility or content of the views it
 * touches, so a recycled row never keeps a previous item's state. The Activity given to the
 * constructor supplies the screen width and resources used to size image requests.
 */
package it.ixvavo.bquadroapp.ui.product.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.model.local_model.ComponibleAndProduct;
import it.ixvavo.bquadroapp.util.PriceFormat;
import it.ixvavo.bquadroapp.util.Utils;

import java.util.List;

public class ProductsAdapter extends ArrayAdapter<ComponibleAndProduct> {

    private PriceFormat mPriceFormat = new PriceFormat();
    /**
     * Because this field is named parent, getView's ViewGroup parameter shadows it, so getView
     * reaches it as this.parent.
     */
    private Activity parent;

    public ProductsAdapter(Context context, int resource, List<ComponibleAndProduct> products, Activity activity) {
        super(context, resource, products);
        parent = activity;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ComponibleAndProduct componibleAndProduct = getItem(position);
        ViewHolder viewHolder;
        View rowView = convertView;

        if (convertView == null) {
            viewHolder = new ViewHolder();
            rowView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_product, parent, false);
            viewHolder.initializeComponents(rowView);
            rowView.setTag(viewHolder);
        }
        else {
            // The tag was set when the row was first inflated, so recycled rows skip the
            // findViewById lookups.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        String imageUrl;

        if (componibleAndProduct.isComponible() ) {
            imageUrl = componibleAndProduct.getComponible().bquadro_immagine;
        }
        else {
            imageUrl = componibleAndProduct.getProduct().bquadro_immagine;
        }

        if (TextUtils.isEmpty(imageUrl)) {
            // Cancelling first stops a pending load started for the row's previous item from
            // replacing the placeholder.
            Picasso.get().cancelRequest(viewHolder.productImage);
            viewHolder.productImage.setImageResource(R.drawable.placeholder_product);
        }
        else {
            // Requests an image about half the screen wide. On a 1080 px screen with a 16 px
            // spacing dimension this asks for 540 - 16 = 524 px, with the height taken from the
            // image view's layout params.
            int width = (int) (Utils.getScreenWidth(this.parent)/2 - this.parent.getResources().getDimension(R.dimen.element_spacing_medium));
            int height = viewHolder.productImage.getLayoutParams().height;

            imageUrl = Utils.getResizedImageUrl(imageUrl, width, height);

            Picasso.get()
                    .load(imageUrl)
                    .fit()
                    .centerInside()
                    .placeholder(R.drawable.placeholder_product)
                    .error(R.drawable.placeholder_product)
                    .into(viewHolder.productImage);
        }
        // A null clean description becomes an empty string, so the row never shows stale text.
        viewHolder.productDescription.setText(
                componibleAndProduct.isComponible() ?
                        componibleAndProduct.getComponible().getCleanDescription() != null ? componibleAndProduct.getComponible().getCleanDescription() : "" :
                        componibleAndProduct.getProduct().getCleanDescription() != null ? componibleAndProduct.getProduct().getCleanDescription() : ""
        );

        viewHolder.productProducer.setText(componibleAndProduct.isComponible() ?
                componibleAndProduct.getComponible().bquadro_codice_fornitori :
                componibleAndProduct.getProduct().bquadro_codice_fornitori);

        viewHolder.productCode.setText(componibleAndProduct.isComponible() ?
                componibleAndProduct.getComponible().bquadro_codice :
                componibleAndProduct.getProduct().bquadro_codice);

        // A componible uses its minimum price and a product uses its price. A missing price
        // becomes 0, which the next line shows as "N.S." instead of a formatted amount.
        Double price = componibleAndProduct.isComponible() ?
                componibleAndProduct.getComponible().bquadro_prezzo_minimo == null ? 0d : componibleAndProduct.getComponible().bquadro_prezzo_minimo.doubleValue():
                componibleAndProduct.getProduct().bquadro_prezzo == null ? 0d : componibleAndProduct.getProduct().bquadro_prezzo.doubleValue();

        viewHolder.productPrice.setText(price == 0d? "N.S." : mPriceFormat.format(price));

        // Componibles and products without a price keep the text set above
        String productPriceFormatted = componibleAndProduct.isComponible() || price == 0d ? viewHolder.productPrice.getText().toString() :
                new PriceFormat().format(componibleAndProduct.getProduct().bquadro_prezzo);

        // Only plain products can show a discount. The full price goes struck through into the old
        // price view and the price view gets the discounted string. For example, a discounted
        // product priced 10 shows the formatted 10 struck out next to getPrezzoScontatoString.
        if (! componibleAndProduct.isComponible() && componibleAndProduct.getProduct().showDiscount()){
            String price_srt = componibleAndProduct.getProduct().getPrezzoScontatoString();
            viewHolder.productOldPriceCurrency.setVisibility(View.VISIBLE);
            viewHolder.productOldPricePrice.setVisibility(View.VISIBLE);
            // The flags are copied from productPrice with strike-through added, so the old price
            // keeps the main price's paint settings.
            viewHolder.productOldPricePrice.setPaintFlags(viewHolder.productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            viewHolder.productOldPricePrice.setText(productPriceFormatted);
            viewHolder.productPrice.setText(price_srt);

        } else {
            viewHolder.productOldPriceCurrency.setVisibility(View.GONE);
            viewHolder.productOldPricePrice.setVisibility(View.GONE);

            viewHolder.productPrice.setText(productPriceFormatted);
        }

        // The "from" label appears only for componibles, whose price is a minimum.
        if (componibleAndProduct.isComponible())
            viewHolder.productFrom.setVisibility(View.VISIBLE);
        else
            viewHolder.productFrom.setVisibility(View.GONE);
        // Promotion takes precedence over the NAZIONALI badge, and componibles never get a badge.
        // For plain products not in promotion, bquadro_indice_modifica must be non-null, since
        // equals is called on it.
        if (! componibleAndProduct.isComponible() && componibleAndProduct.getProduct().isPromozione() ){
            viewHolder.productOffer.setVisibility(View.VISIBLE);
            viewHolder.productOffer.setImageResource(R.drawable.ic_offerta);
        } else if (! componibleAndProduct.isComponible() && componibleAndProduct.getProduct().bquadro_indice_modifica.equals("NAZIONALI")) {
            viewHolder.productOffer.setVisibility(View.VISIBLE);
            viewHolder.productOffer.setImageResource(R.drawable.nazionale);
        } else {
            viewHolder.productOffer.setVisibility(View.GONE);
        }

        return rowView;
    }

    private static class ViewHolder {

        ImageView productImage;
        TextView productDescription;
        TextView productProducer;
        TextView productCode;
        TextView productFrom;
        TextView productCurrency;
        TextView productPrice;
        ImageView productOffer;
        TextView productOldPriceCurrency;
        TextView productOldPricePrice;

        void initializeComponents(View view) {
            productImage = view.findViewById(R.id.product_image);
            productDescription = view.findViewById(R.id.product_description);
            productProducer = view.findViewById(R.id.product_producer);
            productCode = view.findViewById(R.id.product_code);
            productFrom = view.findViewById(R.id.product_from);
            productCurrency = view.findViewById(R.id.product_currency);
            productPrice = view.findViewById(R.id.product_price);
            productOffer = view.findViewById(R.id.product_offer);
            productOldPriceCurrency = view.findViewById(R.id.product_old_price_currency);
            productOldPricePrice = view.findViewById(R.id.product_old_price_price);
        }
    }
}
