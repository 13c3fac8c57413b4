/*
 * Stand-in for the wizard pager library's page fragment callbacks, which no registry here
 * serves: the host that hands a fragment its page by key.
 */
package com.tech.freak.wizardpager.ui;

import com.tech.freak.wizardpager.model.Page;

public interface PageFragmentCallbacks {
    Page onGetPage(String key);
}
