/*
 * When the work countdown reaches zero, switches MainActivity to the off-work state and starts
 * counting up from zero.
 */
package com.calrivo.tinybox.countdown.activity;

import cn.iwgang.countdownview.CountdownView;

class CountdownEndListener implements CountdownView.OnCountdownEndListener {
    final MainActivity activity;

    CountdownEndListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnd(CountdownView cv) {
        activity.showOffWork();
        //下班
        activity.startCountUp(0L);
    }
}
