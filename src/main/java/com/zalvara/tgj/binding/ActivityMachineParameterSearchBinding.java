/*
 * Binds a search screen whose ConstraintLayout root holds a RecyclerView, a SmartRefreshLayout and
 * a search toolbar exposed as a SearchToolbarBinding. Both inflate overloads end in bind, which
 * requires all three ids and wraps the toolbar view through SearchToolbarBinding.bind before
 * building the instance.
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

public final class ActivityMachineParameterSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMachineSearch;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final SearchToolbarBinding toolbarSearch;

  private ActivityMachineParameterSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMachineSearch, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull SearchToolbarBinding toolbarSearch) {
    this.rootView = rootView;
    this.rvMachineSearch = rvMachineSearch;
    this.smartRefresh = smartRefresh;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMachineParameterSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root has no parent-derived layout params, and the
    // caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMachineParameterSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the ConstraintLayout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_machine_parameter_search, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMachineParameterSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Three lookups in order; if smart_refresh is missing, id equals R.id.smart_refresh at the
    // break and toolbar_search is never searched.
    missingId: {
      id = R.id.rv_machine_search;
      RecyclerView rvMachineSearch = rootView.findViewById(id);
      if (rvMachineSearch == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      // Any exception thrown by SearchToolbarBinding.bind leaves this method directly instead of
      // through the missing-id message.
      SearchToolbarBinding toolbarSearchBinding = SearchToolbarBinding.bind(toolbarSearch);

      return new ActivityMachineParameterSearchBinding((ConstraintLayout) rootView, rvMachineSearch,
          smartRefresh, toolbarSearchBinding);
    }
    // Converts the failing id to its resource name so the thrown message identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
