/*
 * Binds one item_home_menu_layout row. inflate creates the tree and bind finds a content
 * container, the icon and the two text views, then keeps them with the RelativeLayout root. The
 * constructor is private, so instances come only from bind, after every lookup has succeeded.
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

public final class HomeMenuItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuTip;

  @NonNull
  public final TextView menuTitle;

  private HomeMenuItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout constraintContent, @NonNull ImageView menuIcon,
      @NonNull TextView menuTip, @NonNull TextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTip = menuTip;
    this.menuTitle = menuTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the row is added to the parent only when attachToParent
    // is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, so a layout missing both
    // constraint_content and img_menu_icon reports only constraint_content.
    missingId: {
      id = R.id.constraint_content;
      RelativeLayout constraintContent = rootView.findViewById(id);
      if (constraintContent == null) {
        break missingId;
      }

      id = R.id.img_menu_icon;
      ImageView menuIcon = rootView.findViewById(id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.tv_menu_tip;
      TextView menuTip = rootView.findViewById(id);
      if (menuTip == null) {
        break missingId;
      }

      id = R.id.tv_menu_title;
      TextView menuTitle = rootView.findViewById(id);
      if (menuTitle == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type throws
      // ClassCastException here instead of the missing-id error.
      return new HomeMenuItemBinding((RelativeLayout) rootView, constraintContent, menuIcon,
          menuTip, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
