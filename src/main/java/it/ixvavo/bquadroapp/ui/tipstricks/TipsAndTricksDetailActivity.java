/*
 * Shows the details of a single news item, which it looks up by the remote id passed in the start
 * intent. It fills in the item's name and its text with the HTML stripped. The video and link
 * sections are hidden when the item has no value for them. Data binding routes clicks to onClick,
 * which opens the video or the link. A flag in the intent marks launches from a notification, and
 * for those the up button restarts the home screen instead of going back.
 */
package it.ixvavo.bquadroapp.ui.tipstricks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.squareup.picasso.Picasso;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityTipsAndTricksDetailBinding;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.home.HomeActivity;
import it.ixvavo.bquadroapp.util.Utils;

public class TipsAndTricksDetailActivity extends CoreActivity implements View.OnClickListener {

    private static final String ARGS_ID = "args_id";
    private static final String ARGS_FROM_NOTIFICATION = "args_from_notification";

    private ActivityTipsAndTricksDetailBinding mBinding;

    private News mTip;
    private Boolean fromNotification = false;

    public static void start(final Activity activity, final News tip) {
        final Intent intent = new Intent(activity, TipsAndTricksDetailActivity.class);
        // Only the remote id is passed; the item is fetched again from Controller in onCreate.
        intent.putExtra(ARGS_ID, tip.id_remoto);

        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_tips_and_tricks_detail);
        mBinding.setListener(this);

        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_tipstricks);

        getIntent().getExtras().getBoolean(ARGS_FROM_NOTIFICATION);
        // Without the extra the id defaults to 0, and the item found for 0 is shown.
        mTip = Controller.getNews(getIntent().getIntExtra(ARGS_ID, 0));
        // False when the extra is absent, which is always the case for launches through start.
        fromNotification = getIntent().getBooleanExtra(ARGS_FROM_NOTIFICATION, false);
        mBinding.name.setText(mTip.bquadro_nome);
        mBinding.description.setText( Utils.stripHtml(mTip.bquadro_testo));

        if (TextUtils.isEmpty(mTip.bquadro_video)) {
            mBinding.videoContainer.setVisibility(View.GONE);
        } else {
            final Picasso picasso = Picasso.get();
            // The item's video id is placed into a YouTube thumbnail URL template, and the image
            // is fitted inside the video view.
            final String url = String.format("http://img.youtube.com/vi/%s/0.jpg", mTip.bquadro_video);

            picasso.load(url).fit().centerInside().into(mBinding.videoImage);
        }

        if (TextUtils.isEmpty(mTip.bquadro_link)) {
            mBinding.linkContainer.setVisibility(View.GONE);
        } else {
            // The link row holds its own description view, which displays the raw link text.
            final TextView description = mBinding.link.findViewById(R.id.description);
            description.setText(mTip.bquadro_link);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // A notification launch may have no previous screen in this app, so home is rebuilt
            // from scratch instead of going back.
            if( fromNotification){
                HomeActivity.startFromScratch(this);
            }
            else {
                onBackPressed();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(final View v) {
        // Clicks are matched by view identity against the two bound views; any other view is
        // ignored.
        if (v == mBinding.videoImage) {
            Utils.Intents.openYouTubeVideo(this, mTip.bquadro_video);
        } else if (v == mBinding.link) {
            Utils.Intents.openUrl(this, mTip.bquadro_link);
        }
    }

    @Override
    protected boolean hasToolbarElevation(){
        return true;
    }

}
