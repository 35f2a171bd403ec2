/*
 * Shows one day's dhanu reading. onCreate starts an interstitial load and a banner, then attaches
 * a live listener to each of nine nodes under the daily_database root, and each listener writes
 * its node's text into one TextView. On leaving by the back button or system back, a loaded
 * interstitial is shown and the activity finishes either way. Each listener is kept with its
 * reference in a map so onDestroy can detach them all.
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

/**
 * Screen for the daily dhanu reading: a banner ad, an interstitial shown on leaving, and nine text
 * fields, each bound to its own node of the daily database.
 */
public class Dhanu_today extends AppCompatActivity
{
    String TAG;
    /**
     * Null until the asynchronous load succeeds, and set back to null on failure, so both exit
     * paths test it before calling show.
     */
    InterstitialAd mInterstitialAd;
    Button back;
    TextView textView;
    TextView textView5;
    TextView textView7;
    TextView textView9;
    TextView textView11;
    TextView textView13;
    TextView textView15;
    TextView textView17;
    TextView textView19;
    /**
     * Reassigned for every node, so after onCreate it points only at the last one; onDestroy
     * relies on the listeners map, not on this field.
     */
    Firebase myfirebase;
    /**
     * Removing a listener needs both the reference it was added to and the exact listener object,
     * so each pair is stored here as key and value.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dhanu_today);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The load completes later through the callback below; until onAdLoaded runs, leaving the
        // screen just finishes with no ad.
        InterstitialAd.load(this,getString(R.string.admob_interestial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                Log.i(TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d(TAG, loadAdError.toString());
                // Clearing the field makes a failed load act the same as one that has not
                // finished.
                mInterstitialAd = null;
            }
        });
        back =findViewById(R.id.back);
        // This click handler and the system back callback run identical steps, so a change to one
        // exit path belongs in both.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Dhanu_today.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Runs whether or not an ad was shown, so leaving never waits on ad loading.
                finish();
            }
        });

        AdView adView;

        adView = findViewById(R.id.adView);
        // The banner uses its own fresh request and does not depend on the interstitial load
        // above.
        adView.loadAd(new AdRequest.Builder().build());

        // The field named textView holds the view with id textView2; the other fields match their
        // ids, and each is written by exactly one listener below.
        textView = findViewById(R.id.textView2);
        textView5 = findViewById(R.id.textView5);
        textView7 = findViewById(R.id.textView7);
        textView9 = findViewById(R.id.textView9);
        textView11 = findViewById(R.id.textView11);
        textView13 = findViewById(R.id.textView13);
        textView15 = findViewById(R.id.textView15);
        textView17= findViewById(R.id.textView17);
        textView19= findViewById(R.id.textView19);

        // The legacy Firebase client needs an Android context before any reference is built, so
        // this must come before the first new Firebase.
        Firebase.setAndroidContext(getApplicationContext());
        // Each path is the daily_database string resource plus a node name; this date node is the
        // same in every sign's screen, while the next eight carry the dhanu prefix.
        myfirebase = new Firebase(getString(R.string.daily_database) + "/today date");
        // addValueEventListener returns the listener it was given, and that object is stored as
        // the map value for this reference.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Called once with the current value and again on every change, so the text stays
                // current while the screen is open; a node with no value yields null.
                String today_date = dataSnapshot.getValue(String.class);
                textView.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On cancellation the view shows a fixed message instead of the reading, and no
                // retry is made.
                textView.setText("Error found");
            }
        }));

        // The following blocks repeat this pattern, binding the remaining nodes in order to
        // textView5, 7, 9, 11, 13, 15, 17 and 19.
        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu पॉजिटिव");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView5.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView5.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu नेगेटिव");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView7.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView7.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu क्या करें");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView9.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView9.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu लव");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView11.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView11.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu करियर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView13.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView13.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu हेल्थ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView15.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView15.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu रंग");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView17.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView17.setText("Error found");
            }
        }));

        myfirebase = new Firebase(getString(R.string.daily_database) + "/dhanu अंक");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String today_date = dataSnapshot.getValue(String.class);
                textView19.setText(today_date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView19.setText("Error found");
            }
        }));

        // Created enabled, so it takes over system back from the default behaviour, which would
        // finish the activity without offering the ad.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Dhanu_today.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // Passing this activity as lifecycle owner ties the callback to its lifecycle, so it is
        // dropped when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each reference removes its own listener; without this loop the listeners would keep
        // receiving updates and calling setText on views of a finished activity.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
