/*
 * Holds typed references to the views of one inflated screen layout, so callers can reach them
 * without repeated lookups. The inflate overloads build the view tree from the layout resource and
 * hand its root to bind. bind resolves every expected child by id, stops at the first one that is
 * absent, and only then constructs the holder. Instances come only through inflate or bind,
 * because the constructor is private, and callers reach the top-level container through getRoot.
 * All fields are final and set once, so a holder stays tied to the tree it was built from.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

public final class ActivityMyApproveBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Nested binding produced by EmptyOrErrorBinding.bind on the container found under its id, so
   * that container's own children are reached through this object rather than looked up here.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  /**
   * Typed only as View, so the lookup in bind accepts any view class under this id, and callers
   * needing a subclass API must cast.
   */
  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  @NonNull
  public final View imageStatus3;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  @NonNull
  public final RelativeLayout layoutStatus3;

  @NonNull
  public final RelativeLayout rlAddressLayout;

  @NonNull
  public final RecyclerView rvContractList;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final TextView status3;

  @NonNull
  public final LinearLayout statusRoot;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvApprovalStatus;

  @NonNull
  public final TextView tvContractType;

  @NonNull
  public final TextView tvSponsor;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded; it only
   * assigns references and does no checking of its own.
   */
  private ActivityMyApproveBinding(@NonNull ConstraintLayout rootLayout,
                                   @NonNull AppBarLayout appBarLayout,
                                   @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                   @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
                                   @NonNull View imageStatus1, @NonNull View imageStatus2,
                                   @NonNull View imageStatus3, @NonNull ImageView imgBackBtn,
                                   @NonNull ImageView imgSearch,
                                   @NonNull RelativeLayout layoutStatus1,
                                   @NonNull RelativeLayout layoutStatus2,
                                   @NonNull RelativeLayout layoutStatus3,
                                   @NonNull RelativeLayout rlAddressLayout,
                                   @NonNull RecyclerView rvContractList,
                                   @NonNull SmartRefreshLayout smartRefreshLayout,
                                   @NonNull TextView status1, @NonNull TextView status2,
                                   @NonNull TextView status3, @NonNull LinearLayout statusRoot,
                                   @NonNull TextView title, @NonNull Toolbar toolbar,
                                   @NonNull TextView tvApprovalStatus,
                                   @NonNull TextView tvContractType, @NonNull TextView tvSponsor) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
    this.imageStatus3 = imageStatus3;
    this.imgBackBtn = imgBackBtn;
    this.imgSearch = imgSearch;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.layoutStatus3 = layoutStatus3;
    this.rlAddressLayout = rlAddressLayout;
    this.rvContractList = rvContractList;
    this.smartRefreshLayout = smartRefreshLayout;
    this.status1 = status1;
    this.status2 = status2;
    this.status3 = status3;
    this.statusRoot = statusRoot;
    this.title = title;
    this.toolbar = toolbar;
    this.tvApprovalStatus = tvApprovalStatus;
    this.tvContractType = tvContractType;
    this.tvSponsor = tvSponsor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same container that bind received, not a copy or a fresh lookup.
    return rootLayout;
  }

  @NonNull
  public static ActivityMyApproveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated tree gets no layout params from a container and is returned
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off so the parent only supplies layout params. Attaching
    // separately below means the returned root is always the layout's own top view, whereas
    // inflating with attachment on would return the parent instead.
    View root = inflater.inflate(R.layout.activity_my_approve_root, parent, false);
    // When attachToParent is true the parent is dereferenced, so a null parent in that case throws
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind checks the whole tree, so a child that is absent throws here even though inflation
    // itself succeeded.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, not only one from inflate, as long as its root is a
   * ConstraintLayout holding every id listed below.
   */
  @NonNull
  public static ActivityMyApproveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: each failed lookup breaks out to the error path with id still holding the id
    // just tried, so the message names the first missing view in lookup order. For example, if
    // both app_bar_layout and toolbar were absent, only app_bar_layout would be reported, because
    // the search stops there.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsing_tool_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = rootView.findViewById(id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      // The included container is checked for presence first and only then handed to
      // EmptyOrErrorBinding.bind, so its absence is reported under this id rather than under one
      // of its children.
      View emptyorerrorView = rootView.findViewById(id);
      if (emptyorerrorView == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyorerrorView);

      id = R.id.image_status_1;
      View imageStatus1 = rootView.findViewById(id);
      if (imageStatus1 == null) {
        break missingId;
      }

      id = R.id.image_status_2;
      View imageStatus2 = rootView.findViewById(id);
      if (imageStatus2 == null) {
        break missingId;
      }

      id = R.id.image_status_3;
      View imageStatus3 = rootView.findViewById(id);
      if (imageStatus3 == null) {
        break missingId;
      }

      id = R.id.img_back_btn;
      ImageView imgBackBtn = rootView.findViewById(id);
      if (imgBackBtn == null) {
        break missingId;
      }

      id = R.id.img_search;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.layout_status_1;
      RelativeLayout layoutStatus1 = rootView.findViewById(id);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layout_status_2;
      RelativeLayout layoutStatus2 = rootView.findViewById(id);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.layout_status_3;
      RelativeLayout layoutStatus3 = rootView.findViewById(id);
      if (layoutStatus3 == null) {
        break missingId;
      }

      id = R.id.rl_address_layout;
      RelativeLayout rlAddressLayout = rootView.findViewById(id);
      if (rlAddressLayout == null) {
        break missingId;
      }

      id = R.id.rv_contract_list;
      RecyclerView rvContractList = rootView.findViewById(id);
      if (rvContractList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_3;
      TextView status3 = rootView.findViewById(id);
      if (status3 == null) {
        break missingId;
      }

      id = R.id.status_root;
      LinearLayout statusRoot = rootView.findViewById(id);
      if (statusRoot == null) {
        break missingId;
      }

      // title and toolbar must exist like every other view; a layout lacking either fails at this
      // point.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_approval_status;
      TextView tvApprovalStatus = rootView.findViewById(id);
      if (tvApprovalStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = rootView.findViewById(id);
      if (tvSponsor == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root is a ConstraintLayout;
      // any other root class throws ClassCastException instead of the missing-view error.
      return new ActivityMyApproveBinding((ConstraintLayout) rootView, appBarLayout,
          collapsingToolbarLayout, binding_emptyOrErrorLayout, imageStatus1, imageStatus2,
          imageStatus3, imgBackBtn, imgSearch, layoutStatus1, layoutStatus2, layoutStatus3,
          rlAddressLayout, rvContractList, smartRefreshLayout, status1, status2, status3,
          statusRoot, title, toolbar, tvApprovalStatus, tvContractType, tvSponsor);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/name
    // form so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a missing view surfaces at bind time rather
    // than as a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
