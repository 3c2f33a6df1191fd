/*
 * Stand-in for the game's wrapper of a rewarded video ad SDK, which can't be had here. No video
 * plays and no connection opens: a shown video ends at once, watched, and its reward is handed out
 * once through getRewardedVideoAdIsShow.
 */
package com.bravavex.google_services;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class RewardedVideo {
    private static final String TAG = "RewardedVideo";

    private boolean watched;

    public static void initMobileADS(Context context) {
        Log.i(TAG, "rewarded video set up");
    }

    public RewardedVideo(Activity activity) {
    }

    /**
     * Called from the GL thread.
     */
    public synchronized void glShowRewardedVideo() {
        Log.i(TAG, "rewarded video shown and watched");
        watched = true;
    }

    /**
     * True once after each watched video, then false until the next.
     */
    public synchronized boolean getRewardedVideoAdIsShow() {
        boolean result = watched;
        watched = false;
        return result;
    }
}
