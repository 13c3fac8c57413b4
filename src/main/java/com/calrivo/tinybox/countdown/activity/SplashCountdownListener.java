/*
 * When the splash screen's countdown view reaches zero, calls
 * SplashActivity.onSplashCountdownEnd().
 */
package com.calrivo.tinybox.countdown.activity;

import cn.iwgang.countdownview.CountdownView;

class SplashCountdownListener implements CountdownView.OnCountdownEndListener {
    final SplashActivity activity;

    SplashCountdownListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(CountdownView cv) {
        activity.onSplashCountdownEnd();
    }
}
