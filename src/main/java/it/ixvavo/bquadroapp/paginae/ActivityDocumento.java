/*
 * Shows one publication's pages in a JazzyViewPager, with a button bar that switches a shared
 * horizontal RecyclerView between page thumbnails (Preview), the publication list (pubblicazioni)
 * and the documents attached to the visible page (allegati); opening one panel closes the others.
 * loadPubblicazione fetches the pages and each page's areas and resets the pager. reloadData then
 * loads the documents for currentPage, plus currentRightPage when it is not -1, into docForP,
 * which drives the attachments button, its counter, the page label and the bar. Swipes arrive in
 * onPageSelected, and taps arrive through PagineSwipeAdapter.Listener.
 */
package it.ixvavo.bquadroapp.paginae;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jfeinstein.jazzyviewpager.JazzyViewPager;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagAree;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.model.paginae.PagPubblicazioni;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityDocumento extends CoreActivity implements ViewPager.OnPageChangeListener, PagineSwipeAdapter.Listener {
    private static final String TAG = "ActivityDocumento";

    private JazzyViewPager viewPager;
    private Button btnPubblicazioni, btnAllegati, btnPreview;
    private TextView numDocumentiText,lblDocumento;
    private PagPubblicazioni pubblicazione;
    private Boolean isDocumenti, isPreview;
    /**
     * currentPage is the pager item index; currentRightPage is a second index into pagine, and -1
     * means there is none.
     */
    private int currentPage, currentRightPage = -1;
    private RelativeLayout containerButton;
    private ArrayList<PagPagine> pagine;
    private ArrayList<PagDocumenti> docForP;
    private ArrayList<PagPubblicazioni> allPub;
    private RecyclerView recyclerView;
    private Boolean duePagine;
    /**
     * Keyed by each page's position in pagine, the same positions PagineSwipeAdapter receives with
     * that list; each value holds that page's areas.
     */
    private SparseArray<List<PagAree>> pagesAreas;
    /**
     * Stays null until the thumbnail or publication panel is opened; each opening replaces it.
     */
    private AdapterRVPagine adapterPagine=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideStatusBar();
        // When the Intent has no cidPubblicazione extra, -1 is passed as the id.
        pubblicazione = Controller.getPagPubblicazione(getIntent().getIntExtra("cidPubblicazione", -1));
        setContentView(R.layout.layout_documenti);
        containerButton = findViewById(R.id.containerButtonDocument);

        // Consumes clicks so they do not reach the page underneath
        findViewById(R.id.containerButtonSotto).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        viewPager = findViewById(R.id.viewPager);
        // Registering this activity makes every page change call onPageSelected, which reloads the
        // documents for the new page.
        viewPager.addOnPageChangeListener(this);
        viewPager.setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet);
        btnPubblicazioni = findViewById(R.id.btnPubblcazioniDoc);
        btnAllegati = findViewById(R.id.btnAllegatiDoc);
        numDocumentiText = findViewById(R.id.textNumDoc);
        btnPreview = findViewById(R.id.btnPreviewDoc);
        lblDocumento = findViewById(R.id.lblDocumenti);
        recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(horizontalLayoutManager);
        // The list starts hidden and is shown only when one of the three panels is toggled on.
        recyclerView.setVisibility(View.INVISIBLE);

        btnPubblicazioni.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pubblicazioni(true);
            }
        });
        btnAllegati.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                allegati(true);
            }
        });
        btnPreview.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Preview(true);
            }
        });
        findViewById(R.id.buttonCloseDocumentContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.buttonCloseDocument).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        isDocumenti = true;
        isPreview = false;
        // Loaded once; pubblicazioni uses it to find the highlighted position, and
        // changePubblicazioneFromMenu indexes it by position.
        allPub = Controller.getAllPagPubblicazioniVisibili(null);

        // Preview and pubblicazioni tint these drawables without mutate(), so the tint lives in
        // drawable state shared with other users of the same resource; these calls clear any tint
        // still present.
        ContextCompat.getDrawable(this,R.drawable.preview_pages).setColorFilter(null);
        ContextCompat.getDrawable(this,R.drawable.preview_library).setColorFilter(null);

        // Must run before reloadData, which reads pagine and currentPage.
        loadPubblicazione();
        reloadData();
    }


    /**
     * Builds a new pager adapter from the current pagine and pagesAreas and sets duePagine to
     * false. loadPubblicazione calls it with true to start at page 0; onConfigurationChanged calls
     * it with false to keep currentPage.
     */
    public void setupAdapter(boolean resetPage){
        viewPager.setAdapter(new PagineSwipeAdapter(viewPager,pagine,pagesAreas,this));
        duePagine = false;
        setupPage(resetPage);
    }

    private void setupPage(boolean resetPage) {
        if (resetPage) {
            currentPage = 0;
        }
        // ViewPager calls onPageSelected only when the index differs from the current item, so
        // re-selecting the same page does not reload documents here.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The right-hand page is dropped on a layout change. currentPage is kept, so the same page
        // stays open.
        if (currentRightPage != -1) {
            currentRightPage = -1;
        }
        setupAdapter(false);

        super.onConfigurationChanged(newConfig);
    }

    private void loadPubblicazione() {
        pagine = Controller.getPagPaginePubblicazione(pubblicazione.id_remoto);
        // Must be rebuilt together with pagine, because the keys are positions in that list.
        pagesAreas = new SparseArray<>(pagine.size());
        for(PagPagine p: pagine){
            pagesAreas.put(pagine.indexOf(p),Controller.getPageAreas(p.id_remoto));
        }
        // Picking a publication from the open publication panel toggles that panel off.
        if (btnPubblicazioni.isSelected())
            pubblicazioni(false);

        // Resets to the first page; reloadPubblicazione then reads currentPage back from the pager
        // as 0.
        setupAdapter(true);
        reloadPubblicazione();
        reloadDocumenti();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Puts the pager back on the remembered page when the activity comes back, for example
        // after a document viewer closes.
        viewPager.setCurrentItem(currentPage);
    }

    private void reloadDocumenti() {
        boolean currentDoc = isDocumenti;
        isDocumenti = true;
        // docForP is null until reloadData first finds a page, and in that case the button bar is
        // hidden.
        if (docForP!=null&&docForP.size()>0) {

            containerButton.setVisibility(View.VISIBLE);
        }
        else containerButton.setVisibility(View.INVISIBLE);


        isDocumenti = currentDoc;
    }

    private void reloadData() {
        ArrayList<Integer> list = new ArrayList<>();
        // With no pages, or currentPage past the end, nothing is refreshed and docForP keeps its
        // previous value.
        if (pagine.size()>currentPage){
            list.add(pagine.get(currentPage).id_remoto);
            // When a right page is set, its documents are added to the same query, so docForP
            // covers both pages.
            if(currentRightPage!=-1){
                Log.d(TAG, "current right: " + currentRightPage);
                list.add(this.pagine.get(currentRightPage).id_remoto);
            }
            docForP = Controller.getPagDocumentPage(list);
            // With the attachments panel open, an empty result toggles the panel off; otherwise
            // the list is rebuilt from the new docForP.
            if(btnAllegati.isSelected()){
                if(docForP.size()<=0)
                    allegati(false);
                else
                    reloadViewExtra();
            }

            // Example: three documents give the active icon, alpha 1, an enabled button and the
            // text "3"; zero documents give the plain icon, alpha 0.3, a disabled button and an
            // empty counter.
            btnAllegati.setBackground(
                    docForP.size()==0 ?
                            getResources().getDrawable(R.drawable.preview_links) :
                            getResources().getDrawable(R.drawable.preview_links_active)
            );
            float alpha = docForP.size()==0?0.3f:1.f;
            btnAllegati.setAlpha(alpha);
            btnAllegati.setEnabled(docForP.size()!=0);
            numDocumentiText.setText(docForP.size()==0?"":docForP.size()+"");
            refreshLblDocumento();
            reloadDocumenti();
        }
    }

    private void refreshLblDocumento() {
        // Example: item 2 of a 10-page publication reads "name 3/10"; with duePagine set, the same
        // item reads "name 5/10".
        String nPage = !duePagine ? Integer.toString(viewPager.getCurrentItem()+1) :
                Integer.toString(viewPager.getCurrentItem()*2+1);
        lblDocumento.setText(pubblicazione.bquadro_nome+" "+nPage+"/"+pagine.size());
    }

    private void reloadPubblicazione() {
        currentPage = viewPager.getCurrentItem();
        // The right page is set only if it exists, e.g. currentPage 4 with 5 pages leaves none.
        if (duePagine && currentPage + 1 < pagine.size()) {
            currentRightPage = currentPage + 1;
        }

    }

    /**
     * bool is true for a user click, which first closes any other open panel; otherwise the call
     * only toggles the thumbnail panel.
     */
    private void Preview(boolean bool) {
        isDocumenti = false;
        isPreview = true;

        if(bool){
            if (btnPubblicazioni.isSelected())
                pubblicazioni(false);
            if (btnAllegati.isSelected())
                allegati(false);
        }

        if (btnPreview.isSelected()) {
            btnPreview.setSelected(false);
            recyclerView.setVisibility(View.INVISIBLE);
            ContextCompat.getDrawable(this,R.drawable.preview_pages).setColorFilter(null);
        }
        else {
            btnPreview.setSelected(true);
            ContextCompat.getDrawable(this,R.drawable.preview_pages).setColorFilter(ContextCompat.getColor(this,R.color.color_primary), PorterDuff.Mode.SRC_ATOP);
            // The adapter gets currentPage so the current page is marked.
            adapterPagine = new AdapterRVPagine(pagine,this,currentPage,false);
            recyclerView.setAdapter(adapterPagine);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    private void pubblicazioni(boolean bool) {
        isDocumenti = false;
        isPreview = false;

        if(bool){
            if (btnPreview.isSelected())
                Preview(false);
            if (btnAllegati.isSelected())
                allegati(false);
        }

        // Both other buttons are deselected whichever way this panel toggles.
        btnPreview.setSelected(false);
        btnAllegati.setSelected(false);

        if (btnPubblicazioni.isSelected()) {
            btnPubblicazioni.setSelected(false);
            recyclerView.setVisibility(View.INVISIBLE);
            ContextCompat.getDrawable(this,R.drawable.preview_library).setColorFilter(null);

        }
        else {
            btnPubblicazioni.setSelected(true);
            ContextCompat.getDrawable(this,R.drawable.preview_library).setColorFilter(ContextCompat.getColor(this,R.color.color_primary), PorterDuff.Mode.SRC_ATOP);

            // If the current publication is not in allPub, posizionePub stays -1; with duplicate
            // ids, the last match wins.
            int posizionePub = -1;
            for(int i = 0;i<allPub.size();i++){
                if(allPub.get(i).id_remoto.equals(pubblicazione.id_remoto))
                    posizionePub = i;
            }

            // The adapter lists the first pages from getPrimePagineCategoria but is given a
            // position found in allPub, so the highlight matches only while both lists have the
            // same order.
            adapterPagine = new AdapterRVPagine(Controller.getPrimePagineCategoria(),this,posizionePub,true);
            recyclerView.setAdapter(adapterPagine);
            recyclerView.setVisibility(View.VISIBLE);
        }


    }

    private void allegati(boolean bool) {
        isDocumenti = true;
        isPreview = false;

        if(bool){
            if (btnPreview.isSelected())
                Preview(false);
            if (btnPubblicazioni.isSelected())
                pubblicazioni(false);
        }

        if (btnAllegati.isSelected()) {
            btnAllegati.setSelected(false);
            recyclerView.setVisibility(View.INVISIBLE);
        }
        else {
            btnAllegati.setSelected(true);
            // Refreshes docForP for the current page or pages before the list adapter is built
            // from it.
            reloadData();
            AdapterRVDocumenti adapterDocumenti = new AdapterRVDocumenti(this,docForP);
            recyclerView.setAdapter(adapterDocumenti);
            recyclerView.setVisibility(View.VISIBLE);
        }
        btnPreview.setSelected(false);
        btnPubblicazioni.setSelected(false);
    }

    public void changePubblicazioneFromMenu(int position) {
        pubblicazione = allPub.get(position);
        // loadPubblicazione returns to page 0 first; reloadData then refreshes documents, buttons
        // and the label for the new publication.
        loadPubblicazione();
        reloadData();
    }

    private void Alert(){
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Attenzione!");
        builder.setMessage("Non posso aprire il pdf");
        builder.setCancelable(true);
        builder.create().show();

    }

    public void selectedDocumento(int position) {
        // position indexes docForP, which is the list AdapterRVDocumenti was built from, so
        // docForP must not change between showing the list and this call.
        PagDocumenti doc = docForP.get(position);

        // Each recognised type opens ActivityVisualizzazioneDocumenti with the document and one
        // boolean extra that names the mode; any other type falls through and nothing opens.
        switch (Util.getFileType(doc.bquadro_file)) {
            case Controller.EXTENSION_PDF:
                Intent i = new Intent (this,ActivityVisualizzazioneDocumenti.class);
                i.putExtra("documento",doc);
                i.putExtra("pdf",true);
                startActivity(i);
                break;

            case Controller.EXTENSION_LINK:
                i = new Intent (this,ActivityVisualizzazioneDocumenti.class);
                i.putExtra("documento",doc);
                i.putExtra("link",true);
                startActivity(i);
                break;

            case Controller.EXTENSION_VIDEO:
                i = new Intent (this,ActivityVisualizzazioneDocumenti.class);
                i.putExtra("documento",doc);
                i.putExtra("video",true);
                startActivity(i);
                break;

            case Controller.EXTENSION_IMMAGINE:
                i = new Intent (this,ActivityVisualizzazioneDocumenti.class);
                i.putExtra("documento",doc);
                i.putExtra("immagine",true);
                startActivity(i);
                break;
        }


    }

    private void reloadViewExtra() {
        // Replaces the list contents with the current docForP without changing whether the list is
        // visible.
        AdapterRVDocumenti adapterDocumenti = new AdapterRVDocumenti(this,docForP);
        recyclerView.setAdapter(adapterDocumenti);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        currentPage = viewPager.getCurrentItem();
        // A swipe always drops the right-hand page, so only the new page's documents are loaded.
        currentRightPage = -1;
        reloadDocumenti();
        reloadData();

        // The open thumbnail panel is rebuilt so that its marked page follows the swipe.
        if(btnPreview.isSelected()){
            adapterPagine = new AdapterRVPagine(pagine,this,currentPage,false);
            recyclerView.setAdapter(adapterPagine);
        }
    }

    public void changePageFromMenu(int idPagina) {
        // idPagina is used as a position in pagine. With duePagine set, 5 becomes item 2 and right
        // page 3, provided pagine has more than 3 entries.
        if (!duePagine)
            currentPage = idPagina;
        else {
            currentPage = idPagina / 2;
            if (currentPage + 1 < pagine.size())
                currentRightPage = currentPage + 1;
        }
        // If the item changes, onPageSelected runs before this returns and clears currentRightPage.
        viewPager.setCurrentItem(currentPage);
        reloadData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected boolean hasDefaultMenu() {
        return false;
    }

    @Override
    protected boolean hasToolbarElevation() {
        return false;
    }

    @Override
    public void onPageClicked() {
        // First closes whichever panel is open, then toggles the button bar.
        if(btnAllegati.isSelected())
            allegati(false);
        if(btnPreview.isSelected())
            Preview(false);
        if(btnPubblicazioni.isSelected())
            pubblicazioni(false);

        // isShown is true only when the bar and all its ancestors are visible; showing the bar
        // also hides the list.
        if (containerButton.isShown())
            containerButton.setVisibility(View.INVISIBLE);
        else {
            containerButton.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageAreaClicked(PagAree pageArea) {
        // Opens the product list only when at least one of the area's elements has a product that
        // Controller can find; otherwise the tap does nothing.
        if(PagAree.getValidElements(pageArea.id_remoto).size()>0)
            ProductsForPageAreaActivity.start(this,pageArea);
    }
}
