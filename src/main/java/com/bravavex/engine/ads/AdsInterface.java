package com.bravavex.engine.ads;

/**
 * Shows an interstitial ad; the platform start implements it.
 */
public interface AdsInterface {
    void showAd();
}
