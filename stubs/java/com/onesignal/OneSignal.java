// Stand-in for the OneSignal push SDK, which no registry serves: it only logs what the app sets up.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public class OneSignal {

    private static final String TAG = "OneSignal";

    /**
     * Only two levels; OneSignal's enum also has FATAL through DEBUG.
     */
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
        Log.i(TAG, "log level " + logLevel + ", visual " + visualLogLevel);
    }

    public static void initWithContext(Context context) {
        Log.i(TAG, "init for " + context.getPackageName());
    }

    public static void setAppId(String appId) {
        Log.i(TAG, "app id " + appId);
    }

    public static void promptForPushNotifications() {
        Log.i(TAG, "push prompt");
    }
}
