/*
 * Binds the parent_order_inserver_list_item layout, a LinearLayout holding a nested RecyclerView
 * and two text views. inflate inflates the XML and hands the result to bind. bind checks the three
 * required IDs in order and throws a NullPointerException naming the first one missing. Otherwise
 * it builds the binding, and that binding's fields never change afterwards.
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

public final class ParentOrderInserverListItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGroupTitle;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final TextView tvToggle;

  @NonNull
  public final RecyclerView rvParentOrderMachineLayout;

  @NonNull
  public final TextView tvChildOneType;

  @NonNull
  public final TextView tvOrderMachineStatue;

  /**
   * Called only from bind once all three lookups succeed. The two TextView arguments must keep the
   * order used in bind, since a swap would still compile.
   */
  private ParentOrderInserverListItem2Binding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvParentOrderMachineLayout, @NonNull TextView tvChildOneType,
      @NonNull TextView tvOrderMachineStatue) {
    this.rootView = rootView;
    this.tvGroupTitle = rootView.findViewById(R.id.tv_group_title);
    this.rvChildList = rootView.findViewById(R.id.rv_child_list);
    this.tvToggle = rootView.findViewById(R.id.tv_toggle);
    this.rvParentOrderMachineLayout = rvParentOrderMachineLayout;
    this.tvChildOneType = tvChildOneType;
    this.tvOrderMachineStatue = tvOrderMachineStatue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root is added to parent only when attachToParent is true, which requires a non-null
   * parent; parent otherwise only shapes the layout params.
   */
  @NonNull
  public static ParentOrderInserverListItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.parent_order_inserver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With both tv_child_one_type and tv_order_machine_statue missing, the message names
   * tv_child_one_type, because lookups stop at the first failure.
   */
  @NonNull
  public static ParentOrderInserverListItem2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first view that is missing.
    int id;
    missingId: {
      id = R.id.rv_parent_order_machine_layout;
      RecyclerView rvParentOrderMachineLayout = rootView.findViewById(id);
      if (rvParentOrderMachineLayout == null) {
        break missingId;
      }

      id = R.id.tv_child_one_type;
      TextView tvChildOneType = rootView.findViewById(id);
      if (tvChildOneType == null) {
        break missingId;
      }

      id = R.id.tv_order_machine_statue;
      TextView tvOrderMachineStatue = rootView.findViewById(id);
      if (tvOrderMachineStatue == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout.
      return new ParentOrderInserverListItem2Binding((LinearLayout) rootView,
          rvParentOrderMachineLayout, tvChildOneType, tvOrderMachineStatue);
    }
    // id is the ID whose lookup failed, so the message points at exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
