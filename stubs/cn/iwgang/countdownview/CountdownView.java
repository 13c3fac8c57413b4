/*
 * Stand-in for the CountdownView library, which no registry here serves: a TextView that counts
 * down on the main looper and shows the parts picked by customTimeShow.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

public class CountdownView extends TextView implements Runnable {
    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }

    public interface OnCountdownIntervalListener {
        void onInterval(CountdownView cv, long remainTime);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountdownEndListener endListener;
    private OnCountdownIntervalListener intervalListener;
    private long interval = 1000;
    private long endTime;
    private boolean showDay, showHour = true, showMinute = true, showSecond = true, showMillisecond;

    public CountdownView(Context context) {
        this(context, null);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        endListener = listener;
    }

    public void setOnCountdownIntervalListener(long interval, OnCountdownIntervalListener listener) {
        this.interval = interval;
        intervalListener = listener;
    }

    /** Starts counting down from ms. */
    public void a(long ms) {
        a();
        endTime = SystemClock.elapsedRealtime() + ms;
        b(ms);
        handler.postDelayed(this, Math.min(interval, ms));
    }

    /** Stops counting. */
    public void a() {
        handler.removeCallbacks(this);
    }

    /** Shows zero. */
    public void b() {
        b(0);
    }

    /** Shows ms without counting. */
    public void b(long ms) {
        StringBuilder text = new StringBuilder();
        long days = ms / 86400000, hours = ms / 3600000, minutes = ms / 60000, seconds = ms / 1000;
        if (showDay) {
            text.append(days).append("天 ");
            hours %= 24;
        }
        if (showHour) {
            text.append(String.format("%02d:", hours));
            minutes %= 60;
        }
        if (showMinute) {
            text.append(String.format("%02d:", minutes));
            seconds %= 60;
        }
        if (showSecond) {
            text.append(String.format("%02d", seconds));
        }
        if (showMillisecond) {
            text.append(String.format(".%03d", ms % 1000));
        }
        setText(text);
    }

    public void customTimeShow(boolean day, boolean hour, boolean minute, boolean second, boolean millisecond) {
        showDay = day;
        showHour = hour;
        showMinute = minute;
        showSecond = second;
        showMillisecond = millisecond;
    }

    @Override
    public void run() {
        long remain = endTime - SystemClock.elapsedRealtime();
        if (remain <= 0) {
            b();
            if (endListener != null) {
                endListener.onEnd(this);
            }
            return;
        }
        if (intervalListener != null) {
            intervalListener.onInterval(this, remain);
        }
        b(remain);
        handler.postDelayed(this, Math.min(interval, remain));
    }
}
