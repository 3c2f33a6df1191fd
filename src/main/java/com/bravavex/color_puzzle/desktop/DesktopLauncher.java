package com.bravavex.color_puzzle.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.engine.ads.AdsInterface;
import com.bravavex.engine.ads.AdsInterfaceRewarded;
import com.bravavex.engine.android.AndroidInterface;

/**
 * Desktop start of the game, in a portrait LWJGL3 window; local saves go to the working
 * directory. It hands the game its interfaces the way MainActivity does on Android, but its ads
 * are stand-ins: an interstitial is only logged, and a rewarded video ends at once, watched.
 */
public class DesktopLauncher implements AndroidInterface, AdsInterface, AdsInterfaceRewarded {
    private static final String TAG = "DesktopLauncher";

    private boolean rewardedVideoWatched;

    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Color Puzzle");
        config.setWindowedMode(480, 800);
        DesktopLauncher launcher = new DesktopLauncher();
        new Lwjgl3Application(new ColoringGame(launcher, launcher, launcher), config);
    }

    @Override
    public void toastLong(String text) {
        Gdx.app.log(TAG, text);
    }

    @Override
    public void showAd() {
        Gdx.app.log(TAG, "An interstitial ad would show here.");
    }

    @Override
    public void showRewarded() {
        Gdx.app.log(TAG, "A rewarded video would play here; it counts as watched.");
        rewardedVideoWatched = true;
    }

    /**
     * True once after each shown video.
     */
    @Override
    public boolean getRewardedVideoAdIsShow() {
        boolean watched = rewardedVideoWatched;
        rewardedVideoWatched = false;
        return watched;
    }
}
