/*
 * Binds the item_manager_machine_fisrt_layout layout, a name text and a nested RecyclerView, to
 * typed fields. inflate creates the tree and passes its root to bind. bind casts the root to
 * LinearLayout first, then looks up rv_second_menu and tv_first_menu_name in that order, and
 * throws naming the first one that is absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ManagerMachineFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvSecondMenu;

  @NonNull
  public final TextView tvFirstMenuName;

  private ManagerMachineFirstBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull RecyclerView rvSecondMenu,
      @NonNull TextView tvFirstMenuName) {
    this.rootView = rootView;
    this.rvSecondMenu = rvSecondMenu;
    this.tvFirstMenuName = tvFirstMenuName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManagerMachineFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because it receives the new view
    // through addView.
    View root = inflater.inflate(R.layout.item_manager_machine_fisrt_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManagerMachineFirstBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    LinearLayout rootLayout = (LinearLayout) rootView;
    // The root was cast to LinearLayout before this point, so a root of another type fails with
    // ClassCastException before any child id is checked.
    int id;
    missingId: {
      id = R.id.rv_second_menu;
      RecyclerView rvSecondMenu = rootView.findViewById(R.id.rv_second_menu);
      if (rvSecondMenu == null) {
        break missingId;
      }

      id = R.id.tv_first_menu_name;
      TextView tvFirstMenuName = rootView.findViewById(R.id.tv_first_menu_name);
      if (tvFirstMenuName == null) {
        break missingId;
      }

      // The same cast root fills both the rootView and the rootLayout parameters.
      return new ManagerMachineFirstBinding(rootLayout, rootLayout, rvSecondMenu, tvFirstMenuName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
