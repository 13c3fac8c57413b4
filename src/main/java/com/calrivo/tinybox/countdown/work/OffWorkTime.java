/*
 * Stores the computed off-work moment, in epoch milliseconds, under the off_work_time key in
 * Prefs.
 */
package com.calrivo.tinybox.countdown.work;

import android.content.Context;

import com.calrivo.tinybox.countdown.util.Prefs;

/**
 * 下班点（毫秒数）
 */
public class OffWorkTime {
    static final String KEY_END_TIME = "off_work_time";

    public static void update(Context context, long endMs) {
        // Stored as a long, so a reader passes a long default, as in get(key, 0L).
        Prefs.getInstance(context).put(KEY_END_TIME, endMs);
    }
}
