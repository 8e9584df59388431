/*
 * Wraps the role-editing layout in a binding whose confirm button and role list are typed fields.
 * Both inflate overloads end in bind. bind resolves each required view by id, wraps the app bar
 * include in AppBarToolbarBinding and only then calls the private constructor, so a finished
 * binding never holds a null view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class EditStaffRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RecyclerView rvRoleList;

  private EditStaffRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarToolbar, @NonNull Button btnConfirm,
      @NonNull LinearLayout bottomBtnLayout, @NonNull RecyclerView rvRoleList) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvRoleList = rvRoleList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditStaffRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditStaffRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout's own root, which bind
    // needs; attaching is done afterwards by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_staff_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditStaffRoleBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The app bar include is checked first, so if it and rv_role_list are both absent the
      // exception names app_bar_layout.
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn_layout;
      LinearLayout bottomBtnLayout = rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.rv_role_list;
      RecyclerView rvRoleList = rootView.findViewById(id);
      if (rvRoleList == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-id message.
      return new EditStaffRoleBinding((ConstraintLayout) rootView, binding_appBarLayout, btnConfirm,
          bottomBtnLayout, rvRoleList);
    }
    // getResourceName yields the full package:type/entry name, so an absent list is reported with
    // a name ending in id/rv_role_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
