/*
 * Exercises the Wi-Fi connection receiver by faking the connected SSID and broadcasting
 * network-state changes, with the configured SSID set to Office before each test. The tests check
 * that the work start time is stored on the first connection of a day. They also check that a
 * start time from another day is replaced, and that other networks or disconnects store nothing.
 */
package com.calrivo.tinybox.countdown.work;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.format.DateUtils;

import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WifiConnectReceiverTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        WizardPrefs.saveSsid(context, "Office");
    }

    /**
     * Sets the SSID reported by the Wi-Fi manager and broadcasts a Wi-Fi network-state change
     * carrying a connected or disconnected NetworkInfo. It then idles the main looper so the
     * broadcast is delivered before the caller asserts.
     */
    void join(String ssid, boolean connected) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        NetworkInfo networkInfo = ShadowNetworkInfo.newInstance(connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        context.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, networkInfo));
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void joiningTheOfficeWifiStoresTheStartOnceADay() throws Exception {
        long before = System.currentTimeMillis();
        join("Office", true);
        String first = WizardPrefs.getStartTime(context);
        assertTrue(Long.parseLong(first) >= before);
        // The 5 ms pause means a second save would write a different millisecond value, so the
        // equality check proves the first value was kept.
        Thread.sleep(5);
        join("Office", true);
        assertEquals(first, WizardPrefs.getStartTime(context));
    }

    @Test
    public void aStartFromAnotherDayIsReplaced() {
        long before = System.currentTimeMillis();
        // A start time two days old must be replaced by one taken at or after the test began.
        WizardPrefs.saveStartTime(context, "" + (before - 2 * DateUtils.DAY_IN_MILLIS));
        join("Office", true);
        assertTrue(Long.parseLong(WizardPrefs.getStartTime(context)) >= before);
    }

    @Test
    public void otherNetworksAndDisconnectsStoreNothing() {
        join("Cafe", true);
        join("Office", false);
        // An empty string is what getStartTime returns here when no start time was stored.
        assertEquals("", WizardPrefs.getStartTime(context));
    }
}
