package com.bravavex.engine.ads;

/**
 * Rewarded video ads; the platform start implements it.
 */
public interface AdsInterfaceRewarded {
    void showRewarded();

    /**
     * True when a shown video was watched to the end and its reward is not yet taken.
     */
    boolean getRewardedVideoAdIsShow();
}
