/*
 * Loads the stored start time and the work interval, derives the off-work moment, and drives
 * MainActivity's views from it. onPreExecute stops running timers on the UI thread, doInBackground
 * returns {start ms, end ms, interval minutes}, and onPostExecute fills infoText, picks
 * before-work, at-work or off-work from the current time, then starts the countdown or a count-up.
 * It shares countdownView, timerView and tickTask with MainActivity.
 */
package com.calrivo.tinybox.countdown.activity;

import android.os.AsyncTask;
import android.text.format.DateFormat;
import android.text.format.DateUtils;

import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import java.text.SimpleDateFormat;
import java.util.Date;

class LoadTimesTask extends AsyncTask<Void, Void, Long[]> {
    final MainActivity activity;

    final String pattern24h;
    final String pattern12h;

    LoadTimesTask(MainActivity activity) {
        this.activity = activity;
        pattern24h = "MM-dd HH:mm";
        pattern12h = "MM-dd hh:mm a";
    }

    /**
     * Stops the countdown and zeroes its display, stops timerView and stops any count-up task;
     * clearing tickTask afterwards drops the reference to a task already told to stop.
     */
    void stopTimers() {
        //停止倒计时
        activity.countdownView.stop();
        activity.countdownView.allShowZero();
        //停止计时
        activity.timerView.stop();
        if (activity.tickTask != null) {
            activity.tickTask.stop();
            activity.tickTask = null;
        }
    }

    @Override
    protected Long[] doInBackground(Void... voids) {
        return loadTimes(voids);
    }

    protected Long[] loadTimes(Void... voids) {
        //未设置或无法解析上班时间时，上班时刻按 0 处理
        long utcTime = 0L;
        long utcTimeEnd;
        long interval;

        String strUtc = WizardPrefs.getStartTime(activity.context);
        try {
            // A missing or non-numeric value makes parseLong throw (null included), so the start
            // stays 0 and the end lands interval minutes after the epoch, far in the past, which
            // selects the off-work branch.
            utcTime = Long.parseLong(strUtc);
        } catch (NumberFormatException ex) {
        }
        //工作周期时长（分钟）
        interval = com.calrivo.tinybox.countdown.work.WorkInterval.getMinutes(activity.context);
        // Example: 540 minutes gives 540 × 60,000 = 32,400,000 ms, so the end is nine hours after
        // the start.
        utcTimeEnd = utcTime + DateUtils.MINUTE_IN_MILLIS * interval;  //到下班点毫秒数

        return new Long[]{utcTime, utcTimeEnd, interval};
    }

    @Override
    protected void onPostExecute(Long[] result) {
        applyResult(result);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        stopTimers();
    }

    protected void applyResult(Long[] times) {
        super.onPostExecute(times);
        // Without a result nothing is shown or started.
        if (times == null)
            return;

        long utcTime = times[0];
        long utcTimeEnd = times[1];

        //显示时间
        showTimes(times);

        //根据当前时间和上下班时间点来显示上班或下班倒计时
        long utcTimeNow = System.currentTimeMillis();

        //stop previous timers
        stopTimers();
        // stopTimers runs again just above, so nothing from before the load keeps running
        // alongside the timer started here.
        if (utcTimeNow < utcTime) {
            //未到上班点，显示距下班点的倒计时
            activity.showBeforeWork();
            // Hours, minutes and seconds only; the countdown runs to the end point, so it includes
            // the time still left before the start.
            activity.countdownView.customTimeShow(false, true, true, true, false);
            activity.countdownView.start(utcTimeEnd - utcTimeNow);
        } else if (utcTimeNow >= utcTime && utcTimeNow < utcTimeEnd) {
            //在已到上班点但未到下班点，显示下班倒计时
            activity.showAtWork();
            // Example: 45,000 ms left is under a minute, so only seconds and milliseconds show,
            // the same switch CountdownIntervalListener makes while the countdown runs.
            if (utcTimeEnd - utcTimeNow < DateUtils.MINUTE_IN_MILLIS) {
                activity.countdownView.customTimeShow(false, false, false, true, true);
            } else
                activity.countdownView.customTimeShow(false, true, true, true, false);
            activity.countdownView.start(utcTimeEnd - utcTimeNow);
        } else if (utcTimeNow >= utcTimeEnd) {
            //已过下班点，显示已下班时间
            activity.showOffWork();
            // The count-up starts from time already past the end, e.g. 10 minutes after the end it
            // starts at 600,000 ms.
            activity.startCountUp(utcTimeNow - utcTimeEnd);
        }

        // Runs in every branch, after the display is set up.
        com.calrivo.tinybox.countdown.work.OffWorkTime.update(activity.context, utcTimeEnd);
    }

    /**
     * Formats start and end with the pattern matching the device's 24-hour setting, reusing one
     * Date object for both.
     */
    void showTimes(Long times[]) {
        long utcTime = times[0];
        long utcTimeEnd = times[1];
        long interval = times[2];

        SimpleDateFormat formatter = new SimpleDateFormat();

        if (android.text.format.DateFormat.is24HourFormat(activity.context)) {
            formatter.applyPattern(pattern24h);
        } else {
            formatter.applyPattern(pattern12h);
        }

        Date dateStart = new Date();
        dateStart.setTime(utcTime);
        String textStart = formatter.format(dateStart);
        dateStart.setTime(utcTimeEnd);
        String textEnd = formatter.format(dateStart);

        //show intervals
        long hours = interval / 60;
        // Example: 135 minutes gives 2 hours and 15 minutes.
        long minutes = interval % 60;
        // The 1 and 2 are field widths, so a one-digit minute count is padded with a space, e.g. 5
        // becomes " 5".
        String textInterval = String.format("%1s小时%2s分钟", hours, minutes);

        activity.infoText.setText("上班点:" + textStart + "\n" +
                "下班点:" + textEnd + "\n" +
                "上下班间隔:" + textInterval);
    }
}
