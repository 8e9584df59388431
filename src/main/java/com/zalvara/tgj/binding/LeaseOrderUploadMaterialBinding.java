/*
 * Binds the views of the activity_lease_order_upload_material layout to typed fields: four close
 * images, eight upload texts and a submit text. inflate builds the tree and passes its root to
 * bind. bind finds every required view by id in a fixed order and wraps the top title in an
 * AppBarToolbarBinding. It calls the private constructor only when all nineteen lookups have
 * succeeded. The first missing view stops bind with a NullPointerException carrying that view's
 * resource name. Instances hold only the root and view references.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class LeaseOrderUploadMaterialBinding implements ViewBinding {
  /**
   * Returned by getRoot; because bind casts the root to ConstraintLayout, the layout's root
   * element must be a ConstraintLayout or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgAcceptanceReportClose;

  @NonNull
  public final AppCompatImageView imgEquipmentUseLicenseClose;

  @NonNull
  public final AppCompatImageView imgInspectionReportClose;

  @NonNull
  public final AppCompatImageView imgOtherSupplementaryClose;

  /**
   * Views that share a prefix (AcceptanceReport, EquipmentUseLicense, InspectionReport,
   * OtherSupplementary) come as a close image plus ClickUpload and LaterUpload texts. bind
   * requires all four sets, so removing any of them from the layout makes binding fail.
   */
  @NonNull
  public final AppCompatTextView tvAcceptanceReportClickUpload;

  @NonNull
  public final AppCompatTextView tvAcceptanceReportLaterUpload;

  @NonNull
  public final AppCompatTextView tvEquipmentUseLicenseClickUpload;

  @NonNull
  public final AppCompatTextView tvEquipmentUseLicenseLaterUpload;

  @NonNull
  public final AppCompatTextView tvInspectionReportClickUpload;

  @NonNull
  public final AppCompatTextView tvInspectionReportLaterUpload;

  @NonNull
  public final AppCompatTextView tvOtherSupplementaryClickUpload;

  @NonNull
  public final AppCompatTextView tvOtherSupplementaryLaterUpload;

  @NonNull
  public final AppCompatTextView tvSubmit;

  /**
   * Receives every view bind found, including the top-title child binding, in bind's lookup order;
   * it only assigns and cannot throw.
   */
  private LeaseOrderUploadMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgAcceptanceReportClose,
      @NonNull AppCompatImageView imgEquipmentUseLicenseClose,
      @NonNull AppCompatImageView imgInspectionReportClose,
      @NonNull AppCompatImageView imgOtherSupplementaryClose,
      @NonNull AppBarToolbarBinding topTitle, @NonNull AppCompatTextView tvAcceptanceReport,
      @NonNull AppCompatTextView tvAcceptanceReportClickUpload,
      @NonNull AppCompatTextView tvAcceptanceReportLaterUpload,
      @NonNull AppCompatTextView tvEquipmentUseLicense,
      @NonNull AppCompatTextView tvEquipmentUseLicenseClickUpload,
      @NonNull AppCompatTextView tvEquipmentUseLicenseLaterUpload,
      @NonNull AppCompatTextView tvInspectionReport,
      @NonNull AppCompatTextView tvInspectionReportClickUpload,
      @NonNull AppCompatTextView tvInspectionReportLaterUpload,
      @NonNull AppCompatTextView tvOtherSupplementary,
      @NonNull AppCompatTextView tvOtherSupplementaryClickUpload,
      @NonNull AppCompatTextView tvOtherSupplementaryLaterUpload,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvUploadMaterialTip) {
    this.rootView = rootView;
    this.imgAcceptanceReportClose = imgAcceptanceReportClose;
    this.imgEquipmentUseLicenseClose = imgEquipmentUseLicenseClose;
    this.imgInspectionReportClose = imgInspectionReportClose;
    this.imgOtherSupplementaryClose = imgOtherSupplementaryClose;
    this.tvAcceptanceReportClickUpload = tvAcceptanceReportClickUpload;
    this.tvAcceptanceReportLaterUpload = tvAcceptanceReportLaterUpload;
    this.tvEquipmentUseLicenseClickUpload = tvEquipmentUseLicenseClickUpload;
    this.tvEquipmentUseLicenseLaterUpload = tvEquipmentUseLicenseLaterUpload;
    this.tvInspectionReportClickUpload = tvInspectionReportClickUpload;
    this.tvInspectionReportLaterUpload = tvInspectionReportLaterUpload;
    this.tvOtherSupplementaryClickUpload = tvOtherSupplementaryClickUpload;
    this.tvOtherSupplementaryLaterUpload = tvOtherSupplementaryLaterUpload;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call, the one inflate created or bind was given.
    return rootView;
  }

  @NonNull
  public static LeaseOrderUploadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root is inflated without parent layout params and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaseOrderUploadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true. That way it returns the
    // layout root and not the parent, and bind below receives the right view.
    View root = inflater.inflate(R.layout.activity_lease_order_upload_material, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated subtree, whether or not it has been attached yet.
    return bind(root);
  }

  @NonNull
  public static LeaseOrderUploadMaterialBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves it naming exactly the view that was
    // null. Example: if the first three images exist but img_other_supplementary_close does not,
    // the exception names that fourth id.
    missingId: {
      // The close images are looked up first, so a layout that lacks both a close image and some
      // text reports the image.
      id = R.id.img_acceptance_report_close;
      AppCompatImageView imgAcceptanceReportClose = rootView.findViewById(id);
      if (imgAcceptanceReportClose == null) {
        break missingId;
      }

      id = R.id.img_equipment_use_license_close;
      AppCompatImageView imgEquipmentUseLicenseClose = rootView.findViewById(id);
      if (imgEquipmentUseLicenseClose == null) {
        break missingId;
      }

      id = R.id.img_inspection_report_close;
      AppCompatImageView imgInspectionReportClose = rootView.findViewById(id);
      if (imgInspectionReportClose == null) {
        break missingId;
      }

      id = R.id.img_other_supplementary_close;
      AppCompatImageView imgOtherSupplementaryClose = rootView.findViewById(id);
      if (imgOtherSupplementaryClose == null) {
        break missingId;
      }

      id = R.id.top_title;
      // top_title is fetched as a plain View because only a child binding is made from it. The
      // null check must come first so AppBarToolbarBinding.bind is never called with null.
      View topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }
      // The child binding is built midway through the lookups, so anything its bind throws arises
      // before the text views below are checked.
      AppBarToolbarBinding binding_topTitle = AppBarToolbarBinding.bind(topTitle);

      id = R.id.tv_acceptance_report;
      AppCompatTextView tvAcceptanceReport = rootView.findViewById(id);
      if (tvAcceptanceReport == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_report_click_upload;
      AppCompatTextView tvAcceptanceReportClickUpload = rootView.findViewById(id);
      if (tvAcceptanceReportClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_acceptance_report_later_upload;
      AppCompatTextView tvAcceptanceReportLaterUpload = rootView.findViewById(id);
      if (tvAcceptanceReportLaterUpload == null) {
        break missingId;
      }

      id = R.id.tv_equipment_use_license;
      AppCompatTextView tvEquipmentUseLicense = rootView.findViewById(id);
      if (tvEquipmentUseLicense == null) {
        break missingId;
      }

      id = R.id.tv_equipment_use_license_click_upload;
      AppCompatTextView tvEquipmentUseLicenseClickUpload = rootView.findViewById(id);
      if (tvEquipmentUseLicenseClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_equipment_use_license_later_upload;
      AppCompatTextView tvEquipmentUseLicenseLaterUpload = rootView.findViewById(id);
      if (tvEquipmentUseLicenseLaterUpload == null) {
        break missingId;
      }

      id = R.id.tv_inspection_report;
      AppCompatTextView tvInspectionReport = rootView.findViewById(id);
      if (tvInspectionReport == null) {
        break missingId;
      }

      id = R.id.tv_inspection_report_click_upload;
      AppCompatTextView tvInspectionReportClickUpload = rootView.findViewById(id);
      if (tvInspectionReportClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_inspection_report_later_upload;
      AppCompatTextView tvInspectionReportLaterUpload = rootView.findViewById(id);
      if (tvInspectionReportLaterUpload == null) {
        break missingId;
      }

      id = R.id.tv_other_supplementary;
      AppCompatTextView tvOtherSupplementary = rootView.findViewById(id);
      if (tvOtherSupplementary == null) {
        break missingId;
      }

      id = R.id.tv_other_supplementary_click_upload;
      AppCompatTextView tvOtherSupplementaryClickUpload = rootView.findViewById(id);
      if (tvOtherSupplementaryClickUpload == null) {
        break missingId;
      }

      id = R.id.tv_other_supplementary_later_upload;
      AppCompatTextView tvOtherSupplementaryLaterUpload = rootView.findViewById(id);
      if (tvOtherSupplementaryLaterUpload == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This is the last required lookup; once it passes, nothing further can fail before
      // construction.
      id = R.id.tv_upload_material_tip;
      AppCompatTextView tvUploadMaterialTip = rootView.findViewById(id);
      if (tvUploadMaterialTip == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The cast to
      // ConstraintLayout is unchecked and throws for any other root type.
      return new LeaseOrderUploadMaterialBinding((ConstraintLayout) rootView,
          imgAcceptanceReportClose, imgEquipmentUseLicenseClose, imgInspectionReportClose,
          imgOtherSupplementaryClose, binding_topTitle, tvAcceptanceReport,
          tvAcceptanceReportClickUpload, tvAcceptanceReportLaterUpload, tvEquipmentUseLicense,
          tvEquipmentUseLicenseClickUpload, tvEquipmentUseLicenseLaterUpload, tvInspectionReport,
          tvInspectionReportClickUpload, tvInspectionReportLaterUpload, tvOtherSupplementary,
          tvOtherSupplementaryClickUpload, tvOtherSupplementaryLaterUpload, tvSubmit,
          tvUploadMaterialTip);
    }
    // Converts the failing numeric id into its full resource name for the message; an id missing
    // from the resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so no binding is ever built with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
