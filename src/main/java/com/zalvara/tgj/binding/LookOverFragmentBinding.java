/*
 * Binds a RelativeLayout-rooted screen that holds a list, a pull-to-refresh container, an
 * empty-or-error view and two included sections. inflate creates the tree and calls bind. bind
 * looks up each child by id and hands the two included sections to TwoLabelBinding.bind and
 * AppBarToolbarBinding.bind. The instance is built only when every lookup succeeds; otherwise a
 * NullPointerException names the first absent view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * 设备日报->查看Fragment
 */
public final class LookOverFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvDailyReportContainer;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Holds a nested binding object, not a View, so the included section's views are reached through
   * it.
   */
  @NonNull
  public final TwoLabelBinding switchTab;

  private LookOverFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
      @NonNull RecyclerView rvDailyReportContainer, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TwoLabelBinding switchTab, @NonNull AppBarToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvDailyReportContainer = rvDailyReportContainer;
    this.smartRefresh = smartRefresh;
    this.switchTab = switchTab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookOverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params, then attaches manually. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_look_over, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookOverFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out here, skipping the remaining lookups and the return. id keeps the
    // failing id for the message.
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_daily_report_container;
      RecyclerView rvDailyReportContainer = rootView.findViewById(id);
      if (rvDailyReportContainer == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.switch_tab;
      View switchTab = rootView.findViewById(id);
      if (switchTab == null) {
        break missingId;
      }
      // Only the include's root is checked here. Any exception thrown by TwoLabelBinding.bind
      // propagates, and the toolbar lookup never runs.
      TwoLabelBinding binding_switchTab = TwoLabelBinding.bind(switchTab);

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      // Casts the root to RelativeLayout; a root of another class throws ClassCastException.
      return new LookOverFragmentBinding((RelativeLayout) rootView, emptyOrErrorLayout,
          rvDailyReportContainer, smartRefresh, binding_switchTab, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
