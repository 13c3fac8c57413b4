/*
 * Checks the splash screen's exit. With no saved SSID it hides the ad container and waits the full
 * three seconds before opening the wizard. With an SSID it opens the main screen only once, even
 * though both the ad dismissal and the countdown end can call next.
 */
package com.calrivo.tinybox.countdown.activity;

import android.view.View;

import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.wizard.WizardActivity;
import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Test
    public void hidesTheFailedAdAndOpensTheWizardAfterThreeSeconds() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds is before the 3000 ms countdown ends, so nothing has been started yet.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, splash.findViewById(R.id.ad).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // One more second reaches the countdown end, and with no SSID, next opens the wizard and
        // finishes.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(WizardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void opensTheMainScreenOnceWhenAnSsidIsSaved() {
        // A saved SSID makes next choose MainActivity.
        WizardPrefs.saveSsid(RuntimeEnvironment.getApplication(), "Office");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dismissal calls next first. The leaving flag then makes the later countdown end
        // return without starting anything.
        splash.onSplashAdDismissed();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A second poll finds no further started activity, which shows only one was started.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
