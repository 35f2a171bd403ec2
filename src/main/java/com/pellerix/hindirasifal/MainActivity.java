/*
 * Wires the eleven buttons of the activity_main layout to explicit intents, each opening one fixed
 * activity class. The activity keeps no state beyond the listeners set up in onCreate. A tap
 * starts the target on top of this screen without finishing it, so going back from the target
 * returns here.
 */
package com.pellerix.hindirasifal;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Home screen that SpleshActivity opens: one button for each screen that nothing else starts.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Sets the layout first, because every findViewById below looks up views in it. Each of the
     * eleven ids must exist in activity_main, or the matching setOnClickListener call throws a
     * NullPointerException.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The buttons are locals: once their listeners are attached nothing else in the class
        // needs them, and the anonymous listeners capture only MainActivity.this.
        Button rashi_chinh=findViewById(R.id.rashi_chinh);
        Button shadi_mahurt=findViewById(R.id.shadi_mahurt);
        Button vahan_mahurt=findViewById(R.id.vahan_mahurt);
        Button sih_weekly=findViewById(R.id.sih_weekly);
        Button mean_weekly=findViewById(R.id.mean_weekly);
        Button mithun_weekly=findViewById(R.id.mithun_weekly);
        Button sih_monthly=findViewById(R.id.sih_monthly);
        Button mithun_monthly=findViewById(R.id.mithun_monthly);
        Button varis_monthly=findViewById(R.id.varis_monthly);
        Button sih_yearly=findViewById(R.id.sih_yearly);
        Button mean_yearly=findViewById(R.id.mean_yearly);
        // Each listener builds a new explicit Intent on every tap and passes no extras, so the
        // opened screen decides on its own what it shows.
        rashi_chinh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // MainActivity.this is needed as the Context because plain this inside the
                // anonymous class refers to the OnClickListener.
                Intent i=new Intent(MainActivity.this,Rashi_chinh.class);
                startActivity(i);
            }
        });
        shadi_mahurt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Shadi_mahurt.class);
                startActivity(i);
            }
        });
        vahan_mahurt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Vahan_mahurt.class);
                startActivity(i);
            }
        });
        sih_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Sih_weekly.class);
                startActivity(i);
            }
        });
        mean_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Mean_weekly.class);
                startActivity(i);
            }
        });
        mithun_weekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Mithun_weekly.class);
                startActivity(i);
            }
        });
        sih_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Sih_monthly.class);
                startActivity(i);
            }
        });
        mithun_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Mithun_monthly.class);
                startActivity(i);
            }
        });
        varis_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Varis_monthly.class);
                startActivity(i);
            }
        });
        sih_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Sih_yearly.class);
                startActivity(i);
            }
        });
        // Last mapping; adding a screen takes a button id in the layout, a lookup above and one
        // more listener of this shape.
        mean_yearly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(MainActivity.this,Mean_yearly.class);
                startActivity(i);
            }
        });
    }
}
