/*
 * Wraps an already built search-machine screen whose root is a ConstraintLayout. It exposes the
 * result RecyclerView and two included blocks, each wrapped in its own binding. The inflate
 * overloads build the tree from the layout resource and pass it to bind. bind resolves every child
 * by id and fails with a NullPointerException naming the first one it cannot find.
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

import com.zalvara.tgj.R;

public final class ProjectAddSearchMachineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyOrErrorBinding emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvMachineSearch;

  /**
   * The rvMachineSearch view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView machineSearchList;

  @NonNull
  public final SearchToolbarBinding toolbarSearch;

  private ProjectAddSearchMachineBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyOrErrorBinding emptyOrErrorLayout, @NonNull RecyclerView rvMachineSearch,
      @NonNull SearchToolbarBinding toolbarSearch) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvMachineSearch = rvMachineSearch;
    this.machineSearchList = rvMachineSearch;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectAddSearchMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectAddSearchMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params for
    // the root. Attaching happens next, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_project_add_search_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectAddSearchMachineBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.empty_or_error_layout;
      View emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_emptyOrErrorLayout = EmptyOrErrorBinding.bind(emptyOrErrorLayout);

      id = R.id.rv_machine_search;
      RecyclerView rvMachineSearch = rootView.findViewById(id);
      if (rvMachineSearch == null) {
        break missingId;
      }

      id = R.id.toolbar_search;
      View toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }
      SearchToolbarBinding binding_toolbarSearch = SearchToolbarBinding.bind(toolbarSearch);

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ProjectAddSearchMachineBinding((ConstraintLayout) rootView,
          binding_emptyOrErrorLayout, rvMachineSearch, binding_toolbarSearch);
    }
    // id holds the value assigned just before the break. So if rv_machine_search is absent, the
    // resolved name ends in id/rv_machine_search, not in empty_or_error_layout, which was found
    // earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
