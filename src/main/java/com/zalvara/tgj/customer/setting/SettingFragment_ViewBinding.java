/*
 * Binds the views of a SettingFragment layout into the fragment's fields and routes clicks on two
 * of them to the fragment's onViewClicked. The constructor looks up every view by id in the source
 * view and throws, with a message naming the field, if a view is missing or has the wrong type.
 * unbind reverses that work. The two click-wired views are also kept in this object's own fields
 * so their listeners can be removed later. Whether target is null is what tells a live binding
 * from a released one.
 */
package com.zalvara.tgj.customer.setting;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private SettingFragment target;

  /**
   * Kept only so unbind can detach the click listener from the account-safe row after the
   * fragment's fields are cleared.
   */
  private View view7f090045;

  private View view7f090048;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    target.onOffChk = Utils.findRequiredViewAsType(source, R.id.on_off_chk, "field 'onOffChk'", CheckBox.class);
    target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", Button.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // A view that both fills a field and carries a click handler is looked up once and cast
    // separately. It is then stored so its listener can be removed on unbind.
    view = Utils.findRequiredView(source, R.id.account_safe_layout, "field 'accountSafeLayout' and method 'onViewClicked'");
    target.accountSafeLayout = Utils.castView(view, R.id.account_safe_layout, "field 'accountSafeLayout'", LinearLayout.class);
    view7f090045 = view;
    // The debouncing listener filters repeated rapid clicks before forwarding to onViewClicked.
    // Both rows share that handler, which has to tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.admin_address_tv, "field 'adminAddressTv' and method 'onViewClicked'");
    target.adminAddressTv = Utils.castView(view, R.id.admin_address_tv, "field 'adminAddressTv'", TextView.class);
    view7f090048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining rows and the notify checkbox are bound as fields only and get no click
    // listener here.
    target.pushSettingLayout = Utils.findRequiredViewAsType(source, R.id.push_setting_layout, "field 'pushSettingLayout'", LinearLayout.class);
    target.privacyLayout = Utils.findRequiredViewAsType(source, R.id.privacy_layout, "field 'privacyLayout'", LinearLayout.class);
    target.versionLayout = Utils.findRequiredViewAsType(source, R.id.version_layout, "field 'versionLayout'", LinearLayout.class);
    target.aboutLayout = Utils.findRequiredViewAsType(source, R.id.about_layout, "field 'aboutLayout'", LinearLayout.class);
    target.notifyOnOffChk = Utils.findRequiredViewAsType(source, R.id.notify_on_off_chk, "field 'notifyOnOffChk'", CheckBox.class);
    target.notifyLayout = Utils.findRequiredViewAsType(source, R.id.notify_layout, "field 'notifyLayout'", LinearLayout.class);
    target.secretLayout = Utils.findRequiredViewAsType(source, R.id.secret_layout, "field 'secretLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local first so this.target can be cleared at once. A second unbind
    // call then finds null and throws IllegalStateException.
    SettingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onOffChk = null;
    target.exitBtn = null;
    target.title = null;
    target.toolbar = null;
    target.accountSafeLayout = null;
    target.adminAddressTv = null;
    target.pushSettingLayout = null;
    target.privacyLayout = null;
    target.versionLayout = null;
    target.aboutLayout = null;
    target.notifyOnOffChk = null;
    target.notifyLayout = null;
    target.secretLayout = null;

    // Removing the listeners drops the captured reference to the fragment that each anonymous
    // listener holds.
    view7f090045.setOnClickListener(null);
    view7f090045 = null;
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
  }
}
