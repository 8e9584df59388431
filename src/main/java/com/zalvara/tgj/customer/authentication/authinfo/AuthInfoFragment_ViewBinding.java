/*
 * Butter Knife view binding for AuthInfoFragment: the constructor finds seven views in the
 * inflated layout by id and stores them in the fragment's package-visible fields, and unbind
 * clears those same fields so the fragment no longer refers to the destroyed view tree. unbind
 * must follow the constructor exactly once.
 */
package com.zalvara.tgj.customer.authentication.authinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class AuthInfoFragment_ViewBinding implements Unbinder {
  private AuthInfoFragment target;

  @UiThread
  public AuthInfoFragment_ViewBinding(AuthInfoFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source or the view has a different type. A
    // layout change that drops or retypes one of these ids therefore fails here at bind time, not
    // later when the field is used.
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.businessLicense = Utils.findRequiredViewAsType(source, R.id.business_license, "field 'businessLicense'", ImageView.class);
    target.authorization = Utils.findRequiredViewAsType(source, R.id.authorization, "field 'authorization'", ImageView.class);
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", TextView.class);
    target.contactName = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contactName'", TextView.class);
    target.infoLayout = Utils.findRequiredViewAsType(source, R.id.info_layout, "field 'infoLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuthInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.companyName = null;
    target.businessLicense = null;
    target.authorization = null;
    target.contactPhone = null;
    target.contactName = null;
    target.infoLayout = null;
    target.errorLayout = null;
  }
}
