/*
 * Binds the views of R.layout.activity_select_machine_type: a divider view, a toolbar wrapped in
 * AppBarToolbarBinding and two RecyclerViews. inflate creates the tree and passes the root to
 * bind. bind checks the four ids in order and throws a NullPointerException naming the first one
 * missing.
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

public final class SelectMachineTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineView;

  /**
   * machineTypeList1 and machineTypeList2 come from rv_machine_type_1 and rv_machine_type_2
   * respectively; this class sets no adapter on either.
   */
  @NonNull
  public final RecyclerView machineTypeList1;

  @NonNull
  public final RecyclerView machineTypeList2;

  private SelectMachineTypeBinding(@NonNull ConstraintLayout rootView, @NonNull View lineView,
      @NonNull AppBarToolbarBinding machineTypeToolbar, @NonNull RecyclerView machineTypeList1,
      @NonNull RecyclerView machineTypeList2) {
    this.rootView = rootView;
    this.lineView = lineView;
    this.machineTypeList1 = machineTypeList1;
    this.machineTypeList2 = machineTypeList2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectMachineTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectMachineTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the inflated view, not the parent, as the returned root.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_select_machine_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectMachineTypeBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    // Each check breaks out of this block on a miss, so the code after it only runs with id naming
    // the view that was not found.
    missingId: {
      id = R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.machine_type_toolbar;
      View machineTypeToolbar = rootView.findViewById(id);
      if (machineTypeToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the list lookups, so an exception from it is raised
      // even if a list is also missing.
      AppBarToolbarBinding binding_machineTypeToolbar = AppBarToolbarBinding.bind(machineTypeToolbar
          );

      id = R.id.rv_machine_type_1;
      RecyclerView machineTypeList1 = rootView.findViewById(id);
      if (machineTypeList1 == null) {
        break missingId;
      }

      id = R.id.rv_machine_type_2;
      RecyclerView machineTypeList2 = rootView.findViewById(id);
      if (machineTypeList2 == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new SelectMachineTypeBinding((ConstraintLayout) rootView, lineView,
          binding_machineTypeToolbar, machineTypeList1, machineTypeList2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
