/*
 * Launch screen that runs a three-second countdown beside a splash ad and then leaves for the
 * setup wizard or the main screen. Both the countdown end and the ad dismissal lead to next. The
 * leaving flag lets only the first of them start an activity. An ad failure only hides the ad
 * container and leaves the countdown to move on.
 */
package com.calrivo.tinybox.countdown.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.SplashAd;
import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.wizard.WizardActivity;
import com.calrivo.tinybox.countdown.wizard.WizardPrefs;

import cn.iwgang.countdownview.CountdownView;

/**
 * 启动页：3秒倒计时和开屏广告，之后进入设置向导或主界面
 */
public class SplashActivity extends Activity {
    CountdownView countdownView;
    ViewGroup adContainer;
    /**
     * Set by the first call to next; every later call returns at once.
     */
    boolean leaving;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        countdownView = findViewById(R.id.countdown);
        adContainer = findViewById(R.id.ad);

        // Shows only the seconds part of the countdown.
        countdownView.customTimeShow(false, false, false, true, false);
        countdownView.setOnCountdownEndListener(new SplashCountdownListener(this));
        countdownView.start(3000);
        new SplashAd(this, adContainer, new SplashAdCallback(this), "", true);
    }

    void onSplashAdFailed() {
        adContainer.setVisibility(View.GONE);
    }

    void onSplashAdDismissed() {
        next();
    }

    void onSplashCountdownEnd() {
        next();
    }

    /**
     * 未设置上班WIFI时进入设置向导，否则进入主界面；只进行一次
     */
    private void next() {
        if (leaving) {
            return;
        }
        leaving = true;
        // Stopping the countdown keeps its end listener from calling next again after an early ad
        // dismissal.
        countdownView.stop();
        // An unsaved SSID comes back as an empty string, which means the setup has not been done.
        if (TextUtils.isEmpty(WizardPrefs.getSsid(this))) {
            startActivity(new Intent(this, WizardActivity.class));
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
        // Finishing removes the splash from the back stack.
        finish();
    }
}
