/*
 * Stores each minute the user picks as a decimal string under the page's minute key, then notifies
 * the page of the change.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.widget.NumberPicker;

class MinuteChangeListener implements NumberPicker.OnValueChangeListener {

    final TimespanFragment host;
    MinuteChangeListener(TimespanFragment host){
        this.host = host;
    }
    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        host.page.getData().putString(TimespanPage.KEY_MINUTE, newVal + "");
        host.page.notifyDataChanged();
    }
}
