/*
 * Shows a menu of twelve sign buttons and a back button, and also loads a banner ad. Each sign
 * button starts its own activity through an explicit Intent that carries no extras, so every
 * target screen decides for itself what to show. The back button only finishes this activity. The
 * activity keeps no fields and no state between clicks, and every handler is wired once in
 * onCreate.
 */
package com.pellerix.hindirasifal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Rashi_chinh extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rashi_chinh);
        // The banner is requested once per onCreate, so a rotation or other re-creation sends a
        // fresh ad request.
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Each id must exist in activity_rashi_chinh; findViewById returns null for a missing id,
        // and the setOnClickListener call below would then throw while the activity is being
        // created.
        Button mase = findViewById(R.id.mase);
        Button varis = findViewById(R.id.varis);
        Button mithun =findViewById(R.id.mithun);
        Button kark=findViewById(R.id.kark);
        Button sih=findViewById(R.id.sih);
        Button kanya=findViewById(R.id.kanya);
        Button tula=findViewById(R.id.tula);
        Button vick=findViewById(R.id.vick);
        Button dhanu=findViewById(R.id.dhanu);
        Button makar=findViewById(R.id.makar);
        Button kumb=findViewById(R.id.kumb);
        Button mean=findViewById(R.id.mean);
        Button b2=findViewById(R.id.back);
        // finish() pops this screen, so the user returns to whichever activity started it.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Because startActivity pushes the target without finishing this one, pressing back in the
        // target brings the user back to this menu.
        mase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Mase_today.class);
                startActivity(i);
            }
        });
        varis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Varis_today.class);
                startActivity(i);
            }
        });
        mithun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target class name is used exactly as declared elsewhere in the app.
                Intent i=new Intent(Rashi_chinh.this,Mithun_yoday.class);
                startActivity(i);
            }
        });
        kark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Kark_today.class);
                startActivity(i);
            }
        });
        sih.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Sih_today.class);
                startActivity(i);
            }
        });
        kanya.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Kanya_today.class);
                startActivity(i);
            }
        });
        tula.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Tula_today.class);
                startActivity(i);
            }
        });
        vick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Vick_today.class);
                startActivity(i);
            }
        });
        dhanu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Dhanu_today.class);
                startActivity(i);
            }
        });
        makar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Makar_today.class);
                startActivity(i);
            }
        });
        kumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Kumb_today.class);
                startActivity(i);
            }
        });
        // The last sign button follows the same pattern. Adding a thirteenth target needs a new
        // button id in the layout, a lookup above and a matching handler here.
        mean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(Rashi_chinh.this,Mean_today.class);
                startActivity(i);
            }
        });

    }
}
