/*
 * Collects typed references to the views of activity_submitted_contract, whose root is a
 * ConstraintLayout holding a SmartRefreshLayout and a RecyclerView among others. inflate builds
 * the tree and passes it to bind. bind resolves ten ids in declaration order and wraps the
 * included empty-or-error view in its own binding. It throws a NullPointerException naming the
 * first id it cannot find. The approval-status container, title and toolbar must exist but get no
 * field, so a layout change that drops any of them still breaks binding.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

public final class SubmittedContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final ImageView imgBackBtn;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvContractList;

  /**
   * Comes from the SmartRefresh library. bind requires it like any platform view, so removing it
   * from the layout makes bind throw.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvApprovalStatus;

  /**
   * rlApprovalStatusLayout, title and toolbar arrive here only so bind can demand them; the
   * constructor discards them.
   */
  private SubmittedContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull EmptyOrErrorBinding emptyOrErrorLayout,
      @NonNull ImageView imgBackBtn, @NonNull ImageView imgSearch,
      @NonNull RelativeLayout rlApprovalStatusLayout, @NonNull RecyclerView rvContractList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull TextView tvApprovalStatus) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.imgBackBtn = imgBackBtn;
    this.imgSearch = imgSearch;
    this.rvContractList = rvContractList;
    this.smartRefresh = smartRefresh;
    this.tvApprovalStatus = tvApprovalStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmittedContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmittedContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand afterwards. Passing
    // true with a null parent throws at addView, after inflation has already happened.
    View root = inflater.inflate(R.layout.activity_submitted_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmittedContractBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      // The included view must be found before it is bound; only after that does the walk continue
      // with img_back_btn.
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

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

      id = R.id.rl_approval_status_layout;
      RelativeLayout rlApprovalStatusLayout = rootView.findViewById(id);
      if (rlApprovalStatusLayout == null) {
        break missingId;
      }

      id = R.id.rv_contract_list;
      RecyclerView rvContractList = rootView.findViewById(id);
      if (rvContractList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      // findViewById is generic, so the assignment fixes the expected type. A view under this id
      // of another class throws ClassCastException, not the missing-view message.
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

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

      // Casts the root, so a root that is not a ConstraintLayout raises ClassCastException even
      // when every id was found.
      return new SubmittedContractBinding((ConstraintLayout) rootView, appBarLayout,
          binding_emptyOrErrorLayout, imgBackBtn, imgSearch, rlApprovalStatusLayout, rvContractList,
          smartRefresh, title, toolbar, tvApprovalStatus);
    }
    // If smart_refresh is absent, the six earlier lookups succeed, id holds its value when the
    // break jumps here, and the message names smart_refresh. title, toolbar and tv_approval_status
    // are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
