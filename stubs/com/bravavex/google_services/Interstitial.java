/*
 * Stand-in for the game's wrapper of an interstitial ad SDK, which can't be had here. It shows no
 * ad and opens no connection: it only logs what the real wrapper would do.
 */
package com.bravavex.google_services;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class Interstitial {
    private static final String TAG = "Interstitial";

    private final String adUnitId;

    public static void initMobileADS(Context context, String appId) {
        Log.i(TAG, "mobile ads set up for " + appId);
    }

    public Interstitial(Activity activity, String adUnitId, int unused) {
        this.adUnitId = adUnitId;
    }

    /**
     * Called from the GL thread.
     */
    public void glShowAd() {
        Log.i(TAG, "interstitial shown: " + adUnitId);
    }
}
