/*
 * Boots the Android app under Robolectric and follows one run through its host: the application
 * class, the ad set-up logged at start, the activity becoming libGDX's application, level data
 * read from internal files, an interstitial and a rewarded video, a toast, and a store page opened
 * by rateApp. Every step runs on the same activity in order, so the rewarded flag and the queue of
 * started intents are read in the order they were produced.
 */
package com.bravavex.color_puzzle.android.free;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.badlogic.gdx.Gdx;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.engine.android.StandartAndroidInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * True when any message logged under the tag contains the text; start-up logs count as well as
     * those of the step just run.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(text));
    }

    @Test
    public void theHostStartsTheAppAndTheActivityHandsOnToLibgdxAndTheAds() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ColorPuzzleApplication);
        // Both ad classes log their set-up when the application starts, before any activity
        // exists.
        assertTrue(logged("Interstitial", "set up"));
        assertTrue(logged("RewardedVideo", "set up"));

        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertSame(activity, Gdx.app);
        ColoringGame game = (ColoringGame) Gdx.app.getApplicationListener();
        assertTrue(Gdx.files.internal("levels/basic_mode_levels.txt").readString().startsWith("level=0 "));

        activity.showAd();
        assertTrue(logged("Interstitial", "shown"));
        assertFalse(activity.getRewardedVideoAdIsShow());
        // The rewarded flag reads true once after a shown video and is cleared by that read, so
        // the next call returns false.
        activity.showRewarded();
        assertTrue(activity.getRewardedVideoAdIsShow());
        assertFalse(activity.getRewardedVideoAdIsShow());

        new StandartAndroidInterface(activity).toastLong("Double press");
        // The toast is posted to the main looper; idling it runs the post before the latest toast
        // text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Double press", ShadowToast.getTextOfLatestToast());

        assertTrue(game.isAndroid());
        game.rateApp("com.bravavex.color_puzzle.android.free");
        // rateApp also goes through the main looper, so it is idled before the started intent is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().endsWith("details?id=com.bravavex.color_puzzle.android.free"));
    }
}
