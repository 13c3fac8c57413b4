/*
 * Posted by WifiScanTask whenever a scan attempt returns false; shows a short warning toast on the
 * handler's thread.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import com.calrivo.tinybox.countdown.util.Toaster;

class WifiOffNotifier implements Runnable {
    final WifiScanTask scanner;
    WifiOffNotifier(WifiScanTask scanner){
        this.scanner = scanner;
    }
    @Override
    public void run() {
        Toaster.showToast(scanner.owner.getActivity(), "WIFI未打开");
    }
}
