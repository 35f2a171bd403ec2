/*
 * Opens each reading and calendar screen and waits until every TextView shows the value its
 * database holds for that key, as "database: key". One shell script starts the five servers before
 * the class and stops them after it. Port 5001 serves daily, 5002 weekly, 5003 monthly, 5004
 * yearly and 5005 calendar, in the order of the dates array below. The client delivers on its own
 * threads into the main looper, so every check polls through assertText instead of reading once.
 * Tests that patch a server restore its value in finally, because all tests share these servers
 * and several expect the original text.
 */
package com.pellerix.hindirasifal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.firebase.client.Firebase;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reading and calendar screens against the real Firebase client and the local database servers
 * of stubs/, serving the test data of src/test/resources/databases: each value there is its
 * database's name and its key, the yearly database lacks "mean सेहत" and its rules refuse
 * "mean आर्थिक स्थिति".
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingScreensTest {

    /**
     * Paired by index with DAILY_VIEWS: sign mase and key "लव" must show "daily: mase लव" in
     * textView11.
     */
    private static final String[] DAILY = {"पॉजिटिव", "नेगेटिव", "क्या करें", "लव", "करियर", "हेल्थ", "रंग", "अंक"};
    /**
     * Keys of the weekly and monthly screens, paired with SECTION_VIEWS, so "a" is read into
     * textView5.
     */
    private static final String[] SECTIONS = {"a", "लव", "करियर", "हेल्थ"};
    private static final String[] YEARLY = {"नौकरी और व्यवसाय", "आर्थिक स्थिति", "पारिवारीक स्थिति",
            "प्रेम और दाम्पत्य जीवन", "सेहत"};
    /**
     * Calendar keys, one per month: shadi and जनवरी must show "calendar: shadi जनवरी" in
     * textView5.
     */
    private static final String[] MONTHS = {"जनवरी", "फ़रवरी", "मार्च", "अप्रैल", "मई", "जून", "जुलाई",
            "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"};
    private static final int[] DAILY_VIEWS = {R.id.textView5, R.id.textView7, R.id.textView9,
            R.id.textView11, R.id.textView13, R.id.textView15, R.id.textView17, R.id.textView19};
    /**
     * The weekly and monthly layouts fill textView5 and then 11 to 15, leaving 7 and 9 out of
     * these checks.
     */
    private static final int[] SECTION_VIEWS = {R.id.textView5, R.id.textView11, R.id.textView13, R.id.textView15};
    private static final int[] YEARLY_VIEWS = {R.id.textView5, R.id.textView7, R.id.textView9,
            R.id.textView11, R.id.textView13};
    private static final int[] MONTH_VIEWS = {R.id.textView5, R.id.textView7, R.id.textView9,
            R.id.textView11, R.id.textView13, R.id.textView15, R.id.textView17, R.id.textView19,
            R.id.textView21, R.id.textView23, R.id.textView25, R.id.textView27};

    @BeforeClass
    public static void startDatabases() throws Exception {
        // The script's exit status is asserted, so a failed start fails the class before any test
        // runs.
        databases("start", "src/test/resources/databases");
    }

    @AfterClass
    public static void stopDatabases() throws Exception {
        databases("stop");
    }

    @Test
    public void signMenuOpensTheTwelveDailyReadings() {
        Activity menu = Robolectric.buildActivity(Rashi_chinh.class).setup().get();
        int[] buttons = {R.id.mase, R.id.varis, R.id.mithun, R.id.kark, R.id.sih, R.id.kanya,
                R.id.tula, R.id.vick, R.id.dhanu, R.id.makar, R.id.kumb, R.id.mean};
        String[] signs = {"mase", "varis", "mithun", "kark", "sih", "kanya", "tula", "vick", "dhanu",
                "makar", "kumb", "mean"};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // Each click's intent is popped here, so the next click finds only its own.
            Intent intent = shadowOf(menu).getNextStartedActivity();
            // Built with the menu's intent, so whatever the menu put in it reaches the screen.
            Activity screen = Robolectric.buildActivity(screenClass(intent), intent).setup().get();
            assertShows(screen, "daily", "today date", signs[i], DAILY, DAILY_VIEWS);
        }
    }

    @Test
    public void weeklyReadings() {
        assertShows(open(Sih_weekly.class), "weekly", "weekly date", "sih", SECTIONS, SECTION_VIEWS);
        assertShows(open(Mean_weekly.class), "weekly", "weekly date", "mean", SECTIONS, SECTION_VIEWS);
        assertShows(open(Mithun_weekly.class), "weekly", "weekly date", "mithun", SECTIONS, SECTION_VIEWS);
    }

    @Test
    public void monthlyReadings() {
        assertShows(open(Sih_monthly.class), "monthly", "monthly date", "sih", SECTIONS, SECTION_VIEWS);
        assertShows(open(Mithun_monthly.class), "monthly", "monthly date", "mithun", SECTIONS, SECTION_VIEWS);
        assertShows(open(Varis_monthly.class), "monthly", "monthly date", "varis", SECTIONS, SECTION_VIEWS);
    }

    @Test
    public void yearlyReading() {
        assertShows(open(Sih_yearly.class), "yearly", "yearly date", "sih", YEARLY, YEARLY_VIEWS);
    }

    @Test
    public void weddingDates() {
        assertShows(open(Shadi_mahurt.class), "calendar", "year date", "shadi", MONTHS, MONTH_VIEWS);
    }

    @Test
    public void vehiclePurchaseDates() {
        assertShows(open(Vahan_mahurt.class), "calendar", "year date", "vahan", MONTHS, MONTH_VIEWS);
    }

    @Test
    public void missingKeyLeavesItsViewEmptyAndRefusedReadShowsError() {
        Activity screen = open(Mean_yearly.class);
        // The second yearly key is the one the rules refuse, so textView7 shows the error text
        // instead of a value.
        String[] expected = {"yearly: mean नौकरी और व्यवसाय", "Error found", "yearly: mean पारिवारीक स्थिति",
                "yearly: mean प्रेम और दाम्पत्य जीवन", "yearly: yearly date"};
        int[] views = {R.id.textView5, R.id.textView7, R.id.textView9, R.id.textView11, R.id.textView2};
        for (int i = 0; i < views.length; i++) {
            assertText(screen, views[i], expected[i]);
        }
        // Read last: by then the other keys have arrived, so empty means the missing "सेहत" key
        // set nothing, not that its data is late.
        assertEquals("", text(screen, R.id.textView13));
    }

    @Test
    public void valueChangedOnTheServerReplacesTheText() throws Exception {
        Activity screen = open(Sih_weekly.class);
        assertText(screen, R.id.textView11, "weekly: sih लव");
        try {
            // 5002 is the weekly server; the finally block restores the value so later tests still
            // see "weekly: sih लव".
            patch(5002, "{\"sih लव\": \"changed\"}");
            assertText(screen, R.id.textView11, "changed");
        } finally {
            patch(5002, "{\"sih लव\": \"weekly: sih लव\"}");
        }
    }

    @Test
    public void destroyedScreensStopFollowingTheServer() throws Exception {
        List<Class<? extends Activity>> screens = Arrays.asList(Sih_today.class, Varis_today.class,
                Mase_today.class, Mithun_yoday.class, Kark_today.class, Kanya_today.class, Tula_today.class,
                Vick_today.class, Dhanu_today.class, Makar_today.class, Kumb_today.class, Mean_today.class,
                Sih_weekly.class, Mean_weekly.class, Mithun_weekly.class, Sih_monthly.class,
                Mithun_monthly.class, Varis_monthly.class, Sih_yearly.class, Mean_yearly.class,
                Shadi_mahurt.class, Vahan_mahurt.class);
        List<Activity> destroyed = new ArrayList<>();
        for (Class<? extends Activity> type : screens) {
            // Fully created, then destroyed; the activities are kept so their views can still be
            // read after the patches.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            destroyed.add(controller.get());
            controller.pause().stop().destroy();
        }
        String[][] dates = {{"daily", "today date"}, {"weekly", "weekly date"}, {"monthly", "monthly date"},
                {"yearly", "yearly date"}, {"calendar", "year date"}};
        try {
            for (int i = 0; i < dates.length; i++) {
                // One patch per server, in port order: i = 3 sends {"yearly date": "after close"}
                // to 5004.
                patch(5001 + i, "{\"" + dates[i][1] + "\": \"after close\"}");
            }
            // An open screen of each database gets the change in the same delivery as any listener
            // that a destroyed screen left behind.
            for (Class<? extends Activity> type : Arrays.asList(Sih_today.class, Sih_weekly.class,
                    Sih_monthly.class, Sih_yearly.class, Shadi_mahurt.class)) {
                assertText(open(type), R.id.textView2, "after close");
            }
            for (Activity screen : destroyed) {
                // textView2 keeps its last text after destroy, so "after close" there means a
                // listener was still attached; the class name in the message says which screen.
                assertNotEquals(screen.getLocalClassName(), "after close", text(screen, R.id.textView2));
            }
        } finally {
            for (int i = 0; i < dates.length; i++) {
                // Puts back "database: key", for example "calendar: year date" on 5005.
                patch(5001 + i, "{\"" + dates[i][1] + "\": \"" + dates[i][0] + ": " + dates[i][1] + "\"}");
            }
        }
    }

    @Test
    public void leavingShowsTheLoadedInterstitialAndClosesTheScreen() {
        Activity byButton = open(Sih_today.class);
        byButton.findViewById(R.id.back).performClick();
        assertTrue(byButton.isFinishing());

        Activity bySystemBack = open(Shadi_mahurt.class);
        // Cleared so the first InterstitialAd entry comes from this back press, not from the
        // screen closed above.
        ShadowLog.clear();
        bySystemBack.onBackPressed();
        assertTrue(bySystemBack.isFinishing());
        // The log message carries the activity's class name, which shows the ad was shown on this
        // screen.
        assertTrue(ShadowLog.getLogsForTag("InterstitialAd").get(0).msg.contains("Shadi_mahurt"));
    }

    private static Class<? extends Activity> screenClass(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // An intent naming an unknown class fails the test instead of erroring it.
            throw new AssertionError(e);
        }
    }

    private static Activity open(Class<? extends Activity> type) {
        Activity screen = Robolectric.buildActivity(type).setup().get();
        // Runs what setup posted, such as the interstitial stub's load callback, so the ad is
        // loaded before the test acts.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /**
     * Checks the date key in textView2, then pairs each view with its section: database "weekly",
     * prefix "sih" and section "लव" give "weekly: sih लव".
     */
    private static void assertShows(Activity screen, String database, String dateKey, String prefix,
                                    String[] sections, int[] views) {
        assertText(screen, R.id.textView2, database + ": " + dateKey);
        for (int i = 0; i < views.length; i++) {
            assertText(screen, views[i], database + ": " + prefix + " " + sections[i]);
        }
    }

    /** Waits, at most 10 s, for the client to deliver the text to the main looper. */
    private static void assertText(Activity screen, int view, String expected) {
        long end = System.currentTimeMillis() + 10_000;
        // Stops as soon as the text matches or 10 s pass; the assert after the loop reports any
        // mismatch.
        while (!expected.equals(text(screen, view)) && System.currentTimeMillis() < end) {
            // Runs the looper tasks due now, and the sleep gives the client's own threads real
            // time to post the next update.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertEquals(expected, text(screen, view));
    }

    private static String text(Activity screen, int view) {
        // Idling first lets updates already posted reach the view before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) screen.findViewById(view)).getText().toString();
    }

    /** The server's REST API takes PATCH, which HttpURLConnection can't send, on unencoded paths only. */
    private static void patch(int port, String json) throws Exception {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // One request per connection; "Connection: close" lets the server end it after replying.
        try (Socket socket = new Socket("localhost", port)) {
            OutputStream out = socket.getOutputStream();
            // The path "/.json" is the database root, where PATCH updates only the children named
            // in the body. Content-Length counts UTF-8 bytes, not characters, so "लव" counts 6.
            out.write(("PATCH /.json HTTP/1.1\r\nHost: localhost\r\nConnection: close\r\nContent-Length: "
                    + body.length + "\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
            // Only the status line is read, since the test needs only the 200 reply.
            String status = new BufferedReader(new InputStreamReader(socket.getInputStream())).readLine();
            assertEquals("HTTP/1.1 200 OK", status);
        }
    }

    private static void databases(String... command) throws Exception {
        // ("start", "src/test/resources/databases") becomes bash stubs/databases.sh start
        // src/test/resources/databases. The paths are relative, so tests must run from the project
        // root.
        String[] line = new String[command.length + 2];
        line[0] = "bash";
        line[1] = "stubs/databases.sh";
        System.arraycopy(command, 0, line, 2, command.length);
        if (command[0].equals("stop")) {
            // The client is disconnected before its servers go away.
            Firebase.goOffline();
        }
        // The script's output goes to the test's console; waitFor blocks until it exits, and any
        // status other than 0 fails.
        assertEquals(0, new ProcessBuilder(line).inheritIO().start().waitFor());
    }
}
