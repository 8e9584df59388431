/*
 * Binds the views of the home fragment layout to typed fields so callers can reach them without
 * their own lookups. inflate builds the layout from R.layout.fragment_home, optionally attaches it
 * to a parent, and then hands the root to bind. bind walks a fixed list of ids with findViewById,
 * stops at the first one that is absent and throws an exception naming it, and otherwise passes
 * every view to the private constructor. All fields are final and set once, so the binding
 * reflects the view tree as it was when bind ran.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.CenterDrawableTextView;
import com.youth.banner.Banner;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; it is the same object that was given to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgMessage;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared with the Banner type, so the view under R.id.banner must be that class or a subclass,
   * otherwise the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final View baseline;

  @NonNull
  public final ImageView imgFinancialIcon;

  @NonNull
  public final ImageView message;

  @NonNull
  public final ImageView msgTip;

  /**
   * The msgTip view under the name some callers read it by.
   */
  @NonNull
  public final ImageView imgMsgTip;

  @NonNull
  public final RelativeLayout rlFinancialService;

  @NonNull
  public final RelativeLayout rlInformationModule;

  @NonNull
  public final RelativeLayout rlOneStopService;

  @NonNull
  public final RelativeLayout rlWindPowerService;

  @NonNull
  public final RecyclerView rvInformationList;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final ImageButton scanBtn;

  /**
   * Typed as SmartRefreshLayout, so the layout must declare that widget for R.id.smart_refresh; a
   * plain view carrying the same id would fail the typed assignment in bind.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvFinancialContent;

  @NonNull
  public final TextView tvFinancialTitle;

  /**
   * Declared as CenterDrawableTextView rather than TextView, so replacing that widget in the
   * layout with a plain TextView makes bind throw.
   */
  @NonNull
  public final CenterDrawableTextView tvInformationAll;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before calling it.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull Banner banner, @NonNull View baseline, @NonNull ImageView imgFinancialIcon,
      @NonNull ImageView imgOneStopIcon, @NonNull ImageView imgWindPowerIcon,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView message, @NonNull ImageView msgTip,
      @NonNull RelativeLayout rlFinancialService, @NonNull RelativeLayout rlFindModule,
      @NonNull RelativeLayout rlInformationModule, @NonNull RelativeLayout rlOneStopService,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlWindPowerService,
      @NonNull RecyclerView rvInformationList, @NonNull RecyclerView rvMenuList,
      @NonNull ImageButton scanBtn, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull RelativeLayout toolbarMe, @NonNull TextView tvFinancialContent,
      @NonNull TextView tvFinancialTitle, @NonNull CenterDrawableTextView tvInformationAll,
      @NonNull TextView tvInformationTitle, @NonNull TextView tvOneStopContent,
      @NonNull TextView tvOneStopTitle, @NonNull TextView tvWindPowerContent,
      @NonNull TextView tvWindPowerTitle) {
    this.rootView = rootView;
    this.imgMessage = rootView.findViewById(R.id.img_message);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.baseline = baseline;
    this.imgFinancialIcon = imgFinancialIcon;
    this.message = message;
    this.msgTip = msgTip;
    this.imgMsgTip = msgTip;
    this.rlFinancialService = rlFinancialService;
    this.rlInformationModule = rlInformationModule;
    this.rlOneStopService = rlOneStopService;
    this.rlWindPowerService = rlWindPowerService;
    this.rvInformationList = rvInformationList;
    this.rvMenuList = rvMenuList;
    this.scanBtn = scanBtn;
    this.smartRefresh = smartRefresh;
    this.tvFinancialContent = tvFinancialContent;
    this.tvFinancialTitle = tvFinancialTitle;
    this.tvInformationAll = tvInformationAll;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout; for a binding made by inflate
   * this is the freshly inflated layout root, whether or not it was attached.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true the parent must be non-null, because addView is called on it
   * directly; with false, parent may be null and only affects how the layout is inflated.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // without adding the view, so the returned object is the layout root itself and attaching
    // stays under this method's control.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, keeping the layout params created
      // during inflation.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the exception is thrown with
    // the view already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one produced by inflate; the tree must contain every id looked
   * up below, and its root must be a ConstraintLayout.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // The labelled block has two exits: the return at its end when every lookup succeeds, or a
    // break as soon as one fails, after which id still holds the id that was not found.
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the error names only the
      // first in this sequence; a layout lacking both banner and scan_btn reports banner.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.baseline;
      View baseline = rootView.findViewById(id);
      if (baseline == null) {
        break missingId;
      }

      id = R.id.img_financial_icon;
      ImageView imgFinancialIcon = rootView.findViewById(id);
      if (imgFinancialIcon == null) {
        break missingId;
      }

      id = R.id.img_one_stop_icon;
      ImageView imgOneStopIcon = rootView.findViewById(id);
      if (imgOneStopIcon == null) {
        break missingId;
      }

      id = R.id.img_wind_power_icon;
      ImageView imgWindPowerIcon = rootView.findViewById(id);
      if (imgWindPowerIcon == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so this nested ConstraintLayout
      // may sit at any depth in the tree.
      id = R.id.main_layout;
      ConstraintLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.message;
      ImageView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.msg_tip;
      ImageView msgTip = rootView.findViewById(id);
      if (msgTip == null) {
        break missingId;
      }

      id = R.id.rl_financial_service;
      RelativeLayout rlFinancialService = rootView.findViewById(id);
      if (rlFinancialService == null) {
        break missingId;
      }

      id = R.id.rl_find_module;
      RelativeLayout rlFindModule = rootView.findViewById(id);
      if (rlFindModule == null) {
        break missingId;
      }

      id = R.id.rl_information_module;
      RelativeLayout rlInformationModule = rootView.findViewById(id);
      if (rlInformationModule == null) {
        break missingId;
      }

      id = R.id.rl_one_stop_service;
      RelativeLayout rlOneStopService = rootView.findViewById(id);
      if (rlOneStopService == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_wind_power_service;
      RelativeLayout rlWindPowerService = rootView.findViewById(id);
      if (rlWindPowerService == null) {
        break missingId;
      }

      id = R.id.rv_information_list;
      RecyclerView rvInformationList = rootView.findViewById(id);
      if (rvInformationList == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = rootView.findViewById(id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageButton scanBtn = rootView.findViewById(id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_me;
      RelativeLayout toolbarMe = rootView.findViewById(id);
      if (toolbarMe == null) {
        break missingId;
      }

      id = R.id.tv_financial_content;
      TextView tvFinancialContent = rootView.findViewById(id);
      if (tvFinancialContent == null) {
        break missingId;
      }

      id = R.id.tv_financial_title;
      TextView tvFinancialTitle = rootView.findViewById(id);
      if (tvFinancialTitle == null) {
        break missingId;
      }

      id = R.id.tv_information_all;
      CenterDrawableTextView tvInformationAll = rootView.findViewById(id);
      if (tvInformationAll == null) {
        break missingId;
      }

      id = R.id.tv_information_title;
      TextView tvInformationTitle = rootView.findViewById(id);
      if (tvInformationTitle == null) {
        break missingId;
      }

      id = R.id.tv_one_stop_content;
      TextView tvOneStopContent = rootView.findViewById(id);
      if (tvOneStopContent == null) {
        break missingId;
      }

      id = R.id.tv_one_stop_title;
      TextView tvOneStopTitle = rootView.findViewById(id);
      if (tvOneStopTitle == null) {
        break missingId;
      }

      id = R.id.tv_wind_power_content;
      TextView tvWindPowerContent = rootView.findViewById(id);
      if (tvWindPowerContent == null) {
        break missingId;
      }

      id = R.id.tv_wind_power_title;
      TextView tvWindPowerTitle = rootView.findViewById(id);
      if (tvWindPowerTitle == null) {
        break missingId;
      }

      // The cast assumes the root passed to bind is a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have already succeeded.
      return new FragmentHomeBinding((ConstraintLayout) rootView, appBarLayout, banner, baseline,
          imgFinancialIcon, imgOneStopIcon, imgWindPowerIcon, mainLayout, message, msgTip,
          rlFinancialService, rlFindModule, rlInformationModule, rlOneStopService, rlTitle,
          rlWindPowerService, rvInformationList, rvMenuList, scanBtn, smartRefresh, toolbarMe,
          tvFinancialContent, tvFinancialTitle, tvInformationAll, tvInformationTitle, tvOneStopContent,
          tvOneStopTitle, tvWindPowerContent, tvWindPowerTitle);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so a
    // missing banner is reported with an entry of banner; it throws Resources.NotFoundException
    // instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the failure is a null lookup result; the message
    // carries the missing view's name instead of leaving a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
