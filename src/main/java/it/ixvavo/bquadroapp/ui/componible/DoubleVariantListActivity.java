/*
 * Runs a two-step picker for a composable item with two variant axes, using this same activity for
 * both steps. The first launch lists rows by first variant value. Tapping a row starts a second
 * instance with first set to false and the chosen first value, and that instance lists only the
 * matching rows. Tapping a row in the second step finds the product for both values and opens its
 * detail for the cart. The list reads from a cursor held by the adapter, and onDestroy closes it.
 */
package it.ixvavo.bquadroapp.ui.componible;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.databinding.ActivityDoubleVariantListBinding;
import it.ixvavo.bquadroapp.model.Componibili;
import it.ixvavo.bquadroapp.model.Componibili2Prodotti;
import it.ixvavo.bquadroapp.model.ComponibiliVarianti;
import it.ixvavo.bquadroapp.ui.componible.adapter.DoubleVariantListAdapter;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.product.activity.ProductDetailActivity;

public class DoubleVariantListActivity extends CoreActivity implements AdapterView.OnItemClickListener {

    /**
     * Intent extra keys shared by start, onCreate and onItemClick, so each instance reads back
     * what start wrote.
     */
    private static final String ARGS_COMPONIBLE_REMOTE_ID = "id_remoto";
    private static final String ARGS_VARIANT_1_SELECTED = "variant_1";
    private static final String ARGS_VARIANT_2_SELECTED = "variant_2";
    private static final String ARGS_FIRST = "first";

    /**
     * When first is true, the variant passed here is stored but not used, because onCreate then
     * queries with a null filter.
     */
    public static void start(Activity activity, Integer id_remoto, boolean first, String selectedFirstVariant) {
        Intent intent = new Intent(activity, DoubleVariantListActivity.class);
        intent.putExtra(ARGS_COMPONIBLE_REMOTE_ID, id_remoto);
        intent.putExtra(ARGS_VARIANT_1_SELECTED, selectedFirstVariant);
        intent.putExtra(ARGS_FIRST, first);
        activity.startActivity(intent);
    }

    private ActivityDoubleVariantListBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_double_variant_list);
        setSupportActionBar(mBinding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing id becomes -1, and each lookup below is then made with that value.
            Integer id_remoto = intent.getIntExtra(ARGS_COMPONIBLE_REMOTE_ID, -1);
            boolean first = intent.getBooleanExtra(ARGS_FIRST, false);
            String selectedFirstVariant = intent.getStringExtra(ARGS_VARIANT_1_SELECTED);
            Cursor cursor;
            // The first step lists rows without a first-variant filter. The second step filters by
            // the value chosen in the step before.
            if (first) {
                cursor = Controller.getComponibili2ProdottiFromComponibileId(id_remoto, null);
            } else {
                cursor = Controller.getComponibili2ProdottiFromComponibileId(id_remoto, selectedFirstVariant);
            }
            if (cursor != null) {
                // The cursor is moved to its first row before the adapter takes it. From then on
                // the adapter owns it, and onDestroy closes it.
                cursor.moveToFirst();
                DoubleVariantListAdapter adapter = new DoubleVariantListAdapter(this, cursor, true, first);
                mBinding.variantList.setAdapter(adapter);
                mBinding.variantList.setOnItemClickListener(this);
                Componibili componibili = Controller.getComponible(id_remoto);
                if (componibili != null) {
                    // The title names the axis being picked: the first variant field on the first
                    // step, the second one otherwise.
                    ComponibiliVarianti componibileVariante = Controller.getComponibileVariantiFromComponibleId((first ? componibili.bquadro_id_campi_varianti_1 : componibili.bquadro_id_campi_varianti_2));
                    if (componibileVariante != null) {
                        getSupportActionBar().setTitle(componibileVariante.bquadro_nome);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks are needed because the adapter is set only when the intent and the cursor
        // were both non-null.
        if (mBinding != null && mBinding.variantList.getAdapter() != null) {
            Cursor cursor = ((DoubleVariantListAdapter) mBinding.variantList.getAdapter()).getCursor();
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar home arrow acts like back, so the second step returns to the first-step
        // list.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The tapped row is read by moving the adapter's cursor to the clicked position.
        Cursor cursor = ((DoubleVariantListAdapter)mBinding.variantList.getAdapter()).getCursor();
        cursor.moveToPosition(position);
        // The step is read again from the intent, not from a field, so both instances decide from
        // their own launch extras.
        boolean first = getIntent().getBooleanExtra(ARGS_FIRST, false);
        if (first) {
            String selectedVariant1 = cursor.getString(cursor.getColumnIndexOrThrow("bquadro_variante_1"));
            // A new instance is pushed on top of this one, so going back from the second step
            // shows this list again.
            DoubleVariantListActivity.start(this, getIntent().getIntExtra(ARGS_COMPONIBLE_REMOTE_ID, -1), false, selectedVariant1);
        } else {
            String selectedVariant2 = cursor.getString(cursor.getColumnIndexOrThrow("bquadro_variante_2"));
            // Both chosen values plus the item id identify one product row. A null result makes
            // the tap do nothing.
            Componibili2Prodotti componibili2Prodotti = Controller.getComponibile2ProdottiFromVariante1AndVariante2(getIntent().getIntExtra(ARGS_COMPONIBLE_REMOTE_ID, -1), getIntent().getStringExtra(ARGS_VARIANT_1_SELECTED), selectedVariant2);
            if (componibili2Prodotti != null) {
                ProductDetailActivity.startForCart(this, componibili2Prodotti.bquadro_id_prodotti, null);
            }
        }

    }

}
