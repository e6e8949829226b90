package it.ixvavo.bquadroapp.paginae;

import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.WindowManager;

public class Util {

    //estrae dal nome del file la parte dopo l'ultimo punto (e' l'estensione)
    static String getFileNameEnd(String nome) {
        // A name without dots yields the whole name; "a.tar.gz" yields "gz".
        String[]split= nome.split("\\.");
        return split[split.length -1];
    }

    static int getFileType(String nome) {
        // Empty or null gives 4, unlike 3 for an unknown extension; matching is case-sensitive, so
        // "PDF" gives 3.
        if (TextUtils.isEmpty(nome)) return 4;
        String estensione= getFileNameEnd(nome);
        switch (estensione) {
            case "pdf":
                return 1;
            case "mp4":
                return 2;
            case "m4v":
                return 2;
            case "mov":
                return 2;
            default: return 3;
        }
    }

    static Point dimensionScreen(Context context) {
        Point size= new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(size);
        return size;
    }

}
