/*
 * Shows the splash layout, starts the Mobile Ads SDK with the app ID, and after a 2000 ms delay
 * opens Home with a custom transition.
 */
package com.tv.sada.punjab.apnapunjab.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.tv.sada.punjab.apnapunjab.R;

public class Splash extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run()
            {
                startActivity(new Intent(getApplicationContext(), Home.class));
                overridePendingTransition(R.anim.enter,R.anim.exit);
                // Finishing removes the splash from the back stack, so Back from Home does not
                // return here.
                finish();
            }
        }, 2000);

    }
}
