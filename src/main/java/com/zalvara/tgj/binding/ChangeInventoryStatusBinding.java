/*
 * Binds the views of the activity_change_inventory_status layout to typed fields. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each required view by id in
 * a fixed order and wraps the app bar and top-line views in their own child bindings. Only when
 * every lookup succeeds does it call the private constructor. If any lookup returns null, bind
 * stops at that view and throws a NullPointerException naming its resource, so a returned binding
 * never holds a null view. The instance keeps only view references and no other state.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ChangeInventoryStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvInventoryResult;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final RadioButton rbEqual;

  @NonNull
  public final RadioButton rbInfoChange;

  @NonNull
  public final RadioGroup rgInventoryResultGroup;

  @NonNull
  public final TextView tvAssetBelongToMachineDetail;

  @NonNull
  public final TextView tvAssetBelongToMachine;

  @NonNull
  public final TextView tvInventoryAddressDetail;

  @NonNull
  public final TextView tvInventoryAddress;

  @NonNull
  public final TextView tvInventoryNum;

  @NonNull
  public final TextView tvInventoryProjectName;

  @NonNull
  public final TextView tvMachineAssetStatusDetail;

  @NonNull
  public final TextView tvMachineAssetStatus;

  @NonNull
  public final TextView tvMachineAssetTypeDetail;

  @NonNull
  public final TextView tvMachineNameDetail;

  @NonNull
  public final TextView tvSubmit;

  /**
   * A ViewStub replaces itself in the hierarchy when it is inflated, so after that this field
   * still points at the stub and not at the inflated content.
   */
  @NonNull
  public final ViewStub vsInfoChangeLayout;

  /**
   * Called only from bind, after every argument has passed its null check; it just assigns
   * references and cannot fail.
   */
  private ChangeInventoryStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull View bottomLine,
      @NonNull ConstraintLayout consAssetInfo, @NonNull LinearRootBinding inventoryTopLine,
      @NonNull LinearLayout llBottomLayout, @NonNull RadioButton rbEqual,
      @NonNull RadioButton rbInfoChange, @NonNull RadioGroup rgInventoryResultGroup,
      @NonNull TextView tvAssetBelongToMachine, @NonNull TextView tvAssetBelongToMachineDetail,
      @NonNull TextView tvInventoryAddress, @NonNull TextView tvInventoryAddressDetail,
      @NonNull TextView tvInventoryNum, @NonNull TextView tvInventoryProjectName,
      @NonNull TextView tvInventoryResult, @NonNull TextView tvMachineAssetStatus,
      @NonNull TextView tvMachineAssetStatusDetail, @NonNull TextView tvMachineAssetType,
      @NonNull TextView tvMachineAssetTypeDetail, @NonNull TextView tvMachineName,
      @NonNull TextView tvMachineNameDetail, @NonNull TextView tvSubmit,
      @NonNull ViewStub vsInfoChangeLayout) {
    this.rootView = rootView;
    this.tvInventoryResult = tvInventoryResult;
    this.bottomLine = bottomLine;
    this.rbEqual = rbEqual;
    this.rbInfoChange = rbInfoChange;
    this.rgInventoryResultGroup = rgInventoryResultGroup;
    this.tvAssetBelongToMachineDetail = tvAssetBelongToMachineDetail;
    this.tvAssetBelongToMachine = tvAssetBelongToMachine;
    this.tvInventoryAddressDetail = tvInventoryAddressDetail;
    this.tvInventoryAddress = tvInventoryAddress;
    this.tvInventoryNum = tvInventoryNum;
    this.tvInventoryProjectName = tvInventoryProjectName;
    this.tvMachineAssetStatusDetail = tvMachineAssetStatusDetail;
    this.tvMachineAssetStatus = tvMachineAssetStatus;
    this.tvMachineAssetTypeDetail = tvMachineAssetTypeDetail;
    this.tvMachineNameDetail = tvMachineNameDetail;
    this.tvSubmit = tvSubmit;
    this.vsInfoChangeLayout = vsInfoChangeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeInventoryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent and the caller must place it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeInventoryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root itself rather than
    // the parent. The parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_change_inventory_status, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, and the lookups search only the inflated subtree either
    // way.
    return bind(root);
  }

  @NonNull
  public static ChangeInventoryStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so on leaving the block it holds the id that failed. The
    // only way past the block without throwing is the return at its end.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      // Unlike the later checks, this one nests all remaining lookups inside the if. When the app
      // bar is missing, control falls out of the block with id still app_bar_layout, which gives
      // the same exception as a break.
      if (appBarLayout != null) {
        // The child binding is built before the remaining lookups, so anything
        // AppBarToolbarBinding.bind throws surfaces before views further down are checked.
        AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);
        // The lookups run in a fixed order; if several views are missing, only the first one in
        // this order is reported.
        id = R.id.bottom_line;
        View bottomLine = rootView.findViewById(id);
        if (bottomLine == null) {
          break missingId;
        }

        id = R.id.cons_asset_info;
        ConstraintLayout consAssetInfo = rootView.findViewById(id);
        if (consAssetInfo == null) {
          break missingId;
        }

        id = R.id.inventory_top_line;
        View inventoryTopLine = rootView.findViewById(id);
        if (inventoryTopLine == null) {
          break missingId;
        }
        // The child binding is created only after the null check above, so LinearRootBinding.bind
        // is never handed null.
        LinearRootBinding binding_inventoryTopLine = LinearRootBinding.bind(inventoryTopLine);

        id = R.id.ll_bottom_layout;
        LinearLayout llBottomLayout = rootView.findViewById(id);
        if (llBottomLayout == null) {
          break missingId;
        }

        id = R.id.rb_equal;
        RadioButton rbEqual = rootView.findViewById(id);
        if (rbEqual == null) {
          break missingId;
        }

        id = R.id.rb_info_change;
        RadioButton rbInfoChange = rootView.findViewById(id);
        if (rbInfoChange == null) {
          break missingId;
        }

        id = R.id.rg_inventory_result_group;
        RadioGroup rgInventoryResultGroup = rootView.findViewById(id);
        if (rgInventoryResultGroup == null) {
          break missingId;
        }

        id = R.id.tv_asset_belong_to_machine;
        TextView tvAssetBelongToMachine = rootView.findViewById(id);
        if (tvAssetBelongToMachine == null) {
          break missingId;
        }

        id = R.id.tv_asset_belong_to_machine_detail;
        TextView tvAssetBelongToMachineDetail = rootView.findViewById(id);
        if (tvAssetBelongToMachineDetail == null) {
          break missingId;
        }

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

        id = R.id.tv_inventory_project_name;
        TextView tvInventoryProjectName = rootView.findViewById(id);
        if (tvInventoryProjectName == null) {
          break missingId;
        }

        id = R.id.tv_inventory_result;
        TextView tvInventoryResult = rootView.findViewById(id);
        if (tvInventoryResult == null) {
          break missingId;
        }

        id = R.id.tv_machine_asset_status;
        TextView tvMachineAssetStatus = rootView.findViewById(id);
        if (tvMachineAssetStatus == null) {
          break missingId;
        }

        id = R.id.tv_machine_asset_status_detail;
        TextView tvMachineAssetStatusDetail = rootView.findViewById(id);
        if (tvMachineAssetStatusDetail == null) {
          break missingId;
        }

        id = R.id.tv_machine_asset_type;
        TextView tvMachineAssetType = rootView.findViewById(id);
        if (tvMachineAssetType == null) {
          break missingId;
        }

        id = R.id.tv_machine_asset_type_detail;
        TextView tvMachineAssetTypeDetail = rootView.findViewById(id);
        if (tvMachineAssetTypeDetail == null) {
          break missingId;
        }

        id = R.id.tv_machine_name;
        TextView tvMachineName = rootView.findViewById(id);
        if (tvMachineName == null) {
          break missingId;
        }

        id = R.id.tv_machine_name_detail;
        TextView tvMachineNameDetail = rootView.findViewById(id);
        if (tvMachineNameDetail == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        TextView tvSubmit = rootView.findViewById(id);
        if (tvSubmit == null) {
          break missingId;
        }

        id = R.id.vs_info_change_layout;
        ViewStub vsInfoChangeLayout = rootView.findViewById(id);
        if (vsInfoChangeLayout == null) {
          break missingId;
        }

        // Every argument has passed its null check by this point. The cast requires rootView to be
        // a ConstraintLayout, and there is no instanceof check before it.
        return new ChangeInventoryStatusBinding((ConstraintLayout) rootView, binding_appBarLayout,
            bottomLine, consAssetInfo, binding_inventoryTopLine, llBottomLayout, rbEqual,
            rbInfoChange, rgInventoryResultGroup, tvAssetBelongToMachine,
            tvAssetBelongToMachineDetail, tvInventoryAddress, tvInventoryAddressDetail,
            tvInventoryNum, tvInventoryProjectName, tvInventoryResult, tvMachineAssetStatus,
            tvMachineAssetStatusDetail, tvMachineAssetType, tvMachineAssetTypeDetail, tvMachineName,
            tvMachineNameDetail, tvSubmit, vsInfoChangeLayout);
      }
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // For an id that the resources do not know, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so callers never get a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
