/*
 * Stand-in for the wizard pager library's page, which no registry here serves: a titled page
 * whose data is a Bundle, keyed by its title.
 */
package com.tech.freak.wizardpager.model;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

public abstract class g {
    protected final e callbacks;
    protected final String title;
    protected Bundle b = new Bundle();

    protected g(e callbacks, String title) {
        this.callbacks = callbacks;
        this.title = title;
    }

    /** The fragment that shows this page. */
    public abstract Fragment a();

    /** Adds this page's review items to dest. */
    public abstract void a(ArrayList<h> dest);

    /** Whether the page is completed. */
    public boolean b() {
        return true;
    }

    /** Tells the callbacks that this page's data changed. */
    public void d() {
        callbacks.a(this);
    }

    public Bundle e() {
        return b;
    }

    public String f() {
        return title;
    }

    public String h() {
        return title;
    }
}
