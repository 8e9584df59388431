/*
 * Binds the views of MyPublishCircleFragment from its inflated layout and releases them again,
 * following the ButterKnife Unbinder contract. The constructor looks up each required view by id
 * and casts it to the field's type. unbind then clears every field, so the fragment holds no views
 * once its layout is gone.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.common.view.xlistview.XListView;

public class MyPublishCircleFragment_ViewBinding implements Unbinder {
  private MyPublishCircleFragment target;

  @UiThread
  public MyPublishCircleFragment_ViewBinding(MyPublishCircleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so every id here must exist in the fragment's layout. The list field
    // is bound from machine_recycler_view.
    target.xListView = Utils.findRequiredViewAsType(source, R.id.machine_recycler_view, "field 'xListView'", XListView.class);
    target.input_text_layout = Utils.findRequiredViewAsType(source, R.id.input_text_layout, "field 'input_text_layout'", RelativeLayout.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", Button.class);
    target.emptyOrErrorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'emptyOrErrorLayout'", EmptyOrErrorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPublishCircleFragment target = this.target;
    // unbind may run only once; a second call finds target already null and throws instead of
    // clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference to the fragment before clearing the fragment's fields.
    this.target = null;

    target.xListView = null;
    target.input_text_layout = null;
    target.input_text = null;
    target.send_comment = null;
    target.emptyOrErrorLayout = null;
    target.toolbar = null;
  }
}
