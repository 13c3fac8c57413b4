/*
 * Splash-screen ad listener: dismissal and failure each call their handler on SplashActivity,
 * while presentation and clicks are only logged under the same tag.
 */
package com.calrivo.tinybox.countdown.activity;

import android.util.Log;

import com.baidu.mobads.SplashAdListener;

class SplashAdCallback implements SplashAdListener {
    final SplashActivity activity;

    SplashAdCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissed() {
        Log.i("RSplashActivity", "onAdDismissed");
        activity.onSplashAdDismissed();
    }

    @Override
    public void onAdFailed(String reason) {
        Log.i("RSplashActivity", "onAdFailed");
        activity.onSplashAdFailed();
    }

    @Override
    public void onAdPresent() {
        Log.i("RSplashActivity", "onAdPresent");

    }

    @Override
    public void onAdClick() {
        Log.i("RSplashActivity", "onAdClick");
    }
}
