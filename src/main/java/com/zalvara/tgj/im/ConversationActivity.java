/*
 * Shows a conversation screen whose toolbar title comes from the "title" query parameter of the
 * launching intent's data URI, and resets the stored received-message count for the signed-in user
 * each time the screen is left.
 */
package com.zalvara.tgj.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class ConversationActivity extends BaseActivity {
    private String title;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        try {
            setContentView(R.layout.conversation);
            Intent intent = getIntent();
            Uri uri = intent.getData();
            if(uri != null) {
                this.title = uri.getQueryParameter("title");
            }
        } catch (Exception e) {
            // Any failure while inflating the layout or reading the intent closes the screen.
            finish();
        }
    }

    @Override
    protected void initListeners() {}

    @Override
    protected void loadData() {}

    @Override
    protected void onPause() {
        super.onPause();
        // Without a user there is no uid to build the per-user counter key, so the counter is left
        // as it is.
        if(activityHelper == null || activityHelper.getUserInfo() == null) return;
        PreferenceUtils.putSharedValue(this, "message_received_count_" + activityHelper.getUserInfo().getUid(), 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setToolbarTitle(title);
    }
}
