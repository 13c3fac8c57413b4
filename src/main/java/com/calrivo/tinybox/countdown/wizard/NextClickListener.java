/*
 * Forwards clicks on the wizard's next button to WizardActivity.next, which checks the current
 * page before moving on.
 */
package com.calrivo.tinybox.countdown.wizard;

import android.view.View;

class NextClickListener implements View.OnClickListener {
    final WizardActivity activity;

    NextClickListener(WizardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.next();
    }
}
