package com.calrivo.tinybox.countdown.wizard.pages;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

public class TimespanPage extends com.tech.freak.wizardpager.model.Page {
    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";

    public TimespanPage(com.tech.freak.wizardpager.model.ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return TimespanFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<com.tech.freak.wizardpager.model.ReviewItem> dest) {
        // %1s and %2s are minimum widths, not indexes, so the arguments go in order. For example,
        // hour "7" and minute "5" give "7小时 5分钟"; a minute never picked shows as 0, as the
        // picker shows it.
        dest.add(new com.tech.freak.wizardpager.model.ReviewItem(getTitle(), String.format("%1s小时%2s分钟", mData.getString(KEY_HOUR), mData.getString(KEY_MINUTE, "0")), getKey()));
    }

    @Override
    public boolean isCompleted() {
        // Only the hour decides completion; an unset minute still counts as done.
        return !TextUtils.isEmpty(mData.getString(KEY_HOUR));
    }
}
