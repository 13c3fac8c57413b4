package com.calrivo.tinybox.countdown.activity;

import cn.iwgang.countdownview.CountdownView;

class CountdownIntervalListener implements CountdownView.OnCountdownIntervalListener {
    final MainActivity activity;

    CountdownIntervalListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterval(CountdownView cv, long remainTime) {
        // Under one minute (60000 ms) left, show only seconds and milliseconds, the same threshold
        // LoadTimesTask uses.
        if (remainTime < 60000) {
            cv.customTimeShow(false, false, false, true, true);
            // remain second
        }
    }
}
