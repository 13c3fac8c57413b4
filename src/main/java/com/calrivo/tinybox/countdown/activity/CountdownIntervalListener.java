package com.calrivo.tinybox.countdown.activity;

import android.text.format.DateUtils;

import cn.iwgang.countdownview.CountdownView;

class CountdownIntervalListener implements CountdownView.OnCountdownIntervalListener {
    final MainActivity activity;

    CountdownIntervalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {
        // Under one minute left, show only seconds and milliseconds, the same threshold
        // LoadTimesTask uses.
        if (remainTime < DateUtils.MINUTE_IN_MILLIS) {
            cv.customTimeShow(false, false, false, true, true);
            // remain second
        }
    }
}
