/*
 * Fills five TextViews from live text nodes in a remote Firebase database whose base path comes
 * from R.string.monthly_database: one shared node and four keyed nodes. Each view gets its own
 * ValueEventListener, and that listener rewrites the view whenever the node changes. All listeners
 * are recorded in the listeners map during onCreate and detached in onDestroy. A banner ad loads
 * at start. An interstitial ad loads in the background, and both exits (the back button and the
 * system back gesture) show it if it is ready, then finish.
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

public class Sih_monthly extends AppCompatActivity {
    /**
     * Null until the background load succeeds, and reset to null if it fails; both exit paths read
     * it.
     */
    InterstitialAd mInterstitialAd;
    String TAG;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sih_monthly);
        AdRequest adRequestf=new AdRequest.Builder().build();
        // The call returns at once, and the result arrives later through this callback on the main
        // thread.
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
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        Button b2=findViewById(R.id.back);
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show() does not block, so finish() follows in both branches and the screen
                // closes whether or not an ad appears.
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        });
        // These are final so the anonymous listeners can capture them. Each id must match one node
        // below: textView2 shows the shared node and the others show one keyed node each.
        final TextView myTextView = (TextView) findViewById(R.id.textView2);
        final TextView myTextView5 = (TextView) findViewById(R.id.textView5);
        final TextView myTextView11 = (TextView) findViewById(R.id.textView11);
        final TextView myTextView13 = (TextView) findViewById(R.id.textView13);
        final TextView myTextView15 = (TextView) findViewById(R.id.textView15);
        // The legacy client requires the context to be set before the first Firebase reference is
        // created.
        Firebase.setAndroidContext(getApplicationContext());
        // Each listener stays bound to the reference it was added to, so reassigning myfirebase
        // does not detach earlier ones, and all five update the screen until onDestroy. A missing node
        // yields null, which setText shows as empty text.
        myfirebase = new Firebase(getString(R.string.monthly_database) + "/monthly date");
        // addValueEventListener hands back the same listener, so storing it lets onDestroy remove
        // exactly what was attached. It fires once with the current value, then again on every
        // change.
        listeners.put(myfirebase, myfirebase.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                String text = dataSnapshot.getValue(String.class);
                myTextView.setText(text);



            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                // A refused read, such as one blocked by database rules, ends in this callback.
                // The message then stays, because the listener gets no more data.
                myTextView.setText("Error found");
            }
        }));
        // Paths are the base resource, a slash and the key exactly as written. With a base B this
        // is "B/sih a", and the space belongs to the node name.
        myfirebase = new Firebase(getString(R.string.monthly_database) + "/sih a");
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
        // The remaining keys follow the same pattern, each pointing to its own view. Changing a
        // key here changes only which node feeds that view.
        myfirebase = new Firebase(getString(R.string.monthly_database) + "/sih लव");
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
        myfirebase = new Firebase(getString(R.string.monthly_database) + "/sih करियर");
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
        myfirebase = new Firebase(getString(R.string.monthly_database) + "/sih हेल्थ");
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
        // Enabled from the start, this overrides default back handling with the same
        // ad-then-finish steps as the button; registering it with this as owner ties it to the
        // activity's lifecycle.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                if (mInterstitialAd != null) {
                    mInterstitialAd.show(Sih_monthly.this);
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
                finish();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);
    }
    /**
     * Only a working variable during onCreate; after it returns it holds the last reference built.
     */
    Firebase myfirebase;
    Map<Firebase, ValueEventListener> listeners = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches every recorded listener. Without this loop, updates would keep arriving for
        // views of the destroyed activity.
        for (Map.Entry<Firebase, ValueEventListener> entry : listeners.entrySet()) {
            entry.getKey().removeEventListener(entry.getValue());
        }
    }
}
