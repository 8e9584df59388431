/*
 * Lets the user type a six-character enterprise invite code and join the enterprise it names.
 * SubmitClickListener hides the keyboard and passes the typed text to submitInviteCode, which
 * checks it locally and then asks EnterpriseInvitePresenter to verify it. The presenter answers
 * through EnterpriseInviteView: it either shows the invalid-code toast or calls openJoinPage with
 * a link, which opens the join web page and closes this screen. The activity registers itself with
 * ActivityStack2 when its views are set up and removes itself in onDestroy.
 */
package com.zalvara.tgj.machineowner.lease.join.invitecode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityEnterpriseInviteCodeBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.EnterpriseTipDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.dynamicwebview.joinenterprise.JoinEnterpriseH5WebViewActivity;
import com.zalvara.tgj.home.me.lessee.id.MaskTransformationMethod;

/**
 * 输入企业邀请码加入企业页面。
 */
public class EnterpriseInviteCodeActivity extends BaseMvpActivity<EnterpriseInvitePresenter> implements
    EnterpriseInviteView {

  /**
   * Set in initData. SubmitClickListener reads etInviteCode through this field, so it must stay
   * visible within the package.
   */
  ActivityEnterpriseInviteCodeBinding binding;

  public static void start(Context from) {
    Intent intent = new Intent(from, EnterpriseInviteCodeActivity.class);
    from.startActivity(intent);
  }

  @Override
  protected boolean shouldReload() {
    // Sets the toolbar title here and returns false.
    initToolbarWithTitle("企业邀请码加入");
    return false;
  }

  @Override
  public EnterpriseInvitePresenter createPresenter() {
    return new EnterpriseInvitePresenter();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Balances the push in initData, so ActivityStack2 does not keep a reference to a destroyed
    // activity.
    ActivityStack2.getInstance().remove(this);
  }

  @Override
  public void showInvalidCodeError() {
    ToastUtils.getInstance().showToast(this, "企业邀请码有误，请重新输入", false);
  }

  @Override
  protected void initViews() {
  }

  /**
   * Rejects input before any request is sent. Empty text gets the please-input prompt, and any
   * length other than 6 gets the wrong-code toast; for example "AB12" is rejected locally. Only a
   * six-character code reaches the presenter.
   */
  final void submitInviteCode(String code) {
    if (TextUtils.isEmpty(code)) {
      ToastUtils.getInstance().showToast(this, getString(R.string.please_input_enterprise_invite_code), false);
      return;
    }

    if(code.length() != 6) {
      ToastUtils.getInstance().showToast(this, "输入的企业邀请码有误，请重新输入", false);
      return;
    }
    presenter.verifyInviteCode(code);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
     binding = ActivityEnterpriseInviteCodeBinding.inflate(getLayoutInflater());

    setContentView(binding.getRoot());

    // Registers the page with ActivityStack2 so that code working through that stack, such as
    // InviteJoinClickListener's finishAll, can reach it.
    ActivityStack2.getInstance().push(this);

    // Masks the typed characters on screen. getText still returns the real characters, which is
    // what submitInviteCode receives.
    binding.etInviteCode.setTransformationMethod(new MaskTransformationMethod());

    binding.tvGetStyle.setOnClickListener(view -> onGetStyleClick(view));

    // Clicks go through SubmitClickListener, which applies the shared click-interval and filter
    // rules before it submits.
    binding.btnSubmit.setOnClickListener(new SubmitClickListener(this));
  }

  private void onGetStyleClick(View view) {
    showGetStyleDialog();
  }

  @Override
  public void openJoinPage(String url){
    // Adds the platform name and the status bar height with a leading '&', so they join the link's
    // existing query. With a height of 72, for example, "...?id=1" becomes
    // "...?id=1&systemname=Android&statusHeight=72".
    String loginUrl = url+"&systemname=Android&statusHeight="+ StatusBarUtils.getStatusBarHeight(this);
    JoinEnterpriseH5WebViewActivity.start(this, loginUrl);
    // Closes this page after the web page starts, so Back does not return to the code entry.
    finish();
  }

  private void showGetStyleDialog() {

    EnterpriseTipDialog tipDialog = new EnterpriseTipDialog();
    tipDialog.setDialogTitle(getString(R.string.enterprise_invite_get_style));
    tipDialog.show(getSupportFragmentManager(), null);
  }
}
