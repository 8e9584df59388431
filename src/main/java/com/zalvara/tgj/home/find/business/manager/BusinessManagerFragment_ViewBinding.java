/*
 * Connects the fragment's seven bound view fields to views in its inflated layout and later
 * disconnects them. ButterKnife.bind in onCreateView runs the constructor, which looks up each
 * view by id and type. unbind, reached from the fragment's onDestroy, sets the fields back to
 * null.
 */
package com.zalvara.tgj.home.find.business.manager;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class BusinessManagerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null as its marker that the bindings are
   * already cleared.
   */
  private BusinessManagerFragment target;

  @UiThread
  public BusinessManagerFragment_ViewBinding(BusinessManagerFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has a
    // different type, so a mismatched layout fails at bind time.
    target.tvEmptyTitle = Utils.findRequiredViewAsType(source, R.id.tv_business_title, "field 'tvEmptyTitle'", TextView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.fragment_tv_business_list_title, "field 'tvListTitle'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.list_business_content, "field 'xListView'", XListView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit_business, "field 'btnSubmit'", Button.class);
    target.listBusiness = Utils.findRequiredViewAsType(source, R.id.rl_list_business, "field 'listBusiness'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.rl_no_list, "field 'emptyLayout'", RelativeLayout.class);
    target.emptyTitleLayout = Utils.findRequiredViewAsType(source, R.id.fragment_titile, "field 'emptyTitleLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessManagerFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to its views while the fragment object
    // itself stays alive.
    target.tvEmptyTitle = null;
    target.tvListTitle = null;
    target.xListView = null;
    target.btnSubmit = null;
    target.listBusiness = null;
    target.emptyLayout = null;
    target.emptyTitleLayout = null;
  }
}
