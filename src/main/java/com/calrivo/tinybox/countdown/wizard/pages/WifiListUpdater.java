package com.calrivo.tinybox.countdown.wizard.pages;

import android.widget.ArrayAdapter;

class WifiListUpdater implements Runnable {
    final WifiScanTask scanner;

    WifiListUpdater(WifiScanTask scanner) {
        this.scanner = scanner;
    }

    /**
     * The cast relies on WifiFragment installing an ArrayAdapter in onCreateView.
     */
    @Override
    public void run() {
        ((ArrayAdapter) scanner.owner.getListAdapter()).notifyDataSetChanged();
    }
}
