/*
 * Opens a day picker as soon as it is created and returns the chosen day to the caller under
 * "time" with RESULT_OK. An empty selection still finishes but leaves the default cancelled
 * result. The close runs without a transition animation.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.time;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;

import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.order.detail.child.picker.DatePickerHelper;

public class TimeSelectActivity extends Activity {

    /**
     * Back only finishes, so no result is set.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, because window features have to be requested first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        DatePickerHelper.showDayPicker(this, "选择结算日", false, new DatePickerHelper.DatePickerCallback() {
            @Override
            public void callback(String date) {
                if(!TextUtils.isEmpty(date)) {
                    Intent intent = new Intent();
                    intent.putExtra("time", date);
                    setResult(RESULT_OK, intent);
                }
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    }
}
