/*
 * Stand-in for the wizard pager library's review item, which no registry here serves: one line
 * of the summary, naming the page it comes from.
 */
package com.tech.freak.wizardpager.model;

public class ReviewItem {
    public final String title;
    public final String displayValue;
    public final String pageKey;

    public ReviewItem(String title, String displayValue, String pageKey) {
        this.title = title;
        this.displayValue = displayValue;
        this.pageKey = pageKey;
    }
}
