/*
 * Offers two ways to join an enterprise: scanning a QR code or entering an invite code. Each one
 * opens its own activity. initData inflates the view binding, pushes the activity onto
 * ActivityStack2 and wires the two click targets. shouldReload sets a toolbar with the
 * join-enterprise title and returns false.
 */
package com.zalvara.tgj.machineowner.lease.join;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.JoinSettledEnterpriseBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.machineowner.lease.join.invitecode.EnterpriseInviteCodeActivity;

public class JoinSettledEnterpriseActivity extends BaseMvpActivity<JoinSettledPresenter> {
    JoinSettledEnterpriseBinding binding;

    @Override
    protected void initViews() {

    }

    private void openInviteCode(View view) {
        EnterpriseInviteCodeActivity.start(JoinSettledEnterpriseActivity.this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = JoinSettledEnterpriseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ActivityStack2.getInstance().push(this);
        // Scanning goes through ScanClickListener, a named class, while the invite-code target
        // below uses a lambda.
        binding.scanQrcodeJoinLayout.setOnClickListener(new ScanClickListener(this));
        binding.inviteCodeLayout.setOnClickListener(view -> openInviteCode(view));
    }

    @Override
    protected boolean shouldReload() {
        // Called from shouldReload, so the toolbar and its title are set up there and not in
        // initViews, which is empty.
        initToolbarWithTitle(getString(R.string.join_settled_enterprise));
        return false;
    }

    @Override
    public JoinSettledPresenter createPresenter() {
        return new JoinSettledPresenter();
    }


    public static void start(Context context) {
        Intent intent = new Intent(context, JoinSettledEnterpriseActivity.class);
        context.startActivity(intent);
    }
}
