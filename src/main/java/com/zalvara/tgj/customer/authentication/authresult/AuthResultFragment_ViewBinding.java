/*
 * Butter Knife view binding for AuthResultFragment: the constructor finds the nine annotated views
 * by id in the inflated layout and assigns them to the fragment's package-visible fields, and
 * unbind clears each of them again. It wires no listeners; AuthResultFragment attaches its click
 * handler itself after binding.
 */
package com.zalvara.tgj.customer.authentication.authresult;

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

public class AuthResultFragment_ViewBinding implements Unbinder {
  private AuthResultFragment target;

  @UiThread
  public AuthResultFragment_ViewBinding(AuthResultFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or its view is not of the
    // requested class, so layout ids and field types must stay in step.
    target.resultImage = Utils.findRequiredViewAsType(source, R.id.result_image, "field 'resultImage'", ImageView.class);
    target.resultText = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultText'", TextView.class);
    target.resultReason = Utils.findRequiredViewAsType(source, R.id.result_reason, "field 'resultReason'", TextView.class);
    target.authInfo = Utils.findRequiredViewAsType(source, R.id.auth_info, "field 'authInfo'", RelativeLayout.class);
    target.gatheringAccount = Utils.findRequiredViewAsType(source, R.id.gathering_account, "field 'gatheringAccount'", RelativeLayout.class);
    target.tvGatheringAccount = Utils.findRequiredViewAsType(source, R.id.tv_gathering_account, "field 'tvGatheringAccount'", TextView.class);
    target.imgGatheringAccount = Utils.findRequiredViewAsType(source, R.id.img_gathering_account, "field 'imgGatheringAccount'", ImageView.class);
    target.reauth = Utils.findRequiredViewAsType(source, R.id.reauth, "field 'reauth'", Button.class);
    target.authSuccess = Utils.findRequiredViewAsType(source, R.id.auth_success, "field 'authSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    AuthResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultImage = null;
    target.resultText = null;
    target.resultReason = null;
    target.authInfo = null;
    target.gatheringAccount = null;
    target.tvGatheringAccount = null;
    target.imgGatheringAccount = null;
    target.reauth = null;
    target.authSuccess = null;
  }
}
