/*
 * Gives typed access to the views of an already inflated tree whose root is a ConstraintLayout.
 * Unlike the other bindings it offers no inflate, so callers must obtain the root view themselves
 * and pass it to bind. bind looks up nineteen child views in a fixed order, then either returns an
 * immutable binding or throws naming the first id it could not find. Only some of the found views
 * are kept as public fields; the rest must merely exist for binding to succeed. Each bind call
 * yields a new, independent binding over the same tree.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ClearEditText;

/**
 * Every field is final and non-null once construction succeeds, so callers need no null checks on
 * them.
 */
public final class InventoryNumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View changeLine1;

  @NonNull
  public final View changeLine2;

  @NonNull
  public final View changeLine3;

  @NonNull
  public final View changeLine4;

  @NonNull
  public final View changeLine5;

  /**
   * edRemarkDetail and tvRemarkDetail are distinct views with distinct ids, one a ClearEditText
   * and one an AppCompatEditText, and are held separately.
   */
  @NonNull
  public final ClearEditText edRemarkDetail;

  @NonNull
  public final LinearLayout llAdd;

  /**
   * The llAdd view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout addButtonLayout;

  @NonNull
  public final LinearLayout llSub;

  /**
   * The llSub view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout subButtonLayout;

  @NonNull
  public final TextView tvCurrentBelongMachineDetail;

  /**
   * The tvCurrentBelongMachineDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView belongMachineDetail;

  @NonNull
  public final TextView tvInventoryStatusDetail;

  /**
   * The tvInventoryStatusDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView inventoryStatusDetail;

  /**
   * Typed as EditText, so its text can be edited and read back. If the view under tv_num_detail is
   * not an EditText, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EditText tvNumDetail;

  /**
   * The tvNumDetail view under the name some callers read it by.
   */
  @NonNull
  public final EditText numDetail;

  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * Private: only bind calls it, after all nineteen lookups have succeeded.
   */
  private InventoryNumBinding(@NonNull ConstraintLayout rootView, @NonNull View changeLine1,
      @NonNull View changeLine2, @NonNull View changeLine3, @NonNull View changeLine4,
      @NonNull View changeLine5, @NonNull ClearEditText edRemarkDetail,
      @NonNull ImageView imgAdd, @NonNull ImageView imgSub, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llSub, @NonNull LinearLayout rlInventoryNumOperationArea,
      @NonNull TextView tvCurrentBelongMachine,
      @NonNull TextView tvCurrentBelongMachineDetail,
      @NonNull TextView tvInventoryNumber, @NonNull TextView tvInventoryStatus,
      @NonNull TextView tvInventoryStatusDetail, @NonNull EditText tvNumDetail,
      @NonNull TextView tvRemark, @NonNull AppCompatEditText tvRemarkDetail) {
    this.rootView = rootView;
    this.changeLine1 = changeLine1;
    this.changeLine2 = changeLine2;
    this.changeLine3 = changeLine3;
    this.changeLine4 = changeLine4;
    this.changeLine5 = changeLine5;
    this.edRemarkDetail = edRemarkDetail;
    this.llAdd = llAdd;
    this.addButtonLayout = llAdd;
    this.llSub = llSub;
    this.subButtonLayout = llSub;
    this.tvCurrentBelongMachineDetail = tvCurrentBelongMachineDetail;
    this.belongMachineDetail = tvCurrentBelongMachineDetail;
    this.tvInventoryStatusDetail = tvInventoryStatusDetail;
    this.inventoryStatusDetail = tvInventoryStatusDetail;
    this.tvNumDetail = tvNumDetail;
    this.numDetail = tvNumDetail;
    this.tvRemarkDetail = tvRemarkDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The labeled block lets any failed lookup jump straight past the constructor call, with id left
   * at the failing view. For example, if change_line_1 through change_line_5 exist but
   * ed_remark_detail does not, six searches run and the error names ed_remark_detail. rootView
   * must be non-null, since findViewById is called on it directly.
   */
  @NonNull
  public static InventoryNumBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Order matters only for reporting: when several views are missing, the one earliest in this
      // sequence is the one named.
      id = R.id.change_line_1;
      View changeLine1 = rootView.findViewById(id);
      if (changeLine1 == null) {
        break missingId;
      }

      id = R.id.change_line_2;
      View changeLine2 = rootView.findViewById(id);
      if (changeLine2 == null) {
        break missingId;
      }

      id = R.id.change_line_3;
      View changeLine3 = rootView.findViewById(id);
      if (changeLine3 == null) {
        break missingId;
      }

      id = R.id.change_line_4;
      View changeLine4 = rootView.findViewById(id);
      if (changeLine4 == null) {
        break missingId;
      }

      id = R.id.change_line_5;
      View changeLine5 = rootView.findViewById(id);
      if (changeLine5 == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      // ClearEditText is a class from this project, and the assignment casts the found view to it.
      // A plain EditText under this id would fail with ClassCastException rather than the
      // missing-view error.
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

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_sub;
      LinearLayout llSub = rootView.findViewById(id);
      if (llSub == null) {
        break missingId;
      }

      id = R.id.rl_inventory_num_operation_area;
      // Expected to be a LinearLayout or a subclass of it. A view of another type under this id
      // makes the assignment throw ClassCastException.
      LinearLayout rlInventoryNumOperationArea = rootView.findViewById(id);
      if (rlInventoryNumOperationArea == null) {
        break missingId;
      }

      id = R.id.tv_current_belong_machine;
      TextView tvCurrentBelongMachine = rootView.findViewById(id);
      if (tvCurrentBelongMachine == null) {
        break missingId;
      }

      id = R.id.tv_current_belong_machine_detail;
      TextView tvCurrentBelongMachineDetail = rootView.findViewById(id);
      if (tvCurrentBelongMachineDetail == null) {
        break missingId;
      }

      id = R.id.tv_inventory_number;
      TextView tvInventoryNumber = rootView.findViewById(id);
      if (tvInventoryNumber == null) {
        break missingId;
      }

      id = R.id.tv_inventory_status;
      TextView tvInventoryStatus = rootView.findViewById(id);
      if (tvInventoryStatus == null) {
        break missingId;
      }

      id = R.id.tv_inventory_status_detail;
      TextView tvInventoryStatusDetail = rootView.findViewById(id);
      if (tvInventoryStatusDetail == null) {
        break missingId;
      }

      id = R.id.tv_num_detail;
      // Like every lookup here, findViewById searches rootView and its descendants, so a view with
      // this id anywhere in the tree satisfies the check.
      EditText tvNumDetail = rootView.findViewById(id);
      if (tvNumDetail == null) {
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

      // The cast requires the passed view to be the tree's top-level ConstraintLayout. Passing any
      // other view throws ClassCastException, provided every lookup above has already succeeded.
      return new InventoryNumBinding((ConstraintLayout) rootView, changeLine1, changeLine2,
          changeLine3, changeLine4, changeLine5, edRemarkDetail, imgAdd, imgSub, llAdd, llSub,
          rlInventoryNumOperationArea, tvCurrentBelongMachine, tvCurrentBelongMachineDetail,
          tvInventoryNumber, tvInventoryStatus, tvInventoryStatusDetail, tvNumDetail, tvRemark,
          tvRemarkDetail);
    }
    // Reached only through a break. The resource name of the last stored id makes the message
    // identify the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
