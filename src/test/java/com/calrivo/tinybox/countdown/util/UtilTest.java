/*
 * Robolectric tests of the util package against Robolectric's shadow services. Prefs must give
 * back each type as it was put. Intents must start the expected activities or report failure.
 * Clipboard, AppVersion, Toaster and WifiScanner are checked last.
 */
package com.calrivo.tinybox.countdown.util;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prefsGiveBackEachTypeAsItWasPut() {
        Prefs prefs = Prefs.getInstance(context);
        prefs.put("string", "a");
        prefs.put("int", 7);
        prefs.put("boolean", true);
        prefs.put("float", 1.5f);
        // A long beyond the int range shows the value is kept as a long.
        prefs.put("long", 1797444000123L);
        // A value of another type comes back as its string form, "text".
        prefs.put("other", new StringBuilder("text"));
        assertEquals("a", prefs.get("string", ""));
        assertEquals(7, prefs.get("int", 0));
        assertEquals(true, prefs.get("boolean", false));
        assertEquals(1.5f, prefs.get("float", 0f));
        assertEquals(1797444000123L, prefs.get("long", 0L));
        assertEquals("text", prefs.get("other", ""));
        // The test expects a null default to yield null even though the key holds a string.
        assertNull(prefs.get("string", null));
    }

    @Test
    public void intentsStartWhatTheyName() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Intents.openUrl(activity, "https://example.org/a");
        assertEquals("https://example.org/a", shadowOf(activity).getNextStartedActivity().getDataString());
        // The QQ chat URI is built with the given number as its uin parameter.
        Intents.openQqChat(activity, "10001");
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10001", shadowOf(activity).getNextStartedActivity().getDataString());
        // The share text is wrapped in a chooser intent, with the inner intent carrying it in
        // EXTRA_TEXT.
        Intents.shareTextByBuilder(activity, "分享", "下班了");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("下班了", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        Intents.openWeChat(activity);
        // The test expects openWeChat to start nothing here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // checkActivities(true) makes starting an intent that resolves to no activity throw, so
        // openAppMarket reports false.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertFalse(Intents.openAppMarket(activity));
    }

    @Test
    public void clipboardVersionToastAndWifiScanner() {
        Clipboard.copyText(context, "复制");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("复制", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("1.0", AppVersion.getVersionName(context));
        Toaster.showToast(context, "你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // One fake scan result, with SSID, BSSID, capabilities, level and frequency as its
        // arguments.
        shadowOf(wifiManager).setScanResults(Collections.singletonList(ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "", -50, 2412)));
        WifiScanner scanner = WifiScanner.getInstance(context);
        assertTrue(scanner.startScan());
        assertEquals("Office", scanner.getScanResults().get(0).SSID);
        wifiManager.setWifiEnabled(false);
        // With WiFi disabled, startScan reports false.
        assertFalse(scanner.startScan());
    }
}
