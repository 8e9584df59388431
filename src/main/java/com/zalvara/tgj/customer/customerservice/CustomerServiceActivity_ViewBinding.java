/*
 * Copies view references from an inflated layout into the fields of a CustomerServiceActivity, and
 * later clears them again. The constructor looks up eleven views by id and stores each one on the
 * target. unbind sets those same fields to null so the activity stops holding the views. The
 * constructor must run before any of the fields are read, and unbind may succeed only once.
 */
package com.zalvara.tgj.customer.customerservice;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields. It is set to null by the first unbind, which
   * is how a second call is detected.
   */
  private CustomerServiceActivity target;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target, View source) {
    this.target = target;

    // Every lookup is required. A missing id, or a view of another class, makes Utils throw with
    // the quoted field name in its message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneNumberTv = Utils.findRequiredViewAsType(source, R.id.phone_number_tv, "field 'phoneNumberTv'", TextView.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", RelativeLayout.class);
    target.wechatTv = Utils.findRequiredViewAsType(source, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    target.mailboxTv = Utils.findRequiredViewAsType(source, R.id.mailbox_tv, "field 'mailboxTv'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.officialAccounts = Utils.findRequiredViewAsType(source, R.id.official_accounts, "field 'officialAccounts'", TextView.class);
    target.officialAccountsLayout = Utils.findRequiredViewAsType(source, R.id.official_accounts_layout, "field 'officialAccountsLayout'", RelativeLayout.class);
    target.wechatLayout = Utils.findRequiredViewAsType(source, R.id.wechat_Layout, "field 'wechatLayout'", RelativeLayout.class);
    target.mailboxTvLayout = Utils.findRequiredViewAsType(source, R.id.mailboxTv_layout, "field 'mailboxTvLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // A second unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.toolbar = null;
    target.phoneNumberTv = null;
    target.phoneLayout = null;
    target.wechatTv = null;
    target.mailboxTv = null;
    target.description = null;
    target.officialAccounts = null;
    target.officialAccountsLayout = null;
    target.wechatLayout = null;
    target.mailboxTvLayout = null;
  }
}
