/*
 * Runs as one JUnit test whose body walks a chain of screens and whose finally block always takes
 * the client offline and stops the stub databases, even when a screen throws. The helpers below
 * find text views, poll them, name them and render the window.
 */
package com.pellerix.hindirasifal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start under Robolectric, its host here (README: "Start"). With the local databases of
 * stubs/ serving the demo data, it opens the manifest's launcher activity, or the screen that
 * -Dscreen names, and follows each activity that a screen starts. For each screen it waits until
 * the values have arrived, prints the text of each view and saves a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        databases("start");
        try {
            Context context = RuntimeEnvironment.getApplication();
            // An unset or empty property picks the launcher intent; otherwise the name is appended
            // to the package, so -Dscreen=Tula_today opens com.pellerix.hindirasifal.Tula_today.
            String screen = System.getProperty("screen", "");
            Intent intent = screen.isEmpty()
                    ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                    : new Intent(context, Class.forName(context.getPackageName() + "." + screen));
            // The loop ends once a screen has started no activity, because getNextStartedActivity
            // then returns null.
            while (intent != null) {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup drives the activity through create, start and resume, so its listeners are
                // attached before the wait begins.
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                List<TextView> views = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), views);
                // The deadline is ten seconds of wall time; each round advances the main looper by
                // 50 ms and also sleeps 50 ms so that callbacks posted from background threads can
                // arrive, giving at most about 200 rounds.
                long end = System.currentTimeMillis() + 10_000;
                do {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                    Thread.sleep(50);
                } while (anyEmpty(views) && System.currentTimeMillis() < end);
                System.out.println("== " + type.getSimpleName());
                for (TextView view : views) {
                    System.out.println(name(view) + ": " + view.getText());
                }
                save(activity, type.getSimpleName());
                // Only the first activity this screen started is followed; any others it started
                // are left unread.
                intent = shadowOf(activity).getNextStartedActivity();
            }
        } finally {
            // The client goes offline before the databases it is connected to are stopped.
            Firebase.goOffline();
            databases("stop");
        }
    }

    private static void databases(String command) throws Exception {
        int status = new ProcessBuilder("bash", "stubs/databases.sh", command).inheritIO().start().waitFor();
        if (status != 0) {
            throw new IllegalStateException("stubs/databases.sh " + command + " failed");
        }
    }

    private static void collect(View view, List<TextView> views) {
        if (view instanceof TextView) {
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    private static boolean anyEmpty(List<TextView> views) {
        for (TextView view : views) {
            // A view that is meant to stay blank keeps this true, so its screen always waits the
            // full ten seconds.
            if (view.getText().length() == 0) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // Views without an id print as "-".
        return view.getId() == View.NO_ID ? "-" : view.getResources().getResourceEntryName(view.getId());
    }

    private static void save(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A decor view that was never laid out has zero size and cannot back a bitmap, so no PNG
        // is written for that screen.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("(saved " + file + ")");
    }
}
