/*
 * Binds the dialog_fragment_share_machine layout, rooted at a FrameLayout. It offers only the
 * three-argument inflate, so callers must give a parent choice. bind requires ten ids: the cancel
 * Button, a LinearLayout container and eight TextViews. Of these, six are kept as fields, while
 * blog_tv, copy_link_tv, long_pic_tv and report_tv are only required to exist. Any of the ten
 * being absent makes bind throw before a binding is returned.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ShareMachineBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final TextView qqTv;

  @NonNull
  public final TextView qqZoneTv;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView wechatMomentsTv;

  @NonNull
  public final TextView wechatTv;

  /**
   * Private; receives all ten checked views but stores only the six exposed fields plus the root.
   */
  private ShareMachineBinding(@NonNull FrameLayout rootView, @NonNull TextView blogTv,
      @NonNull Button cancelBtn, @NonNull TextView copyLinkTv, @NonNull TextView longPicTv,
      @NonNull TextView qqTv, @NonNull TextView qqZoneTv, @NonNull TextView reportTv,
      @NonNull LinearLayout shareLayout, @NonNull TextView wechatMomentsTv,
      @NonNull TextView wechatTv) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.qqTv = qqTv;
    this.qqZoneTv = qqZoneTv;
    this.shareLayout = shareLayout;
    this.wechatMomentsTv = wechatMomentsTv;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the layout's own top view; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_fragment_share_machine, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareMachineBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Ids are checked alphabetically, so a layout missing both report_tv and qq_tv reports qq_tv.
    missingId: {
      id = R.id.blog_tv;
      TextView blogTv = rootView.findViewById(id);
      if (blogTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      // The only lookup cast to Button; a TextView on this id would throw ClassCastException here.
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.copy_link_tv;
      TextView copyLinkTv = rootView.findViewById(id);
      if (copyLinkTv == null) {
        break missingId;
      }

      id = R.id.long_pic_tv;
      TextView longPicTv = rootView.findViewById(id);
      if (longPicTv == null) {
        break missingId;
      }

      id = R.id.qq_tv;
      TextView qqTv = rootView.findViewById(id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.qq_zone_tv;
      TextView qqZoneTv = rootView.findViewById(id);
      if (qqZoneTv == null) {
        break missingId;
      }

      id = R.id.report_tv;
      TextView reportTv = rootView.findViewById(id);
      if (reportTv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.wechat_moments_tv;
      TextView wechatMomentsTv = rootView.findViewById(id);
      if (wechatMomentsTv == null) {
        break missingId;
      }

      id = R.id.wechat_tv;
      TextView wechatTv = rootView.findViewById(id);
      if (wechatTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new ShareMachineBinding((FrameLayout) rootView, blogTv, cancelBtn, copyLinkTv,
          longPicTv, qqTv, qqZoneTv, reportTv, shareLayout, wechatMomentsTv, wechatTv);
    }
    // id holds the last value assigned before the break, which is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
