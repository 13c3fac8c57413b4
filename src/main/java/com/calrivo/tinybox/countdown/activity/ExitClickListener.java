/*
 * Dialog button handler that closes MainActivity with finish(); which button was pressed does not
 * matter.
 */
package com.calrivo.tinybox.countdown.activity;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
