/*
 * Runnable that calls MainActivity.refresh(), for anywhere a Runnable is accepted.
 */
package com.calrivo.tinybox.countdown.activity;

class RefreshRunnable implements Runnable {
    final MainActivity activity;

    RefreshRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.refresh();
    }
}
