/*
 * Binds the views of a ShareInviteCodeDialog layout to that dialog's fields, and sends clicks on
 * nine of them to its single onViewClicked(View) handler, which has to tell them apart by the View
 * it receives. The constructor finds each view by id under the given root, casts it into the
 * matching dialog field and keeps its own reference to every clickable view. unbind later uses
 * those kept references to detach the listeners after nulling the dialog's fields. Construction
 * must run on the UI thread once the layout exists, and unbind may be called only once per
 * binding.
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

public class ShareInviteCodeDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled. unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  private ShareInviteCodeDialog target;

  /**
   * Held only so unbind can remove the click listener, because the dialog's own wechatTv field is
   * nulled before that step.
   */
  private View viewWechatTv;

  private View viewWechatMomentsTv;

  private View viewQqTv;

  private View viewQqZoneTv;

  private View viewBlogTv;

  private View viewLongPicTv;

  private View viewCopyLinkTv;

  private View viewReportTv;

  private View viewCancelBtn;

  @UiThread
  public ShareInviteCodeDialog_ViewBinding(ShareInviteCodeDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error quoting this description when the id is absent, so a
    // layout missing any of these ids breaks construction instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
    target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
    viewWechatTv = view;
    // The anonymous listener captures target, so the view keeps a reference to the dialog until
    // unbind clears the listener. ButterKnife's debouncing listener skips a click that arrives
    // while an earlier debounced click is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat_moments_tv, "field 'wechatMomentsTv' and method 'onViewClicked'");
    target.wechatMomentsTv = Utils.castView(view, R.id.wechat_moments_tv, "field 'wechatMomentsTv'", TextView.class);
    viewWechatMomentsTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'");
    target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", TextView.class);
    viewQqTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_zone_tv, "field 'qqZoneTv' and method 'onViewClicked'");
    target.qqZoneTv = Utils.castView(view, R.id.qq_zone_tv, "field 'qqZoneTv'", TextView.class);
    viewQqZoneTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.blog_tv, "field 'blogTv' and method 'onViewClicked'");
    target.blogTv = Utils.castView(view, R.id.blog_tv, "field 'blogTv'", TextView.class);
    viewBlogTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.long_pic_tv, "field 'longPicTv' and method 'onViewClicked'");
    target.longPicTv = Utils.castView(view, R.id.long_pic_tv, "field 'longPicTv'", TextView.class);
    viewLongPicTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_link_tv, "field 'copyLinkTv' and method 'onViewClicked'");
    target.copyLinkTv = Utils.castView(view, R.id.copy_link_tv, "field 'copyLinkTv'", TextView.class);
    viewCopyLinkTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onViewClicked'");
    target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
    viewReportTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The cancel control is cast to Button rather than TextView, but it reports to the same
    // handler as the share rows.
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    viewCancelBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // share_layout gets no listener, so no private reference is kept for it and unbind only nulls
    // the dialog field.
    target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first so this.target can be cleared before the remaining
    // steps; any later call then sees null and throws.
    ShareInviteCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing each listener drops the dialog reference it captured. The saved view fields are
    // needed here because the dialog's matching fields were nulled just above.
    viewWechatTv.setOnClickListener(null);
    viewWechatTv = null;
    viewWechatMomentsTv.setOnClickListener(null);
    viewWechatMomentsTv = null;
    viewQqTv.setOnClickListener(null);
    viewQqTv = null;
    viewQqZoneTv.setOnClickListener(null);
    viewQqZoneTv = null;
    viewBlogTv.setOnClickListener(null);
    viewBlogTv = null;
    viewLongPicTv.setOnClickListener(null);
    viewLongPicTv = null;
    viewCopyLinkTv.setOnClickListener(null);
    viewCopyLinkTv = null;
    viewReportTv.setOnClickListener(null);
    viewReportTv = null;
    viewCancelBtn.setOnClickListener(null);
    viewCancelBtn = null;
  }
}
