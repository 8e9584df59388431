/*
 * Binds and releases the activity's view fields: the constructor looks up each field by layout id,
 * and unbind sets them back to null so the activity keeps no view references. ButterKnife.bind in
 * the activity creates this object and returns it as the Unbinder that onDestroy calls.
 */
package com.zalvara.tgj.home.me.lessee.result;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class EnterpriseApproveResultActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; it is the only marker of whether the bindings are still live.
   */
  private EnterpriseApproveResultActivity target;

  @UiThread
  public EnterpriseApproveResultActivity_ViewBinding(EnterpriseApproveResultActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type, so the layout must contain all ten views.
    target.imgApproveImg = Utils.findRequiredViewAsType(source, R.id.approve_result_image, "field 'imgApproveImg'", ImageView.class);
    target.tvResultStatus = Utils.findRequiredViewAsType(source, R.id.approve_result_text, "field 'tvResultStatus'", TextView.class);
    target.tvResultReason = Utils.findRequiredViewAsType(source, R.id.approve_result_reason, "field 'tvResultReason'", TextView.class);
    target.authPassLayout = Utils.findRequiredViewAsType(source, R.id.auth_success, "field 'authPassLayout'", LinearLayout.class);
    target.approveReauth = Utils.findRequiredViewAsType(source, R.id.approve_reauth, "field 'approveReauth'", Button.class);
    target.tvClickCopy = Utils.findRequiredViewAsType(source, R.id.tv_click_copy, "field 'tvClickCopy'", TextView.class);
    target.tvCopyContent = Utils.findRequiredViewAsType(source, R.id.tv_copy_content_code, "field 'tvCopyContent'", TextView.class);
    target.tvEnterpriseName = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_name, "field 'tvEnterpriseName'", TextView.class);
    target.rlLicenseLayout = Utils.findRequiredViewAsType(source, R.id.rl_license_layout, "field 'rlLicenseLayout'", RelativeLayout.class);
    // The field is typed as a plain View, so no type check is needed.
    target.licenseLine = Utils.findRequiredView(source, R.id.rl_license_line, "field 'licenseLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseApproveResultActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than silently run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgApproveImg = null;
    target.tvResultStatus = null;
    target.tvResultReason = null;
    target.authPassLayout = null;
    target.approveReauth = null;
    target.tvClickCopy = null;
    target.tvCopyContent = null;
    target.tvEnterpriseName = null;
    target.rlLicenseLayout = null;
    target.licenseLine = null;
  }
}
