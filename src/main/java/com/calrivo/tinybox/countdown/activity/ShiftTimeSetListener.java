/*
 * Joins the picked hour and minute with the captured date, saves the result in milliseconds as
 * text through WizardPrefs, and reloads MainActivity, whose LoadTimesTask parses it.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import java.util.Calendar;

class ShiftTimeSetListener implements TimePickerDialog.OnTimeSetListener {
    final int year;
    final int month;
    final int day;

    final ShiftTimeClickListener outer;

    ShiftTimeSetListener(final ShiftTimeClickListener outer, int year, int month, int day) {
        this.outer = outer;

        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        Calendar ti = Calendar.getInstance();
        // set() leaves seconds and milliseconds at their current values, e.g. picking 09:00 at
        // 14:23:41.512 stores 09:00:41.512.
        ti.set(year, month, day, hourOfDay, minute);
        long time = ti.getTime().getTime();
        //修改后的上班点时刻需要保存起来
        WizardPrefs.saveStartTime(outer.activity.context, "" + time);
        //加载数据
        outer.activity.loadData();
    }
}
