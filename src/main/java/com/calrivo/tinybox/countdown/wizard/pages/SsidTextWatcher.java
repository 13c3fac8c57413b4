/*
 * Copies each edit of the WiFi name field into the WifiPage data under SSID and notifies the page,
 * so the wizard can re-check completion and rebuild its summary.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入的WIFI名称保存到页面数据
 */
class SsidTextWatcher implements TextWatcher {
    final WifiFragment host;

    SsidTextWatcher(WifiFragment host) {
        this.host = host;
    }

    /**
     * Only afterTextChanged is needed, so the other two callbacks stay empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The whole current text is stored after every edit, including an empty string once the
        // field is cleared.
        host.page.getData().putString(WifiPage.SSID, s.toString());
        host.page.notifyDataChanged();
    }
}
