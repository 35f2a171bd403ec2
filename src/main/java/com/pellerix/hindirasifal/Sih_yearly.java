/*
 * Shows the yearly reading screen. Six text views each follow one child of the yearly_database
 * node through live value listeners. Every listener is recorded in listeners with its reference
 * and detached in onDestroy. An interstitial ad loads asynchronously into mInterstitialAd
 * alongside a banner. When the back button or system back is pressed, the interstitial is shown if
 * ready, and the activity finishes in both cases.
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

public class Sih_yearly extends AppCompatActivity {
    String TAG;
    /**
     * Null until the asynchronous load succeeds, and reset to null on failure. Both exit paths
     * check it before show.
     */
    InterstitialAd mInterstitialAd;
    TextView textView;
    TextView textView5;
    TextView textView7;
    TextView textView9;
    TextView textView11;
    TextView textView13;
    Firebase myfirebase;
    /**
     * Keeps every reference paired with its listener. myfirebase is overwritten for each
     * subscription, so this map is the only record onDestroy can use.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    Button back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_yearly);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The result arrives later through the callback, so the field may still be null when the
        // user leaves quickly.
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


        AdView adView;



        adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());


        back=findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_yearly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Called after show, or after the log line when no ad is ready, so the screen
                // always closes on tap.
                finish();
            }
        });


        textView = findViewById(R.id.textView2);
        textView5= findViewById(R.id.textView5);
        textView7= findViewById(R.id.textView7);
        textView9 = findViewById(R.id.textView9);
        textView11= findViewById(R.id.textView11);
        textView13= findViewById(R.id.textView13);

        // Sets the context the Firebase client needs. It must precede every new Firebase below.
        Firebase.setAndroidContext(getApplicationContext());
        // The path is the yearly_database resource URL, a slash and a child key. Keys with spaces
        // and Hindi text must match the stored keys exactly.
        myfirebase = new Firebase(getString(R.string.yearly_database) + "/yearly date");
        // The listener returned by addValueEventListener is stored under its reference for removal
        // in onDestroy. onDataChange fires with the current value and again on each later change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when the child does not exist, in which case setText leaves the view empty.
                String date = dataSnapshot.getValue(String.class);
                textView.setText(date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // Cancellation, such as a denied read, replaces the value with a fixed message.
                textView.setText("Error found");
            }
        }));


        // Each following block repeats the subscription pattern with a different child key and
        // target view. A new block must also put its listener into listeners.
        myfirebase = new Firebase(getString(R.string.yearly_database) + "/sih नौकरी और व्यवसाय");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String date = dataSnapshot.getValue(String.class);
                textView5.setText(date);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView5.setText("Error found");

            }
        }));


        myfirebase = new Firebase(getString(R.string.yearly_database) + "/sih आर्थिक स्थिति");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String date = dataSnapshot.getValue(String.class);
                textView7.setText(date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView7.setText("Error found");

            }
        }));


        myfirebase = new Firebase(getString(R.string.yearly_database) + "/sih पारिवारीक स्थिति");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String date = dataSnapshot.getValue(String.class);
                textView9.setText(date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView9.setText("Error found");

            }
        }));

        myfirebase = new Firebase(getString(R.string.yearly_database) + "/sih प्रेम और दाम्पत्य जीवन");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String date = dataSnapshot.getValue(String.class);
                textView11.setText(date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView11.setText("Error found");

            }
        }));


        myfirebase = new Firebase(getString(R.string.yearly_database) + "/sih सेहत");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String date = dataSnapshot.getValue(String.class);
                textView13.setText(date);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                textView13.setText("Error found");

            }
        }));

        // back press shows the interstitial ad, then closes the screen
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_yearly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // The callback is enabled from creation and scoped to this activity's lifecycle. It takes
        // over back handling, so it finishes the activity itself.
        getOnBackPressedDispatcher().addCallback(this, callback);
   }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches each stored listener from its reference when the activity is destroyed.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
