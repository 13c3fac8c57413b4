/*
 * Stand-in for the ad SDK's splash listener; the ad service is not rebuilt here.
 */
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdPresent();

    void onAdClick();
}
