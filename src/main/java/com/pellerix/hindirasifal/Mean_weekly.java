/*
 * Shows one weekly reading page. On creation it inflates the layout, starts loading a full-screen
 * interstitial ad and a banner ad, then subscribes five live listeners to text nodes under the
 * weekly database URL, each copying its node's string into its own TextView. The on-screen back
 * button and the system back action take the same path: show the interstitial if it has loaded,
 * then finish. The listeners map is the state that links onCreate to onDestroy, which detaches
 * every subscription made here.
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

public class Mean_weekly extends AppCompatActivity {
    /**
     * Holds only the reference created last, so the earlier subscriptions can be reached only
     * through the listeners map.
     */
    Firebase myfirebase;
    /**
     * Pairs each database reference with the listener attached to it. A new subscription added to
     * onCreate must also be put here, or onDestroy will not detach it.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    /**
     * Set by the load callback, possibly after the page is already showing. Both back handlers
     * read it, and null means no ad is ready.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean_weekly);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Loading is asynchronous: this call returns at once, and the callback later fills or
        // clears mInterstitialAd. The ad unit id comes from a string resource.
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
                        // Clearing the field on failure keeps the back handlers on the no-ad
                        // branch, so the user can still leave the page.
                        mInterstitialAd = null;
                    }
                });
        //for ad
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest2);



        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mean_weekly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // finish is outside the if, so every tap closes the activity, with or without an
                // ad.
                finish();
            }
        });



        // Each view is found once and captured as a final local by the listeners below: textView2
        // gets the date, textView5 the "mean a" node, and textView11, 13 and 15 the three
        // Devanagari-keyed nodes in order.
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView2 = (TextView) findViewById(R.id.textView2);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView5 = (TextView) findViewById(R.id.textView5);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView11 = (TextView) findViewById(R.id.textView11);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView13 = (TextView) findViewById(R.id.textView13);
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView15 = (TextView) findViewById(R.id.textView15);


        // The Firebase client needs an Android context before any reference is built, so this call
        // must stay above the first new Firebase.
        Firebase.setAndroidContext(getApplicationContext());
        // The reference is the resource base URL plus a child path containing a space, so a base B
        // reads B/weekly date. Mithun_weekly reads the same node, so both pages show one shared
        // date string.
        myfirebase=new Firebase(getString(R.string.weekly_database) + "/weekly date");
        // The listener is stored under its reference in the map. The first callback carries the
        // node's current value, and later callbacks fire on each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text2 = dataSnapshot.getValue(String.class);
                // A missing node yields null, which TextView shows as empty text.
                myTextView2.setText(text2);
            }

            // Only this view is overwritten on error; the other four keep whatever they last
            // received.
            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView2.setText("Error found");

            }
        }));



        // Overwriting myfirebase does not detach the earlier listener. All five stay subscribed
        // until onDestroy removes them.
        myfirebase=new Firebase(getString(R.string.weekly_database) + "/mean a");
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


        // The key must match the database character for character, including the space and the
        // Devanagari word, or this view stays empty.
        myfirebase=new Firebase(getString(R.string.weekly_database) + "/mean लव");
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


        myfirebase=new Firebase(getString(R.string.weekly_database) + "/mean करियर");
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


        myfirebase=new Firebase(getString(R.string.weekly_database) + "/mean हेल्थ");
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




        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mean_weekly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed. While it is enabled the default back action does not run, so
        // handleOnBackPressed must call finish itself.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            // Detaching stops callbacks from writing into the views of a destroyed activity.
            // HashMap order is arbitrary, which does not matter because each removal stands alone.
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
