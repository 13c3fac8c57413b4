package com.calrivo.tinybox.countdown.wizard;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.TextView;

import com.calrivo.tinybox.countdown.R;
import com.calrivo.tinybox.countdown.activity.MainActivity;
import com.calrivo.tinybox.countdown.util.Toaster;
import com.calrivo.tinybox.countdown.wizard.pages.TimespanPage;
import com.calrivo.tinybox.countdown.wizard.pages.WifiPage;
import com.calrivo.tinybox.countdown.work.WorkInterval;
import com.tech.freak.wizardpager.model.e;
import com.tech.freak.wizardpager.model.g;
import com.tech.freak.wizardpager.model.h;
import com.tech.freak.wizardpager.ui.c;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置向导：上班WIFI、工作时长
 */
public class WizardActivity extends FragmentActivity implements c, e {
    final WifiPage wifiPage = new WifiPage(this, "上班WIFI");
    final TimespanPage timespanPage = new TimespanPage(this, "工作时长");
    final List<g> pages = Arrays.<g>asList(wifiPage, timespanPage);
    ViewPager pager;
    TextView summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new WizardPagerAdapter(getSupportFragmentManager(), pages));
        summaryText = (TextView) findViewById(R.id.summary);
        Button nextButton = (Button) findViewById(R.id.next);
        nextButton.setText("下一步");
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public g b(String key) {
        for (g page : pages) {
            if (page.h().equals(key)) {
                return page;
            }
        }
        return null;
    }

    /**
     * 页面数据变化：刷新已完成页面的摘要
     */
    @Override
    public void a(g changed) {
        ArrayList<h> items = new ArrayList<h>();
        for (g page : pages) {
            if (page.b()) {
                page.a(items);
            }
        }
        StringBuilder summary = new StringBuilder();
        for (h item : items) {
            summary.append(item.title).append(": ").append(item.displayValue).append("\n");
        }
        summaryText.setText(summary);
    }

    /**
     * 当前页未完成时提示；否则进入下一页，最后一页时保存设置并进入主界面
     */
    void next() {
        g page = pages.get(pager.getCurrentItem());
        if (!page.b()) {
            Toaster.showToast(this, "请先完成" + page.f());
            return;
        }
        if (pager.getCurrentItem() < pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        WizardPrefs.saveSsid(this, wifiPage.e().getString(WifiPage.SSID));
        long hours = Long.parseLong(timespanPage.e().getString(TimespanPage.KEY_HOUR));
        WorkInterval.setMinutes(this, hours * 60 + Long.parseLong(timespanPage.e().getString(TimespanPage.KEY_MINUTE, "0")));
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
