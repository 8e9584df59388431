/*
 * Binds the wind-power list layout: a SmartRefreshLayout for pull-to-refresh, a RecyclerView, an
 * EmptyOrErrorLayout view and a toolbar include. bind resolves four ids in order, wrapping the
 * toolbar include in AppBarToolbarBinding. It constructs the binding only when all four are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class WindPowerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the EmptyOrErrorBinding held by SelectedAssetsBinding, this field is the custom
   * EmptyOrErrorLayout view itself, found directly by id.
   */
  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final AppBarToolbarBinding incToolbar;

  @NonNull
  public final RecyclerView rvWindPowerList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private WindPowerBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull AppBarToolbarBinding incToolbar,
      @NonNull RecyclerView rvWindPowerList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.incToolbar = incToolbar;
    this.rvWindPowerList = rvWindPowerList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WindPowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WindPowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout's own root; a true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_wind_power, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WindPowerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_or_error_layout;
      // Whatever view carries this id must be an EmptyOrErrorLayout; any other class throws
      // ClassCastException at this assignment.
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped only after its null check, so a missing include reports
      // inc_toolbar before rv_wind_power_list is looked up.
      AppBarToolbarBinding binding_incToolbar = AppBarToolbarBinding.bind(incToolbar);

      id = R.id.rv_wind_power_list;
      RecyclerView rvWindPowerList = rootView.findViewById(id);
      if (rvWindPowerList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the cast runs only after every lookup has succeeded.
      return new WindPowerBinding((ConstraintLayout) rootView, emptyOrErrorLayout,
          binding_incToolbar, rvWindPowerList, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
