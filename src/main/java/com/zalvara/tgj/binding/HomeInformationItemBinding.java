/*
 * Binds the item_home_information_layout, a ConstraintLayout with one icon and two text views.
 * Callers obtain an instance through inflate, which inflates the XML without attaching and then
 * calls bind, or through bind on an existing tree. bind checks the three required IDs in a fixed
 * order. It throws a NullPointerException naming the first missing ID, so every field of a
 * returned binding is non-null.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class HomeInformationItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgItemInformationIcon;

  @NonNull
  public final TextView tvItemInformationContent;

  @NonNull
  public final TextView tvItemInformationTitle;

  /**
   * Only bind calls this, and only after all three lookups succeed. The two TextView arguments
   * share a type, so swapping them would compile but show content in the title view.
   */
  private HomeInformationItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgItemInformationIcon, @NonNull TextView tvItemInformationContent,
      @NonNull TextView tvItemInformationTitle) {
    this.rootView = rootView;
    this.imgItemInformationIcon = imgItemInformationIcon;
    this.tvItemInformationContent = tvItemInformationContent;
    this.tvItemInformationTitle = tvItemInformationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater uses parent only for layout params, and the root is added to parent only when
   * attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static HomeInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_information_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both text views are missing, the message names tv_item_information_content, because it is
   * looked up before tv_item_information_title.
   */
  @NonNull
  public static HomeInformationItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.img_item_information_icon;
      ImageView imgItemInformationIcon = rootView.findViewById(id);
      if (imgItemInformationIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_information_content;
      TextView tvItemInformationContent = rootView.findViewById(id);
      if (tvItemInformationContent == null) {
        break missingId;
      }

      id = R.id.tv_item_information_title;
      TextView tvItemInformationTitle = rootView.findViewById(id);
      if (tvItemInformationTitle == null) {
        break missingId;
      }

      // Reached only when all views were found. The cast requires the root to be a
      // ConstraintLayout.
      return new HomeInformationItemBinding((ConstraintLayout) rootView, imgItemInformationIcon,
          tvItemInformationContent, tvItemInformationTitle);
    }
    // id still holds the ID of the lookup that broke out of the block, so the resource name points
    // at that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
