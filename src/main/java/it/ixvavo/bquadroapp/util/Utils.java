/*
 * Static helpers shared across the app. They keep no state of their own. Each one works only from
 * its arguments, the platform APIs and Controller or HttpHandler. The nested Intents and Graphics
 * classes group the helpers that open other apps and the helpers that convert sizes or tint menu
 * icons.
 */
package it.ixvavo.bquadroapp.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import it.ixvavo.bquadroapp.BuildConfig;
import it.ixvavo.bquadroapp.businesslogic.Controller;
import it.ixvavo.bquadroapp.businesslogic.CosmoApplication;
import it.ixvavo.bquadroapp.sync.HttpHandler;

public class Utils {

    /** Sent as "source" to the server: the app's target flavor. */
    public static final String APP_NAME = BuildConfig.FLAVOR_target;

    /** The lastSync that Check sends instead of the stored one while testSync() is on. */
    public static final String TEST_LASTSYNC = "2000-01-01 00:00:00";

    /** The full-sync test switch of Check; off in this build. */
    public static boolean testSync() {
        return false;
    }

    /** The SHA-1 of the text's UTF-8 bytes as 40 lower-case hex digits, as the server stores passwords. */
    public static String SHA1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x on a signed byte prints its low 8 bits as two hex digits, so -1 gives ff
                // and 15 gives 0f; the 20-byte digest gives 40 characters.
                hex.append(String.format(Locale.US, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // The Java platform must provide SHA-1, so this is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }

    public static CosmoApplication getCosmoApplication(Context context) {
        // Throws ClassCastException if the application object is not a CosmoApplication.
        return (CosmoApplication) context.getApplicationContext();
    }

    /** The server's resizer URL for the image, e.g. 300 x 200 px, neither cropped nor enlarged. */
    public static String getResizedImageUrl(String image, float width, float height) {
        // Image strings that start with http are sent with the external flag set to 1; any other
        // string is sent with 0.
        int external = image.startsWith("http") ? 1 : 0;
        // The format must take the encoded image, width, height and then three integers, in that
        // order. Locale.US keeps the number formatting the same on every device locale.
        return String.format(Locale.US, HttpHandler.resizerURL, Uri.encode(image), width, height, 0, external, 0);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static void hideSoftKeyboard(Activity activity) {
        // Without a focused view there is no window token to close the keyboard from, so nothing
        // is done.
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public static boolean isConnect(Activity activity) {
        return Controller.isOnline(activity);
    }

    public static boolean isEmailValid(String email) {
        // Null gives false instead of throwing, and the platform pattern must match the whole
        // string.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public static Spanned stripHtml(String html) {
        // Null becomes an empty string, so callers get an empty Spanned rather than an exception.
        return Html.fromHtml(html == null ? "" : html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static class Intents {

        public static void openUrl(Context context, String url) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }

        /** Opens the YouTube video with that id, in the app if there is one, else in the browser. */
        public static void openYouTubeVideo(Context context, String id) {
            Intent app = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + id));
            // Checks that an installed app handles the vnd.youtube scheme before starting it,
            // which avoids ActivityNotFoundException.
            if (app.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(app);
            } else {
                openUrl(context, "https://www.youtube.com/watch?v=" + id);
            }
        }
    }

    public static class Graphics {

        public static float dp2px(Resources resources, float dp) {
            // Uses the device density, e.g. 16 dp at density 2.0 gives 32 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
        }

        public static class Menus {

            public static void tintAllIcons(Menu menu, int color) {
                for (int i = 0; i < menu.size(); i++) {
                    Drawable icon = menu.getItem(i).getIcon();
                    if (icon != null) {
                        // mutate gives this icon its own state, so the filter does not spread to
                        // other uses of the same drawable. SRC_ATOP keeps the icon's alpha and
                        // fills it with the color.
                        icon.mutate().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
                    }
                }
            }
        }
    }
}
