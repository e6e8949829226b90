/*
 * Shows a grid of categories and publications read through Controller, and downloads a
 * publication's page images and documents when it is tapped while Controller still reports it as
 * new. onResume and configuration changes both call loadData. loadData rebuilds final_array with
 * categories first, then publications, pads it with null cells so the grid fills a minimum number
 * of rows, and hands it to MixedElementAdapter. A tap opens ActivityDocumento for a publication
 * that is not new, opens a nested ActivityPubblicazioni for a category, and otherwise starts a
 * TaskDownload. Controller.inDownload holds the adapter row ids of downloads that are running;
 * each task removes its id and rebuilds the adapter when it finishes.
 */
package it.ixvavo.bquadroapp.paginae;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.CosmoElement;
import it.ixvavo.bquadroapp.model.paginae.PagCategorie;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;
import it.ixvavo.bquadroapp.model.paginae.PagPagine;
import it.ixvavo.bquadroapp.model.paginae.PagPubblicazioni;
import it.ixvavo.bquadroapp.ui.core.CoreActivity;
import it.ixvavo.bquadroapp.ui.widget.text.BquadroTextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class ActivityPubblicazioni extends CoreActivity implements AdapterView.OnItemClickListener{
    private final static String TAG = "ActivityPubblicazioni";


    private GridView grid;
    /**
     * Stays null when the activity is started without the extra, which makes loadData show the top
     * level; once read it is kept for later loadData calls.
     */
    private Integer idCategoria;

    private ArrayList<PagPubblicazioni> pubblicazioni;
    /**
     * Grid contents in display order: categories, then publications, then null placeholders for
     * empty cells; it is rebuilt from scratch on every loadData call.
     */
    private ArrayList<CosmoElement> final_array;

    BquadroTextView label;

    boolean main;

    /**
     * Starts the top-level view: with no idCategoria extra, loadData lists the categories from
     * getAllPagCategoriePiene plus the publications in category 0.
     */
    public static void start(Activity activity) {
        Intent i = new Intent(activity, ActivityPubblicazioni.class);
        activity.startActivity(i);
    }

    /**
     * Starts the view for one category; loadData treats a null or non-positive id as the top
     * level.
     */
    public static void start(Activity activity, Integer idCategoria) {
        Intent i = new Intent(activity, ActivityPubblicazioni.class);
        i.putExtra("idCategoria", idCategoria);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_griglia);

        Toolbar toolbar = findViewById(R.id.toolbar);
        label = findViewById(R.id.label);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_offers);


        grid = findViewById(R.id.griglia);

        main = getIntent().getBooleanExtra("main", false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the activity comes to the front, so the grid reflects data changed by
        // downloads or other screens.
        loadData();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reloading recomputes the column count for the new orientation and pads the list again.
        loadData();
    }

    private void loadData() {
        ArrayList<PagCategorie> categorie = new ArrayList<>();
        pubblicazioni = new ArrayList<>();
        final_array = new ArrayList<>();
        if(getIntent().hasExtra("idCategoria")){
            idCategoria = getIntent().getExtras().getInt("idCategoria");
        }

        if(idCategoria!=null && idCategoria>0){
            // The filter is passed as a where-clause fragment on ID_CATEGORIE; inside a category,
            // categorie stays empty, so only publications are shown.
            pubblicazioni = Controller.getAllPagPubblicazioniVisibili(PagPubblicazioni.ID_CATEGORIE + " = " + idCategoria);
        }else{
            categorie = Controller.getAllPagCategoriePiene();
            // At the top level, publications with category 0 are listed after the categories.
            pubblicazioni = Controller.getAllPagPubblicazioniVisibili(PagPubblicazioni.ID_CATEGORIE + " = 0");
        }

        if(categorie.size()>0) {
            final_array.addAll(categorie);
        }
        if(pubblicazioni.size()>0) {
            final_array.addAll(pubblicazioni);
        }



        // The label is visible only while the configured login is not ok.
        if (Controller.getConfig().loginOk()) {
            label.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
        }


        // min_col is a minimum number of rows. Phone portrait gives 2 columns and 3 rows, phone
        // landscape 3 columns and 2 rows, tablet portrait 3 columns and 4 rows, and tablet
        // landscape 4 columns and 3 rows.
        boolean isTablet = Controller.isTablet(this);
        int num_col = 4;
        int min_col = 3;
        if (isTablet) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                num_col = 3;
                min_col = 4;
            }
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                num_col = 2;
            } else {
                num_col = 3;
                min_col = 2;
            }
        }


        grid.setNumColumns(num_col);
        // riempie la griglia con celle vuote fino al numero minimo di righe
        int col_last = final_array.size()%num_col;
        // rows is size divided by num_col, rounded up, then raised to at least min_col.
        int rows = (final_array.size()/num_col)+(col_last>0?1:0);
        rows = min_col > rows ? min_col:rows;
        // Example: 7 items with 3 columns give col_last 1 and rows 3; a minimum of 4 raises rows
        // to 4, so 12 - 7 = 5 nulls are appended. When the rows are already full, no nulls are
        // added.
        boolean totalPage = final_array.size()<rows*num_col;
        if(totalPage){
            int right = rows*num_col - final_array.size();
            for(int k =1; k<=right;k++){
                final_array.add(null);
            }
        }
        caricaAdapter();
        grid.setOnItemClickListener(this);


    }

    /**
     * Builds a new adapter over the current final_array; TaskDownload also calls this after a
     * download so the cells are redrawn.
     */
    private void caricaAdapter() {
        MixedElementAdapter adapter = new MixedElementAdapter(this, final_array);
        grid.setAdapter(adapter);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


        // Null padding cells fall into the else branch, where the null check ignores them; any
        // non-null item that is not a PagCategorie is cast to PagPubblicazioni.
        if (adapterView.getAdapter().getItem(i) != null && !adapterView.getAdapter().getItem(i).getClass().equals(PagCategorie.class)) {
            PagPubblicazioni pubblicazione = (PagPubblicazioni) adapterView.getAdapter().getItem(i);
            if (pubblicazione != null) {
                // A publication that Controller does not report as new is opened by its remote id;
                // a new one is downloaded first.
                if (!Controller.isPagPubblicazioneNew(pubblicazione)) {
                    Intent ii = new Intent(this, ActivityDocumento.class);
                    ii.putExtra("cidPubblicazione", pubblicazione.id_remoto);
                    startActivity(ii);
                } else {
                    // l is the adapter row id. While its id is in inDownload, further taps on the
                    // same cell do nothing; the progress bar shows on the tapped cell view.
                    if (!Controller.inDownload.contains(l)) {
                        view.findViewById(R.id.progressBar).setVisibility(View.VISIBLE);
                        Controller.inDownload.add(l);
                        TaskDownload taskDownload = new TaskDownload(pubblicazione, this, l);
                        taskDownload.execute();
                    }
                }
            }
        } else {
            PagCategorie categoria = (PagCategorie) adapterView.getAdapter().getItem(i);
            if (categoria != null) {
                ActivityPubblicazioni.start(this, categoria.id_remoto);
            }
        }
    }

    /**
     * Works on the AsyncTask background thread. It first fetches each page image of the
     * publication, decodes it and saves it through Util_immagini. It then fetches every document
     * file linked to those pages into Controller.getFolderDocumenti(). It returns the row id it
     * was started with, so onPostExecute can clear that id from inDownload.
     */
    private static class TaskDownload extends AsyncTask<Void, Long, Long> {

        int count;
        /**
         * A weak reference stops a long download from keeping a closed activity alive;
         * parent.get() returns null once the activity has been collected.
         */
        private WeakReference<ActivityPubblicazioni> parent;
        PagPubblicazioni pubblicazione;
        Long posizione;

        private String URLImmagini = "http://catalogo.example//immagini/book_pagine/";
        private String URLDocumenti = "http://catalogo.example//files/documenti/";

        TaskDownload(PagPubblicazioni pubblicazione, ActivityPubblicazioni act, Long posizione) {
            this.pubblicazione = pubblicazione;
            this.parent = new WeakReference<>(act);
            this.posizione = posizione;
        }

        @Override
        protected Long doInBackground(Void... voids) {
            count = 0;

            ArrayList<PagPagine> pagine = Controller.getPagPaginePubblicazione(pubblicazione.id_remoto);
            ArrayList<Integer> id_pagine = new ArrayList<>();
            // Each page is handled on its own: an exception is printed and the loop goes on with
            // the next page. The page id is collected even when its image fails, so that page's
            // documents are still fetched.
            for (PagPagine pagina : pagine) {
                if (pagina != null) {
                    id_pagine.add(pagina.id_remoto);
                    try {
                        URL url = new URL(pagina.bquadro_immagine);
                        String path = pagina.bquadro_immagine;
                        // The saved name is the text after the last '/', e.g. "a/b/p1.jpg" gives
                        // "p1.jpg"; a path with no '/' is kept whole.
                        String file = path.substring(path.lastIndexOf("/") + 1);
                        try (InputStream imgStream = url.openConnection().getInputStream()) {
                            Bitmap img = BitmapFactory.decodeStream(imgStream);
                            Util_immagini.saveImage(img, file, parent.get());
                            count++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            count = 0;
            ArrayList<PagDocumenti> documenti = Controller.getPagDocumentPage(id_pagine);
            for (PagDocumenti documento : documenti
                    ) {
                // Documents with a null or empty file value are only logged and not downloaded.
                if (documento.bquadro_file != null && !documento.bquadro_file.equals("")) {
                    String file = documento.bquadro_file;

                    String nomeDocumento = file.substring(file.lastIndexOf("/") + 1);
                    File dirDocumenti = Controller.getFolderDocumenti();
                    // The documents folder is created if it is missing; if mkdirs fails, this
                    // document is skipped.
                    boolean dirDocumentiCreate = false;
                    if (!dirDocumenti.exists()) {
                        if (dirDocumenti.mkdirs()) {
                            dirDocumentiCreate = true;
                        }
                    } else {
                        dirDocumentiCreate = true;
                    }

                    if (dirDocumentiCreate) {
                        final File myFile = new File(Controller.getFolderDocumenti() + "/" + nomeDocumento);
                        myFile.setReadable(true, false);

                        try {
                            // The remote address appends the whole stored file value to the
                            // documents base URL, while the local copy keeps only its last path
                            // segment.
                            URL url = new URL(URLDocumenti + file);
                            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                            urlConnection.setDoInput(true);
                            urlConnection.connect();
                            try (InputStream inputStream1 = urlConnection.getInputStream();
                                 FileOutputStream fileOutputStream1 = new FileOutputStream(myFile)) {
                                // Copies in 1 MiB chunks until read signals the end of the stream
                                // with -1.
                                byte[] buffer = new byte[1024 * 1024];
                                int bufferLength = 0; // used to store a temporary size of the buffer

                                while ((bufferLength = inputStream1.read(buffer)) > 0) {
                                    fileOutputStream1.write(buffer, 0, bufferLength);
                                }
                            } finally {
                                // disconnect runs after try-with-resources has closed both
                                // streams, including when the copy throws.
                                urlConnection.disconnect();
                            }
                            count++;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Any failure deletes the partly written file, so no truncated
                            // document is left in the folder.
                            myFile.delete();
                        }

                    }
                } else {
                    Log.d(TAG, "Questo è un link");
                }
            }

            return posizione;
        }

        // i metodi on***() girano sul main thread

        @Override
        protected void onPostExecute(Long o) {
            super.onPostExecute(o);

            // Clearing the id lets the cell start a new download; the adapter is rebuilt only if
            // the activity still exists.
            Controller.inDownload.remove(o);
            ActivityPubblicazioni activity = parent.get();
            if (activity != null) {
                activity.caricaAdapter();
            }
        }
    }

}
