/*
 * Shows one yearly reading page. On creation it inflates the layout, requests an interstitial and
 * a banner ad, and attaches six live listeners to string nodes under the yearly database URL. One
 * node feeds the date view and five feed topic views, and each listener rewrites its own view
 * whenever its node changes. Both the back button and system back show the interstitial if one has
 * loaded, then finish. References and listeners are kept in a map so that onDestroy can detach all
 * of them.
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

public class Mean_yearly extends AppCompatActivity {
    /**
     * Holds just the most recently built reference; once onCreate ends it points at the last path
     * subscribed.
     */
    Firebase myfirebase;
    /**
     * Each subscription's reference is the key and its listener the value. onDestroy detaches
     * exactly these pairs, so a listener added without a put would keep running after the page
     * closes.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    /**
     * Null until onAdLoaded runs, and null again after a failed load. The show calls below check
     * it first.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @SuppressLint({"MissingInflatedId", "WrongViewCast"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mean_yearly);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load is asynchronous; the callback may arrive after the user has already pressed
        // back, in which case no ad is shown for that exit.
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
                        // Clearing the field on failure means a later back press skips show and
                        // simply finishes.
                        mInterstitialAd = null;
                    }
                });
        //for ad
        AdView mAdView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest2 = new AdRequest.Builder().build();
        // The banner loads from its own request and does not affect mInterstitialAd.
        mAdView.loadAd(adRequest2);



        Button back = (Button) findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mean_yearly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // finish runs whether or not show was called, so the screen always closes on a
                // tap.
                finish();
            }
        });



        // These views are captured as final locals by the anonymous listeners. textView2 gets the
        // date, and textView5, 7, 9, 11 and 13 get the five topic nodes in the order they are
        // subscribed below.
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView2 = (TextView) findViewById(R.id.textView2);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView5 = (TextView) findViewById(R.id.textView5);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView7 = (TextView) findViewById(R.id.textView7);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView9 = (TextView) findViewById(R.id.textView9);
        @SuppressLint({"MissingInflatedId", "LocalSuppress"}) final TextView myTextView11 = (TextView) findViewById(R.id.textView11);
        @SuppressLint({"MissingInflatedId", "LocalSuppress", "WrongViewCast"}) final TextView myTextView13 = (TextView) findViewById(R.id.textView13);



        // Required before the first Firebase reference is constructed; moving it below the next
        // line would break the first subscription.
        Firebase.setAndroidContext(getApplicationContext());
        // The node path is the yearly base URL from resources plus "/yearly date"; with a base B
        // the listener watches B/yearly date.
        myfirebase=new Firebase(getString(R.string.yearly_database) + "/yearly date");
        // The first onDataChange delivers the node's current value, and later calls fire on each
        // change, so the text updates while the page is open.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text2 = dataSnapshot.getValue(String.class);
                // When the node is absent the value is null, and TextView shows empty text.
                myTextView2.setText(text2);
            }

            // On cancellation this view shows the literal "Error found", while the other five
            // views are left as they were.
            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView2.setText("Error found");

            }
        }));



        // The field is overwritten for each path, but the listener on the earlier reference stays
        // registered until onDestroy removes all six. The key, including its Devanagari words
        // and spaces, must match the node exactly.
        myfirebase=new Firebase(getString(R.string.yearly_database) + "/mean नौकरी और व्यवसाय");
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


        // Each topic follows the same pattern: build a reference from the base plus a key,
        // register a listener and store the pair. Adding a topic needs a new TextView, a new key
        // and a new put.
        myfirebase=new Firebase(getString(R.string.yearly_database) + "/mean आर्थिक स्थिति");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text7 = dataSnapshot.getValue(String.class);
                myTextView7.setText(text7);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView7.setText("Error found");

            }
        }));


        myfirebase=new Firebase(getString(R.string.yearly_database) + "/mean पारिवारीक स्थिति");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                //getting data from firebase
                String text9 = dataSnapshot.getValue(String.class);
                myTextView9.setText(text9);
            }

            @Override
            public void onCancelled(@NonNull FirebaseError firebaseError) {
                //if there is any error
                myTextView9.setText("Error found");

            }
        }));


        // This key contains three space-separated words after the prefix, and all of them are part
        // of the path.
        myfirebase=new Firebase(getString(R.string.yearly_database) + "/mean प्रेम और दाम्पत्य जीवन");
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


        myfirebase=new Firebase(getString(R.string.yearly_database) + "/mean सेहत");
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




        // Enabled from the start, so it replaces the default back behaviour for as long as the
        // activity lives.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Mean_yearly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // The activity is passed as lifecycle owner, so the dispatcher drops this callback on
        // destruction. handleOnBackPressed calls finish itself because the default back action no
        // longer runs.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            // Detaching every stored pair stops updates aimed at views that no longer exist. The
            // order does not matter because each removal is independent.
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
