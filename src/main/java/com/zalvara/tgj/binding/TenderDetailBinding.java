/*
 * Binds the tender detail screen: a ConstraintLayout root holding an app bar, a top tip row,
 * tender fields as label and value TextViews, and a winning-bidder section with its own list.
 * inflate builds the tree from the layout resource and hands it to bind. bind walks a fixed list
 * of ids, wraps the app bar in AppBarTitleBinding and passes every found view to the constructor.
 * If any id is absent, the walk stops there and a NullPointerException names it, so every public
 * field is set once and is never null after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class TenderDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View tenderPublicityDate;

  @NonNull
  public final View winningBidder;

  @NonNull
  public final View appBarTitle;

  /**
   * Holds a nested binding rather than a raw view, so the app bar's own children are reached
   * through it.
   */
  @NonNull
  public final AppBarTitleBinding appbar;

  @NonNull
  public final ConstraintLayout consWinningBidder;

  @NonNull
  public final ImageView imgTipIcon;

  /**
   * The imgTipIcon view under the name some callers read it by.
   */
  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final LinearLayout llTopTip;

  /**
   * The llTopTip view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout topTip;

  @NonNull
  public final RecyclerView rvWinningBidderList;

  /**
   * The rvWinningBidderList view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView winningBidderList;

  @NonNull
  public final View titleBottomLine;

  @NonNull
  public final TextView tvStandardPackage;

  /**
   * The tvStandardPackage view under the name some callers read it by.
   */
  @NonNull
  public final TextView standardPackage;

  @NonNull
  public final TextView tvTenderContractPersonInfo;

  /**
   * The tvTenderContractPersonInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderContractPersonInfo;

  /**
   * The tvTenderContractPersonInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderContractPerson;

  @NonNull
  public final TextView tvTenderContractPhoneInfo;

  /**
   * The tvTenderContractPhoneInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderContractPhone;

  /**
   * The tvTenderContractPhoneInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderContractPhoneInfo;

  @NonNull
  public final TextView tvTenderProjectNameInfo;

  /**
   * The tvTenderProjectNameInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderProjectNameInfo;

  /**
   * The tvTenderProjectNameInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderProjectName;

  @NonNull
  public final TextView tvTenderPublicityDate;

  @NonNull
  public final TextView tvTenderPublicityDateInfo;

  /**
   * The tvTenderPublicityDateInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderPublicityDateInfo;

  @NonNull
  public final TextView tvTenderTitle;

  /**
   * The tvTenderTitle view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderTitle;

  @NonNull
  public final TextView tvTenderUnitInfo;

  /**
   * The tvTenderUnitInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView tenderUnit;

  @NonNull
  public final TextView tvTenderUpToTime;

  @NonNull
  public final TextView tvTenderUpToTimeInfo;

  @NonNull
  public final TextView tvTipInfo;

  @NonNull
  public final View winningBidderTitleBottomLine;

  /**
   * Arguments arrive in exactly the order bind lists them. Many neighbours share a type, such as
   * the TextViews, so swapping two would still compile yet wire the wrong views to the fields.
   */
  private TenderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarTitleBinding appbar, @NonNull ConstraintLayout consTenderInfo,
      @NonNull ConstraintLayout consWinningBidder, @NonNull ImageView imgTipIcon,
      @NonNull LinearLayout llTopTip, @NonNull NestedScrollView nesContent,
      @NonNull RecyclerView rvWinningBidderList, @NonNull View titleBottomLine,
      @NonNull TextView tvStandardPackage, @NonNull TextView tvTenderContractPerson,
      @NonNull TextView tvTenderContractPersonInfo, @NonNull TextView tvTenderContractPhone,
      @NonNull TextView tvTenderContractPhoneInfo, @NonNull TextView tvTenderProjectName,
      @NonNull TextView tvTenderProjectNameInfo, @NonNull TextView tvTenderPublicityDate,
      @NonNull TextView tvTenderPublicityDateInfo, @NonNull TextView tvTenderTitle,
      @NonNull TextView tvTenderUnit, @NonNull TextView tvTenderUnitInfo,
      @NonNull TextView tvTenderUpToTime, @NonNull TextView tvTenderUpToTimeInfo,
      @NonNull TextView tvTipInfo, @NonNull TextView tvTipTime,
      @NonNull TextView tvWinningBidderTitle, @NonNull View winningBidderTitleBottomLine) {
    this.rootView = rootView;
    this.tenderPublicityDate = rootView.findViewById(R.id.tender_publicity_date);
    this.winningBidder = rootView.findViewById(R.id.winning_bidder);
    this.appBarTitle = rootView.findViewById(R.id.app_bar_title);
    this.appbar = appbar;
    this.consWinningBidder = consWinningBidder;
    this.imgTipIcon = imgTipIcon;
    this.tipIcon = imgTipIcon;
    this.llTopTip = llTopTip;
    this.topTip = llTopTip;
    this.rvWinningBidderList = rvWinningBidderList;
    this.winningBidderList = rvWinningBidderList;
    this.titleBottomLine = titleBottomLine;
    this.tvStandardPackage = tvStandardPackage;
    this.standardPackage = tvStandardPackage;
    this.tvTenderContractPersonInfo = tvTenderContractPersonInfo;
    this.tenderContractPersonInfo = tvTenderContractPersonInfo;
    this.tenderContractPerson = tvTenderContractPersonInfo;
    this.tvTenderContractPhoneInfo = tvTenderContractPhoneInfo;
    this.tenderContractPhone = tvTenderContractPhoneInfo;
    this.tenderContractPhoneInfo = tvTenderContractPhoneInfo;
    this.tvTenderProjectNameInfo = tvTenderProjectNameInfo;
    this.tenderProjectNameInfo = tvTenderProjectNameInfo;
    this.tenderProjectName = tvTenderProjectNameInfo;
    this.tvTenderPublicityDate = tvTenderPublicityDate;
    this.tvTenderPublicityDateInfo = tvTenderPublicityDateInfo;
    this.tenderPublicityDateInfo = tvTenderPublicityDateInfo;
    this.tvTenderTitle = tvTenderTitle;
    this.tenderTitle = tvTenderTitle;
    this.tvTenderUnitInfo = tvTenderUnitInfo;
    this.tenderUnit = tvTenderUnitInfo;
    this.tvTenderUpToTime = tvTenderUpToTime;
    this.tvTenderUpToTimeInfo = tvTenderUpToTimeInfo;
    this.tvTipInfo = tvTipInfo;
    this.winningBidderTitleBottomLine = winningBidderTitleBottomLine;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TenderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without parent-supplied layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TenderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater: a non-null parent only lends layout params here.
    // addView below does the attaching, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_tender_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TenderDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      // Lookups run in a fixed order, and each one overwrites id before searching, which lets the
      // failure path name the exact view that was missing.
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // AppBarTitleBinding.bind requires right_image, title and toolbar under the app bar and
      // casts it to AppBarLayout. A gap there throws from that call, naming its own id, before the
      // remaining lookups here run.
      AppBarTitleBinding binding_appbar = AppBarTitleBinding.bind(appbar);

      id = R.id.cons_tender_info;
      // findViewById is generic, so the result is cast to the declared type on assignment. A view
      // with this id but of another type throws ClassCastException rather than taking the
      // missing-id path.
      ConstraintLayout consTenderInfo = rootView.findViewById(id);
      if (consTenderInfo == null) {
        break missingId;
      }

      id = R.id.cons_winning_bidder;
      ConstraintLayout consWinningBidder = rootView.findViewById(id);
      if (consWinningBidder == null) {
        break missingId;
      }

      id = R.id.img_tip_icon;
      ImageView imgTipIcon = rootView.findViewById(id);
      if (imgTipIcon == null) {
        break missingId;
      }

      id = R.id.ll_top_tip;
      LinearLayout llTopTip = rootView.findViewById(id);
      if (llTopTip == null) {
        break missingId;
      }

      id = R.id.nes_content;
      // Each lookup searches rootView's whole subtree, so views nested inside this scroll
      // container are still found directly from rootView by the lookups that follow.
      NestedScrollView nesContent = rootView.findViewById(id);
      if (nesContent == null) {
        break missingId;
      }

      id = R.id.rv_winning_bidder_list;
      RecyclerView rvWinningBidderList = rootView.findViewById(id);
      if (rvWinningBidderList == null) {
        break missingId;
      }

      id = R.id.title_bottom_line;
      View titleBottomLine = rootView.findViewById(id);
      if (titleBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_standard_package;
      TextView tvStandardPackage = rootView.findViewById(id);
      if (tvStandardPackage == null) {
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

      id = R.id.tv_tender_publicity_date;
      TextView tvTenderPublicityDate = rootView.findViewById(id);
      if (tvTenderPublicityDate == null) {
        break missingId;
      }

      id = R.id.tv_tender_publicity_date_info;
      TextView tvTenderPublicityDateInfo = rootView.findViewById(id);
      if (tvTenderPublicityDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_tender_title;
      TextView tvTenderTitle = rootView.findViewById(id);
      if (tvTenderTitle == null) {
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

      id = R.id.tv_tip_info;
      TextView tvTipInfo = rootView.findViewById(id);
      if (tvTipInfo == null) {
        break missingId;
      }

      id = R.id.tv_tip_time;
      TextView tvTipTime = rootView.findViewById(id);
      if (tvTipTime == null) {
        break missingId;
      }

      id = R.id.tv_winning_bidder_title;
      TextView tvWinningBidderTitle = rootView.findViewById(id);
      if (tvWinningBidderTitle == null) {
        break missingId;
      }

      // Last lookup; control reaches the constructor call only after it succeeds, so a partly
      // built binding is never returned.
      id = R.id.winning_bidder_title_bottom_line;
      View winningBidderTitleBottomLine = rootView.findViewById(id);
      if (winningBidderTitleBottomLine == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout. Otherwise
      // ClassCastException is thrown here even though every child was found.
      return new TenderDetailBinding((ConstraintLayout) rootView, binding_appbar, consTenderInfo,
          consWinningBidder, imgTipIcon, llTopTip, nesContent, rvWinningBidderList, titleBottomLine,
          tvStandardPackage, tvTenderContractPerson, tvTenderContractPersonInfo,
          tvTenderContractPhone, tvTenderContractPhoneInfo, tvTenderProjectName,
          tvTenderProjectNameInfo, tvTenderPublicityDate, tvTenderPublicityDateInfo, tvTenderTitle,
          tvTenderUnit, tvTenderUnitInfo, tvTenderUpToTime, tvTenderUpToTimeInfo, tvTipInfo,
          tvTipTime, tvWinningBidderTitle, winningBidderTitleBottomLine);
    }
    // id is the last value set before the break. With tv_tender_unit absent, the earlier tender
    // fields pass, id holds R.id.tv_tender_unit, and the message ends in id/tv_tender_unit. Views
    // after it are never searched, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked NullPointerException, so callers are not forced to catch it, and an
    // unmatched layout fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
