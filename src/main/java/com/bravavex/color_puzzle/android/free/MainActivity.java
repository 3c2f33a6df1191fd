/*
 * Android entry activity. It creates the interstitial and rewarded video helpers, then starts the
 * libGDX game and passes itself as both ad interfaces. Game code asks for ads through this
 * activity, and each interface method forwards to the matching helper.
 */
package com.bravavex.color_puzzle.android.free;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.bravavex.color_puzzle.ColoringGame;
import com.bravavex.engine.ads.AdsInterface;
import com.bravavex.engine.ads.AdsInterfaceRewarded;
import com.bravavex.engine.android.StandartAndroidInterface;
import com.bravavex.google_services.Interstitial;
import com.bravavex.google_services.RewardedVideo;

public class MainActivity extends AndroidApplication implements AdsInterface, AdsInterfaceRewarded {

	private Interstitial interstitial;
	private RewardedVideo rewarded;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The ad helpers are created before initialize starts the game, so they already exist when
		// game code first calls showAd or showRewarded.
		interstitial = new Interstitial(this, "ca-app-pub-0000000000000000/0000000000", 0);
		rewarded = new RewardedVideo(this);

		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// The same activity object is passed twice because it implements both the interstitial and
		// the rewarded ad interfaces.
		initialize(new ColoringGame(new StandartAndroidInterface(this), this, this), config);
	}

	@Override
	public void showAd() {
		interstitial.glShowAd();
	}

	@Override
	public void showRewarded() {
		rewarded.glShowRewardedVideo();
	}

	@Override
	public boolean getRewardedVideoAdIsShow() {
		return rewarded.getRewardedVideoAdIsShow();
	}

}
