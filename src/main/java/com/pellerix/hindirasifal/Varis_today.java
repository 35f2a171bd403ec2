/*
 * Shows nine string values kept under the path named by the daily_database resource: "today date"
 * and eight keys that begin with "varis". onCreate sets the layout, starts loading an interstitial
 * ad, wires the back button, and loads a banner. It then gives each key a reference and a listener
 * that copies the value, or an error message, into one TextView, recording each pair in the
 * listeners map. Leaving by the button or by system back shows the interstitial only if it has
 * loaded, then finishes. onDestroy detaches all nine listeners using the map.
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

public class Varis_today extends AppCompatActivity {
    /**
     * Reassigned per key. The listeners stay registered after onCreate, until onDestroy.
     */
    Firebase myfirebase;
    /**
     * Maps each reference to the listener registered on it. The nine paths differ, so every pair
     * stays in the map for onDestroy.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    String TAG;
    /**
     * Assigned only inside the load callback. The exit paths call show only when it is non-null.
     */
    InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varis_today);

        AdRequest adRequest = new AdRequest.Builder().build();

        // Asynchronous: the callback may run after the user has already left, so a quick exit
        // never shows an ad. The ad unit id comes from the admob_interestial string resource.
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
                        // A failed load leaves the field null, so exits just log and finish.
                        mInterstitialAd = null;
                    }
                });

        // Same exit steps as the system back callback at the end of onCreate; keep the two
        // identical.
        Button back =(Button)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Varis_today.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // Runs on both branches, so closing never waits for the ad. When an ad exists,
                // show is called first.
                Varis_today.this.finish();
            }
        });

        //--------admob-----------------------

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The banner load is independent of the interstitial and nothing reads its result.
        AdView adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequest1);
        //------admob----------------------
        final TextView myTextView =(TextView)findViewById(R.id.textView2);
        // Ids go by twos from textView5 to textView19, each matched to one "varis" key in the
        // order registered below. textView2, above, holds the "today date" value.
        final TextView myTextView5 =(TextView)findViewById(R.id.textView5);
        final TextView myTextView7 =(TextView)findViewById(R.id.textView7);
        final TextView myTextView9 =(TextView)findViewById(R.id.textView9);
        final TextView myTextView11 =(TextView)findViewById(R.id.textView11);
        final TextView myTextView13 =(TextView)findViewById(R.id.textView13);
        final TextView myTextView15 =(TextView)findViewById(R.id.textView15);
        final TextView myTextView17 =(TextView)findViewById(R.id.textView17);
        final TextView myTextView19 =(TextView)findViewById(R.id.textView19);

        // The legacy Firebase client needs this context before any new Firebase(...) call, so it
        // must stay ahead of the first reference.
        Firebase.setAndroidContext(getApplicationContext());
        // Each path is the daily_database string plus "/" and a key; for example, base + "/today
        // date" feeds textView2. Some keys contain spaces inside the key text itself.
        String Url = getString(R.string.daily_database) + "/today date";
        myfirebase =new Firebase(Url);
        // addValueEventListener returns the listener it was given, which is stored so the same
        // object can be removed later. The listener fires once with the current value, then on
        // each change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Null when nothing is stored at the path.
                String txt =dataSnapshot.getValue(String.class);
                myTextView.setText(txt);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The message replaces any value that was already displayed.
                myTextView.setText("Error found");

            }
        }));

        // The eight blocks from here repeat one pattern with a new key and view: build the path,
        // reassign myfirebase, attach the listener and record the pair.
        String Url5 = getString(R.string.daily_database) + "/varis पॉजिटिव";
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

        String Url7 = getString(R.string.daily_database) + "/varis नेगेटिव";
        myfirebase =new Firebase(Url7);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt7 =dataSnapshot.getValue(String.class);
                myTextView7.setText(txt7);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");

            }
        }));

        String Url9 = getString(R.string.daily_database) + "/varis क्या करें";
        myfirebase =new Firebase(Url9);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt9 =dataSnapshot.getValue(String.class);
                myTextView9.setText(txt9);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");

            }
        }));

        String Url11 = getString(R.string.daily_database) + "/varis लव";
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

        String Url13 = getString(R.string.daily_database) + "/varis करियर";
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

        String Url15 = getString(R.string.daily_database) + "/varis हेल्थ";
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

        String Url17 = getString(R.string.daily_database) + "/varis रंग";
        myfirebase =new Firebase(Url17);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt17 =dataSnapshot.getValue(String.class);
                myTextView17.setText(txt17);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView17.setText("Error found");

            }
        }));

        String Url19 = getString(R.string.daily_database) + "/varis अंक";
        myfirebase =new Firebase(Url19);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt19 =dataSnapshot.getValue(String.class);
                myTextView19.setText(txt19);

            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView19.setText("Error found");

            }
        }));



        // Active from the start, it overrides the default back handling, so it has to finish the
        // activity itself.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Varis_today.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                Varis_today.this.finish();
            }
        };

        // Registered against this activity's lifecycle, so it only handles back while the activity
        // is started and is removed on destroy.
        this.getOnBackPressedDispatcher().addCallback(this, callback);




    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes each of the nine listeners from the reference it was added to. Without this,
        // they would keep writing into views of a destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
