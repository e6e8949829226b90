// Stand-in for the unserved library AndroidPdfViewer. There is no PDF renderer here: load only
// checks the file (it must exist and start with "%PDF") and reports a failure to the
// OnErrorListener; a valid PDF is accepted and shown as nothing more than this empty view.
// The display options are accepted and have no effect (stubs/, see README).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public class PDFView extends View {

    private static final byte[] PDF_SIGNATURE = "%PDF".getBytes(StandardCharsets.US_ASCII);

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeVertical(boolean swipeVertical) {
        // Pages are not drawn, so there is no scroll direction to change.
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /**
     * Checks the document: a missing or unreadable file, or one that is not a PDF, is passed to
     * the listener (if any).
     */
    private void load(File file, OnErrorListener onErrorListener) {
        try {
            if (!file.isFile()) {
                throw new FileNotFoundException(file.getPath() + " not found");
            }
            byte[] header = new byte[PDF_SIGNATURE.length];
            int read = 0;
            try (InputStream in = new FileInputStream(file)) {
                while (read < header.length) {
                    int n = in.read(header, read, header.length - read);
                    if (n < 0) break;
                    read += n;
                }
            }
            if (read < header.length || !Arrays.equals(header, PDF_SIGNATURE)) {
                throw new IOException(file.getPath() + " is not a PDF document");
            }
        } catch (IOException e) {
            if (onErrorListener != null) {
                onErrorListener.onError(e);
            }
        }
    }

    /**
     * The options chained by callers before load. Only the error listener is used.
     */
    public class Configurator {

        private final File file;
        private OnErrorListener onErrorListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator enableDoubletap(boolean enableDoubletap) {
            return this;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator onError(OnErrorListener onErrorListener) {
            this.onErrorListener = onErrorListener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public void load() {
            PDFView.this.load(file, onErrorListener);
        }
    }
}
