package com.calrivo.tinybox.countdown.activity;

import android.os.AsyncTask;
import android.text.format.DateUtils;

/**
 * Counts up once a second in the background from the given offset in ms, publishing each value to
 * the UI thread until stop() is called.
 */
public class TickTask extends AsyncTask<Long, Long, Void> {
    volatile boolean running = true;
    final MainActivity activity;

    public TickTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Long... params) {
        return countUp(params);
    }

    protected Void countUp(Long... params) {
        long startTime = params[0];

        publishProgress(startTime);

        // The loop ends within about a second of stop(). An interrupt is logged, and that pass
        // adds nothing.
        while (running) {
            try {
                Thread.sleep(1000);
                startTime += 1000;
                publishProgress(startTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public synchronized void stop() {
        running = false;
    }

    @Override
    protected void onProgressUpdate(Long... values) {
        // The loop may publish once more after stop(); that value is dropped so it does not
        // overwrite the display that replaced this count-up.
        if (running)
            updateDisplay(values);
    }

    protected void updateDisplay(Long... values) {
        super.onProgressUpdate(values);
        long timeConsumed = values[0];
        if (timeConsumed < DateUtils.DAY_IN_MILLIS) {
            //less than a day: hide the day part
            activity.countdownView.customTimeShow(false, true, true, true, false);
        } else {
            //a day or more: show the day part too
            activity.countdownView.customTimeShow(true, true, true, true, false);
        }
        // customTimeShow starts the countdown again from the last value shown when it turns the
        // seconds or milliseconds part on or off. The count-up owns the view, so that is stopped.
        activity.countdownView.stop();
        activity.countdownView.updateShow(timeConsumed);
    }
}
