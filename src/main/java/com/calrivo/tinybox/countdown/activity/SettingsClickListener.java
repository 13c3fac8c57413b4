/*
 * Opens the settings dialog for the main screen's button, passing the same MainActivity to a
 * listener for each of its three buttons.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.AlertDialog;
import android.view.View;

/**
 * 设置按钮：弹出修改上班点、重新设置、取消
 */
class SettingsClickListener implements View.OnClickListener {
    final MainActivity activity;

    SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Uses the activity's context field, which MainActivity.onCreate sets before the button
        // can be clicked.
        new AlertDialog.Builder(activity.context)
                .setTitle("设置")
                .setPositiveButton("修改上班点", new ShiftTimeClickListener(activity))
                .setNeutralButton("重新设置", new ResetClickListener(activity))
                .setNegativeButton("取消", new CancelClickListener(activity))
                .show();
    }
}
