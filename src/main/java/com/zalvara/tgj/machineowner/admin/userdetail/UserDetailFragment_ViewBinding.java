/*
 * Binds UserDetailFragment's header, list, empty, back-button and error views to its fields by id
 * when constructed, and clears them in unbind. The fragment keeps this object as its Unbinder and
 * calls unbind from onDestroyView, so each created view gets one fresh lookup and one clearing.
 */
package com.zalvara.tgj.machineowner.admin.userdetail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class UserDetailFragment_ViewBinding implements Unbinder {
  private UserDetailFragment target;

  @UiThread
  public UserDetailFragment_ViewBinding(UserDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails during construction if the inflated layout lacks the id or the view has
    // another type, and the field is named in the error.
    target.headImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'headImage'", ImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.deviceNumber = Utils.findRequiredViewAsType(source, R.id.device_number, "field 'deviceNumber'", TextView.class);
    target.xListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'xListView'", XListView.class);
    // empty is bound as a plain View, so no type check applies to it.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDetailFragment target = this.target;
    // Clearing this.target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.nickName = null;
    target.time = null;
    target.deviceNumber = null;
    target.xListView = null;
    target.empty = null;
    target.backBtn = null;
    target.errorLayout = null;
  }
}
