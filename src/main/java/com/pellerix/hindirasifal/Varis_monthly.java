/*
 * Shows five string values kept under the path named by the monthly_database resource: "monthly
 * date" and four keys that begin with "varis". onCreate sets the layout and starts an interstitial
 * and a banner ad. For each key it then creates a reference, attaches a listener that writes the
 * value or an error message into one TextView, and records the pair in the listeners map. Both the
 * back button and the system back callback show the interstitial only if it has loaded, then
 * finish the activity. onDestroy detaches every recorded listener.
 */
package com.pellerix.hindirasifal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.HashMap;
import java.util.Map;

public class Varis_monthly extends AppCompatActivity {
    /**
     * Holds only the last reference after onCreate; each earlier listener stays registered until onDestroy.
     */
    Firebase myfirebase;
    /**
     * Maps each reference to the single listener attached to it. The five paths are distinct, so
     * all five pairs are still present when onDestroy reads them.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    String TAG;
    /**
     * Only the load callback assigns this. While it is null, both exit paths just log and finish.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_monthly);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load completes later through the callback, so the user can leave before any ad is
        // available.
        InterstitialAd.load(this,getString(R.string.admob_interestial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");

                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Handle the error
                        Log.d(TAG, loadAdError.toString());
                        // Resetting on failure keeps both exit paths on the log-only branch.
                        mInterstitialAd = null;
                    }
                });

        AdRequest adRequest1 = new AdRequest.Builder().build();

        AdView adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequest1);

        // Uses the same exit steps as the back callback at the end of onCreate; both must stay in
        // step.
        Button back =(Button)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Varis_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Runs whether or not an ad was shown, so the screen closes right after show is
                // called.
                Varis_monthly.this.finish();
            }
        });

        // The view ids skip numbers (2, 5, 11, 13, 15). Each view is tied to exactly one database
        // key below, in that order.
        final TextView myTextView =(TextView)findViewById(R.id.textView2);
        final TextView myTextView5 =(TextView)findViewById(R.id.textView5);
        final TextView myTextView11 =(TextView)findViewById(R.id.textView11);
        final TextView myTextView13 =(TextView)findViewById(R.id.textView13);
        final TextView myTextView15 =(TextView)findViewById(R.id.textView15);

        // Must run before the first Firebase reference is created on the next lines.
        Firebase.setAndroidContext(getApplicationContext());
        // Each path is the monthly_database string plus "/" and a key with a space. For example,
        // base + "/monthly date" feeds textView2.
        String Url = getString(R.string.monthly_database) + "/monthly date";
        myfirebase =new Firebase(Url);
        // The call returns the listener it was passed, which is the object the map needs for later
        // removal. The listener fires once with the current value and again on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when the path holds no value.
                String txt =dataSnapshot.getValue(String.class);
                myTextView.setText(txt);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The error text overwrites any value already on screen.
                myTextView.setText("Error found");

            }
        }));

        String Url5 = getString(R.string.monthly_database) + "/varis a";
        myfirebase =new Firebase(Url5);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt5 =dataSnapshot.getValue(String.class);
                myTextView5.setText(txt5);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");

            }
        }));

        String Url11 = getString(R.string.monthly_database) + "/varis लव";
        myfirebase =new Firebase(Url11);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt11 =dataSnapshot.getValue(String.class);
                myTextView11.setText(txt11);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");

            }
        }));

        String Url13 = getString(R.string.monthly_database) + "/varis करियर";
        myfirebase =new Firebase(Url13);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt13 =dataSnapshot.getValue(String.class);
                myTextView13.setText(txt13);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");

            }
        }));

        String Url15 = getString(R.string.monthly_database) + "/varis हेल्थ";
        myfirebase =new Firebase(Url15);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt15 =dataSnapshot.getValue(String.class);
                myTextView15.setText(txt15);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");

            }
        }));

        // Enabled from the start, so it replaces the default back behaviour and must call finish
        // itself.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Varis_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                Varis_monthly.this.finish();
            }
        };

        // Tied to this activity's lifecycle, so the dispatcher drops the callback when the
        // activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches all five listeners. Without this, they would keep updating views of a destroyed
        // activity.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
