/*
 * Binds R.layout.activity_staff_list: an included app bar wrapped in AppBarToolbarBinding, an
 * EmptyOrErrorLayout, and the RecyclerView for the staff list. bind checks the three ids in that
 * order and throws a NullPointerException naming the first absent one. The app bar binding is
 * required but not kept.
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
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class ActivityStaffListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvStaffList;

  /**
   * appBarLayout is accepted but not stored, so callers reach only the empty/error view and the
   * list.
   */
  private ActivityStaffListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull EmptyOrErrorLayout emptyOrErrorLayout,
      @NonNull RecyclerView rvStaffList) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvStaffList = rvStaffList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStaffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStaffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below, so the returned binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_staff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStaffListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout;
      if ((appBarLayout = rootView.findViewById(id)) == null) {
        break missingId;
      }
      // The include's root view is wrapped right away, so any exception from
      // AppBarToolbarBinding.bind comes before the other two lookups.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout;
      // A view under this id that is not an EmptyOrErrorLayout fails with ClassCastException, not
      // the missing-view message.
      if ((emptyOrErrorLayout = (EmptyOrErrorLayout) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.rv_staff_list;
      RecyclerView rvStaffList;
      if ((rvStaffList = (RecyclerView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      return new ActivityStaffListBinding((ConstraintLayout) rootView, binding_appBarLayout,
          emptyOrErrorLayout, rvStaffList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
