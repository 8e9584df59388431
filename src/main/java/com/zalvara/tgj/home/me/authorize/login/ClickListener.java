/*
 * Button handler that sends status 2 with the activity's params through the activity's presenter.
 */
package com.zalvara.tgj.home.me.authorize.login;

import android.view.View;

class ClickListener implements View.OnClickListener {

    final AuthorizeLoginActivity activity;

    ClickListener(AuthorizeLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.authorize(activity.params, 2);
    }
}
