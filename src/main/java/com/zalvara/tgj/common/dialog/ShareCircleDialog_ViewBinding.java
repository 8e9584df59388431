/*
 * Connects ShareCircleDialog's annotated fields and its click handler to the views of an inflated
 * layout, and later releases them. The constructor looks up each view by id and casts it into the
 * matching target field. It also gives each of the nine clickable views a
 * DebouncingOnClickListener that forwards to target.onViewClicked, while share_layout is bound
 * only as a field. It keeps its own reference to each clickable view, so unbind can remove those
 * listeners after clearing the target's fields. A binding can be released only once.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class ShareCircleDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  private ShareCircleDialog target;

  /**
   * view through view9 hold the clickable views in binding order, from wechat_tv first to
   * cancel_btn last, so that unbind can remove their listeners.
   */
  private View view;

  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  private View view8;

  private View view9;

  @UiThread
  public ShareCircleDialog_ViewBinding(final ShareCircleDialog target, View source) {
    this.target = target;

    // This local shadows the field of the same name, so the first view has to be stored through
    // this.view.
    View view;
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    this.view = view;
    // The debouncing listener drops clicks on any debounced view until its reset is posted to the
    // main thread, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_moments_tv, "field 'wechatMomentsTv' and method 'onViewClicked'");
    target.wechatMomentsTv = Utils.castView(view, R.id.wechat_moments_tv, "field 'wechatMomentsTv'", TextView.class);
    this.view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'");
    target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", TextView.class);
    this.view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone_tv, "field 'qqZoneTv' and method 'onViewClicked'");
    target.qqZoneTv = Utils.castView(view, R.id.qq_zone_tv, "field 'qqZoneTv'", TextView.class);
    this.view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blog_tv, "field 'blogTv' and method 'onViewClicked'");
    target.blogTv = Utils.castView(view, R.id.blog_tv, "field 'blogTv'", TextView.class);
    this.view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_pic_tv, "field 'longPicTv' and method 'onViewClicked'");
    target.longPicTv = Utils.castView(view, R.id.long_pic_tv, "field 'longPicTv'", TextView.class);
    this.view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_tv, "field 'copyLinkTv' and method 'onViewClicked'");
    target.copyLinkTv = Utils.castView(view, R.id.copy_link_tv, "field 'copyLinkTv'", TextView.class);
    this.view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // report_tv is bound before cancel_btn, so view8 is the report view and view9 the cancel
    // button, unlike their order in the @OnClick list.
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onViewClicked'");
    target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
    this.view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    this.view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // share_layout has no click handler, so no view field is kept for it.
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCircleDialog target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the target's fields lets the fragment drop its references to the destroyed views.
    target.wechatTv = null;
    target.wechatMomentsTv = null;
    target.qqTv = null;
    target.qqZoneTv = null;
    target.blogTv = null;
    target.longPicTv = null;
    target.copyLinkTv = null;
    target.reportTv = null;
    target.cancelBtn = null;
    target.shareLayout = null;

    // Removes the listeners from the stored views so they no longer reach the dialog through
    // target.
    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
