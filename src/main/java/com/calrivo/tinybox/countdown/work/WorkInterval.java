/*
 * Keeps the work span in minutes as a long in Prefs, written by the wizard as hours * 60 plus
 * minutes.
 */
package com.calrivo.tinybox.countdown.work;

import android.content.Context;

import com.calrivo.tinybox.countdown.util.Prefs;

/**
 * 上下班间隔（分钟）
 */
public class WorkInterval {
    static final String KEY_MINUTES = "work_minutes";

    /**
     * 未设置时为 0
     */
    public static long getMinutes(Context context) {
        // The 0L default makes an unset value unbox to 0. The cast requires that the stored value
        // is a Long.
        return (Long) Prefs.getInstance(context).get(KEY_MINUTES, 0L);
    }

    public static void setMinutes(Context context, long minutes) {
        Prefs.getInstance(context).put(KEY_MINUTES, minutes);
    }
}
