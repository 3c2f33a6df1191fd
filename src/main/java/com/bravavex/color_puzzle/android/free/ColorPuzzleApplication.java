/*
 * Initializes the interstitial and rewarded video ad SDKs once, when Android creates the
 * application object and before any activity starts.
 */
package com.bravavex.color_puzzle.android.free;

import android.app.Application;

import com.bravavex.google_services.Interstitial;
import com.bravavex.google_services.RewardedVideo;

public class ColorPuzzleApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Interstitial.initMobileADS(this, "ca-app-pub-0000000000000000~0000000000");
        RewardedVideo.initMobileADS(this);
    }

}
