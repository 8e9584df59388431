/*
 * Gives typed references to the views of the activity_order_related_material layout, so callers
 * reach them without repeated lookups. Either inflate overload turns the layout into a view tree
 * and passes its root to bind, and bind also accepts a root inflated elsewhere. bind looks up each
 * required view by ID in one fixed order, including a toolbar view that it binds through
 * AppBarToolbarBinding. It stops at the first view that is absent with a NullPointerException
 * naming it. The private constructor runs only after every lookup succeeds, so a returned binding
 * holds no null field.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class OrderRelatedMaterialBinding implements ViewBinding {
  /**
   * The layout's top view, returned unchanged by getRoot; bind requires it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * LinearLayout, ImageView, TextView and divider View fields share name stems, such as
   * deviceActivateConfirm, imgDeviceActivateConfirmRight and tvDeviceActivateConfirmWaitUpload.
   * Each is looked up on its own, so a layout lacking any single one of them makes bind fail.
   */
  @NonNull
  public final LinearLayout deviceActivateConfirm;

  @NonNull
  public final View deviceActivateLine;

  @NonNull
  public final LinearLayout deviceExitConfirm;

  @NonNull
  public final View deviceInSiteLine;

  @NonNull
  public final ImageView imgDeviceActivateConfirmRight;

  @NonNull
  public final ImageView imgDeviceExitConfirmRight;

  @NonNull
  public final ImageView imgJointAcceptanceReportRight;

  @NonNull
  public final ImageView imgLicenseRight;

  @NonNull
  public final ImageView imgOtherMaterialRight;

  @NonNull
  public final ImageView imgThirdInspectionRight;

  @NonNull
  public final View jointAcceptanceLine;

  @NonNull
  public final LinearLayout jointAcceptanceReport;

  @NonNull
  public final LinearLayout license;

  @NonNull
  public final View licenseRelatedLine;

  @NonNull
  public final LinearLayout orderDeviceInSite;

  @NonNull
  public final LinearLayout orderOtherMaterial;

  @NonNull
  public final AppBarToolbarBinding orderRelatedToolbar;

  @NonNull
  public final View otherMaterialLine;

  @NonNull
  public final View thirdPartyInspectionLine;

  @NonNull
  public final LinearLayout thirdPartyInspectionReport;

  @NonNull
  public final TextView tvDeviceActivateConfirmWaitUpload;

  @NonNull
  public final TextView tvDeviceExitConfirmWaitUpload;

  @NonNull
  public final TextView tvJointAcceptanceReportWaitUpload;

  @NonNull
  public final TextView tvLicenseWaitUpload;

  @NonNull
  public final TextView tvOtherMaterialWaitUpload;

  @NonNull
  public final TextView tvThirdInspectionWaitUpload;

  /**
   * The parameter order must match the call at the end of bind: many parameters share a type, so a
   * swapped pair would still compile but store the wrong view in a field.
   */
  private OrderRelatedMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deviceActivateConfirm, @NonNull View deviceActivateLine,
      @NonNull LinearLayout deviceExitConfirm, @NonNull View deviceInSiteLine,
      @NonNull ImageView imgDeviceActivateConfirmRight,
      @NonNull ImageView imgDeviceExitConfirmRight,
      @NonNull ImageView imgJointAcceptanceReportRight, @NonNull ImageView imgLicenseRight,
      @NonNull ImageView imgOtherMaterialRight, @NonNull ImageView imgThirdInspectionRight,
      @NonNull View jointAcceptanceLine, @NonNull LinearLayout jointAcceptanceReport,
      @NonNull LinearLayout license, @NonNull View licenseRelatedLine,
      @NonNull LinearLayout orderDeviceInSite, @NonNull LinearLayout orderOtherMaterial,
      @NonNull AppBarToolbarBinding orderRelatedToolbar, @NonNull View otherMaterialLine,
      @NonNull View thirdPartyInspectionLine,
      @NonNull LinearLayout thirdPartyInspectionReport,
      @NonNull TextView tvDeviceActivateConfirmWaitUpload,
      @NonNull TextView tvDeviceExitConfirmWaitUpload,
      @NonNull TextView tvJointAcceptanceReportWaitUpload, @NonNull TextView tvLicenseWaitUpload,
      @NonNull TextView tvOtherMaterialWaitUpload,
      @NonNull TextView tvThirdInspectionWaitUpload) {
    this.rootView = rootView;
    this.deviceActivateConfirm = deviceActivateConfirm;
    this.deviceActivateLine = deviceActivateLine;
    this.deviceExitConfirm = deviceExitConfirm;
    this.deviceInSiteLine = deviceInSiteLine;
    this.imgDeviceActivateConfirmRight = imgDeviceActivateConfirmRight;
    this.imgDeviceExitConfirmRight = imgDeviceExitConfirmRight;
    this.imgJointAcceptanceReportRight = imgJointAcceptanceReportRight;
    this.imgLicenseRight = imgLicenseRight;
    this.imgOtherMaterialRight = imgOtherMaterialRight;
    this.imgThirdInspectionRight = imgThirdInspectionRight;
    this.jointAcceptanceLine = jointAcceptanceLine;
    this.jointAcceptanceReport = jointAcceptanceReport;
    this.license = license;
    this.licenseRelatedLine = licenseRelatedLine;
    this.orderDeviceInSite = orderDeviceInSite;
    this.orderOtherMaterial = orderOtherMaterial;
    this.orderRelatedToolbar = orderRelatedToolbar;
    this.otherMaterialLine = otherMaterialLine;
    this.thirdPartyInspectionLine = thirdPartyInspectionLine;
    this.thirdPartyInspectionReport = thirdPartyInspectionReport;
    this.tvDeviceActivateConfirmWaitUpload = tvDeviceActivateConfirmWaitUpload;
    this.tvDeviceExitConfirmWaitUpload = tvDeviceExitConfirmWaitUpload;
    this.tvJointAcceptanceReportWaitUpload = tvJointAcceptanceReportWaitUpload;
    this.tvLicenseWaitUpload = tvLicenseWaitUpload;
    this.tvOtherMaterialWaitUpload = tvOtherMaterialWaitUpload;
    this.tvThirdInspectionWaitUpload = tvThirdInspectionWaitUpload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRelatedMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRelatedMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, with parent used only to build layout params; attaching
    // is done below only when asked.
    View root = inflater.inflate(R.layout.activity_order_related_material, parent, false);
    // addView is called on parent when attachToParent is true, so a parent must be given in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failed lookup throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static OrderRelatedMaterialBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that after a break it still holds the ID that came back
    // null.
    int id;
    // Each null check breaks out of this block to the throw below, and the only normal exit is the
    // return at its end, so reaching the code after the block always means some view was absent.
    missingId: {
      id = R.id.device_activate_confirm;
      // findViewById searches rootView and its descendants, and its result is cast to the declared
      // type, so an ID on a view of another class throws ClassCastException rather than a
      // missing-view error.
      LinearLayout deviceActivateConfirm = rootView.findViewById(id);
      if (deviceActivateConfirm == null) {
        break missingId;
      }

      id = R.id.device_activate_line;
      View deviceActivateLine = rootView.findViewById(id);
      if (deviceActivateLine == null) {
        break missingId;
      }

      id = R.id.device_exit_confirm;
      LinearLayout deviceExitConfirm = rootView.findViewById(id);
      if (deviceExitConfirm == null) {
        break missingId;
      }

      id = R.id.device_in_site_line;
      View deviceInSiteLine = rootView.findViewById(id);
      if (deviceInSiteLine == null) {
        break missingId;
      }

      id = R.id.img_device_activate_confirm_right;
      ImageView imgDeviceActivateConfirmRight = rootView.findViewById(id);
      if (imgDeviceActivateConfirmRight == null) {
        break missingId;
      }

      id = R.id.img_device_exit_confirm_right;
      ImageView imgDeviceExitConfirmRight = rootView.findViewById(id);
      if (imgDeviceExitConfirmRight == null) {
        break missingId;
      }

      id = R.id.img_joint_acceptance_report_right;
      ImageView imgJointAcceptanceReportRight = rootView.findViewById(id);
      if (imgJointAcceptanceReportRight == null) {
        break missingId;
      }

      id = R.id.img_license_right;
      ImageView imgLicenseRight = rootView.findViewById(id);
      if (imgLicenseRight == null) {
        break missingId;
      }

      id = R.id.img_other_material_right;
      ImageView imgOtherMaterialRight = rootView.findViewById(id);
      if (imgOtherMaterialRight == null) {
        break missingId;
      }

      id = R.id.img_third_inspection_right;
      ImageView imgThirdInspectionRight = rootView.findViewById(id);
      if (imgThirdInspectionRight == null) {
        break missingId;
      }

      id = R.id.joint_acceptance_line;
      View jointAcceptanceLine = rootView.findViewById(id);
      if (jointAcceptanceLine == null) {
        break missingId;
      }

      id = R.id.joint_acceptance_report;
      LinearLayout jointAcceptanceReport = rootView.findViewById(id);
      if (jointAcceptanceReport == null) {
        break missingId;
      }

      id = R.id.license;
      LinearLayout license = rootView.findViewById(id);
      if (license == null) {
        break missingId;
      }

      id = R.id.license_related_line;
      View licenseRelatedLine = rootView.findViewById(id);
      if (licenseRelatedLine == null) {
        break missingId;
      }

      id = R.id.order_device_in_site;
      LinearLayout orderDeviceInSite = rootView.findViewById(id);
      if (orderDeviceInSite == null) {
        break missingId;
      }

      id = R.id.order_other_material;
      LinearLayout orderOtherMaterial = rootView.findViewById(id);
      if (orderOtherMaterial == null) {
        break missingId;
      }

      // The toolbar is found as a plain View and then bound. This comes between the
      // order_other_material and other_material_line lookups, so if it fails, none of the later
      // views are searched for.
      id = R.id.order_related_toolbar;
      View orderRelatedToolbar = rootView.findViewById(id);
      if (orderRelatedToolbar == null) {
        break missingId;
      }
      // The nested binding is what the constructor receives, not the raw toolbar view.
      AppBarToolbarBinding binding_orderRelatedToolbar = AppBarToolbarBinding.bind(orderRelatedToolbar);

      id = R.id.other_material_line;
      View otherMaterialLine = rootView.findViewById(id);
      if (otherMaterialLine == null) {
        break missingId;
      }

      id = R.id.third_party_inspection_line;
      View thirdPartyInspectionLine = rootView.findViewById(id);
      if (thirdPartyInspectionLine == null) {
        break missingId;
      }

      id = R.id.third_party_inspection_report;
      LinearLayout thirdPartyInspectionReport = rootView.findViewById(id);
      if (thirdPartyInspectionReport == null) {
        break missingId;
      }

      // Example: if every earlier view exists but tv_license_wait_upload is absent, the first
      // three TextView checks pass and the fourth breaks with id set to
      // R.id.tv_license_wait_upload, so the message names that ID.
      id = R.id.tv_device_activate_confirm_wait_upload;
      TextView tvDeviceActivateConfirmWaitUpload = rootView.findViewById(id);
      if (tvDeviceActivateConfirmWaitUpload == null) {
        break missingId;
      }

      id = R.id.tv_device_exit_confirm_wait_upload;
      TextView tvDeviceExitConfirmWaitUpload = rootView.findViewById(id);
      if (tvDeviceExitConfirmWaitUpload == null) {
        break missingId;
      }

      id = R.id.tv_joint_acceptance_report_wait_upload;
      TextView tvJointAcceptanceReportWaitUpload = rootView.findViewById(id);
      if (tvJointAcceptanceReportWaitUpload == null) {
        break missingId;
      }

      id = R.id.tv_license_wait_upload;
      TextView tvLicenseWaitUpload = rootView.findViewById(id);
      if (tvLicenseWaitUpload == null) {
        break missingId;
      }

      id = R.id.tv_other_material_wait_upload;
      TextView tvOtherMaterialWaitUpload = rootView.findViewById(id);
      if (tvOtherMaterialWaitUpload == null) {
        break missingId;
      }

      id = R.id.tv_third_inspection_wait_upload;
      TextView tvThirdInspectionWaitUpload = rootView.findViewById(id);
      if (tvThirdInspectionWaitUpload == null) {
        break missingId;
      }

      // Reached only when all lookups succeed; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new OrderRelatedMaterialBinding((ConstraintLayout) rootView, deviceActivateConfirm,
          deviceActivateLine, deviceExitConfirm, deviceInSiteLine, imgDeviceActivateConfirmRight,
          imgDeviceExitConfirmRight, imgJointAcceptanceReportRight, imgLicenseRight,
          imgOtherMaterialRight, imgThirdInspectionRight, jointAcceptanceLine,
          jointAcceptanceReport, license, licenseRelatedLine, orderDeviceInSite, orderOtherMaterial,
          binding_orderRelatedToolbar, otherMaterialLine, thirdPartyInspectionLine,
          thirdPartyInspectionReport, tvDeviceActivateConfirmWaitUpload,
          tvDeviceExitConfirmWaitUpload, tvJointAcceptanceReportWaitUpload, tvLicenseWaitUpload,
          tvOtherMaterialWaitUpload, tvThirdInspectionWaitUpload);
    }
    // getResourceName converts the failing ID into its resource name for a readable message, and
    // throws Resources.NotFoundException for an ID that is not a resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so a caller that wants to recover must
    // catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
