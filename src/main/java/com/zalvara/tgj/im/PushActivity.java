/*
 * Handles intents that open the app from a push, both on first start and when the running instance
 * is handed a new intent, acting only on data URIs with the "rong" scheme and logging their
 * "extra" query parameter.
 */
package com.zalvara.tgj.im;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.zalvara.tgj.common.base.BaseActivity;

public class PushActivity extends BaseActivity {

    @Override
    protected void initLayout(Bundle savedInstanceState) {}

    @Override
    protected void initListeners() {
        handlePushIntent(getIntent());
    }

    @Override
    protected void loadData() {}

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives the new push here rather than through another initListeners
        // call.
        handlePushIntent(intent);
    }

    private void handlePushIntent(Intent intent) {
        // A null intent or URI, or any other scheme, ends handling without any effect.
        if(intent == null) return;

        Uri uri = intent.getData();
        if(uri == null) return;

        if(!TextUtils.equals(uri.getScheme(), "rong")) {
            return;
        }

        String pushContent = intent.getData().getQueryParameter("pushContent");
        String pushId = intent.getData().getQueryParameter("pushId");
        String pushData = intent.getData().getQueryParameter("extra");
        Log.i("TAG", new StringBuilder("getPushMessage: ").append(pushData).toString());
    }
}
