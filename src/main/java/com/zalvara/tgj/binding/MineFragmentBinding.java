/*
 * Binds the mine screen layout, whose RelativeLayout root holds an EmptyOrErrorLayout and a
 * RecyclerView for the manager menu. inflate passes the new root to bind. bind resolves both
 * children and throws naming the first one absent, so a returned binding always has both fields
 * set.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class MineFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvManagerMenu;

  /**
   * The rvManagerMenu view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView managerMenuList;

  private MineFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull RecyclerView rvManagerMenu) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvManagerMenu = rvManagerMenu;
    this.managerMenuList = rvManagerMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the explicit addView below, keeping bind's input the
    // layout's own root.
    View root = inflater.inflate(R.layout.new_version_fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null from either lookup breaks to the throw after this block, with id naming the view that
    // was missing.
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(R.id.empty_or_error_layout);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_manager_menu;
      RecyclerView rvManagerMenu = rootView.findViewById(R.id.rv_manager_menu);
      if (rvManagerMenu == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here.
      return new MineFragmentBinding((RelativeLayout) rootView, emptyOrErrorLayout, rvManagerMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
