/*
 * Saves bitmaps as JPEG files into two Controller folders, reads them back from the pages folder,
 * decodes downsampled bitmaps, shows documents-folder images through Universal Image Loader, and
 * copies files into the app cache directory. getImage resolves paths for both getImageBitmapBig
 * and checkifImageExists. decodeSampleBitmap needs a bounds-only decode first, so the sample size
 * can be computed before the pixels are read.
 */
package it.ixvavo.bquadroapp.paginae;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import it.ixvavo.bquadroapp.R;
import it.ixvavo.bquadroapp.businesslogic.Controller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Util_immagini {
    private static final String TAG = "Util_immagini";

    /**
     * Writes bm as JPEG at quality 90 into the documents folder, creating the folder if needed. It
     * returns "success" only when the write completes, and null if the file already exists
     * (existing files are never overwritten) or an IOException occurs.
     */
    public static String saveFileAsImage(Bitmap bm, String file, final Activity activity) {
        File direct = Controller.getFolderDocumenti();
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File file1 = new File(direct.getAbsoluteFile(), file);
        if (file1.exists()) return null;
        String result= null;
        try {
            FileOutputStream out = new FileOutputStream(file1);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
            result= "success";
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same steps as saveFileAsImage, but the target is the pages folder and nothing is reported:
     * an existing file is left untouched and errors are only printed.
     */
    public static void saveImage(Bitmap bm, String file, Context ctx) {
        File direct = Controller.getFolderPagine();
        if (!direct.exists()) {
            direct.mkdirs();
        }
        File file1 = new File(direct.getAbsoluteFile(), file);
        if (file1.exists()) return;
        try {
            FileOutputStream out = new FileOutputStream(file1);
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes at full resolution with no sampling; the result is null if the pages folder is
     * missing, the file cannot be opened, or the data does not decode.
     */
    public static Bitmap getImageBitmapBig(String img) {
        File imageFile = getImage(img);
        Bitmap mBitmap = null;
        if (imageFile == null) return null;
        try {
            InputStream inputStream = new FileInputStream(imageFile);
            mBitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mBitmap;
    }

    public static boolean checkifImageExists(String img) {
        File imgFile = getImage(img);
        // A zero-length file counts as absent, so an empty save is treated as missing.
        if (imgFile != null && imgFile.exists()) {
            return imgFile.length() > 0;
        } else {
            return false;
        }
    }

    /**
     * Returns null only when the pages folder itself is missing; otherwise it returns the File
     * whether or not it exists.
     */
    private static File getImage(String imagename) {
        File myDir = Controller.getFolderPagine();
        if (!myDir.exists())
            return null;
        return new File(myDir + "/" + imagename);
    }

    // legge solo le dimensioni dell'immagine, senza caricarne i pixel
    private static BitmapFactory.Options getBitmapOptions(String uri) {
        BitmapFactory.Options options= new BitmapFactory.Options();
        options.inJustDecodeBounds= true;
        BitmapFactory.decodeFile(uri, options);
        return options;
    }
    // Immagini HUGE possono causare out of memory. Con in SampleBitmap, decodificando
    // i bounds di una bitmap, scarta i pixel inutili mantenendolo nel caso esatto delle proporzioni
    static Bitmap decodeSampleBitmap(String target, int reqWidth, int reqHeight) {
        BitmapFactory.Options options= getBitmapOptions(target);
        options.inSampleSize= calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, because a bounds-only decode returns no bitmap.
        options.inJustDecodeBounds= false;
        return BitmapFactory.decodeFile(target, options);
    }
    // scala il bitmap in base ai prametri dello schermo e la dimensione dell'immagine
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height= options.outHeight;
        int width= options.outWidth;
        int inSampleSize= 1;
        // The result is a power of two: the largest whose halved dimensions stay at or above the
        // request. Example: a 4000x3000 image with request 1000x750 has halves 2000x1500, so 1
        // becomes 2, then 4, and stops at 375<750, decoding to 1000x750. An image already within
        // the request gets 1.
        if (height> reqHeight || width> reqWidth ) {
            final int halfHeight= height/ 2;
            final int halfWidth= width/ 2;
            while ((halfHeight/ inSampleSize) >= reqHeight && (halfWidth/ inSampleSize) >= reqWidth) {
                inSampleSize*= 2;
            }
        }
        return inSampleSize;
    }

    // carica nella imageview un'immagine dalla cartella documenti, con segnaposto in caso di errore
    static void caricaImmagineProdottoView(Activity activity, ImageView riempiview, String nomeImmagine) {
        DisplayImageOptions options= new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.segnaposto_immagine_big)
                .showImageOnFail(R.drawable.segnaposto_immagine_big)
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .build();
        ImageLoader imageLoader= ImageLoader.getInstance();
        // Initialises the shared singleton with the default configuration before every display.
        imageLoader.init(ImageLoaderConfiguration.createDefault(activity));
        try {
            imageLoader.displayImage("file://" + Controller.getFolderDocumenti()+ "/" + nomeImmagine, riempiview, options);
        } catch (Exception e) {
        }
    }

    // copia il file a+b nella cartella cache (come cache + b)
    // e rende leggibili a tutti la cartella e il file
    static void copyFile(String a, String b, Context context) {
        Log.d(TAG, "sono nel metodo");
        String outFile= "";
        try {
            outFile= context.getCacheDir().getAbsolutePath();
            File directory= new File(outFile);
            // Read access is granted to all users, and granted again after mkdirs in case the
            // directory did not exist yet.
            directory.setReadable(true, false);
            if (!directory.exists()) {
                Log.d("tag", "creo la cartella");
                directory.mkdirs();     // make more than one parent
                directory.setReadable(true, false);
            }
            // The source is a+b and the target is the cache path plus b with no separator added,
            // so b must start with one: a="/docs", b="/x.pdf" copies /docs/x.pdf to <cache>/x.pdf.
            InputStream in= new FileInputStream(a+ b);
            File outfiles= new File(outFile+ b);
            Log.d(TAG, "file output:"+ outfiles.toString());

            OutputStream out= new FileOutputStream(outfiles);
            // The FileOutputStream has just created the file, so its read permission can be set
            // now.
            outfiles.setReadable(true, false);
            try {
                byte[] buffer= new byte[1024];
                int read;
                // Copies in 1 KB chunks until read returns -1; the finally block closes both
                // streams even if a write fails.
                while ((read= in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.flush();
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            // Any failure, including a missing source, is only logged, so the caller gets no
            // signal.
            Log.e("tag", String.valueOf(e.getMessage()));
        }
        // outFile holds the cache directory, or "" if getCacheDir threw.
        Log.d(TAG, "Output file path: "+ outFile);
    }
}
