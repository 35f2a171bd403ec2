/*
 * Shows one monthly reading page. onCreate inflates the layout, starts an interstitial and a
 * banner ad load, and subscribes five live listeners under the monthly database URL: a date node
 * and four topic nodes, each feeding one TextView. Each listener updates its view whenever its
 * node changes. The back button and the system back action share one sequence: show the
 * interstitial if it has loaded, then finish. onDestroy walks the listeners map to detach every
 * subscription made in onCreate.
 */
package com.pellerix.hindirasifal;

import android.annotation.SuppressLint;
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

public class Mithun_monthly extends AppCompatActivity {
    /**
     * Refers only to the last reference built; the earlier ones are reachable only as keys of
     * listeners.
     */
    Firebase myfirebase;
    /**
     * Filled with one entry per subscription in onCreate and read only by onDestroy, which
     * detaches each stored listener from its reference.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    /**
     * Remains null until the asynchronous load succeeds; both exit paths test it before calling
     * show.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mithun_monthly);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns immediately; the callback later sets or clears mInterstitialAd. The ad unit id
        // is read from a string resource.
        InterstitialAd.load(this, getString( R.string.admob_interestial), adRequest,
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
                        // Clearing the field on failure lets an exit go straight to finish without
                        // trying to show an ad.
                        mInterstitialAd = null;
                    }
                });
        //for ad
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The banner request is separate from the interstitial one, so either ad can fail without
        // affecting the other.
        mAdView.loadAd(adRequest2);



        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mithun_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Because finish sits outside the if, the activity closes on every tap.
                finish();
            }
        });







        // Captured as finals by the listeners below: textView2 shows the date, textView5 the
        // "mithun a" node, and textView11, 13 and 15 the three Devanagari-keyed nodes in order.
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView2 = (TextView) findViewById(R.id.textView2);
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView5 = (TextView) findViewById(R.id.textView5);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView11 = (TextView) findViewById(R.id.textView11);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView13 = (TextView) findViewById(R.id.textView13);
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView15 = (TextView) findViewById(R.id.textView15);


        // The Firebase client must receive a context before any reference is created, so this line
        // must come first.
        Firebase.setAndroidContext(getApplicationContext());
        // Joins the base URL from resources with a child path containing a space: for a base B the
        // node is B/monthly date.
        myfirebase=new Firebase(getString(R.string.monthly_database) + "/monthly date");
        // The listener is stored under its reference; its first callback delivers the current
        // value and later ones follow each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text2 = dataSnapshot.getValue(String.class);
                // A missing node yields null, which displays as empty text.
                myTextView2.setText(text2);
            }

            // A cancelled read replaces only this view's text with "Error found".
            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView2.setText("Error found");

            }
        }));



        // Reassigning myfirebase leaves the previous listener attached. All five stay subscribed
        // until onDestroy removes them.
        myfirebase=new Firebase(getString(R.string.monthly_database) + "/mithun a");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text5 = dataSnapshot.getValue(String.class);
                myTextView5.setText(text5);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView5.setText("Error found");

            }
        }));


        // The key's Devanagari part must match the database key exactly, or the view never
        // receives text.
        myfirebase=new Firebase(getString(R.string.monthly_database) + "/mithun लव");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text11 = dataSnapshot.getValue(String.class);
                myTextView11.setText(text11);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView11.setText("Error found");

            }
        }));


        myfirebase=new Firebase(getString(R.string.monthly_database) + "/mithun करियर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text13 = dataSnapshot.getValue(String.class);
                myTextView13.setText(text13);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView13.setText("Error found");

            }
        }));


        myfirebase=new Firebase(getString(R.string.monthly_database) + "/mithun हेल्थ");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text15 = dataSnapshot.getValue(String.class);
                myTextView15.setText(text15);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView15.setText("Error found");

            }
        }));






        // Enabled from creation, so system back runs this handler instead of the default action.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mithun_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // Tied to this activity's lifecycle, so it is removed on destruction. Since the default
        // back action is skipped, the handler calls finish itself.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            // Removes each stored listener so no update reaches the views after the activity is
            // gone. The iteration order is arbitrary and does not matter.
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
