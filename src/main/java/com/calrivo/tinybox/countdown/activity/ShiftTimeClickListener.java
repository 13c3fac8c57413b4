/*
 * Dialog button handler that opens a time picker in 12-hour mode, preset to the current hour and
 * minute. Today's year, month and day are captured at the click and handed to
 * ShiftTimeSetListener, which joins them with the picked time, so the new start time always falls
 * on the day the picker was opened.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.TimePickerDialog;
import android.content.DialogInterface;

import java.util.Calendar;

/**
 * 点击后弹出时间选择框，用于设置上班点
 */
class ShiftTimeClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ShiftTimeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);

        TimePickerDialog dlg = new TimePickerDialog(activity.context,
                new ShiftTimeSetListener(this, year, month, day), hour, minute,
                false);
        dlg.setMessage("选择某时间作为上班点");
        dlg.show();
    }
}
