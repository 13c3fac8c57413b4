/*
 * Runs on the fragment's handler thread and replaces the backing list with one scan's distinct
 * SSIDs, then tells the adapter to redraw; names missing from this scan disappear.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.widget.ArrayAdapter;

import java.util.Set;

class WifiListUpdater implements Runnable {
    final WifiScanTask scanner;
    final Set<String> ssids;

    WifiListUpdater(WifiScanTask scanner, Set<String> ssids) {
        this.scanner = scanner;
        this.ssids = ssids;
    }

    @Override
    public void run() {
        scanner.owner.ssids.clear();
        scanner.owner.ssids.addAll(ssids);
        ((ArrayAdapter) scanner.owner.getListAdapter()).notifyDataSetChanged();
    }
}
