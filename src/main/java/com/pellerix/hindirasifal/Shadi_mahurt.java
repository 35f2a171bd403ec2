/*
 * Shows one yearly text value and twelve monthly text values, which it reads live from a remote
 * Firebase database whose base path comes from R.string.calendar_database. Each TextView gets its
 * own ValueEventListener, and that listener rewrites the view whenever its node changes. Every
 * listener is recorded in the listeners map in onCreate, and onDestroy detaches them all. A banner
 * ad loads at start. An interstitial ad loads in the background, and both exits (the back button
 * and the system back gesture) show it if it is ready, then close the screen.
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

public class Shadi_mahurt extends AppCompatActivity {
    /**
     * Stays null until the asynchronous load succeeds, and is set back to null on failure. Both
     * exit paths check it, so an exit before loading finishes just closes the screen with no ad.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shadi_mahurt);
        AdRequest adRequestf=new AdRequest.Builder().build();
        // The load returns at once and the callback fires later on the main thread, so nothing
        // after this line can count on the ad being present.
        InterstitialAd.load(this,getString(R.string.admob_interestial),adRequestf,new InterstitialAdLoadCallback() {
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
        Button b2=findViewById(R.id.back);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() runs in both branches right after show(). The screen therefore closes
                // whether or not an ad appears, and a loaded ad is drawn over the app as its own
                // full-screen view.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Shadi_mahurt.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        });
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // The views are final because the anonymous listeners below capture them. The ids step by
        // two from textView5 to textView27, matching the twelve month nodes in order, and
        // textView2 holds the year-level node.
        final TextView myTextView = (TextView) findViewById(R.id.textView2);
        final TextView myTextView5 = (TextView) findViewById(R.id.textView5);
        final TextView myTextView7 = (TextView) findViewById(R.id.textView7);
        final TextView myTextView9 = (TextView) findViewById(R.id.textView9);
        final TextView myTextView11 = (TextView) findViewById(R.id.textView11);
        final TextView myTextView13 = (TextView) findViewById(R.id.textView13);
        final TextView myTextView15 = (TextView) findViewById(R.id.textView15);
        final TextView myTextView17 = (TextView) findViewById(R.id.textView17);
        final TextView myTextView19 = (TextView) findViewById(R.id.textView19);
        final TextView myTextView21=(TextView) findViewById(R.id.textView21);
        final TextView myTextView23 = (TextView) findViewById(R.id.textView23);
        final TextView myTextView25 = (TextView) findViewById(R.id.textView25);
        final TextView myTextView27=(TextView) findViewById(R.id.textView27);
        // The legacy Firebase client needs an Android context before any Firebase reference is
        // built, so this call has to stay ahead of the first new Firebase(...) below.
        Firebase.setAndroidContext(getApplicationContext());
        // myfirebase is reassigned for each node, but each listener stays attached to the
        // reference it was added to, so all thirteen keep updating until onDestroy. The field holds
        // only the last, December, reference.
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/year date");
        // addValueEventListener returns the listener it was given, so the map stores exactly the
        // object that onDestroy must pass to removeEventListener. The listener fires once with the
        // current value and then again after each remote change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing node gives null here, and setText(null) shows an empty view rather
                // than throwing.
                String text = dataSnapshot.getValue(String.class);
                myTextView.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // The client calls onCancelled when the read is refused, for example by database
                // rules. The placeholder text then stays on screen, because that listener gets no
                // further data.
                myTextView.setText("Error found");
            }
        }));
        // Each child path is the base resource plus a slash and the key exactly as written. With a
        // base B, this reference points at "B/shadi जनवरी", and the space in the key is part of
        // the node name.
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi जनवरी");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView5.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi फ़रवरी");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView7.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi मार्च");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView9.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        }));
        // The same pattern repeats with the next key and the next odd-numbered view. Changing a
        // key here changes only which node feeds that one view.
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi अप्रैल");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView11.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi मई");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView13.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi जून");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView15.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi जुलाई");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView17.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView17.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi अगस्त");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView19.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView19.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi सितंबर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView21.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView21.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi अक्टूबर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView23.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView23.setText("Error found");
            }
        }));
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi नवंबर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView25.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView25.setText("Error found");
            }
        }));
        // The last reference built; it is the one left in the field once onCreate returns.
        myfirebase = new Firebase(getString(R.string.calendar_database) + "/shadi दिसंबर");
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView27.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView27.setText("Error found");
            }
        }));
        // Passing true enables the callback from the start, so it replaces the default back
        // handling and copies the button's ad-then-finish steps.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Shadi_mahurt.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        // Registering with this as the lifecycle owner keeps the callback active only while the
        // activity is at least started, and removes it automatically on destroy.
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * Used only as a working variable while onCreate builds each reference; the map, not this
     * field, is what tracks the attached listeners.
     */
    Firebase myfirebase;
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every stored reference and listener pair is detached. Without this, the listeners would
        // keep receiving updates and keep the destroyed activity's TextViews reachable.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
