package com.calrivo.tinybox.countdown.wizard.pages;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

public class TimespanPage extends com.tech.freak.wizardpager.model.g {
    public static final String KEY_HOUR = "hour";
    public static final String KEY_MINUTE = "minute";

    public TimespanPage(com.tech.freak.wizardpager.model.e treeRootKey, String title) {
        super(treeRootKey, title);
    }

    @Override
    public Fragment a() {
        return TimespanFragment.newInstance(h());
    }

    @Override
    public void a(ArrayList<com.tech.freak.wizardpager.model.h> dest) {
        // %1s and %2s are minimum widths, not indexes, so the arguments go in order. For example,
        // hour "7" and minute "5" give "7小时 5分钟"; a minute never picked shows as 0, as the
        // picker shows it.
        dest.add(new com.tech.freak.wizardpager.model.h(f(), String.format("%1s小时%2s分钟", b.getString(KEY_HOUR), b.getString(KEY_MINUTE, "0")), h()));
    }

    @Override
    public boolean b() {
        // Only the hour decides completion; an unset minute still counts as done.
        return !TextUtils.isEmpty(b.getString(KEY_HOUR));
    }
}
