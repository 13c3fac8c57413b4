/*
 * Two-page setup wizard that collects the work WiFi name and the working time span, then saves
 * them and opens the main screen. The pages list fixes the page order. It backs the pager adapter
 * and the onGetPage lookups. onPageDataChanged scans it to rebuild a summary of the completed
 * pages. next moves on one page at a time. On the last page it writes the SSID and the total
 * minutes, starts MainActivity and finishes.
 */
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
import com.tech.freak.wizardpager.model.ModelCallbacks;
import com.tech.freak.wizardpager.model.Page;
import com.tech.freak.wizardpager.model.ReviewItem;
import com.tech.freak.wizardpager.ui.PageFragmentCallbacks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 设置向导：上班WIFI、工作时长
 */
public class WizardActivity extends FragmentActivity implements PageFragmentCallbacks, ModelCallbacks {
    final WifiPage wifiPage = new WifiPage(this, "上班WIFI");
    final TimespanPage timespanPage = new TimespanPage(this, "工作时长");
    /**
     * A fixed-size list whose order is also the pager's order, so a pager position indexes
     * straight into it.
     */
    final List<Page> pages = Arrays.asList(wifiPage, timespanPage);
    ViewPager pager;
    TextView summaryText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wizard);

        pager = findViewById(R.id.pager);
        pager.setAdapter(new WizardPagerAdapter(getSupportFragmentManager(), pages));
        summaryText = findViewById(R.id.summary);
        Button nextButton = findViewById(R.id.next);
        nextButton.setText("下一步");
        nextButton.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public Page onGetPage(String key) {
        // Linear search by page key; returns null when no page has that key.
        for (Page page : pages) {
            if (page.getKey().equals(key)) {
                return page;
            }
        }
        return null;
    }

    /**
     * 页面数据变化：刷新已完成页面的摘要
     */
    @Override
    public void onPageDataChanged(Page changed) {
        // The items are rebuilt from scratch on each change, so a page that is no longer complete
        // drops out of the summary.
        ArrayList<ReviewItem> items = new ArrayList<ReviewItem>();
        for (Page page : pages) {
            if (page.isCompleted()) {
                page.getReviewItems(items);
            }
        }
        StringBuilder summary = new StringBuilder();
        for (ReviewItem item : items) {
            // Each item becomes one line "title: value", for example "上班WIFI: Office".
            summary.append(item.title).append(": ").append(item.displayValue).append("\n");
        }
        summaryText.setText(summary);
    }

    /**
     * 当前页未完成时提示；否则进入下一页，最后一页时保存设置并进入主界面
     */
    void next() {
        // The pager's current index matches the list index because the adapter was built from this
        // same list.
        Page page = pages.get(pager.getCurrentItem());
        if (!page.isCompleted()) {
            Toaster.showToast(this, "请先完成" + page.getTitle());
            return;
        }
        // Any page but the last only moves the pager one page forward.
        if (pager.getCurrentItem() < pages.size() - 1) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
            return;
        }
        WizardPrefs.saveSsid(this, wifiPage.getData().getString(WifiPage.SSID));
        // parseLong throws NumberFormatException if the hour string is absent or not a number.
        long hours = Long.parseLong(timespanPage.getData().getString(TimespanPage.KEY_HOUR));
        // Total minutes are hours * 60 plus the minute value, which defaults to "0". For example,
        // 9 hours and 5 minutes store 545.
        WorkInterval.setMinutes(this, hours * 60 + Long.parseLong(timespanPage.getData().getString(TimespanPage.KEY_MINUTE, "0")));
        // CLEAR_TOP clears the activities above an existing MainActivity in the task, so redoing
        // the setup from the main screen does not stack a second one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        finish();
    }
}
