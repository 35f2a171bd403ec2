/*
 * Starts the app through its manifest launcher intent and follows it as a user would. With a
 * network the splash starts the main screen, whose buttons each start their own screen. Without
 * one the splash shows a warning whose positive button finishes it. The sign menu's back button
 * also finishes it.
 */
package com.pellerix.hindirasifal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** The launch, the home screen and the sign menu, started as a user starts them. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void launchOpensHomeWhoseButtonsOpenTheirScreens() {
        Activity splash = launch();
        // The shadow records started intents and this pops the oldest, so the splash's first start
        // must be the main screen.
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        // Built from the splash's own intent, so the main screen gets whatever the splash passed.
        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        // Paired by index with screens below, so a new button needs its screen at the same
        // position.
        int[] buttons = {R.id.rashi_chinh, R.id.shadi_mahurt, R.id.vahan_mahurt, R.id.sih_weekly,
                R.id.mean_weekly, R.id.mithun_weekly, R.id.sih_monthly, R.id.mithun_monthly,
                R.id.varis_monthly, R.id.sih_yearly, R.id.mean_yearly};
        Class<?>[] screens = {Rashi_chinh.class, Shadi_mahurt.class, Vahan_mahurt.class, Sih_weekly.class,
                Mean_weekly.class, Mithun_weekly.class, Sih_monthly.class, Mithun_monthly.class,
                Varis_monthly.class, Sih_yearly.class, Mean_yearly.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Popping each click's intent here leaves the next iteration only its own click's
            // start.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void launchWithoutNetworkWarnsAndCloseEndsTheScreen() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Set before launch, so the splash's network check sees no active connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Activity splash = launch();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("इंटरनेट कनेक्शन चेतावनी", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs what the click posted, so the finish has happened before isFinishing is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        // Null means nothing was started, either during launch or after the warning closed.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void signMenuBackCloses() {
        Activity menu = Robolectric.buildActivity(Rashi_chinh.class).setup().get();
        menu.findViewById(R.id.back).performClick();
        assertTrue(menu.isFinishing());
    }

    private static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Fails if the manifest's launcher entry is not SpleshActivity.
        assertEquals(SpleshActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(SpleshActivity.class, launcher).setup().get();
        // Runs only the main-looper tasks due within the next 10 ms, so anything the splash posts
        // for later is still pending when the caller checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        return splash;
    }
}
