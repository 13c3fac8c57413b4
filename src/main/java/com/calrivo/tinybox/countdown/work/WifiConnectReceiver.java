/*
 * Records the start of the work day the first time each day the device connects to the saved work
 * WiFi. Broadcasts without a connected NetworkInfo, or for another SSID, are ignored. Otherwise it
 * saves the current time as the start time, unless the stored one already falls on today's date.
 */
package com.calrivo.tinybox.countdown.work;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import java.util.Calendar;

/**
 * 连上上班WIFI时，若今天还没有上班点，把此刻记为上班点
 */
public class WifiConnectReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
        // Network-state broadcasts also arrive while a connection is forming or dropping; only a
        // connected state counts.
        if (info == null || !info.isConnected()) {
            return;
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // getSSID returns the name wrapped in double quotes when it decodes as UTF-8, so the
        // quotes are stripped before comparing.
        String ssid = wifiManager.getConnectionInfo().getSSID().replace("\"", "");
        if (!ssid.equals(WizardPrefs.getSsid(context))) {
            return;
        }
        Calendar now = Calendar.getInstance();
        Calendar start = Calendar.getInstance();
        try {
            // An empty or non-numeric stored value throws NumberFormatException, which is caught
            // below, so the code falls through and saves now.
            start.setTimeInMillis(Long.parseLong(WizardPrefs.getStartTime(context)));
            // The same year and day of year means today. For example, a start at 08:50 is kept
            // when the device reconnects at 13:00.
            if (start.get(Calendar.YEAR) == now.get(Calendar.YEAR) && start.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)) {
                //今天已记录
                return;
            }
        } catch (NumberFormatException ex) {
        }
        WizardPrefs.saveStartTime(context, "" + now.getTimeInMillis());
    }
}
