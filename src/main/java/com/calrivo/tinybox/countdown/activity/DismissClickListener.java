/*
 * Dialog button handler with an empty body, so pressing the button has no effect beyond what the
 * dialog does itself.
 */
package com.calrivo.tinybox.countdown.activity;

import android.content.DialogInterface;

/**
 * 对话框关闭按钮事件，不做其他处理
 */
class DismissClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    DismissClickListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        //Dismiss
    }
}
