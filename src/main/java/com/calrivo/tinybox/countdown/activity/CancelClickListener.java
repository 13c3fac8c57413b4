/*
 * Dialog button handler whose click does nothing, so pressing the button has no effect beyond what
 * the dialog does itself.
 */
package com.calrivo.tinybox.countdown.activity;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    CancelClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //cancel
    }
}
