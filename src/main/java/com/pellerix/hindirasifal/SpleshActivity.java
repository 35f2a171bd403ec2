/*
 * Startup screen that initialises OneSignal push messaging and asks for notification permission.
 * It then checks once for an active network. When connected, it opens MainActivity through a
 * handler post; otherwise it shows a Hindi alert whose close button finishes this activity.
 */
package com.pellerix.hindirasifal;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;

public class SpleshActivity extends AppCompatActivity {

    /**
     * Application id passed to OneSignal.setAppId right after initWithContext.
     */
    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splesh);

        // One Signal

        // Enable verbose OneSignal logging to debug issues if needed.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this);
        OneSignal.setAppId(ONESIGNAL_APP_ID);

        // shows the native Android notification permission prompt
        OneSignal.promptForPushNotifications();


        if (isConncted()) {
            // The 1 ms delay queues the start on this thread's looper instead of launching
            // MainActivity directly inside onCreate.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    startMainActivity();
                }
            }, 1);

        } else {
            // alart dialog
            new AlertDialog.Builder(SpleshActivity.this)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setTitle("इंटरनेट कनेक्शन चेतावनी") // hindi title
                    .setMessage("कृपया अपने इंटरनेट कनेक्शन की जाँच करें")
                    .setPositiveButton("close", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Finishing here leaves the offline user with no way forward from this
                            // screen, since the network is checked only once.
                            finish();
                        }
                    }).show();

        }

    }

    private boolean isConncted() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so the null check must come
        // before isConnected.
        return (activeNetwork != null && activeNetwork.isConnected());
    }

    private void startMainActivity() {
        startActivity(new Intent(SpleshActivity.this, MainActivity.class));
    }

}
