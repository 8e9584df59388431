/*
 * Binds item_rent_left_layout, whose root is a RelativeLayout, to typed references for its line
 * views, sticky header and machine number texts. inflate builds the tree without attaching it,
 * adds it to the parent only on request, and delegates to bind. bind resolves ten required ids in
 * a fixed order and throws on the first one missing. Because the binding is constructed only after
 * every lookup succeeds, all its fields are non-null.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemRentLeftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View rightLine1;

  @NonNull
  public final View rightLine2;

  @NonNull
  public final View rightLine3;

  @NonNull
  public final RelativeLayout stickyRentLeftHeader;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView machineNumInfo;

  /**
   * stickyRentLeftContent and stickyRentLeftHeader are adjacent RelativeLayout parameters, so
   * their order must match the call in bind, or the header field would be wired to the wrong view.
   */
  private ItemRentLeftBinding(@NonNull RelativeLayout rootView, @NonNull View bottomLine2,
      @NonNull View rightLine, @NonNull View rightLine1, @NonNull View rightLine2,
      @NonNull View rightLine3, @NonNull RelativeLayout stickyRentLeftContent,
      @NonNull RelativeLayout stickyRentLeftHeader, @NonNull View topLine,
      @NonNull TextView machineNum, @NonNull TextView machineNumInfo) {
    this.rootView = rootView;
    this.bottomLine2 = bottomLine2;
    this.rightLine = rightLine;
    this.rightLine1 = rightLine1;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.stickyRentLeftHeader = stickyRentLeftHeader;
    this.topLine = topLine;
    this.machineNumInfo = machineNumInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rent_left_layout, parent, false);
    // Setting attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentLeftBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // Ids are checked from bottom_line_2 through tv_machine_num_info; only the first absent one
      // reaches the error message, and the ids after it are not examined.
      id = R.id.bottom_line_2;
      View bottomLine2 = rootView.findViewById(id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.right_line_1;
      View rightLine1 = rootView.findViewById(id);
      if (rightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = rootView.findViewById(id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = rootView.findViewById(id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.sticky_rent_left_content;
      // A view with this id that is not a RelativeLayout makes the generic findViewById cast fail
      // with ClassCastException instead of the missing-view error.
      RelativeLayout stickyRentLeftContent = rootView.findViewById(id);
      if (stickyRentLeftContent == null) {
        break missingId;
      }

      id = R.id.sticky_rent_left_header;
      RelativeLayout stickyRentLeftHeader = rootView.findViewById(id);
      if (stickyRentLeftHeader == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_machine_num;
      TextView machineNum = rootView.findViewById(id);
      if (machineNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_num_info;
      TextView machineNumInfo = rootView.findViewById(id);
      if (machineNumInfo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all ten lookups pass.
      return new ItemRentLeftBinding((RelativeLayout) rootView, bottomLine2, rightLine, rightLine1,
          rightLine2, rightLine3, stickyRentLeftContent, stickyRentLeftHeader, topLine, machineNum,
          machineNumInfo);
    }
    // getResourceName yields the full package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
