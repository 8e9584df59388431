/*
 * Binds the item_middle_select_asset_layout row, whose ConstraintLayout root holds asset name,
 * type and state texts, a check box, add and subtract areas around an editable number, two remark
 * editors and detail texts. bind looks up twenty-four child views in a fixed order, stops at the
 * first missing one and reports its resource name; otherwise it builds the holder. inflate only
 * creates the tree and delegates to bind. Fields are assigned once in the constructor and never
 * change, so a holder stays tied to the view tree it was bound against.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ClearEditText;

public final class ItemMiddleSelectAssetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine1;

  @NonNull
  public final View bottomLine2;

  @NonNull
  public final AppCompatCheckBox checkState;

  @NonNull
  public final ClearEditText edRemarkDetail;

  @NonNull
  public final View lineDivision;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * The llAdd view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout addLayout;

  @NonNull
  public final LinearLayout llName;

  /**
   * The llName view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout nameLayout;

  @NonNull
  public final LinearLayout llSub;

  /**
   * The llSub view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout subLayout;

  @NonNull
  public final TextView tvAssetName;

  /**
   * The tvAssetName view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView tvAssetState;

  /**
   * The tvAssetState view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetState;

  @NonNull
  public final TextView tvAssetType;

  /**
   * The tvAssetType view under the name some callers read it by.
   */
  @NonNull
  public final TextView assetType;

  @NonNull
  public final TextView tvChangeMachineDetail;

  /**
   * The tvChangeMachineDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView changeMachineDetail;

  /**
   * Typed as EditText rather than TextView even though its id starts with tv_, so callers read
   * user-edited text from it.
   */
  @NonNull
  public final EditText tvNumDetail;

  /**
   * The tvNumDetail view under the name some callers read it by.
   */
  @NonNull
  public final EditText numDetail;

  /**
   * Two remark editors are exposed, this AppCompatEditText and the ClearEditText edRemarkDetail;
   * they are distinct views with separate ids, so text written to one does not show in the other.
   */
  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  @NonNull
  public final TextView tvStatusChangeDetail;

  /**
   * The tvStatusChangeDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView statusChangeDetail;

  /**
   * Takes all twenty-four looked-up views in bind's order but keeps fifteen. content, img_add,
   * img_sub, rl_asset_num_operation_area, tv_change_machine, tv_number, tv_remark,
   * tv_status_change and tv_transfers_out are checked by bind but not stored, so code that needs
   * them must call findViewById on getRoot().
   */
  private ItemMiddleSelectAssetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine1, @NonNull View bottomLine2,
      @NonNull AppCompatCheckBox checkState, @NonNull ConstraintLayout content,
      @NonNull ClearEditText edRemarkDetail, @NonNull ImageView imgAdd,
      @NonNull ImageView imgSub, @NonNull View lineDivision, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llName, @NonNull LinearLayout llSub,
      @NonNull LinearLayout rlAssetNumOperationArea, @NonNull TextView tvAssetName,
      @NonNull TextView tvAssetState, @NonNull TextView tvAssetType,
      @NonNull TextView tvChangeMachine, @NonNull TextView tvChangeMachineDetail,
      @NonNull EditText tvNumDetail, @NonNull TextView tvNumber, @NonNull TextView tvRemark,
      @NonNull AppCompatEditText tvRemarkDetail, @NonNull TextView tvStatusChange,
      @NonNull TextView tvStatusChangeDetail, @NonNull TextView tvTransfersOut) {
    this.rootView = rootView;
    this.bottomLine1 = bottomLine1;
    this.bottomLine2 = bottomLine2;
    this.checkState = checkState;
    this.edRemarkDetail = edRemarkDetail;
    this.lineDivision = lineDivision;
    this.llAdd = llAdd;
    this.addLayout = llAdd;
    this.llName = llName;
    this.nameLayout = llName;
    this.llSub = llSub;
    this.subLayout = llSub;
    this.tvAssetName = tvAssetName;
    this.assetName = tvAssetName;
    this.tvAssetState = tvAssetState;
    this.assetState = tvAssetState;
    this.tvAssetType = tvAssetType;
    this.assetType = tvAssetType;
    this.tvChangeMachineDetail = tvChangeMachineDetail;
    this.changeMachineDetail = tvChangeMachineDetail;
    this.tvNumDetail = tvNumDetail;
    this.numDetail = tvNumDetail;
    this.tvRemarkDetail = tvRemarkDetail;
    this.tvStatusChangeDetail = tvStatusChangeDetail;
    this.statusChangeDetail = tvStatusChangeDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMiddleSelectAssetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater give the ConstraintLayout root
    // LayoutParams from that parent; addView below does the attaching and needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_middle_select_asset_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMiddleSelectAssetLayoutBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block always knows
    // which id failed; order matters for the report, because if both img_add and tv_remark are
    // absent the message names img_add, which is checked earlier.
    missingId: {
      id = R.id.bottom_line1;
      View bottomLine1 = rootView.findViewById(id);
      if (bottomLine1 == null) {
        break missingId;
      }

      id = R.id.bottom_line2;
      View bottomLine2 = rootView.findViewById(id);
      if (bottomLine2 == null) {
        break missingId;
      }

      id = R.id.check_state;
      AppCompatCheckBox checkState = rootView.findViewById(id);
      if (checkState == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      // findViewById is generic and the cast happens at this assignment, so a view with this id
      // that is not a ClearEditText throws ClassCastException here instead of taking the
      // missing-view path.
      ClearEditText edRemarkDetail = rootView.findViewById(id);
      if (edRemarkDetail == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = rootView.findViewById(id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_sub;
      ImageView imgSub = rootView.findViewById(id);
      if (imgSub == null) {
        break missingId;
      }

      id = R.id.line_division;
      View lineDivision = rootView.findViewById(id);
      if (lineDivision == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.rl_asset_num_operation_area;
      LinearLayout rlAssetNumOperationArea = rootView.findViewById(id);
      if (rlAssetNumOperationArea == null) {
        break missingId;
      }

      id = R.id.tv_asset_name;
      TextView tvAssetName = rootView.findViewById(id);
      if (tvAssetName == null) {
        break missingId;
      }

      id = R.id.tv_asset_state;
      TextView tvAssetState = rootView.findViewById(id);
      if (tvAssetState == null) {
        break missingId;
      }

      id = R.id.tv_asset_type;
      TextView tvAssetType = rootView.findViewById(id);
      if (tvAssetType == null) {
        break missingId;
      }

      id = R.id.tv_change_machine;
      TextView tvChangeMachine = rootView.findViewById(id);
      if (tvChangeMachine == null) {
        break missingId;
      }

      id = R.id.tv_change_machine_detail;
      TextView tvChangeMachineDetail = rootView.findViewById(id);
      if (tvChangeMachineDetail == null) {
        break missingId;
      }

      id = R.id.tv_num_detail;
      EditText tvNumDetail = rootView.findViewById(id);
      if (tvNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText tvRemarkDetail = rootView.findViewById(id);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      id = R.id.tv_status_change;
      TextView tvStatusChange = rootView.findViewById(id);
      if (tvStatusChange == null) {
        break missingId;
      }

      id = R.id.tv_status_change_detail;
      TextView tvStatusChangeDetail = rootView.findViewById(id);
      if (tvStatusChangeDetail == null) {
        break missingId;
      }

      id = R.id.tv_transfers_out;
      TextView tvTransfersOut = rootView.findViewById(id);
      if (tvTransfersOut == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level view to be a ConstraintLayout; a root of any
      // other type fails here even when every id resolves.
      return new ItemMiddleSelectAssetLayoutBinding((ConstraintLayout) rootView, bottomLine1, bottomLine2,
          checkState, content, edRemarkDetail, imgAdd, imgSub, lineDivision, llAdd, llName, llSub,
          rlAssetNumOperationArea, tvAssetName, tvAssetState, tvAssetType, tvChangeMachine,
          tvChangeMachineDetail, tvNumDetail, tvNumber, tvRemark, tvRemarkDetail, tvStatusChange,
          tvStatusChangeDetail, tvTransfersOut);
    }
    // Reached only through a break, with id holding the first missing view's id; getResourceName
    // turns it into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
