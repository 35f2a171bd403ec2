// Stand-in for the AdMob SDK, which no registry serves: without a network every load succeeds,
// on the main thread, and showing the ad only logs.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            final InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    /**
     * Opens no full-screen ad, unlike AdMob; the log is what tests read.
     */
    public void show(Activity activity) {
        Log.i("InterstitialAd", "shown on " + activity.getLocalClassName());
    }
}
