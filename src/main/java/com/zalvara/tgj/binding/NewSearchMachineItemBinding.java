/*
 * Caches six child views of a search-result row whose root is a LinearLayout: five text views and
 * one image. inflate creates the row, and bind fills the fields. bind checks the ids one after
 * another and stops at the first missing one, so a returned binding always has every field set.
 * Callers that reuse rows can call bind on an existing view instead of inflating again.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class NewSearchMachineItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView honorDescribeText;

  @NonNull
  public final TextView imageApproveText;

  @NonNull
  public final ImageView machineIcon;

  @NonNull
  public final TextView machineNameText;

  @NonNull
  public final TextView recommendText;

  private NewSearchMachineItemBinding(@NonNull LinearLayout root, @NonNull TextView distanceText,
      @NonNull TextView honorDescribeText, @NonNull TextView imageApproveText,
      @NonNull ImageView machineIcon, @NonNull TextView machineNameText,
      @NonNull TextView recommendText) {
    this.root = root;
    this.distanceText = distanceText;
    this.honorDescribeText = honorDescribeText;
    this.imageApproveText = imageApproveText;
    this.machineIcon = machineIcon;
    this.machineNameText = machineNameText;
    this.recommendText = recommendText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NewSearchMachineItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order distance_tv, honor_describe_tv, image_approve, machine_icon_view,
    // machine_name_tv, recommend_tv. If machine_icon_view is missing, the first three lookups
    // succeed, id ends as R.id.machine_icon_view, and that name goes into the exception.
    missingId: {
      id = R.id.distance_tv;
      // findViewById infers its return type from the assignment. A view with this id but of
      // another class therefore fails with ClassCastException here, not through the null check.
      TextView distanceText = rootView.findViewById(R.id.distance_tv);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.honor_describe_tv;
      TextView honorDescribeText = rootView.findViewById(R.id.honor_describe_tv);
      if (honorDescribeText == null) {
        break missingId;
      }

      id = R.id.image_approve;
      TextView imageApproveText = rootView.findViewById(R.id.image_approve);
      if (imageApproveText == null) {
        break missingId;
      }

      id = R.id.machine_icon_view;
      ImageView machineIcon = rootView.findViewById(R.id.machine_icon_view);
      if (machineIcon == null) {
        break missingId;
      }

      id = R.id.machine_name_tv;
      TextView machineNameText = rootView.findViewById(R.id.machine_name_tv);
      if (machineNameText == null) {
        break missingId;
      }

      id = R.id.recommend_tv;
      TextView recommendText = rootView.findViewById(R.id.recommend_tv);
      if (recommendText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new NewSearchMachineItemBinding((LinearLayout) rootView, distanceText,
          honorDescribeText, imageApproveText, machineIcon, machineNameText, recommendText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NewSearchMachineItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the three-argument form exists here, so callers always say whether the row is attached.
    // Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.new_search_machine_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
