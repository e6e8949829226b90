/*
 * Runs the app from its launcher activity against the server that Shop.server resets. For each
 * screen it reaches, it logs the class name, the title and the visible texts, and saves a PNG of
 * the window. After the launcher, three seconds of main-looper time let the splash start its next
 * screen. If that screen is a BannerActivity, its close button is tapped and the screen it opens
 * is shown too.
 */
package it.ixvavo.bquadroapp;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

import it.ixvavo.bquadroapp.ui.banner.BannerActivity;

/**
 * The README's start command: the manifest's launcher and application under Robolectric, with the shop's stand-in
 * server. Prints what each screen reached shows and writes a screenshot of it under target/screens/.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Numbers the screenshots in the order they are taken. The first is 01, so the file names sort
     * in the order the screens were reached.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        Shop.server();
        Activity screen = Screens.launch();
        show(screen);
        // Gives the splash's queued start of its next screen time to run. Screens.next then throws
        // an AssertionError if no activity was started.
        Screens.idle(Duration.ofSeconds(3));
        screen = Screens.next(screen);
        show(screen);
        if (screen instanceof BannerActivity) {
            screen.findViewById(R.id.close_container).performClick();
            show(Screens.next(screen));
        }
    }

    private void show(Activity activity) throws Exception {
        // One more second of looper time lets the screen settle and lay out its window before it
        // is read and drawn.
        Screens.idle(Duration.ofSeconds(1));
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + activity.getTitle() + texts);
        // The bitmap takes its size from the laid-out decor view. A width or height of zero would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and mkdirs below creates target/screens
        // when it is missing.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + file);
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped with its whole subtree, so only what the screen
        // shows is printed. The walk is depth-first, in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
