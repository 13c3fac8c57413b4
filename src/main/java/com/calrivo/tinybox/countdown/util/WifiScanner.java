/*
 * Singleton over the system WifiManager. getInstance must be called first, since it stores the
 * context and fetches the manager into a static field that both other methods use. A scan request
 * is refused up front when Wi-Fi is off, and results are read separately from whatever the manager
 * last collected.
 */
package com.calrivo.tinybox.countdown.util;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.List;

public class WifiScanner {
    static WifiScanner instance;
    private Context context;
    static WifiManager wifiManager;

    public static synchronized WifiScanner getInstance(Context context) {
        if (WifiScanner.instance == null) {
            WifiScanner.instance = new WifiScanner();
        }
        WifiScanner.instance.context = context;

        //initiate WifiManager
        WifiScanner.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        return WifiScanner.instance;
    }

    /**
     * Returns false without requesting a scan when Wi-Fi is disabled, otherwise whatever
     * WifiManager.startScan reports.
     */
    public boolean startScan() {

        if (!wifiManager.isWifiEnabled()) {
            //disabled
            return false;
        }

        return wifiManager.startScan();
    }

    public List<ScanResult> getScanResults() {
        return wifiManager.getScanResults();
    }
}
