/*
 * Shows thirteen string values kept under the path named by the calendar_database resource: one at
 * "year date" and twelve at keys that begin with "vahan". In onCreate the layout is set and an
 * interstitial ad and a banner ad start loading. Each value path then gets its own reference and a
 * listener that writes into one fixed TextView, and every reference and listener pair is stored in
 * the listeners map. The on-screen back button and the system back action follow one rule: show
 * the interstitial if it has finished loading, then finish. onDestroy walks the map and detaches
 * every pair.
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

/**
 * Screen that fills one TextView per database key with live values and may show an interstitial ad
 * when the user leaves. All wiring happens in onCreate; onDestroy removes the listeners.
 */
public class Vahan_mahurt extends AppCompatActivity {
    /**
     * Reassigned for every key below, so after onCreate it holds only the last reference.
     * Listeners added through earlier references stay registered regardless, until onDestroy.
     */
    Firebase myfirebase;
    /**
     * Maps each database reference to the listener attached to it, so onDestroy can detach exactly
     * that listener from that reference. Each put uses a new reference with a distinct path, so no
     * pair replaces an earlier one and all thirteen stay until onDestroy.
     */
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();
    /**
     * Only the load callback writes this field. Both exit paths read it and skip show while it is
     * null.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below. Otherwise the lookups return null
        // and the casts and method calls on the views fail.
        setContentView(R.layout.activity_vahan_mahurt);

        // This request is for the interstitial only; the banner builds its own request further
        // down.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is asynchronous. The call returns at once and the callback runs later, so for
        // the first moments of the screen mInterstitialAd is still null and leaving just finishes.
        // The ad unit id comes from the admob_interestial string resource.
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
                        // Clearing the field on failure keeps both exit paths on their
                        // log-and-finish branch.
                        mInterstitialAd = null;
                    }
                });


        // The back button and the system back callback near the end of onCreate run the same
        // steps. A change to one should be mirrored in the other.
        Button back = (Button)findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null means no ad has loaded yet or the load failed. In that case only a debug
                // line is logged.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Vahan_mahurt.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                // finish runs on both branches, so leaving never waits for an ad. When an ad
                // exists, show is called first and the activity is finished right after.
                Vahan_mahurt.this.finish();
            }
        });


        //--------admob-----------------------

        AdRequest adRequest1 = new AdRequest.Builder().build();

        // The banner loads independently of the interstitial and has no callback. Nothing else
        // here depends on it.
        AdView adView = (AdView)findViewById(R.id.adView);
        adView.loadAd(adRequest1);
        //------admob----------------------
        final TextView myTextView = (TextView)findViewById(R.id.textView2);
        // The views are declared final so the anonymous listeners below can use them. The ids run
        // by twos from textView5 to textView27, one view for each "vahan" key in the order the
        // keys are registered. textView2, just above, takes the "year date" value.
        final TextView myTextView5 = (TextView)findViewById(R.id.textView5);
        final TextView myTextView7 = (TextView)findViewById(R.id.textView7);
        final TextView myTextView9 = (TextView)findViewById(R.id.textView9);
        final TextView myTextView11 = (TextView)findViewById(R.id.textView11);
        final TextView myTextView13 = (TextView)findViewById(R.id.textView13);
        final TextView myTextView15 = (TextView)findViewById(R.id.textView15);
        final TextView myTextView17 = (TextView)findViewById(R.id.textView17);
        final TextView myTextView19 = (TextView)findViewById(R.id.textView19);
        final TextView myTextView21 = (TextView)findViewById(R.id.textView21);
        final TextView myTextView23 = (TextView)findViewById(R.id.textView23);
        final TextView myTextView25 = (TextView)findViewById(R.id.textView25);
        final TextView myTextView27 = (TextView)findViewById(R.id.textView27);

        // The legacy Firebase client needs its context set before the first new Firebase(...)
        // below. The application context is passed rather than the activity.
        Firebase.setAndroidContext(getApplicationContext());
        // Each path is the calendar_database string plus a slash and a key that contains a space.
        // For example, that base plus "/year date" is the reference whose value lands in
        // textView2.
        String Url = getString(R.string.calendar_database) + "/year date";
        myfirebase = new Firebase(Url);
        // addValueEventListener returns the same listener it is given, so the map stores the exact
        // object that removeEventListener needs later. The listener fires once with the current
        // value and again on each change at this path.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // When nothing is stored at the path, this gives null, and that result is passed
                // to setText unchanged.
                String txt = dataSnapshot.getValue(String.class);
                myTextView.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // On cancellation the fixed message replaces whatever value the view showed
                // before. Every key below handles errors the same way.
                myTextView.setText("Error found");
            }
        }));


        // From here on, each block repeats the same steps with a new key and a new view: build the
        // path, reassign myfirebase, attach the listener and record the pair.
        String Url5 = getString(R.string.calendar_database) + "/vahan जनवरी";
        myfirebase = new Firebase(Url5);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView5.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView5.setText("Error found");
            }
        }));

        // This key is written with Unicode escapes instead of literal characters. Java turns the
        // escapes into characters at compile time, so the path is built the same way as the
        // neighbouring ones.
        String Url7 = getString(R.string.calendar_database) + "/vahan \u092b\u093c\u0930\u0935\u0930\u0940";
        myfirebase = new Firebase(Url7);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView7.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView7.setText("Error found");
            }
        }));

        String Url9 = getString(R.string.calendar_database) + "/vahan मार्च";
        myfirebase = new Firebase(Url9);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView9.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView9.setText("Error found");
            }
        }));

        String Url11 = getString(R.string.calendar_database) + "/vahan अप्रैल";
        myfirebase = new Firebase(Url11);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView11.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView11.setText("Error found");
            }
        }));

        String Url13 = getString(R.string.calendar_database) + "/vahan मई";
        myfirebase = new Firebase(Url13);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView13.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView13.setText("Error found");
            }
        }));

        String Url15 = getString(R.string.calendar_database) + "/vahan जून";
        myfirebase = new Firebase(Url15);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView15.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView15.setText("Error found");
            }
        }));

        String Url17 = getString(R.string.calendar_database) + "/vahan जुलाई";
        myfirebase = new Firebase(Url17);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView17.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView17.setText("Error found");
            }
        }));

        String Url19 = getString(R.string.calendar_database) + "/vahan अगस्त";
        myfirebase = new Firebase(Url19);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView19.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView19.setText("Error found");
            }
        }));

        String Url21 = getString(R.string.calendar_database) + "/vahan सितंबर";
        myfirebase = new Firebase(Url21);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView21.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView21.setText("Error found");
            }
        }));

        String Url23 = getString(R.string.calendar_database) + "/vahan अक्टूबर";
        myfirebase = new Firebase(Url23);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView23.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView23.setText("Error found");
            }
        }));

        String Url25 = getString(R.string.calendar_database) + "/vahan नवंबर";
        myfirebase = new Firebase(Url25);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView25.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView25.setText("Error found");
            }
        }));

        String Url27 = getString(R.string.calendar_database) + "/vahan दिसंबर";
        myfirebase = new Firebase(Url27);
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String txt = dataSnapshot.getValue(String.class);
                myTextView27.setText(txt);
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                myTextView27.setText("Error found");
            }
        }));

        // Passing true makes the callback active from the start, so it takes over system back from
        // the default handling. That is why it must call finish itself.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {

                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Vahan_mahurt.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                Vahan_mahurt.this.finish();
            }
        };

        // With this activity as lifecycle owner, the callback only receives back events while the
        // activity is started, and the dispatcher drops it when the activity is destroyed.
        this.getOnBackPressedDispatcher().addCallback(this, callback);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this loop, each of the thirteen listeners would stay attached to its reference
        // after the screen is gone and keep writing into views of a finished activity. Each entry
        // holds one reference and the listener registered on it, so removal takes one call per
        // pair.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
    }
