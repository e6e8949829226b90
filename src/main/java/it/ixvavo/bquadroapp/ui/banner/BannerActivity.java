/*
 * Displays the first banner from Controller.getBanners() with its title, image, description and
 * link, using defaults for missing fields. Callers open it through start(), whose goHome flag
 * decides whether closing or pressing back launches the home screen from scratch or just finishes
 * this activity. Closing also persists the banner through Controller.save, including any change to
 * bquadro_show made by the don't-show toggle. Tapping the image opens the link stored in the image
 * view's tag in a browser.
 */
package it.ixvavo.bquadroapp.ui.banner;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityBannerBinding;
import it.ixvavo.bquadroapp.model.Banner;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;

import java.util.ArrayList;

public class BannerActivity extends CoreActivity implements View.OnClickListener {

    /**
     * Intent extra key; a missing extra reads as true, so the home screen is the default
     * destination.
     */
    private final static String GO_TO_HOME_INTENT = "GO_TO_HOME_INTENT";
    private final static String DEFAULT_BANNER_PICTURE_URL = "http://www.shop.example/images/logo.png";
    private ActivityBannerBinding binding;
    /**
     * First banner shown, kept for the click handler; stays null when no banner was available.
     */
    private Banner banner;
    public static void start(Activity source, boolean goHome){
        final Intent intent = new Intent(source, BannerActivity.class);

        intent.putExtra(GO_TO_HOME_INTENT, goHome);

        source.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_banner);

        Banner banner;
        ArrayList<Banner> banners = Controller.getBanners();
        if (banners != null && banners.size() > 0){
            banner = banners.get(0);
            this.banner = banner;
            binding.title.setText(banner.bquadro_nome == null ? "" : banner.bquadro_nome);
            Picasso.get()
                    .load(banner.bquadro_immagine == null ? DEFAULT_BANNER_PICTURE_URL : banner.bquadro_immagine)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(binding.image);
            binding.description.setText(banner.bquadro_descrizione != null ? banner.bquadro_descrizione : "");

            // The link is stored as the image view's tag so onClick can read it back from the
            // clicked view.
            binding.image.setTag(banner.bquadro_link == null ? "http://www.shop.example/" : banner.bquadro_link);

            binding.setListener(this);

            // INVISIBLE hides the don't-show option but keeps its space in the layout.
            if (banner.bquadro_non_mostrare == 0){
                binding.dontShowContainer.setVisibility(View.INVISIBLE);
            }
        }




    }

    @Override
    public void onBackPressed() {
        final boolean isFromSplash = getIntent().getBooleanExtra(GO_TO_HOME_INTENT, true);
        if (isFromSplash){
            HomeActivity.startFromScratch(this);
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_container){
            Controller.save(banner);
            final boolean isFromSplash = getIntent().getBooleanExtra(GO_TO_HOME_INTENT, true);
            if (isFromSplash){
                HomeActivity.startFromScratch(this);
            } else {
                finish();
            }
        } else if (v.getId() == R.id.dont_show){
            // The checkbox shows the inverse of bquadro_show: checked means the banner is not to
            // be shown.
            banner.bquadro_show = !banner.bquadro_show;
            binding.dontShow.setChecked(!banner.bquadro_show);
        } else if (v.getId() == R.id.image){
            String url = (String)v.getTag();

            if (url != null && !url.isEmpty()){
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "http://" + url;

                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(browserIntent);
            }
        }
    }
}
