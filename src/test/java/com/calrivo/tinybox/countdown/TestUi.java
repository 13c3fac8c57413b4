package com.calrivo.tinybox.countdown;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Lets background work (AsyncTask, the WiFi scan thread) finish and runs what it posted to the
 * main looper.
 */
public class TestUi {
    public static void settle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            shadowOf(getMainLooper()).idle();
        }
    }
}
