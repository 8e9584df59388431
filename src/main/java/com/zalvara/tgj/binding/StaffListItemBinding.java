/*
 * Binds the item_staff_list_layout, a ConstraintLayout with an avatar image, a divider view and
 * four AppCompatTextViews. inflate creates the tree and passes it to bind. bind resolves six
 * required IDs in a fixed order and throws a NullPointerException naming the first one it cannot
 * find, so a returned binding never holds a null view.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class StaffListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgStaffAvatar;

  @NonNull
  public final View staffListItemLine;

  @NonNull
  public final AppCompatTextView tvResignQuit;

  @NonNull
  public final AppCompatTextView tvStaffManagerTag;

  @NonNull
  public final AppCompatTextView tvStaffName;

  @NonNull
  public final AppCompatTextView tvStaffPhoneNumber;

  /**
   * Only bind calls this, after all six lookups succeed. The four AppCompatTextView arguments
   * share a type, so the order must match the call in bind. A swap such as tvStaffName with
   * tvStaffPhoneNumber would compile and show each value in the other view.
   */
  private StaffListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgStaffAvatar, @NonNull View staffListItemLine,
      @NonNull AppCompatTextView tvResignQuit, @NonNull AppCompatTextView tvStaffManagerTag,
      @NonNull AppCompatTextView tvStaffName, @NonNull AppCompatTextView tvStaffPhoneNumber) {
    this.rootView = rootView;
    this.imgStaffAvatar = imgStaffAvatar;
    this.staffListItemLine = staffListItemLine;
    this.tvResignQuit = tvResignQuit;
    this.tvStaffManagerTag = tvStaffManagerTag;
    this.tvStaffName = tvStaffName;
    this.tvStaffPhoneNumber = tvStaffPhoneNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise. Inflation itself always passes false, and attaching happens here instead.
   */
  @NonNull
  public static StaffListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_staff_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and its descendants. The lookups run in the order written, and
   * id keeps the last one tried: if img_staff_avatar and tv_staff_name are both missing, the
   * message names img_staff_avatar.
   */
  @NonNull
  public static StaffListItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_staff_avatar;
      ImageView imgStaffAvatar = rootView.findViewById(id);
      if (imgStaffAvatar == null) {
        break missingId;
      }

      id = R.id.staff_list_item_line;
      View staffListItemLine = rootView.findViewById(id);
      if (staffListItemLine == null) {
        break missingId;
      }

      id = R.id.tv_resign_quit;
      AppCompatTextView tvResignQuit = rootView.findViewById(id);
      if (tvResignQuit == null) {
        break missingId;
      }

      id = R.id.tv_staff_manager_tag;
      AppCompatTextView tvStaffManagerTag = rootView.findViewById(id);
      if (tvStaffManagerTag == null) {
        break missingId;
      }

      id = R.id.tv_staff_name;
      AppCompatTextView tvStaffName = rootView.findViewById(id);
      if (tvStaffName == null) {
        break missingId;
      }

      id = R.id.tv_staff_phone_number;
      AppCompatTextView tvStaffPhoneNumber = rootView.findViewById(id);
      if (tvStaffPhoneNumber == null) {
        break missingId;
      }

      // Reached only with all views present. The cast requires the item's root to be a
      // ConstraintLayout.
      return new StaffListItemBinding((ConstraintLayout) rootView, imgStaffAvatar,
          staffListItemLine, tvResignQuit, tvStaffManagerTag, tvStaffName, tvStaffPhoneNumber);
    }
    // Runs only after a break, turning the failed ID into its full resource name, such as one
    // ending in id/tv_resign_quit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
