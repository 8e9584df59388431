/*
 * Ties the ShareAppDialog view fields and its onViewClicked handler to the inflated layout, and
 * undoes that link on unbind. The constructor looks up each required view by id and casts it into
 * the dialog's matching field. It keeps its own reference to every clickable view and gives each a
 * debouncing listener that forwards the click to onViewClicked. unbind clears the dialog's fields
 * and removes and drops those listeners; it may run only once per instance.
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

public class ShareAppDialog_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null afterwards marks the binding as cleared.
     */
    private ShareAppDialog target;

    /**
     * Private copies of the clickable views, kept so unbind can still detach their listeners after
     * the dialog's own fields have been nulled.
     */
    private View wechatTvView;
    private View wechatMomentsTvView;
    private View qqTvView;
    private View qqZoneTvView;
    private View blogTvView;
    private View longPicTvView;
    private View copyLinkTvView;
    private View reportTvView;
    private View cancelBtnView;

    @UiThread
    public ShareAppDialog_ViewBinding(final ShareAppDialog target, View source) {
        this.target = target;

        View view;
        // Fails with an exception naming this field and method if the id is not in the inflated
        // layout, so every listed id is required.
        view = Utils.findRequiredView(source, R.id.wechat_tv, "field 'wechatTv' and method 'onViewClicked'");
        // The cast is checked, so a layout view of the wrong type fails here instead of at first
        // use.
        target.wechatTv = Utils.castView(view, R.id.wechat_tv, "field 'wechatTv'", TextView.class);
        wechatTvView = view;
        // The debouncing listener drops rapid repeated taps, so a quick double tap reaches
        // onViewClicked only once.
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
        // Cancel is the only view cast to Button; the other clickable items are TextViews.
        target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // share_layout has no click handler, so only its field is set and no private copy is kept.
        target.shareLayout = Utils.findRequiredViewAsType(source, R.id.share_layout, "field 'shareLayout'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShareAppDialog target = this.target;
        // A second unbind call always throws here, because target was cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the rest of the cleanup, so the guard above trips on any later call.
        this.target = null;

        // Nulling the fields stops the dialog holding views after its view is destroyed;
        // onDestroyView calls this.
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

        // Each anonymous listener captures target, so removing them stops the views keeping the
        // dialog reachable.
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
