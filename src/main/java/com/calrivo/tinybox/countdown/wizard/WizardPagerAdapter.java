/*
 * Feeds the wizard's ViewPager one fragment per page, in list order, with each page object
 * building its own fragment.
 */
package com.calrivo.tinybox.countdown.wizard;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.tech.freak.wizardpager.model.Page;

import java.util.List;

/**
 * 每页显示其页面对象的 Fragment
 */
class WizardPagerAdapter extends FragmentStatePagerAdapter {
    final List<Page> pages;

    WizardPagerAdapter(FragmentManager fm, List<Page> pages) {
        super(fm);
        // Keeps the caller's list itself, so it shares the same pages and order as WizardActivity.
        this.pages = pages;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentStatePagerAdapter can call this again after dropping a fragment, so each call
        // builds a fresh fragment.
        return pages.get(position).createFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
