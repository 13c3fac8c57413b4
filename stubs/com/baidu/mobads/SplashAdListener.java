package com.baidu.mobads;

/**
 * Stand-in for the ad SDK's splash listener; the ad service is not rebuilt here.
 */
public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
