/*
 * Stand-in for the wizard pager library's page, which no registry here serves: a titled page
 * whose data is a Bundle, keyed by its title.
 */
package com.tech.freak.wizardpager.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public abstract class Page {
    protected final ModelCallbacks callbacks;
    protected final String title;
    protected Bundle mData = new Bundle();

    protected Page(ModelCallbacks callbacks, String title) {
        this.callbacks = callbacks;
        this.title = title;
    }

    /** The fragment that shows this page. */
    public abstract Fragment createFragment();

    /** Adds this page's review items to dest. */
    public abstract void getReviewItems(ArrayList<ReviewItem> dest);

    public boolean isCompleted() {
        return true;
    }

    /** Tells the callbacks that this page's data changed. */
    public void notifyDataChanged() {
        callbacks.onPageDataChanged(this);
    }

    public Bundle getData() {
        return mData;
    }

    public String getTitle() {
        return title;
    }

    public String getKey() {
        return title;
    }
}
