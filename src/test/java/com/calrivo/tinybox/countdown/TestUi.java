/*
 * Test helpers shared by the screen tests and StartApp. settle alternates real sleeps with
 * draining the main looper. shown rebuilds the text a CountdownView draws by reading its private
 * state through reflection.
 */
package com.calrivo.tinybox.countdown;

import java.lang.reflect.Field;

import cn.iwgang.countdownview.CountdownView;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lets background work (AsyncTask, the WiFi scan thread) finish and runs what it posted to the
 * main looper.
 */
public class TestUi {
    public static void settle(long millis) {
        // Steps in 50 ms and rounds up: 120 ms gives three rounds, or 150 ms, and 0 gives none.
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                // A real sleep lets the executor threads run, and idle then runs what they posted
                // to the main looper.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }

    /**
     * The time a CountdownView draws on its canvas, as text: the parts that customTimeShow picked,
     * such as "2天 01:00:05" or "29.512".
     */
    public static String shown(CountdownView view) {
        try {
            // The private mCountdown object holds the show flags that customTimeShow set, so it
            // needs setAccessible.
            Field field = CountdownView.class.getDeclaredField("mCountdown");
            field.setAccessible(true);
            Object countdown = field.get(view);
            StringBuilder text = new StringBuilder();
            // Parts are added in a fixed order, each only if its flag is set. For example, hour,
            // minute and second with a day flag give "2天 01:00:05".
            if (flag(countdown, "isShowDay")) {
                text.append(view.getDay()).append("天 ");
            }
            if (flag(countdown, "isShowHour")) {
                text.append(String.format("%02d:", view.getHour()));
            }
            if (flag(countdown, "isShowMinute")) {
                text.append(String.format("%02d:", view.getMinute()));
            }
            if (flag(countdown, "isShowSecond")) {
                text.append(String.format("%02d", view.getSecond()));
            }
            if (flag(countdown, "isShowMillisecond")) {
                // Milliseconds come from the field, padded to three digits after a dot.
                text.append(String.format(".%03d", part(countdown, "mMillisecond")));
            }
            return text.toString();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    static boolean flag(Object countdown, String name) throws ReflectiveOperationException {
        return (Boolean) part(countdown, name);
    }

    static Object part(Object countdown, String name) throws ReflectiveOperationException {
        // getField finds only public fields, including inherited ones, on the object's runtime
        // class.
        Field field = countdown.getClass().getField(name);
        field.setAccessible(true);
        return field.get(countdown);
    }
}
