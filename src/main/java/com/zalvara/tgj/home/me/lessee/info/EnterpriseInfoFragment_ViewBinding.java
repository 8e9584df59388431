/*
 * Connects the enterprise info layout's name field, license image, sample link and submit button
 * to the fragment's fields, and clears them again on unbind. The fragment creates it through
 * ButterKnife.bind in onCreateView and keeps the returned Unbinder.
 */
package com.zalvara.tgj.home.me.lessee.info;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class EnterpriseInfoFragment_ViewBinding implements Unbinder {
  private EnterpriseInfoFragment target;

  @UiThread
  public EnterpriseInfoFragment_ViewBinding(EnterpriseInfoFragment target, View source) {
    this.target = target;

    // Each lookup is a required one, so a layout that lacks one of these IDs, or holds a different
    // view type there, fails at bind time.
    target.etEnterpriseName = Utils.findRequiredViewAsType(source, R.id.edit_enterprise_name, "field 'etEnterpriseName'", EditText.class);
    target.imgEnterpriseLicense = Utils.findRequiredViewAsType(source, R.id.img_enterprise_license, "field 'imgEnterpriseLicense'", ImageView.class);
    target.tvViewSample = Utils.findRequiredViewAsType(source, R.id.tv_view_sample, "field 'tvViewSample'", TextView.class);
    target.btnSubmitAuth = Utils.findRequiredViewAsType(source, R.id.enterprise_sub_auth, "field 'btnSubmitAuth'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnterpriseInfoFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etEnterpriseName = null;
    target.imgEnterpriseLicense = null;
    target.tvViewSample = null;
    target.btnSubmitAuth = null;
  }
}
