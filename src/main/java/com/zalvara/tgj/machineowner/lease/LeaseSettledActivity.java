/*
 * A screen with two ways in: create a new enterprise through a web page, or join an existing one.
 * Both need the user's real name first; if the stored name is empty, the real-name editor opens
 * instead. initData inflates the view binding and registers the activity in ActivityStack2, which
 * onDestroy undoes. It also pads the app bar and wires the two clicks. shouldReload sets up the
 * toolbar and a transparent light status bar, then returns false.
 */
package com.zalvara.tgj.machineowner.lease;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.tgj.binding.LeaseSettledBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.base.H5WebViewActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.user.realname.RealNameEditActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.machineowner.lease.join.JoinSettledEnterpriseActivity;

public class LeaseSettledActivity extends BaseMvpActivity<LeaseSettledPresenter> {
    LeaseSettledBinding binding;

    @Override
    protected void initViews() {

    }

    private void openSettledWeb(View view) {
        // TextUtils.isEmpty is true for both null and "", so either one sends the user to enter a
        // real name.
        if (TextUtils.isEmpty(activityHelper.getUserInfo().getName())) {
            RealNameEditActivity.start(LeaseSettledActivity.this);
            return;
        }
        Intent intent = new Intent(LeaseSettledActivity.this, H5WebViewActivity.class);
        // These extras are the web view's settings: whether to show progress and which URL to
        // load.
        intent.putExtra("progress", true);
        intent.putExtra("url", UrlProvider.getInstance().getUrl(9));
        // type 2 is added only if this activity was started with a "bundle" extra; start() below
        // never adds one.
        if(getIntent().getBundleExtra("bundle") != null)
            intent.putExtra("type",2);
        startActivity(intent);
    }

    private void openJoinEnterprise(View view){
        if (TextUtils.isEmpty(activityHelper.getUserInfo().getName())) {
            RealNameEditActivity.start(LeaseSettledActivity.this);
            return;
        }
        JoinSettledEnterpriseActivity.start(LeaseSettledActivity.this);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = LeaseSettledBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityStack2.getInstance().push(this);
        // The top padding equals the status-bar height, so the app bar sits below the transparent
        // status bar set in shouldReload.
        binding.appBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
        binding.newEnterpriseLayout.setOnClickListener(view -> openSettledWeb(view));
        binding.joinEnterpriseLayout.setOnClickListener(view -> openJoinEnterprise(view));
    }

    @Override
    protected boolean shouldReload() {
        initToolbar();
        StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
        return false;
    }

    @Override
    public LeaseSettledPresenter createPresenter() {
        return new LeaseSettledPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the push in initData, so the stack does not keep a destroyed activity.
        ActivityStack2.getInstance().remove(this);
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, LeaseSettledActivity.class);
        context.startActivity(intent);
    }
}
