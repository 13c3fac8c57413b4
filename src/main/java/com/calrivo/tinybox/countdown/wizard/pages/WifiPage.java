/*
 * A wizard page that stores one network name under the SSID key. It counts as complete once that
 * string is non-empty, shows the raw name on the review screen, and builds a WifiFragment bound to
 * its own key.
 */
package com.calrivo.tinybox.countdown.wizard.pages;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import java.util.ArrayList;

public class WifiPage extends com.tech.freak.wizardpager.model.Page {
    public static final String SSID = "_";

    public WifiPage(com.tech.freak.wizardpager.model.ModelCallbacks callbacks, String title) {
        super(callbacks, title);
    }

    @Override
    public Fragment createFragment() {
        return WifiFragment.newInstance(getKey());
    }

    @Override
    public void getReviewItems(ArrayList<com.tech.freak.wizardpager.model.ReviewItem> dest) {
        dest.add(new com.tech.freak.wizardpager.model.ReviewItem(getTitle(), mData.getString(SSID), getKey()));
    }

    @Override
    public boolean isCompleted() {
        return !TextUtils.isEmpty(mData.getString(SSID));
    }
}
