/*
 * Binds the views of a layout that has no inflate method here, so it is bound only from an
 * existing subtree, as MiddleTransferIngBinding does with its inc_loading_info_model include. bind
 * finds each required id under that root in a fixed order. It returns a binding only if all are
 * present, otherwise it throws with the name of the first missing one.
 */
package com.zalvara.tgj.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Fields hold references into the subtree passed to bind; getRoot returns that subtree's root.
 */
public final class LoadingInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View createTransferViewLine1;

  @NonNull
  public final View topDesLine;

  @NonNull
  public final AppCompatTextView tvLoadingAssetAttachmentDetail;

  @NonNull
  public final AppCompatTextView tvLoadingMachineInfo;

  @NonNull
  public final AppCompatTextView tvLoadingSignatureDetail;

  /**
   * Typed as an editable text view, so callers can read what the user entered as well as set it.
   */
  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText tvReceiveRemark;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText tvSendRemark;

  /**
   * Private; only bind calls it, after checking every argument for null.
   */
  private LoadingInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull View createTransferViewLine1, @NonNull View topDesLine,
      @NonNull AppCompatTextView tvLoadingAssetAttachment,
      @NonNull AppCompatTextView tvLoadingAssetAttachmentDetail,
      @NonNull AppCompatTextView tvLoadingMachineInfo, @NonNull AppCompatTextView tvLoadingRemark,
      @NonNull AppCompatTextView tvLoadingSignature,
      @NonNull AppCompatTextView tvLoadingSignatureDetail,
      @NonNull AppCompatEditText tvRemarkDetail) {
    this.rootView = rootView;
    this.createTransferViewLine1 = createTransferViewLine1;
    this.topDesLine = topDesLine;
    this.tvLoadingAssetAttachmentDetail = tvLoadingAssetAttachmentDetail;
    this.tvLoadingMachineInfo = tvLoadingMachineInfo;
    this.tvLoadingSignatureDetail = tvLoadingSignatureDetail;
    this.tvRemarkDetail = tvRemarkDetail;
    this.tvReceiveRemark = tvRemarkDetail;
    this.tvSendRemark = tvRemarkDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The search is limited to rootView and its descendants, so when this is called on an include
   * root, ids shared with the enclosing layout resolve to the copies inside the include.
   */
  @NonNull
  public static LoadingInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.create_transfer_view_line_1;
      View createTransferViewLine1 = rootView.findViewById(id);
      if (createTransferViewLine1 == null) {
        break missingId;
      }

      id = R.id.top_des_line;
      View topDesLine = rootView.findViewById(id);
      if (topDesLine == null) {
        break missingId;
      }

      id = R.id.tv_loading_asset_attachment;
      AppCompatTextView tvLoadingAssetAttachment = rootView.findViewById(id);
      if (tvLoadingAssetAttachment == null) {
        break missingId;
      }

      id = R.id.tv_loading_asset_attachment_detail;
      AppCompatTextView tvLoadingAssetAttachmentDetail = rootView.findViewById(id);
      if (tvLoadingAssetAttachmentDetail == null) {
        break missingId;
      }

      id = R.id.tv_loading_machine_info;
      AppCompatTextView tvLoadingMachineInfo = rootView.findViewById(id);
      if (tvLoadingMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_loading_remark;
      AppCompatTextView tvLoadingRemark = rootView.findViewById(id);
      if (tvLoadingRemark == null) {
        break missingId;
      }

      id = R.id.tv_loading_signature;
      AppCompatTextView tvLoadingSignature = rootView.findViewById(id);
      if (tvLoadingSignature == null) {
        break missingId;
      }

      id = R.id.tv_loading_signature_detail;
      AppCompatTextView tvLoadingSignatureDetail = rootView.findViewById(id);
      if (tvLoadingSignatureDetail == null) {
        break missingId;
      }

      // findViewById's generic return is cast to AppCompatEditText on assignment, so a view of
      // another type under this id throws ClassCastException here rather than the missing-view
      // exception.
      id = R.id.tv_tv_loading_remark_detail;
      AppCompatEditText tvRemarkDetail = rootView.findViewById(id);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      // The root cast requires the include's top view to be a ConstraintLayout; otherwise a
      // ClassCastException escapes instead of the missing-view exception.
      return new LoadingInfoBinding((ConstraintLayout) rootView, createTransferViewLine1,
          topDesLine, tvLoadingAssetAttachment, tvLoadingAssetAttachmentDetail,
          tvLoadingMachineInfo, tvLoadingRemark, tvLoadingSignature, tvLoadingSignatureDetail,
          tvRemarkDetail);
    }
    // Reached only by a break, with id still holding the failed lookup: a missing
    // tv_loading_signature gives a message ending in id/tv_loading_signature. Nothing here catches
    // the exception, so it leaves through whichever bind called this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
