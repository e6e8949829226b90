/*
 * Classifies file names by extension into Controller type codes and reads the default display's
 * size in pixels, using package-private static helpers that hold no state.
 */
package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;

import it.ixvavo.bquadroapp.businesslogic.Controller;

public class Util {

    //estrae dal nome del file la parte dopo l'ultimo punto (e' l'estensione)
    static String getFileNameEnd(String nome) {
        String[]split= nome.split("\\.");
        return split[split.length -1];
    }

    static int getFileType(String nome) {
        // Null or empty names count as links, which also keeps the null away from getFileNameEnd.
        if (TextUtils.isEmpty(nome)) return Controller.EXTENSION_LINK;
        String estensione= getFileNameEnd(nome);
        // Matching is case-sensitive: "clip.mov" is a video, but "CLIP.MOV" and any other unknown
        // extension fall through to image.
        switch (estensione) {
            case "pdf":
                return Controller.EXTENSION_PDF;
            case "mp4":
                return Controller.EXTENSION_VIDEO;
            case "m4v":
                return Controller.EXTENSION_VIDEO;
            case "mov":
                return Controller.EXTENSION_VIDEO;
            default: return Controller.EXTENSION_IMMAGINE;
        }
    }

    static Point dimensionScreen(Context context) {
        Point size= new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

}
