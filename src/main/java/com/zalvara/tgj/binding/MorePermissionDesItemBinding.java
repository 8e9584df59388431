/*
 * Binds the views of the item_more_permission_des_layout layout into typed fields. inflate builds
 * the view tree and hands it to bind, which looks up an icon and two text views by ID and fails at
 * once if any is absent. The resulting object holds the root and the three child views, so callers
 * set the icon and texts through its fields without repeating lookups.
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

public final class MorePermissionDesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgPermissionIcon;

  @NonNull
  public final TextView tvPermissionDes;

  @NonNull
  public final TextView tvPermissionName;

  private MorePermissionDesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgPermissionIcon, @NonNull TextView tvPermissionDes,
      @NonNull TextView tvPermissionName) {
    this.rootView = rootView;
    this.imgPermissionIcon = imgPermissionIcon;
    this.tvPermissionDes = tvPermissionDes;
    this.tvPermissionName = tvPermissionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MorePermissionDesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching the view. Attaching happens separately below, so attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_more_permission_des_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MorePermissionDesItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id naming the first
    // missing view. The three views are checked in declaration order.
    missingId: {
      id = R.id.img_permission_icon;
      ImageView imgPermissionIcon = rootView.findViewById(id);
      if (imgPermissionIcon == null) {
        break missingId;
      }

      id = R.id.tv_permission_des;
      TextView tvPermissionDes = rootView.findViewById(id);
      if (tvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_name;
      TextView tvPermissionName = rootView.findViewById(id);
      if (tvPermissionName == null) {
        break missingId;
      }

      return new MorePermissionDesItemBinding((RelativeLayout) rootView, imgPermissionIcon,
          tvPermissionDes, tvPermissionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
