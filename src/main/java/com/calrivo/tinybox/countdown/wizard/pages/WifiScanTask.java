/*
 * Loops on a background thread while the fragment's running flag is true, asking the shared
 * WifiScanner to scan and posting results back through the fragment's handler.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.net.wifi.ScanResult;

import com.calrivo.tinybox.countdown.util.WifiScanner;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 后台提取wifi列表
 */
class WifiScanTask implements Runnable{
    final WifiFragment owner;
    WifiScanTask(WifiFragment owner){
        this.owner = owner;
    }
    @Override
    public void run() {
        while (owner.running) {
            // wifiEnabled is written here on the scan thread; a false result posts a toast, but
            // the loop still waits and reads results.
            owner.wifiEnabled = WifiScanner.getInstance(owner.getActivity()).startScan();
            if(!owner.wifiEnabled){
                owner.handler.post(new WifiOffNotifier(this));
            }

            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Checked again after the wait, so a view destroyed in the meantime gets no list
            // update.
            if(owner.running){

                List<ScanResult> scanResults = WifiScanner.getInstance(owner.getActivity()).getScanResults();
                if (scanResults != null && scanResults.size() > 0) {
                    // A HashSet collapses repeated names and drops scan order; for example, two
                    // access points sharing one SSID give one row.
                    Set<String> ssidSet = new HashSet<String>();
                    for(int i=0;i<scanResults.size();i++) {
                        ssidSet.add(scanResults.get(i).SSID);
                    }
                    owner.handler.post(new WifiListUpdater(this, ssidSet));
                    try {
                        Thread.sleep(6000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty or null result waits 3 seconds instead of 6, so with the 2-second
                    // wait a pass lasts about 5 seconds rather than 8.
                    try {
                        Thread.sleep(3000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
