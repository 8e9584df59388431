/*
 * Binds R.layout.demand_detail, a demand's page: the countdown, the tender's details, its file, its bid package and the machines asked for.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class DemandDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarTitleBinding toolbar;

  @NonNull
  public final ImageView ivCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvTenderName;

  @NonNull
  public final TextView tvTenderNo;

  @NonNull
  public final TextView tvTenderingOrganization;

  @NonNull
  public final TextView tvProjectName;

  @NonNull
  public final TextView tvContacts;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRegistrationDeadline;

  @NonNull
  public final LinearLayout layoutTenderFile;

  @NonNull
  public final TextView tvTenderFileName;

  @NonNull
  public final LinearLayout layoutBidPackage;

  @NonNull
  public final TextView tvBidPackageIndex;

  @NonNull
  public final TextView tvBidPackageName;

  @NonNull
  public final LinearLayout layoutBidMachine;

  @NonNull
  public final RecyclerView rvBidMachine;

  private DemandDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarTitleBinding toolbar,
      @NonNull ImageView ivCountdown,
      @NonNull TextView tvCountdown,
      @NonNull TextView tvTenderName,
      @NonNull TextView tvTenderNo,
      @NonNull TextView tvTenderingOrganization,
      @NonNull TextView tvProjectName,
      @NonNull TextView tvContacts,
      @NonNull TextView tvPhone,
      @NonNull TextView tvRegistrationDeadline,
      @NonNull LinearLayout layoutTenderFile,
      @NonNull TextView tvTenderFileName,
      @NonNull LinearLayout layoutBidPackage,
      @NonNull TextView tvBidPackageIndex,
      @NonNull TextView tvBidPackageName,
      @NonNull LinearLayout layoutBidMachine,
      @NonNull RecyclerView rvBidMachine) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.ivCountdown = ivCountdown;
    this.tvCountdown = tvCountdown;
    this.tvTenderName = tvTenderName;
    this.tvTenderNo = tvTenderNo;
    this.tvTenderingOrganization = tvTenderingOrganization;
    this.tvProjectName = tvProjectName;
    this.tvContacts = tvContacts;
    this.tvPhone = tvPhone;
    this.tvRegistrationDeadline = tvRegistrationDeadline;
    this.layoutTenderFile = layoutTenderFile;
    this.tvTenderFileName = tvTenderFileName;
    this.layoutBidPackage = layoutBidPackage;
    this.tvBidPackageIndex = tvBidPackageIndex;
    this.tvBidPackageName = tvBidPackageName;
    this.layoutBidMachine = layoutBidMachine;
    this.rvBidMachine = rvBidMachine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemandDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemandDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.demand_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemandDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.demand_toolbar;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      AppBarTitleBinding toolbar = AppBarTitleBinding.bind(toolbarView);

      id = R.id.iv_countdown;
      ImageView ivCountdown = rootView.findViewById(id);
      if (ivCountdown == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tv_tender_name;
      TextView tvTenderName = rootView.findViewById(id);
      if (tvTenderName == null) {
        break missingId;
      }

      id = R.id.tv_tender_no;
      TextView tvTenderNo = rootView.findViewById(id);
      if (tvTenderNo == null) {
        break missingId;
      }

      id = R.id.tv_tendering_organization;
      TextView tvTenderingOrganization = rootView.findViewById(id);
      if (tvTenderingOrganization == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_contacts;
      TextView tvContacts = rootView.findViewById(id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_registration_deadline;
      TextView tvRegistrationDeadline = rootView.findViewById(id);
      if (tvRegistrationDeadline == null) {
        break missingId;
      }

      id = R.id.layout_tender_file;
      LinearLayout layoutTenderFile = rootView.findViewById(id);
      if (layoutTenderFile == null) {
        break missingId;
      }

      id = R.id.tv_tender_file_name;
      TextView tvTenderFileName = rootView.findViewById(id);
      if (tvTenderFileName == null) {
        break missingId;
      }

      id = R.id.layout_bid_package;
      LinearLayout layoutBidPackage = rootView.findViewById(id);
      if (layoutBidPackage == null) {
        break missingId;
      }

      id = R.id.tv_bid_package_index;
      TextView tvBidPackageIndex = rootView.findViewById(id);
      if (tvBidPackageIndex == null) {
        break missingId;
      }

      id = R.id.tv_bid_package_name;
      TextView tvBidPackageName = rootView.findViewById(id);
      if (tvBidPackageName == null) {
        break missingId;
      }

      id = R.id.layout_bid_machine;
      LinearLayout layoutBidMachine = rootView.findViewById(id);
      if (layoutBidMachine == null) {
        break missingId;
      }

      id = R.id.rv_bid_machine;
      RecyclerView rvBidMachine = rootView.findViewById(id);
      if (rvBidMachine == null) {
        break missingId;
      }

      return new DemandDetailBinding((LinearLayout) rootView, toolbar, ivCountdown, tvCountdown, tvTenderName, tvTenderNo, tvTenderingOrganization, tvProjectName, tvContacts, tvPhone, tvRegistrationDeadline, layoutTenderFile, tvTenderFileName, layoutBidPackage, tvBidPackageIndex, tvBidPackageName, layoutBidMachine, rvBidMachine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
