/*
 * Shows the news items of one category as a tappable list, using the category id passed in the
 * start intent. onCreate loads the items synchronously through Controller and exposes an isEmpty
 * flag to the layout binding. A RecyclerView with TipsAndTricksAdapter is attached only when there
 * is at least one item. Taps come back through the adapter's Listener and open the detail screen
 * for that item, while the toolbar up button behaves like back.
 */
package it.ixvavo.bquadroapp.ui.tipstricks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityTipsTricksBinding;
import it.ixvavo.bquadroapp.model.News;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;

import java.util.List;

public class TipsAndTricksActivity extends CoreActivity implements TipsAndTricksAdapter.Listener {

    public static final String ARGS_CATEGORY_ID = "args_category_id";

    /**
     * Starts a TipsAndTricksActivity instance with the given news category id.
     *
     * @param activity current activity instance
     * @param categoryId category id
     */
    public static void start(final Activity activity, int categoryId) {
        // The category id travels as an int extra under ARGS_CATEGORY_ID, which onCreate reads
        // back.
        final Intent intent = new Intent(activity, TipsAndTricksActivity.class);
        intent.putExtra(ARGS_CATEGORY_ID, categoryId);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActivityTipsTricksBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_tips_tricks);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        final Intent intent = getIntent();
        // If the extra is missing, the id defaults to 0, and whatever Controller returns for 0 is
        // shown.
        final List<News> newsFromCategoryId = Controller.getNewsByCategoryId(intent.getIntExtra(ARGS_CATEGORY_ID, 0));
        // The layout receives this flag through the binding, so it can switch to its empty state
        // without code here.
        final boolean isEmpty = newsFromCategoryId.size() == 0;
        binding.setIsEmpty(isEmpty);

        if (!isEmpty) {
            binding.list.setLayoutManager(new LinearLayoutManager(this));
            // The list is set once and never changed afterwards, so its size stays fixed for the
            // life of the screen.
            binding.list.setHasFixedSize(true);
            binding.list.setAdapter(new TipsAndTricksAdapter(this,newsFromCategoryId ,this));
        }

    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClicked(News tip) {
        // Only the remote id of the tapped item is forwarded; the detail screen loads the item
        // again by that id.
        TipsAndTricksDetailActivity.start(this, tip);
    }

    @Override
    protected boolean hasToolbarElevation(){
        return true;
    }

}
