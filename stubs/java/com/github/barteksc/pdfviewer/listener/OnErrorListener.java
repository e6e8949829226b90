// Stand-in for the unserved library AndroidPdfViewer: receives the reason a document could not
// be loaded by PDFView (stubs/, see README).
package com.github.barteksc.pdfviewer.listener;

public interface OnErrorListener {

    void onError(Throwable t);
}
