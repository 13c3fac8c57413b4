/*
 * Dialog button handler that calls MainActivity.reset(); which button was pressed does not matter.
 */
package com.calrivo.tinybox.countdown.activity;

import android.content.DialogInterface;

class ResetClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ResetClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.reset();
    }
}
