/*
 * Optional system properties seed the saved settings before launch. The splash screen is then
 * built from a launcher intent, and the main looper is idled past its three-second countdown.
 * Whichever activity the splash started is built from that same intent and printed once background
 * work settles. The two print methods walk the view tree depth first, skip views that are not
 * visible, and print only countdowns and text views.
 */
package com.calrivo.tinybox.countdown;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.activity.SplashActivity;
import com.calrivo.tinybox.countdown.wizard.WizardPrefs;
import com.calrivo.tinybox.countdown.work.WorkInterval;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

import cn.iwgang.countdownview.CountdownView;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as the phone does, from its launcher activity under Robolectric, and prints what
 * each screen shows. Its name matches no test pattern, so only the README's start command runs it:
 * mvn -B test -Dtest=StartApp [-Dssid=Office -Dstart=09:00 -Dminutes=540]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        String ssid = System.getProperty("ssid");
        // Without -Dssid the stored SSID is left alone, so the splash opens the wizard when none
        // was ever saved.
        if (ssid != null) {
            WizardPrefs.saveSsid(RuntimeEnvironment.getApplication(), ssid);
        }
        String start = System.getProperty("start");
        if (start != null) {
            // Keeps today's date and the current seconds, and replaces only the hour and minute
            // from "HH:mm". For example, -Dstart=09:00 gives today at 09:00.
            Calendar c = Calendar.getInstance();
            c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(start.split(":")[0]));
            c.set(Calendar.MINUTE, Integer.parseInt(start.split(":")[1]));
            WizardPrefs.saveStartTime(RuntimeEnvironment.getApplication(), "" + c.getTimeInMillis());
        }
        String minutes = System.getProperty("minutes");
        if (minutes != null) {
            // For example, -Dminutes=540 is a nine-hour span.
            WorkInterval.setMinutes(RuntimeEnvironment.getApplication(), Long.parseLong(minutes));
        }

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Runs whatever is due now on the main looper so the first screen settles before it is
        // printed.
        shadowOf(getMainLooper()).idle();
        print(splash);
        // Advancing the looper clock by three seconds reaches the splash countdown's end, which
        // makes the splash start its next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric only records the started intent, so the target class is resolved from its
        // name and built by hand.
        Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity opened = Robolectric.buildActivity(screen, next).setup().get();
        // Gives LoadTimesTask and other background work a second to finish and post their results.
        TestUi.settle(1000);
        print(opened);
    }

    static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(activity.getWindow().getDecorView(), "  ");
    }

    static void print(View view, String indent) {
        // Returning early prunes the whole subtree under a hidden view.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // CountdownView draws its time on a canvas, so its text comes from TestUi.shown. Buttons
        // are TextViews and print with their class name.
        if (view instanceof CountdownView) {
            System.out.println(indent + "CountdownView: " + TestUi.shown((CountdownView) view));
        } else if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
