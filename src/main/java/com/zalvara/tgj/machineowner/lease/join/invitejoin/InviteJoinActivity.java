/*
 * Shows the invite-to-join page, whose submit button tells the user the enterprise manager has
 * been notified and then closes the activities held in ActivityStack2. The page registers itself
 * with that stack when its views are set up and removes itself when destroyed.
 */
package com.zalvara.tgj.machineowner.lease.join.invitejoin;

import android.os.Bundle;

import com.zalvara.tgj.binding.ActivityInviteJoinBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.StatusBarUtils;

/**
 * 邀请加入页面。
 */
public class InviteJoinActivity extends BaseMvpActivity<InviteJoinPresenter> {

  ActivityInviteJoinBinding binding;

  @Override
  protected boolean shouldReload() {
    // Makes the status bar transparent with light styling, then sets the toolbar title. Returning
    // false is this page's answer to the base class.
    StatusBarUtils.getInstance().setTransparentLightStatusBar(this);
    initToolbarWithTitle("邀请加入");
    return false;
  }

  @Override
  public InviteJoinPresenter createPresenter() {
    return new InviteJoinPresenter();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityStack2.getInstance().remove(this);
  }

  @Override
  protected void initViews() {
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    binding = ActivityInviteJoinBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    // Pushed so that the finishAll call in InviteJoinClickListener also closes this page.
    ActivityStack2.getInstance().push(this);

    // Moves the app bar down by the status bar height so it is not drawn under the transparent
    // status bar.
    binding.inviteJoinAppbar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
    binding.btnSubmitInviteCode.setOnClickListener(new InviteJoinClickListener(this));
  }
}
