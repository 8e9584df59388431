/*
 * Binds the dialog_fragment_transfers_order_share layout. inflate builds the tree under an
 * optional parent, and bind checks six children by id before building the binding. Only the cancel
 * button, the share layout and the two text views become fields, yet qq_tv and qq_zone_tv must
 * still be present or binding fails. The root must be a FrameLayout, which bind casts without a
 * check.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class TransfersOrderShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button cancelBtn;

  /**
   * The cancelBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView tvSaveFile;

  /**
   * The tvSaveFile view under the name some callers read it by.
   */
  @NonNull
  public final TextView saveFileText;

  @NonNull
  public final TextView tvWechatShare;

  /**
   * The tvWechatShare view under the name some callers read it by.
   */
  @NonNull
  public final TextView wechatShareText;

  private TransfersOrderShareDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button cancelBtn, @NonNull ViewStub qqTv, @NonNull ViewStub qqZoneTv,
      @NonNull LinearLayout shareLayout, @NonNull TextView tvSaveFile,
      @NonNull TextView tvWechatShare) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.cancelButton = cancelBtn;
    this.shareLayout = shareLayout;
    this.tvSaveFile = tvSaveFile;
    this.saveFileText = tvSaveFile;
    this.tvWechatShare = tvWechatShare;
    this.wechatShareText = tvWechatShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument inflate exists, so callers always state parent and attachToParent.
   * Attaching is done after inflation and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static TransfersOrderShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_transfers_order_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransfersOrderShareDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.cancel_btn;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      // This lookup is typed as ViewStub, so the view found under this id must be a ViewStub when
      // bind runs, or the generic findViewById result fails its cast.
      id = R.id.qq_tv;
      ViewStub qqTv = rootView.findViewById(id);
      if (qqTv == null) {
        break missingId;
      }

      id = R.id.qq_zone_tv;
      ViewStub qqZoneTv = rootView.findViewById(id);
      if (qqZoneTv == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = rootView.findViewById(id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.tv_save_file;
      TextView tvSaveFile = rootView.findViewById(id);
      if (tvSaveFile == null) {
        break missingId;
      }

      id = R.id.tv_wechat_share;
      TextView tvWechatShare = rootView.findViewById(id);
      if (tvWechatShare == null) {
        break missingId;
      }

      return new TransfersOrderShareDialogBinding((FrameLayout) rootView, cancelBtn, qqTv, qqZoneTv,
          shareLayout, tvSaveFile, tvWechatShare);
    }
    // Example: a layout without tv_save_file passes the first four checks and ends here with id
    // set to tv_save_file, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
