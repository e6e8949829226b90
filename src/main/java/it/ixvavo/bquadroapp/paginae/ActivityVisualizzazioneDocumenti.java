/*
 * Shows one PagDocumenti, passed as the serializable "documento" extra, in a WebView, PDF viewer,
 * video view or zoomable image view, chosen by the link, pdf, video and immagine boolean extras.
 * PDF and video files are opened only after isInFolderDocumenti confirms that the name resolves
 * inside Controller.getFolderDocumenti(). Sharing is enabled only when bquadro_mail is 1.
 * inviaMail sends a link as plain text. For a file, it copies the document and builds an
 * attachment intent whose MIME type comes from the flags and the file extension.
 */
package it.ixvavo.bquadroapp.paginae;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.teltevel.gmailattach.UtilsMail;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.model.paginae.PagDocumenti;

import java.io.File;
import java.io.IOException;

public class ActivityVisualizzazioneDocumenti extends Activity implements OnErrorListener {

    private final static String TAG = "VisulizzazioneDocumenti";
    PagDocumenti documento;

    private boolean link, pdf, video, immagine;

    /**
     * inviaMail compares this with bquadro_dimensione; larger documents get an alert instead of
     * being attached.
     */
    private static final int MAX_DIM_MAIL = 7;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_visualizzazione_documenti);

        WebView web = findViewById(R.id.webView);
        PDFView pdfView = findViewById(R.id.pdfView);
        VideoView videoView = findViewById(R.id.videoView);
        TouchImageView imgView = findViewById(R.id.touchView);

        Intent i = getIntent();
        // documento must be present, because its fields are read without checks below.
        this.documento = (PagDocumenti) i.getSerializableExtra("documento");
        this.link = i.getBooleanExtra("link", false);
        this.pdf = i.getBooleanExtra("pdf", false);
        this.video = i.getBooleanExtra("video", false);
        this.immagine = i.getBooleanExtra("immagine", false);

        View btnContainer = findViewById(R.id.buttonCloseDocumentContainer);
        View btnClose = findViewById(R.id.buttonCloseDocument);

        // Both the container and the close button end the activity.
        btnContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        Button btnCondividi = findViewById(R.id.btnCondividi);
        // bquadro_mail is an Integer, and the null check guards the unboxing in ==; when sharing
        // is disabled, the button is also faded to 10% opacity.
        if (documento.bquadro_mail != null && documento.bquadro_mail == 1) {
            btnCondividi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    inviaMail();
                }
            });
        } else {
            btnCondividi.setEnabled(false);
            btnCondividi.setAlpha(0.1f);
        }

        TextView testo = findViewById(R.id.textNomeDocumento);


        // The WebView loads bquadro_link for every type, but it only becomes visible when link is
        // set.
        web.loadUrl(documento.bquadro_link);
        testo.setText(documento.bquadro_nome);

        if (link) {
            web.setVisibility(View.VISIBLE);

            web.getSettings().setJavaScriptEnabled(true);
            // Returning true after loadUrl keeps followed links inside this WebView; load errors
            // are shown as a short toast with their description.
            web.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;

                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {

                    Toast.makeText(getApplicationContext(), description, Toast.LENGTH_SHORT).show();

                }

            });


        }

        // PDF and video need the file name to resolve inside the documents folder; otherwise their
        // views stay hidden.
        if (pdf && isInFolderDocumenti(documento.bquadro_file)) {
            pdfView.setVisibility(View.VISIBLE);
            String path = Controller.getFolderDocumenti() + "/" + documento.bquadro_file;
            File pdfFile = new File(path);

            pdfView.setSwipeVertical(true);
            // Loading errors are passed to this activity's onError; annotations are not rendered.
            pdfView.fromFile(pdfFile)
                    .enableDoubletap(true)
                    .defaultPage(1)
                    .onError(this)
                    .enableAnnotationRendering(false)
                    .password(null)
                    .load();

        }

        if (video && isInFolderDocumenti(documento.bquadro_file)) {
            videoView.setVisibility(View.VISIBLE);

            View container = findViewById(R.id.containerAllegati);
            container.setBackgroundColor(ContextCompat.getColor(this, R.color.col_nero));
            MediaController mediaController = new MediaController(this) {
                @Override
                public void show() {
                    super.show();

                }

                @Override
                public void hide() {
                    super.hide();

                }
            };

            mediaController.setAnchorView(videoView);

            videoView.setMediaController(mediaController);

            // Playback starts at once, with the controller anchored to the video view and a black
            // background.
            videoView.setVideoPath(Controller.getFolderDocumenti() + "/" + documento.bquadro_file);
            videoView.start();
        }


        if (immagine) {
            imgView.setVisibility(View.VISIBLE);
            View container = findViewById(R.id.containerAllegati);
            container.setBackgroundColor(ContextCompat.getColor(this, R.color.col_nero));
            // Image documents are loaded by Util_immagini from the stored file name, on the same
            // black background as video.
            Util_immagini.caricaImmagineProdottoView(this, imgView, documento.bquadro_file);
        }

    }

    private void inviaMail() {

        // A link is shared as plain text with the URL in the body, so no local file is needed.
        if (link) {
            String oggetto = getResources().getString(R.string.subject_mail_link);
            oggetto += " " + documento.bquadro_nome;

            String messaggio = getResources().getString(R.string.message_mail_link);
            messaggio += " " + documento.bquadro_link;

            Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
            emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, oggetto);
            emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, messaggio);
            emailIntent.setType("text/plain");
            try {
                startActivity(emailIntent);
            } catch (Exception e) {
                Alert(getResources().getString(R.string.noApp));
            }


        } else {
            String oggetto = getResources().getString(R.string.subject_mail);
            oggetto += " " + documento.bquadro_nome;

            String messaggio = getResources().getString(R.string.message_mail);
            messaggio += " " + documento.bquadro_nome;

            // The size check runs first, so an oversized file is refused even when it is present.
            // A name outside the documents folder builds no intent and shows no message.
            if (documento.bquadro_dimensione > MAX_DIM_MAIL) {
                Alert(getResources().getString(R.string.elemento_troppo_grande));
            } else if (isInFolderDocumenti(documento.bquadro_file)) {
                // The document is copied through Util_immagini before UtilsMail builds the
                // attachment intent from the same file name.
                Util_immagini.copyFile(Controller.getFolderDocumenti().getAbsolutePath(), "/" + documento.bquadro_file, this);


                Intent emailIntent = UtilsMail.getSendEmailIntent(this, null,
                        oggetto, messaggio, documento.bquadro_file);

                // The type set by UtilsMail is overridden: PDF gets application/pdf, and images or
                // videos get a type from the extension, e.g. "clip.mov" gives video/quicktime;
                // extensions not in the switch keep the type UtilsMail set.
                if (pdf) {
                    emailIntent.setType("application/pdf");
                }

                if (immagine || video) {
                    switch (Util.getFileNameEnd(documento.bquadro_file)) {
                        case ("png"):
                            emailIntent.setType("image/png");
                            break;
                        case ("jpg"):
                            emailIntent.setType("image/jpeg");
                            break;
                        case ("gif"):
                            emailIntent.setType("image/gif");
                            break;
                        case ("m4v"):
                            emailIntent.setType("video/x-m4v");
                            break;
                        case ("mp4"):
                            emailIntent.setType("video/mp4");
                            break;
                        case ("mov"):
                            emailIntent.setType("video/quicktime");
                            break;
                    }

                }
                // If no installed app handles the intent, the exception is caught and an alert is
                // shown.
                try {
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                    Alert(getResources().getString(R.string.noApp));
                }

            }
        }

    }

    /**
     * Both paths are made canonical, so ".." segments are resolved before the prefix test. With
     * base /d/docs, the name "../x.pdf" gives /d/x.pdf and returns false. The separator added to
     * the base also rejects a sibling such as /d/docs2. A null name or an IOException returns
     * false.
     */
    private static boolean isInFolderDocumenti(String nomeFile) {
        if (nomeFile == null) {
            return false;
        }
        try {
            File base = Controller.getFolderDocumenti().getCanonicalFile();
            File target = new File(base, nomeFile).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private void Alert(String msg) {
        AlertDialog.Builder a_builder = new AlertDialog.Builder(this);
        a_builder.setTitle("Attenzione!");
        a_builder
                .setMessage(msg)
                .setCancelable(true)
                .setNegativeButton("Ok", null);
        AlertDialog alert = a_builder.create();
        alert.show();
    }

    @Override
    public void onError(Throwable t) {
        Log.e(TAG, "Errore pdf", t);
        Toast.makeText(this, "Errore pdf", Toast.LENGTH_LONG).show();
    }
}
