/*
 * Connects ShareDevicesDialog to its inflated layout. The constructor finds each required view in
 * source, casts it into the matching dialog field, and wires the nine buttons to onViewClicked
 * through debouncing listeners, keeping its own reference to each wired view. unbind reverses
 * this: it clears the dialog's fields, removes the listeners and drops the references, and it may
 * be called only once. The dialog creates this binding through ButterKnife.bind in onCreateView
 * and calls unbind from onDestroyView.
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

public class ShareDevicesDialog_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a null value marks a binding that has
     * already been released.
     */
    private ShareDevicesDialog target;

    /**
     * These references let unbind remove the click listeners after the dialog's own fields have
     * already been nulled.
     */
    private View blogTvView;
    private View cancelBtnView;
    private View copyLinkTvView;
    private View longPicTvView;
    private View qqTvView;
    private View qqZoneTvView;
    private View reportTvView;
    private View wechatMomentsTvView;
    private View wechatTvView;

    @UiThread
    public ShareDevicesDialog_ViewBinding(final ShareDevicesDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not in the layout, using the given text to name the
        // field and method in the message. castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
        target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
        wechatTvView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous accepted
        // click's re-enable has run on the main thread, so a quick double tap calls onViewClicked
        // only once. Every button passes the clicked view on, so the dialog can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.wechat_moments_tv, "field 'wechatMomentsTv' and method 'onViewClicked'");
        target.wechatMomentsTv = Utils.castView(view, R.id.wechat_moments_tv, "field 'wechatMomentsTv'", TextView.class);
        wechatMomentsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_tv, "field 'qqTv' and method 'onViewClicked'");
        target.qqTv = Utils.castView(view, R.id.qq_tv, "field 'qqTv'", TextView.class);
        qqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qq_zone_tv, "field 'qqZoneTv' and method 'onViewClicked'");
        target.qqZoneTv = Utils.castView(view, R.id.qq_zone_tv, "field 'qqZoneTv'", TextView.class);
        qqZoneTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.blog_tv, "field 'blogTv' and method 'onViewClicked'");
        target.blogTv = Utils.castView(view, R.id.blog_tv, "field 'blogTv'", TextView.class);
        blogTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.long_pic_tv, "field 'longPicTv' and method 'onViewClicked'");
        target.longPicTv = Utils.castView(view, R.id.long_pic_tv, "field 'longPicTv'", TextView.class);
        longPicTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.copy_link_tv, "field 'copyLinkTv' and method 'onViewClicked'");
        target.copyLinkTv = Utils.castView(view, R.id.copy_link_tv, "field 'copyLinkTv'", TextView.class);
        copyLinkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.report_tv, "field 'reportTv' and method 'onViewClicked'");
        target.reportTv = Utils.castView(view, R.id.report_tv, "field 'reportTv'", TextView.class);
        reportTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onViewClicked'");
        // The cancel view is cast to Button rather than TextView, to match the field's type.
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // share_layout gets a field but no listener, so no separate view reference is kept for it.
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareDevicesDialog t = this.target;
        // A second unbind finds target null and throws, because target is cleared before any other
        // step.
        if (t == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the dialog's fields lets the old views be released after onDestroyView.
        t.wechatTv = null;
        t.wechatMomentsTv = null;
        t.qqTv = null;
        t.qqZoneTv = null;
        t.blogTv = null;
        t.longPicTv = null;
        t.copyLinkTv = null;
        t.reportTv = null;
        t.cancelBtn = null;
        t.shareLayout = null;

        // Removing the listeners stops the detached views from holding the dialog through the
        // anonymous listeners, which capture target.
        wechatTvView.setOnClickListener(null);
        wechatTvView = null;
        wechatMomentsTvView.setOnClickListener(null);
        wechatMomentsTvView = null;
        qqTvView.setOnClickListener(null);
        qqTvView = null;
        qqZoneTvView.setOnClickListener(null);
        qqZoneTvView = null;
        blogTvView.setOnClickListener(null);
        blogTvView = null;
        longPicTvView.setOnClickListener(null);
        longPicTvView = null;
        copyLinkTvView.setOnClickListener(null);
        copyLinkTvView = null;
        reportTvView.setOnClickListener(null);
        reportTvView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
