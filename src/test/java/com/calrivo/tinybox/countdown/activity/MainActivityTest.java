/*
 * Robolectric tests of the main screen's three states, its countdown text, the info text, and the
 * settings and back dialogs. open seeds the start time and interval in Prefs, builds and resumes
 * MainActivity, and waits for the background load. The After method destroys the last controller.
 * Times are real wall-clock times, so expected displays allow for a second or so of drift through
 * prefixes and patterns.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.provider.Settings;

import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.TestUi;
import com.calrivo.tinybox.countdown.util.Prefs;
import com.calrivo.tinybox.countdown.wizard.WizardActivity;
import com.calrivo.tinybox.countdown.wizard.WizardPrefs;
import com.calrivo.tinybox.countdown.work.WorkInterval;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Calendar;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    static final long MINUTE = 60000;
    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Kept in a field so the After method can destroy whichever activity the test opened last.
     */
    ActivityController<MainActivity> controller;

    MainActivity open(long start, long minutes) {
        WizardPrefs.saveStartTime(context, "" + start);
        WorkInterval.setMinutes(context, minutes);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 500 ms lets LoadTimesTask finish and post its results.
        TestUi.settle(500);
        return controller.get();
    }

    @After
    public void close() {
        controller.destroy();
    }

    String state() {
        return controller.get().stateText.getText().toString();
    }

    String shown() {
        return TestUi.shown(controller.get().countdownView);
    }

    AlertDialog settings() {
        controller.get().findViewById(R.id.settings).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs whatever the click posted to the main looper.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void atWorkCountsDownToTheEndAndStoresIt() {
        // Started 60 minutes ago with a 545-minute span, the end is 485 minutes, or 8:05:00, away.
        // After the load it shows 08:04:5x, the info ends with 9 hours 5 minutes, and
        // off_work_time holds start + 545 minutes.
        long start = System.currentTimeMillis() - 60 * MINUTE;
        MainActivity main = open(start, 545);
        assertEquals("离下班还有", state());
        assertTrue(shown(), shown().startsWith("08:04:5"));
        assertTrue(main.infoText.getText().toString().endsWith("上下班间隔:9小时 5分钟"));
        assertEquals(start + 545 * MINUTE, Prefs.getInstance(context).get("off_work_time", 0L));
    }

    @Test
    public void infoTextFollowsTheSystemTimeFormat() {
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 2, 15, 4);
        // The system 12/24-hour setting decides the format. With "24", a 15:04 start and 60
        // minutes give the end 16:04. With "12", the start shows as 03:04 PM.
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "24");
        assertTrue(open(start.getTimeInMillis(), 60).infoText.getText().toString().startsWith("上班点:03-02 15:04\n下班点:03-02 16:04"));
        // Destroyed here because the next open replaces the controller the After method would
        // destroy.
        controller.destroy();
        Settings.System.putString(context.getContentResolver(), Settings.System.TIME_12_24, "12");
        assertTrue(open(start.getTimeInMillis(), 60).infoText.getText().toString().startsWith("上班点:03-02 03:04 PM"));
    }

    @Test
    public void beforeTheStartCountsDownToTheEnd() {
        // A start 60 minutes ahead with a 60-minute span puts the end 120 minutes away. The
        // display counts to the end, not the start, so it shows 01:59:5x.
        open(System.currentTimeMillis() + 60 * MINUTE, 60);
        assertEquals("还没上班", state());
        assertTrue(shown(), shown().startsWith("01:59:5"));
    }

    @Test
    public void afterTheEndCountsUpFromTheTimePastIt() {
        // The start was 120 minutes ago and the span is 60, so the end passed an hour ago. After
        // 1.5 s more, the count-up has moved on by one or two seconds.
        open(System.currentTimeMillis() - 120 * MINUTE, 60);
        assertEquals("已下班", state());
        assertTrue(shown(), shown().startsWith("01:00:0"));
        TestUi.settle(1500);
        assertTrue(shown(), shown().startsWith("01:00:01") || shown().startsWith("01:00:02"));
    }

    @Test
    public void afterADayTheCountUpShowsDays() {
        // Fifty hours ago with a 60-minute span is 49 hours past the end, which is 2 days and 1
        // hour.
        open(System.currentTimeMillis() - 50 * 60 * MINUTE, 60);
        assertTrue(shown(), shown().startsWith("2天 01:00:0"));
    }

    @Test
    public void theLastMinuteShowsSecondsThenZeroTurnsToOffWork() {
        // The end is 30 seconds away, so the display shows seconds and milliseconds. Advancing the
        // clock 31 s ends the countdown, which turns the state to off work with the countdown at
        // zero.
        open(System.currentTimeMillis() - 60 * MINUTE + 30000, 60);
        assertTrue(shown(), shown().matches("(29|30)\\.\\d{3}"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31));
        TestUi.settle(300);
        assertEquals("已下班", state());
        assertEquals("00:00:00", shown());
    }

    @Test
    public void aCountUpAfterTheLastMinuteRunsNoCountdownBesideIt() {
        open(System.currentTimeMillis() - 60 * MINUTE + 30000, 60);
        // Moving the start back makes the end an hour past. The pause and resume reload it, and
        // the display must show only the count-up from 01:00:0x.
        WizardPrefs.saveStartTime(context, "" + (System.currentTimeMillis() - 120 * MINUTE));
        controller.pause().resume();
        TestUi.settle(1500);
        assertEquals("已下班", state());
        assertTrue(shown(), shown().startsWith("01:00:0"));
    }

    @Test
    public void changingTheStartStoresTodayAtThePickedTimeAndReloads() {
        // With a 24-hour span and a start 50 hours ago, the screen counts up in days. Picking
        // 07:30 stores today at 07:30, and the reloaded display has no days.
        MainActivity main = open(System.currentTimeMillis() - 50 * 60 * MINUTE, 24 * 60);
        press(settings(), DialogInterface.BUTTON_POSITIVE);
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(7, 30);
        press(picker, DialogInterface.BUTTON_POSITIVE);
        TestUi.settle(1500);
        assertFalse(shown(), shown().contains("天"));

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(Long.parseLong(WizardPrefs.getStartTime(context)));
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), start.get(Calendar.DAY_OF_YEAR));
        assertEquals(7, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
        assertTrue(main.infoText.getText().toString().contains(" 07:30"));
    }

    @Test
    public void redoingTheSetupOpensTheWizardAndReloadsOnReturn() {
        MainActivity main = open(System.currentTimeMillis(), 60);
        // The neutral button opens the wizard. Changing the interval to 90 and bringing the
        // activity back to the front reloads the info as 1 hour 30 minutes.
        press(settings(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(WizardActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        WorkInterval.setMinutes(context, 90);
        controller.pause().stop().restart().resume();
        TestUi.settle(500);
        assertTrue(main.infoText.getText().toString().endsWith("1小时30分钟"));
    }

    @Test
    public void cancelInSettingsChangesNothing() {
        // 12345 is an arbitrary start in milliseconds, which must read back unchanged after
        // cancelling.
        MainActivity main = open(12345L, 60);
        AlertDialog dialog = settings();
        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("12345", WizardPrefs.getStartTime(context));
    }

    @Test
    public void backAsksBeforeExiting() {
        // The negative button keeps the activity, and the positive one finishes it.
        MainActivity main = open(System.currentTimeMillis(), 60);
        main.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        main.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
    }
}
