package com.calrivo.tinybox.countdown.wizard.pages;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

public class WifiPage extends com.tech.freak.wizardpager.model.g {
    public static final String SSID = "_";

    public WifiPage(com.tech.freak.wizardpager.model.e treeRootKey, String title) {
        super(treeRootKey, title);
    }

    @Override
    public Fragment a() {
        return WifiFragment.newInstance(h());
    }

    @Override
    public void a(ArrayList<com.tech.freak.wizardpager.model.h> dest) {
        // The summary shows the stored SSID as it is, with no formatting.
        dest.add(new com.tech.freak.wizardpager.model.h(f(), b.getString(SSID), h()));
    }

    @Override
    public boolean b() {
        // Complete once any SSID is stored; TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(b.getString(SSID));
    }
}
