/*
 * Shows the weekly reading screen. Five text views each mirror one child under the weekly_database
 * node through live value listeners. These listeners are kept in listeners and removed in
 * onDestroy. An interstitial ad is loaded asynchronously into mInterstitialAd. When the back
 * button or system back is pressed, the ad is shown if ready, and the activity finishes either
 * way. A banner ad loads independently.
 */
package com.pellerix.hindirasifal;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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

public class Sih_weekly extends AppCompatActivity {
    String TAG;
    /**
     * Null until onAdLoaded sets it, and set back to null when loading fails.
     */
    InterstitialAd mInterstitialAd;
    Button back;

    TextView textView;
    TextView textView5;
    TextView textView11;
    TextView textView13;
    TextView textView15;

    Firebase myfirebase;
    /**
     * Maps each reference to its listener so onDestroy can remove every subscription. myfirebase
     * alone keeps only the last reference.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_weekly);

        // admob with inerstitial ads

        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous: a back press before onAdLoaded finds the field null and closes the screen
        // without an ad.
        InterstitialAd.load(this, getString(R.string.admob_interestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                mInterstitialAd = null;
            }
        });


        //code for banner

        AdView adView;


        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        // code for intertistial button

        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_weekly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Runs whether or not an ad was shown, so a tap always leaves the screen.
                finish();
            }
        });

//code for firebase
        textView = findViewById(R.id.textView2);
        textView5 = findViewById(R.id.textView5);
        textView11 = findViewById(R.id.textView11);
        textView13 = findViewById(R.id.textView13);
        textView15 = findViewById(R.id.textView15);

        // Must run before the first Firebase reference is constructed.
        Firebase.setAndroidContext(getApplicationContext());
        // Child keys are appended to the weekly_database resource URL after a slash. Keys must
        // match the stored keys exactly, spaces included.
        myfirebase = new Firebase(getString(R.string.weekly_database) + "/weekly date");
        // The listener returned by addValueEventListener is saved under its reference.
        // onDataChange runs with the current value and again on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing child yields null, which setText shows as empty text.
                String weekly_date = dataSnapshot.getValue(String.class);
                textView.setText(weekly_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On cancellation the view shows a fixed message instead of the value.
                textView.setText("Error found");

            }
        }));

        // The remaining blocks repeat this pattern, changing only the key and the target view. A
        // new section needs its own put into listeners.
        myfirebase = new Firebase(getString(R.string.weekly_database) + "/sih a");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String weekly = dataSnapshot.getValue(String.class);
                textView5.setText(weekly);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView5.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.weekly_database) + "/sih लव");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String weekly = dataSnapshot.getValue(String.class);
                textView11.setText(weekly);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView11.setText("Error found");
            }
        }));


        myfirebase = new Firebase(getString(R.string.weekly_database) + "/sih करियर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String weekly = dataSnapshot.getValue(String.class);
                textView13.setText(weekly);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView13.setText("Error found");
            }
        }));


        myfirebase = new Firebase(getString(R.string.weekly_database) + "/sih हेल्थ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String weekly = dataSnapshot.getValue(String.class);
                textView15.setText(weekly);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView15.setText("Error found");
            }
        }));

        //onbackpressed for intertistial ad
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_weekly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // Enabled and bound to this activity's lifecycle. Because it overrides the default back
        // handling, it has to call finish itself.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes each stored listener from the reference it was added to, ending all updates once
        // the activity is destroyed.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
