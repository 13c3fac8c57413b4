/*
 * Stand-in for the wizard pager library's model callbacks, which no registry here serves: told
 * by a page's notifyDataChanged() that its data changed.
 */
package com.tech.freak.wizardpager.model;

public interface ModelCallbacks {
    void onPageDataChanged(Page page);
}
