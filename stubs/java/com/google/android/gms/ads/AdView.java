// Stand-in for the AdMob SDK, which no registry serves: a banner view that fetches no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // Always logs success; AdMob reports through its AdListener.
        Log.i("AdView", "banner loaded");
    }
}
