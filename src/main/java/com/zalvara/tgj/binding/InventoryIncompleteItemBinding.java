/*
 * Binds a ConstraintLayout-rooted list item that shows an inventory entry as label and detail text
 * pairs, plus a nested top-line section. inflate builds the item, optionally attaches it to the
 * parent, and calls bind. bind resolves every id in a fixed order, delegates the top-line include
 * to LinearRootBinding.bind, and constructs the instance only after all lookups succeed. Otherwise
 * it throws a NullPointerException naming the first missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class InventoryIncompleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInventoryAddressDetail;

  @NonNull
  public final TextView tvInventoryAddress;

  @NonNull
  public final TextView tvInventoryNum;

  @NonNull
  public final TextView tvInventoryPersonDetail;

  @NonNull
  public final TextView tvInventoryPerson;

  @NonNull
  public final TextView tvInventoryProjectName;

  @NonNull
  public final TextView tvMachineAssetNumDetail;

  @NonNull
  public final TextView tvMachineAssetNum;

  @NonNull
  public final TextView tvMachineNoDetail;

  @NonNull
  public final TextView tvStartLoading;

  /**
   * Eleven of the parameters are TextViews, so argument order is the only thing tying each field
   * to its view. A reordered call in bind compiles and shows data in the wrong place.
   */
  private InventoryIncompleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearRootBinding inventoryTopLine, @NonNull TextView tvInventoryAddress,
      @NonNull TextView tvInventoryAddressDetail, @NonNull TextView tvInventoryNum,
      @NonNull TextView tvInventoryPerson, @NonNull TextView tvInventoryPersonDetail,
      @NonNull TextView tvInventoryProjectName, @NonNull TextView tvMachineAssetNum,
      @NonNull TextView tvMachineAssetNumDetail, @NonNull TextView tvMachineNo,
      @NonNull TextView tvMachineNoDetail, @NonNull TextView tvStartLoading) {
    this.rootView = rootView;
    this.tvInventoryAddressDetail = tvInventoryAddressDetail;
    this.tvInventoryAddress = tvInventoryAddress;
    this.tvInventoryNum = tvInventoryNum;
    this.tvInventoryPersonDetail = tvInventoryPersonDetail;
    this.tvInventoryPerson = tvInventoryPerson;
    this.tvInventoryProjectName = tvInventoryProjectName;
    this.tvMachineAssetNumDetail = tvMachineAssetNumDetail;
    this.tvMachineAssetNum = tvMachineAssetNum;
    this.tvMachineNoDetail = tvMachineNoDetail;
    this.tvStartLoading = tvStartLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryIncompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When used as a list item, pass the list as parent with attachToParent false so the item gets
    // the list's layout params without being added. true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_inventory_incomplete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryIncompleteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Every null lookup jumps past the remaining lookups and the return to the throw. id then
    // holds the first missing id.
    missingId: {
      id = R.id.inventory_top_line;
      View inventoryTopLine = rootView.findViewById(id);
      if (inventoryTopLine == null) {
        break missingId;
      }
      // The include's root is found first and then handed to LinearRootBinding.bind. An exception
      // from that call propagates, and none of the text views are looked up.
      LinearRootBinding binding_inventoryTopLine = LinearRootBinding.bind(inventoryTopLine);

      // Both the label view and its detail view must be present. A layout missing either one fails
      // bind, even though only the detail view is kept as a field.
      id = R.id.tv_inventory_address;
      TextView tvInventoryAddress = rootView.findViewById(id);
      if (tvInventoryAddress == null) {
        break missingId;
      }

      id = R.id.tv_inventory_address_detail;
      TextView tvInventoryAddressDetail = rootView.findViewById(id);
      if (tvInventoryAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_num;
      TextView tvInventoryNum = rootView.findViewById(id);
      if (tvInventoryNum == null) {
        break missingId;
      }

      id = R.id.tv_inventory_person;
      TextView tvInventoryPerson = rootView.findViewById(id);
      if (tvInventoryPerson == null) {
        break missingId;
      }

      id = R.id.tv_inventory_person_detail;
      TextView tvInventoryPersonDetail = rootView.findViewById(id);
      if (tvInventoryPersonDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_project_name;
      TextView tvInventoryProjectName = rootView.findViewById(id);
      if (tvInventoryProjectName == null) {
        break missingId;
      }

      id = R.id.tv_machine_asset_num;
      TextView tvMachineAssetNum = rootView.findViewById(id);
      if (tvMachineAssetNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_asset_num_detail;
      TextView tvMachineAssetNumDetail = rootView.findViewById(id);
      if (tvMachineAssetNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_machine_no;
      TextView tvMachineNo = rootView.findViewById(id);
      if (tvMachineNo == null) {
        break missingId;
      }

      id = R.id.tv_machine_no_detail;
      TextView tvMachineNoDetail = rootView.findViewById(id);
      if (tvMachineNoDetail == null) {
        break missingId;
      }

      id = R.id.tv_start_loading;
      TextView tvStartLoading = rootView.findViewById(id);
      if (tvStartLoading == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; an item layout with another root class throws
      // ClassCastException.
      return new InventoryIncompleteItemBinding((ConstraintLayout) rootView,
          binding_inventoryTopLine, tvInventoryAddress, tvInventoryAddressDetail, tvInventoryNum,
          tvInventoryPerson, tvInventoryPersonDetail, tvInventoryProjectName, tvMachineAssetNum,
          tvMachineAssetNumDetail, tvMachineNo, tvMachineNoDetail, tvStartLoading);
    }
    // Converts the failing id to its full resource name, such as the package, "id/" and the entry,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
