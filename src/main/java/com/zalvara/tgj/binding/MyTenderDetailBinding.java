/*
 * Connects the views of the activity_my_tender_detail layout to typed, non-null fields, so callers
 * reach each view without repeating ID lookups. Control enters through inflate, which builds the
 * view tree from that layout and can attach it to a parent, or through bind when a tree already
 * exists. Both paths end in bind, which finds every required view under the root and hands them
 * all to the private constructor. The resulting object keeps no state beyond these final
 * references, and getRoot returns the tree's top ConstraintLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances exist only through bind, since the constructor is private; once one is built, every
 * field is final and non-null, so holders can read fields without checks.
 */
public final class MyTenderDetailBinding implements ViewBinding {
  /**
   * The top of the bound tree, kept private and exposed through getRoot; bind casts its argument
   * to ConstraintLayout, so a layout whose root is another class fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding for the included app bar, built in bind from the view found under the
   * appbar ID, rather than the raw View itself.
   */
  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final TextView tvTenderProjectName;

  @NonNull
  public final TextView tvTenderAnnouncement;

  @NonNull
  public final TextView tvBiddingInfo;

  @NonNull
  public final AppCompatTextView tvContracts;

  @NonNull
  public final ConstraintLayout consDemandInfo;

  @NonNull
  public final AppCompatTextView tvBiddingTotal;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final TextView tvTenderContractPhone;

  @NonNull
  public final TextView tvTenderContractPerson;

  @NonNull
  public final View biddingInfoBottomLine;

  @NonNull
  public final View biddingInfoDirections;

  @NonNull
  public final ConstraintLayout consBiddingInfo;

  @NonNull
  public final ConstraintLayout consMachineInfo;

  @NonNull
  public final ConstraintLayout consTenderNotice;

  @NonNull
  public final ConstraintLayout consWinningBidder;

  @NonNull
  public final View machineInfoBottomLine;

  @NonNull
  public final View machineInfoDirections;

  @NonNull
  public final RecyclerView rvTenderDemandList;

  @NonNull
  public final View titleBottomLine;

  /**
   * Declared as AppCompatTextView because bind assigns the lookup result to that type;
   * findViewById's generic return is cast at the assignment, so a view of another class under this
   * ID throws ClassCastException during bind.
   */
  @NonNull
  public final AppCompatTextView tvBiddingTotalInfo;

  @NonNull
  public final AppCompatTextView tvContractsInfo;

  @NonNull
  public final TextView tvDemandFileName;

  @NonNull
  public final TextView tvDemandNumber;

  @NonNull
  public final TextView tvDemandTitle;

  @NonNull
  public final TextView tvDemandType;

  @NonNull
  public final AppCompatTextView tvPhoneInfo;

  @NonNull
  public final TextView tvStandardPackage;

  @NonNull
  public final TextView tvStandardPackageNumber;

  @NonNull
  public final TextView tvTenderContractPersonInfo;

  @NonNull
  public final TextView tvTenderContractPhoneInfo;

  @NonNull
  public final TextView tvTenderPackageType;

  @NonNull
  public final TextView tvTenderProjectNameInfo;

  @NonNull
  public final TextView tvTenderType;

  @NonNull
  public final TextView tvTenderUnitInfo;

  @NonNull
  public final TextView tvTenderUpToTime;

  @NonNull
  public final TextView tvTenderUpToTimeInfo;

  /**
   * Receives every view that bind found, in bind's lookup order. Because many parameters share a
   * type, this order and the argument order of the call at the end of bind must match exactly:
   * swapping two TextView arguments still compiles but wires each field to the other's view.
   */
  private MyTenderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarTitleBinding appbar, @NonNull View biddingInfoBottomLine,
      @NonNull View biddingInfoDirections, @NonNull ConstraintLayout consBiddingInfo,
      @NonNull ConstraintLayout consDemandInfo, @NonNull ConstraintLayout consMachineInfo,
      @NonNull ConstraintLayout consTenderNotice, @NonNull ConstraintLayout consWinningBidder,
      @NonNull ImageView imgTenderInfoRight, @NonNull ImageView imgTenderRight,
      @NonNull View machineInfoBottomLine, @NonNull View machineInfoDirections,
      @NonNull NestedScrollView nesContent, @NonNull RecyclerView rvTenderDemandList,
      @NonNull View titleBottomLine, @NonNull TextView tvBiddingInfo,
      @NonNull AppCompatTextView tvBiddingTotal, @NonNull AppCompatTextView tvBiddingTotalInfo,
      @NonNull AppCompatTextView tvContracts, @NonNull AppCompatTextView tvContractsInfo,
      @NonNull TextView tvDemandFileName, @NonNull TextView tvDemandNumber,
      @NonNull TextView tvDemandTitle, @NonNull TextView tvDemandType,
      @NonNull TextView tvMachineInfo, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneInfo, @NonNull TextView tvStandardPackage,
      @NonNull TextView tvStandardPackageNumber, @NonNull TextView tvTenderAnnouncement,
      @NonNull TextView tvTenderContractPerson, @NonNull TextView tvTenderContractPersonInfo,
      @NonNull TextView tvTenderContractPhone, @NonNull TextView tvTenderContractPhoneInfo,
      @NonNull TextView tvTenderPackageType, @NonNull TextView tvTenderProjectName,
      @NonNull TextView tvTenderProjectNameInfo, @NonNull TextView tvTenderType,
      @NonNull TextView tvTenderUnit, @NonNull TextView tvTenderUnitInfo,
      @NonNull TextView tvTenderUpToTime, @NonNull TextView tvTenderUpToTimeInfo,
      @NonNull TextView tvWinningBidderTitle) {
    // Each assignment stores the argument of the same name in its field.
    this.rootView = rootView;
    this.tvTenderProjectName = tvTenderProjectName;
    this.tvTenderAnnouncement = tvTenderAnnouncement;
    this.tvBiddingInfo = tvBiddingInfo;
    this.tvContracts = tvContracts;
    this.consDemandInfo = consDemandInfo;
    this.tvBiddingTotal = tvBiddingTotal;
    this.tvPhone = tvPhone;
    this.tvTenderContractPhone = tvTenderContractPhone;
    this.tvTenderContractPerson = tvTenderContractPerson;
    this.appbar = appbar;
    this.biddingInfoBottomLine = biddingInfoBottomLine;
    this.biddingInfoDirections = biddingInfoDirections;
    this.consBiddingInfo = consBiddingInfo;
    this.consMachineInfo = consMachineInfo;
    this.consTenderNotice = consTenderNotice;
    this.consWinningBidder = consWinningBidder;
    this.machineInfoBottomLine = machineInfoBottomLine;
    this.machineInfoDirections = machineInfoDirections;
    this.rvTenderDemandList = rvTenderDemandList;
    this.titleBottomLine = titleBottomLine;
    this.tvBiddingTotalInfo = tvBiddingTotalInfo;
    this.tvContractsInfo = tvContractsInfo;
    this.tvDemandFileName = tvDemandFileName;
    this.tvDemandNumber = tvDemandNumber;
    this.tvDemandTitle = tvDemandTitle;
    this.tvDemandType = tvDemandType;
    this.tvPhoneInfo = tvPhoneInfo;
    this.tvStandardPackage = tvStandardPackage;
    this.tvStandardPackageNumber = tvStandardPackageNumber;
    this.tvTenderContractPersonInfo = tvTenderContractPersonInfo;
    this.tvTenderContractPhoneInfo = tvTenderContractPhoneInfo;
    this.tvTenderPackageType = tvTenderPackageType;
    this.tvTenderProjectNameInfo = tvTenderProjectNameInfo;
    this.tvTenderType = tvTenderType;
    this.tvTenderUnitInfo = tvTenderUnitInfo;
    this.tvTenderUpToTime = tvTenderUpToTime;
    this.tvTenderUpToTimeInfo = tvTenderUpToTimeInfo;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout, which satisfies the
   * ViewBinding contract with a narrower return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the tree with no parent, so the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must place it in a container itself.
   */
  @NonNull
  public static MyTenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false, so the parent only supplies layout
   * parameters for the root; any attaching happens in a separate addView after inflation. When
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static MyTenderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_tender_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the root is already added to parent when
    // the exception leaves this method.
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in a fixed order and stops at the first one that is
   * absent; findViewById also matches rootView itself. Binding succeeds only when the tree
   * contains every listed ID.
   */
  @NonNull
  public static MyTenderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so a missing view can be reported by its resource name.
    int id;
    // Labelled block: each failed lookup breaks out of it and skips the return, so control reaches
    // the error path with id still holding the missing ID. For example, if tv_demand_type is
    // absent, id equals R.id.tv_demand_type when the break runs, and the message names that
    // resource.
    missingId: {
      id = R.id.appbar;
      // findViewById returns null rather than throwing when nothing matches, which is what each
      // null check below relies on.
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // The nested binding is built at once from the found view, before the next lookup, and
      // receives only the app bar view as its root.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.bidding_info_bottom_line;
      View biddingInfoBottomLine = rootView.findViewById(id);
      if (biddingInfoBottomLine == null) {
        break missingId;
      }

      id = R.id.bidding_info_directions;
      View biddingInfoDirections = rootView.findViewById(id);
      if (biddingInfoDirections == null) {
        break missingId;
      }

      id = R.id.cons_bidding_info;
      ConstraintLayout consBiddingInfo = rootView.findViewById(id);
      if (consBiddingInfo == null) {
        break missingId;
      }

      id = R.id.cons_demand_info;
      ConstraintLayout consDemandInfo = rootView.findViewById(id);
      if (consDemandInfo == null) {
        break missingId;
      }

      id = R.id.cons_machine_info;
      ConstraintLayout consMachineInfo = rootView.findViewById(id);
      if (consMachineInfo == null) {
        break missingId;
      }

      id = R.id.cons_tender_notice;
      ConstraintLayout consTenderNotice = rootView.findViewById(id);
      if (consTenderNotice == null) {
        break missingId;
      }

      id = R.id.cons_winning_bidder;
      ConstraintLayout consWinningBidder = rootView.findViewById(id);
      if (consWinningBidder == null) {
        break missingId;
      }

      id = R.id.img_tender_info_right;
      ImageView imgTenderInfoRight = rootView.findViewById(id);
      if (imgTenderInfoRight == null) {
        break missingId;
      }

      id = R.id.img_tender_right;
      ImageView imgTenderRight = rootView.findViewById(id);
      if (imgTenderRight == null) {
        break missingId;
      }

      id = R.id.machine_info_bottom_line;
      View machineInfoBottomLine = rootView.findViewById(id);
      if (machineInfoBottomLine == null) {
        break missingId;
      }

      id = R.id.machine_info_directions;
      View machineInfoDirections = rootView.findViewById(id);
      if (machineInfoDirections == null) {
        break missingId;
      }

      id = R.id.nes_content;
      NestedScrollView nesContent = rootView.findViewById(id);
      if (nesContent == null) {
        break missingId;
      }

      id = R.id.rv_tender_demand_list;
      RecyclerView rvTenderDemandList = rootView.findViewById(id);
      if (rvTenderDemandList == null) {
        break missingId;
      }

      id = R.id.title_bottom_line;
      View titleBottomLine = rootView.findViewById(id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_bidding_info;
      TextView tvBiddingInfo = rootView.findViewById(id);
      if (tvBiddingInfo == null) {
        break missingId;
      }

      id = R.id.tv_bidding_total;
      AppCompatTextView tvBiddingTotal = rootView.findViewById(id);
      if (tvBiddingTotal == null) {
        break missingId;
      }

      id = R.id.tv_bidding_total_info;
      AppCompatTextView tvBiddingTotalInfo = rootView.findViewById(id);
      if (tvBiddingTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_contracts;
      AppCompatTextView tvContracts = rootView.findViewById(id);
      if (tvContracts == null) {
        break missingId;
      }

      id = R.id.tv_contracts_info;
      AppCompatTextView tvContractsInfo = rootView.findViewById(id);
      if (tvContractsInfo == null) {
        break missingId;
      }

      id = R.id.tv_demand_file_name;
      TextView tvDemandFileName = rootView.findViewById(id);
      if (tvDemandFileName == null) {
        break missingId;
      }

      id = R.id.tv_demand_number;
      TextView tvDemandNumber = rootView.findViewById(id);
      if (tvDemandNumber == null) {
        break missingId;
      }

      id = R.id.tv_demand_title;
      TextView tvDemandTitle = rootView.findViewById(id);
      if (tvDemandTitle == null) {
        break missingId;
      }

      id = R.id.tv_demand_type;
      TextView tvDemandType = rootView.findViewById(id);
      if (tvDemandType == null) {
        break missingId;
      }

      id = R.id.tv_machine_info;
      TextView tvMachineInfo = rootView.findViewById(id);
      if (tvMachineInfo == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_info;
      AppCompatTextView tvPhoneInfo = rootView.findViewById(id);
      if (tvPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_standard_package;
      TextView tvStandardPackage = rootView.findViewById(id);
      if (tvStandardPackage == null) {
        break missingId;
      }

      id = R.id.tv_standard_package_number;
      TextView tvStandardPackageNumber = rootView.findViewById(id);
      if (tvStandardPackageNumber == null) {
        break missingId;
      }

      id = R.id.tv_tender_announcement;
      TextView tvTenderAnnouncement = rootView.findViewById(id);
      if (tvTenderAnnouncement == null) {
        break missingId;
      }

      id = R.id.tv_tender_contract_person;
      TextView tvTenderContractPerson = rootView.findViewById(id);
      if (tvTenderContractPerson == null) {
        break missingId;
      }

      id = R.id.tv_tender_contract_person_info;
      TextView tvTenderContractPersonInfo = rootView.findViewById(id);
      if (tvTenderContractPersonInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_contract_phone;
      TextView tvTenderContractPhone = rootView.findViewById(id);
      if (tvTenderContractPhone == null) {
        break missingId;
      }

      id = R.id.tv_tender_contract_phone_info;
      TextView tvTenderContractPhoneInfo = rootView.findViewById(id);
      if (tvTenderContractPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_package_type;
      TextView tvTenderPackageType = rootView.findViewById(id);
      if (tvTenderPackageType == null) {
        break missingId;
      }

      id = R.id.tv_tender_project_name;
      TextView tvTenderProjectName = rootView.findViewById(id);
      if (tvTenderProjectName == null) {
        break missingId;
      }

      id = R.id.tv_tender_project_name_info;
      TextView tvTenderProjectNameInfo = rootView.findViewById(id);
      if (tvTenderProjectNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_type;
      TextView tvTenderType = rootView.findViewById(id);
      if (tvTenderType == null) {
        break missingId;
      }

      id = R.id.tv_tender_unit;
      TextView tvTenderUnit = rootView.findViewById(id);
      if (tvTenderUnit == null) {
        break missingId;
      }

      id = R.id.tv_tender_unit_info;
      TextView tvTenderUnitInfo = rootView.findViewById(id);
      if (tvTenderUnitInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_up_to_time;
      TextView tvTenderUpToTime = rootView.findViewById(id);
      if (tvTenderUpToTime == null) {
        break missingId;
      }

      id = R.id.tv_tender_up_to_time_info;
      TextView tvTenderUpToTimeInfo = rootView.findViewById(id);
      if (tvTenderUpToTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_winning_bidder_title;
      TextView tvWinningBidderTitle = rootView.findViewById(id);
      if (tvWinningBidderTitle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after every lookup has passed, so a root
      // of the wrong class is reported as ClassCastException rather than as a missing view. The
      // argument order mirrors the constructor's parameter list.
      return new MyTenderDetailBinding((ConstraintLayout) rootView, binding_appbar,
          biddingInfoBottomLine, biddingInfoDirections, consBiddingInfo, consDemandInfo,
          consMachineInfo, consTenderNotice, consWinningBidder, imgTenderInfoRight, imgTenderRight,
          machineInfoBottomLine, machineInfoDirections, nesContent, rvTenderDemandList,
          titleBottomLine, tvBiddingInfo, tvBiddingTotal, tvBiddingTotalInfo, tvContracts,
          tvContractsInfo, tvDemandFileName, tvDemandNumber, tvDemandTitle, tvDemandType,
          tvMachineInfo, tvPhone, tvPhoneInfo, tvStandardPackage, tvStandardPackageNumber,
          tvTenderAnnouncement, tvTenderContractPerson, tvTenderContractPersonInfo,
          tvTenderContractPhone, tvTenderContractPhoneInfo, tvTenderPackageType, tvTenderProjectName,
          tvTenderProjectNameInfo, tvTenderType, tvTenderUnit, tvTenderUnitInfo, tvTenderUpToTime,
          tvTenderUpToTimeInfo, tvWinningBidderTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/entry name for the message, and throws Resources.NotFoundException instead if
    // rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Every absent view surfaces as this one unchecked exception, naming only the first missing ID
    // in lookup order; IDs later in the order are never checked on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
