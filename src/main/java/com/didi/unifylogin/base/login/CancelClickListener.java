/*
 * Click handler for the cancel button of the log-in-another-way dialog, which sends only a
 * tracking event when clicked.
 */
package com.didi.unifylogin.base.login;

import android.view.View;

import com.didi.unifylogin.utils.TrackEvent;

class CancelClickListener implements View.OnClickListener {

    final ThirdTokenFailTask task;

    CancelClickListener(ThirdTokenFailTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        new TrackEvent("pub_passport_app_login_other_cancel_ck").send();

    }

}
