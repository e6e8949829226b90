package it.ixvavo.bquadroapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the app from its launcher and follows the screens it opens, as the system would. */
public final class Screens {

    private Screens() {
    }

    /** The manifest's launcher activity, created, started and resumed. */
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    /** The activity that the intent names, created, started and resumed. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(Duration.ZERO);
        return activity;
    }

    /** The next activity that this one started; fails when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        }
        return open(intent);
    }

    /** The activity as the user comes back to it from a screen that covered it: paused, stopped, then started and resumed again. */
    public static void back(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnRestart(activity);
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
        idle(Duration.ZERO);
    }

    /** Runs the main looper's tasks due within the given time. */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** The list laid out, tall enough for a few dozen items, with its item views bound and ready to be tapped. */
    public static RecyclerView laidOut(RecyclerView list) {
        // Again until every item is shown: a layout may start item animations, which end in the time run between.
        for (int i = 0; i < 2 || i < 20 && list.getAdapter() != null && list.getChildCount() != list.getAdapter().getItemCount(); i++) {
            idle(Duration.ofMillis(500));
            layout(list);
        }
        idle(Duration.ofMillis(50)); // the items' pending data bindings run on the next frame
        layout(list); // that frame laid the list out again at the window's height
        return list;
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
    }

    /** The text of the given view in each item the list shows, in order (an AdapterView's items from its adapter). */
    public static List<String> texts(ViewGroup list, int textId) {
        List<String> texts = new ArrayList<>();
        if (list instanceof AdapterView) {
            AdapterView<?> items = (AdapterView<?>) list;
            for (int i = 0; i < items.getAdapter().getCount(); i++) {
                View item = items.getAdapter().getView(i, null, items);
                texts.add(((TextView) item.findViewById(textId)).getText().toString());
            }
            return texts;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
