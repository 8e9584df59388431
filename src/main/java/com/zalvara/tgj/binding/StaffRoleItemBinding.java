/*
 * Binds one item_staff_role_layout row, which holds a role name text, a check image and two line
 * views inside a ConstraintLayout root. inflate builds the row detached, optionally adds it to the
 * parent, and always hands it to bind. bind requires all four ids before the private constructor
 * runs, so every public field is set on a returned instance.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class StaffRoleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bottom_line and view_line are both plain Views, so any view class under those ids is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView checkedImage;

  @NonNull
  public final AppCompatTextView roleName;

  @NonNull
  public final View viewLine;

  private StaffRoleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull AppCompatImageView checkedImage, @NonNull AppCompatTextView roleName,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.checkedImage = checkedImage;
    this.roleName = roleName;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StaffRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and the row is added to the parent only under attachToParent,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_staff_role_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StaffRoleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      // findViewById's result is cast to the declared type at assignment, so a view of another
      // class under img_checked throws ClassCastException rather than taking the missing-id path.
      id = R.id.img_checked;
      AppCompatImageView checkedImage = rootView.findViewById(id);
      if (checkedImage == null) {
        break missingId;
      }

      id = R.id.tv_role_name;
      AppCompatTextView roleName = rootView.findViewById(id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new StaffRoleItemBinding((ConstraintLayout) rootView, bottomLine, checkedImage,
          roleName, viewLine);
    }
    // Example: a row layout without view_line passes the first three checks, breaks with id set to
    // R.id.view_line and throws NullPointerException naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
