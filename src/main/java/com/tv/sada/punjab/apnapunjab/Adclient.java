/*
 * Builds one AdRequest on the first call and keeps it in a static field, so every later caller,
 * such as the player screen, loads its banner with that same shared request.
 */
package com.tv.sada.punjab.apnapunjab;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Adclient {
    private static AdView adView;
    private static AdRequest adRequest;

    public static AdRequest getClient(Context context) {
        if (adView == null && adRequest==null) {
            AdView view = new AdView(context);
            view.setAdSize(AdSize.BANNER);
            view.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            adRequest = new AdRequest.Builder().build();


        }

        return adRequest;
    }
}
