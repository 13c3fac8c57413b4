/*
 * Drives the setup wizard under Robolectric, with faked Wi-Fi scan results and a faked Wi-Fi
 * state. It checks the Wi-Fi page's network list, the Wi-Fi toast, the time page's pickers, the
 * summary text and the Next button. Each test builds the activity through open(), which keeps the
 * controller that close() destroys afterwards. The pick() and next() helpers act on whatever view
 * currently holds the given id. The final test steps show what is saved to preferences and that
 * the main screen is started.
 */
package com.calrivo.tinybox.countdown.wizard;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.TestUi;
import com.calrivo.tinybox.countdown.activity.MainActivity;
import com.calrivo.tinybox.countdown.wizard.pages.TimespanPage;
import com.calrivo.tinybox.countdown.wizard.pages.WifiPage;
import com.calrivo.tinybox.countdown.work.WorkInterval;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WizardActivityTest {
    final Context context = RuntimeEnvironment.getApplication();
    final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
    ActivityController<WizardActivity> controller;

    WizardActivity open() {
        // setup() takes the activity through create, start, resume and visible, so its pages and
        // views exist before any findViewById.
        controller = Robolectric.buildActivity(WizardActivity.class).setup();
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    void pick(int pickerId, int value) {
        NumberPicker picker = controller.get().findViewById(pickerId);
        // NumberPicker.setValue does not call the value-change listener, so the helper calls the
        // registered listener directly, with the picker's current value as the old value.
        shadowOf(picker).getOnValueChangeListener().onValueChange(picker, picker.getValue(), value);
    }

    void next() {
        controller.get().findViewById(R.id.next).performClick();
    }

    @Test
    public void wifiPageListsScannedNamesOnceAndStoresTheTappedOne() {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "", -50, 2412),
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:02", "", -60, 2412),
                ShadowScanResult.newInstance("Cafe", "00:00:00:00:00:03", "", -70, 2437)));
        WizardActivity wizard = open();
        TestUi.settle(3000);
        ListView list = wizard.findViewById(android.R.id.list);
        // The two Office entries differ only in BSSID, so the list shows two names, Office and
        // Cafe, rather than three scan results.
        assertEquals(2, list.getAdapter().getCount());

        // The adapter's order is not fixed by the test, so it finds Office's position: 0 if the
        // first item is Office, otherwise 1.
        int office = list.getAdapter().getItem(0).equals("Office") ? 0 : 1;
        shadowOf(list).performItemClick(office);
        assertEquals("Office", wizard.wifiPage.getData().getString(WifiPage.SSID));
        ((EditText) wizard.findViewById(R.id.et)).setText("Typed");
        // Text typed into the edit field replaces the tapped SSID in the page data.
        assertEquals("Typed", wizard.wifiPage.getData().getString(WifiPage.SSID));
        assertTrue(wizard.wifiPage.isCompleted());
    }

    @Test
    public void wifiListChangesOnlyWhenTheMainThreadRedrawsIt() throws InterruptedException {
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "", -50, 2412)));
        WizardActivity wizard = open();
        Thread.sleep(2500);
        ListView list = wizard.findViewById(android.R.id.list);
        // A plain sleep is used before this check; the ListView's cached count must still match
        // its adapter.
        assertEquals(list.getCount(), list.getAdapter().getCount());
        TestUi.settle(500);
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void wifiPageScansAgainWhenItsViewComesBack() {
        WizardActivity wizard = open();
        // A second fragment for the same page is added and then detached, and the scan results
        // change while it is detached. Attaching it again must show the new single result, so the
        // page scans again when its view is recreated.
        Fragment again = wizard.wifiPage.createFragment();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commit();
        wizard.getSupportFragmentManager().executePendingTransactions();
        wizard.getSupportFragmentManager().beginTransaction().detach(again).commit();
        wizard.getSupportFragmentManager().executePendingTransactions();
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Office", "00:00:00:00:00:01", "", -50, 2412)));
        wizard.getSupportFragmentManager().beginTransaction().attach(again).commit();
        wizard.getSupportFragmentManager().executePendingTransactions();
        TestUi.settle(3000);
        assertEquals(1, ((ListView) again.getView().findViewById(android.R.id.list)).getAdapter().getCount());
    }

    @Test
    public void wifiPageToastsWhileWifiIsOff() {
        // Wi-Fi is turned off before open() so that the page finds it off when it is created.
        wifiManager.setWifiEnabled(false);
        open();
        TestUi.settle(300);
        assertEquals("WIFI未打开", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void timePageStoresThePickedTimeAndShowsItAgain() {
        WizardActivity wizard = open();
        assertFalse(wizard.timespanPage.isCompleted());
        pick(R.id.np_hour, 8);
        pick(R.id.np_minute, 30);
        assertTrue(wizard.timespanPage.isCompleted());

        // A fresh fragment for the page must read the stored hour and minute back into its
        // pickers.
        Fragment again = wizard.timespanPage.createFragment();
        wizard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commit();
        wizard.getSupportFragmentManager().executePendingTransactions();
        assertEquals(8, ((NumberPicker) again.getView().findViewById(R.id.np_hour)).getValue());
        assertEquals(30, ((NumberPicker) again.getView().findViewById(R.id.np_minute)).getValue());
    }

    @Test
    public void nextRefusesIncompletePagesThenSavesTheSetupAndOpensTheMainScreen() {
        WizardActivity wizard = open();
        next();
        assertEquals("请先完成上班WIFI", ShadowToast.getTextOfLatestToast());
        // A refused Next leaves the pager on page 0.
        assertEquals(0, wizard.pager.getCurrentItem());

        ((EditText) wizard.findViewById(R.id.et)).setText("Office");
        assertEquals("上班WIFI: Office\n", wizard.summaryText.getText().toString());
        next();
        assertEquals(1, wizard.pager.getCurrentItem());
        next();
        assertEquals("请先完成工作时长", ShadowToast.getTextOfLatestToast());

        pick(R.id.np_hour, 8);
        pick(R.id.np_minute, 30);
        assertEquals("上班WIFI: Office\n工作时长: 8小时30分钟\n", wizard.summaryText.getText().toString());
        next();
        assertEquals("Office", WizardPrefs.getSsid(context));
        // 8 hours and 30 minutes is saved as 8 × 60 + 30 = 510 minutes.
        assertEquals(510, WorkInterval.getMinutes(context));
        assertEquals(MainActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
        assertTrue(wizard.isFinishing());
    }

    @Test
    public void finishingWithoutMinutesSavesWholeHours() {
        WizardActivity wizard = open();
        ((EditText) wizard.findViewById(R.id.et)).setText("Office");
        pick(R.id.np_hour, 9);
        // Only the hour picker is touched, so the minutes default to zero and the summary shows
        // them space-padded.
        assertTrue(wizard.summaryText.getText().toString().endsWith("工作时长: 9小时 0分钟\n"));
        // The pager is moved to the last page directly instead of through next().
        wizard.pager.setCurrentItem(1);
        next();
        // 9 whole hours is saved as 9 × 60 = 540 minutes.
        assertEquals(540, WorkInterval.getMinutes(context));
    }
}
