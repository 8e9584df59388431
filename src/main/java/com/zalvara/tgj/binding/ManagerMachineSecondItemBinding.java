/*
 * Wraps a list-item layout whose root is a RelativeLayout, holding its icon and two text views in
 * typed final fields so callers skip repeated lookups. inflate builds the view tree and passes its
 * root to bind. bind searches for each child by id in a fixed order and either returns a fully
 * populated instance or throws, naming the first id it could not find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ManagerMachineSecondItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView secondMenuName;

  private ManagerMachineSecondItemBinding(@NonNull RelativeLayout root,
      @NonNull ImageView menuIcon, @NonNull TextView tipText,
      @NonNull TextView secondMenuName) {
    this.root = root;
    this.menuIcon = menuIcon;
    this.tipText = tipText;
    this.secondMenuName = secondMenuName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ManagerMachineSecondItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id on the view that failed. If
    // tv_menu_tip is absent, the search stops there and the message names tv_menu_tip, even though
    // img_menu_icon was found.
    missingId: {
      id = R.id.img_menu_icon;
      ImageView menuIcon = rootView.findViewById(R.id.img_menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip;
      TextView tipText = rootView.findViewById(R.id.tv_menu_tip);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_second_menu_name;
      TextView secondMenuName = rootView.findViewById(R.id.tv_second_menu_name);
      if (secondMenuName == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails with
      // ClassCastException instead of the missing-id message.
      return new ManagerMachineSecondItemBinding((RelativeLayout) rootView, menuIcon, tipText,
          secondMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManagerMachineSecondItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater build layout params from the parent while
    // still returning the item's own root, which bind needs. parent must be non-null whenever
    // attachToParent is true, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_manager_machine_second_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
