/*
 * Writes each hour the user picks into the timespan page's data as a decimal string, then notifies
 * the page so the wizard sees the change.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.widget.NumberPicker;

/**
 * 小时变化监听
 */
class HourChangeListener implements NumberPicker.OnValueChangeListener {
    final TimespanFragment host;
    HourChangeListener(TimespanFragment host){
        this.host = host;
    }
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        host.page.getData().putString(TimespanPage.KEY_HOUR, newVal + "");
        host.page.notifyDataChanged();
    }
}
