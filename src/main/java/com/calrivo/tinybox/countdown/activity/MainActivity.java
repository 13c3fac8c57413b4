/*
 * Main screen that shows whether the user is before, at or off work, with a countdown or a
 * count-up beside an info text. The helper listeners, runnable and tasks it creates each get this
 * activity and work through its package-private fields and methods. onResume posts a
 * RefreshRunnable, loadData runs LoadTimesTask, and startCountUp runs TickTask. The countdown view
 * reports each second and its end to the listeners set in onCreate, and onDestroy stops both the
 * countdown and any tick task.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.wizard.WizardActivity;

import cn.iwgang.countdownview.CountdownView;

/**
 * 主界面：上班状态、下班倒计时或已下班时长
 */
public class MainActivity extends Activity {
    Context context;
    TextView stateText;
    CountdownView countdownView;
    CountdownView timerView;
    TextView infoText;
    /**
     * Holds only the latest count-up task. It is null until startCountUp runs, which is why
     * onDestroy checks it.
     */
    TickTask tickTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = this;
        stateText = findViewById(R.id.state);
        countdownView = findViewById(R.id.countdown);
        timerView = findViewById(R.id.timer);
        infoText = findViewById(R.id.info);
        Button settings = findViewById(R.id.settings);
        settings.setText("设置");
        settings.setOnClickListener(new SettingsClickListener(this));

        countdownView.setOnCountdownEndListener(new CountdownEndListener(this));
        // The interval listener is called every 1000 ms while the countdown runs.
        countdownView.setOnCountdownIntervalListener(1000, new CountdownIntervalListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting runs the refresh on a later turn of the main looper rather than inside onResume
        // itself.
        new Handler().post(new RefreshRunnable(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping both timers here keeps them from updating the views of a destroyed activity.
        countdownView.stop();
        if (tickTask != null) {
            tickTask.stop();
        }
    }

    @Override
    public void onBackPressed() {
        // Exiting needs a confirmation: the positive button goes to ExitClickListener and the
        // negative one to DismissClickListener.
        new AlertDialog.Builder(context)
                .setMessage("确定退出？")
                .setPositiveButton("退出", new ExitClickListener(this))
                .setNegativeButton("取消", new DismissClickListener(this))
                .show();
    }

    void loadData() {
        new LoadTimesTask(this).execute();
    }

    void refresh() {
        loadData();
    }

    void showBeforeWork() {
        stateText.setText("还没上班");
    }

    void showAtWork() {
        stateText.setText("离下班还有");
    }

    void showOffWork() {
        stateText.setText("已下班");
    }

    /**
     * 已下班计时，从 ms 开始；不占用 AsyncTask 的串行队列，以免挡住 LoadTimesTask
     */
    void startCountUp(long ms) {
        tickTask = new TickTask(this);
        tickTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, ms);
    }

    /**
     * The wizard is started on top without finishing this screen. The wizard's last step starts
     * MainActivity with FLAG_ACTIVITY_CLEAR_TOP.
     */
    void reset() {
        startActivity(new Intent(this, WizardActivity.class));
    }
}
