/*
 * Wraps one inflated "other right" row whose root is a LinearLayout, and exposes its divider
 * views, fee input fields and info text fields as final public references. inflate builds the view
 * from item_other_right_layout and always goes through bind. bind looks up forty-five IDs under
 * the root in a fixed order, stops at the first absent one and throws, and otherwise passes all of
 * them to the private constructor in one call. A view supplied to bind from outside must be a
 * LinearLayout that contains every one of those IDs.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * All references are final and set once in the constructor, so a binding never points at views
 * from a different tree.
 */
public final class OtherRightItemBinding implements ViewBinding {
  /**
   * This is the rootView given to bind. It is typed as LinearLayout because bind casts it to that
   * type, and getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View bottomOtherRightLineRight;

  @NonNull
  public final View bottomRightLineRight;

  @NonNull
  public final View otherContentRightLine1;

  /**
   * rightLine1 through rightLine10 and their Info partners are typed only as View. Callers get
   * layout and visibility control from them, but need a cast for anything more specific.
   */
  @NonNull
  public final View rightLine1;

  @NonNull
  public final View rightLine10;

  @NonNull
  public final View rightLine10Info;

  @NonNull
  public final View rightLine2;

  @NonNull
  public final View rightLine2Info;

  @NonNull
  public final View rightLine3;

  @NonNull
  public final View rightLine3Info;

  @NonNull
  public final View rightLine4;

  @NonNull
  public final View rightLine4Info;

  @NonNull
  public final View rightLine5;

  @NonNull
  public final View rightLine5Info;

  @NonNull
  public final View rightLine6;

  @NonNull
  public final View rightLine6Info;

  @NonNull
  public final View rightLine7;

  @NonNull
  public final View rightLine7Info;

  @NonNull
  public final View rightLine8;

  @NonNull
  public final View rightLine8Info;

  @NonNull
  public final View rightLine9;

  @NonNull
  public final View rightLine9Info;

  /**
   * Bind requests this view as a RelativeLayout. It must really be a RelativeLayout or a subclass,
   * or the assignment in bind throws before the missing-ID report can run.
   */
  @NonNull
  public final RelativeLayout stickyOtherRightHeaderAdapter;

  @NonNull
  public final View topLineRight;

  /**
   * The fee info fields are EditText, so getText on them returns an Editable. The other info
   * fields, such as machineModelInfo, are plain TextView.
   */
  @NonNull
  public final EditText electricityFeeInfo;

  @NonNull
  public final EditText inOutFeeInfo;

  @NonNull
  public final EditText installFeeInfo;

  @NonNull
  public final TextView machineModelInfo;

  @NonNull
  public final TextView machineTypeInfo;

  @NonNull
  public final EditText otherFeeInfo;

  @NonNull
  public final TextView otherTaxFineTotalInfo;

  @NonNull
  public final EditText roomFeeInfo;

  @NonNull
  public final TextView settleRecycleInfo;

  @NonNull
  public final EditText specialWorkingFeeInfo;

  /**
   * Arguments arrive in the same order bind lists them. Nearly all of them are View or TextView,
   * so reordering the parameters without changing that call still compiles and silently binds the
   * wrong views. Only the fields declared above are assigned.
   */
  private OtherRightItemBinding(@NonNull LinearLayout root,
      @NonNull View bottomOtherRightLineRight, @NonNull View bottomRightLineRight,
      @NonNull View otherContentRightLine1, @NonNull RelativeLayout otherRightContent,
      @NonNull View rightLine1, @NonNull View rightLine10, @NonNull View rightLine10Info,
      @NonNull View rightLine2, @NonNull View rightLine2Info, @NonNull View rightLine3,
      @NonNull View rightLine3Info, @NonNull View rightLine4, @NonNull View rightLine4Info,
      @NonNull View rightLine5, @NonNull View rightLine5Info, @NonNull View rightLine6,
      @NonNull View rightLine6Info, @NonNull View rightLine7, @NonNull View rightLine7Info,
      @NonNull View rightLine8, @NonNull View rightLine8Info, @NonNull View rightLine9,
      @NonNull View rightLine9Info, @NonNull RelativeLayout stickyOtherRightHeaderAdapter,
      @NonNull View topLineRight, @NonNull TextView electricityFee,
      @NonNull EditText electricityFeeInfo, @NonNull TextView inOutFee,
      @NonNull EditText inOutFeeInfo, @NonNull TextView installFee,
      @NonNull EditText installFeeInfo, @NonNull TextView machineModel,
      @NonNull TextView machineModelInfo, @NonNull TextView machineType,
      @NonNull TextView machineTypeInfo, @NonNull TextView otherFee,
      @NonNull EditText otherFeeInfo, @NonNull TextView otherTaxFineTotal,
      @NonNull TextView otherTaxFineTotalInfo, @NonNull TextView roomFee,
      @NonNull EditText roomFeeInfo, @NonNull TextView settleRecycle,
      @NonNull TextView settleRecycleInfo, @NonNull TextView specialWorkingFee,
      @NonNull EditText specialWorkingFeeInfo) {
    this.root = root;
    this.bottomOtherRightLineRight = bottomOtherRightLineRight;
    this.bottomRightLineRight = bottomRightLineRight;
    this.otherContentRightLine1 = otherContentRightLine1;
    this.rightLine1 = rightLine1;
    this.rightLine10 = rightLine10;
    this.rightLine10Info = rightLine10Info;
    this.rightLine2 = rightLine2;
    this.rightLine2Info = rightLine2Info;
    this.rightLine3 = rightLine3;
    this.rightLine3Info = rightLine3Info;
    this.rightLine4 = rightLine4;
    this.rightLine4Info = rightLine4Info;
    this.rightLine5 = rightLine5;
    this.rightLine5Info = rightLine5Info;
    this.rightLine6 = rightLine6;
    this.rightLine6Info = rightLine6Info;
    this.rightLine7 = rightLine7;
    this.rightLine7Info = rightLine7Info;
    this.rightLine8 = rightLine8;
    this.rightLine8Info = rightLine8Info;
    this.rightLine9 = rightLine9;
    this.rightLine9Info = rightLine9Info;
    this.stickyOtherRightHeaderAdapter = stickyOtherRightHeaderAdapter;
    this.topLineRight = topLineRight;
    this.electricityFeeInfo = electricityFeeInfo;
    this.inOutFeeInfo = inOutFeeInfo;
    this.installFeeInfo = installFeeInfo;
    this.machineModelInfo = machineModelInfo;
    this.machineTypeInfo = machineTypeInfo;
    this.otherFeeInfo = otherFeeInfo;
    this.otherTaxFineTotalInfo = otherTaxFineTotalInfo;
    this.roomFeeInfo = roomFeeInfo;
    this.settleRecycleInfo = settleRecycleInfo;
    this.specialWorkingFeeInfo = specialWorkingFeeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static OtherRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the result is the row's own root. Passing parent lets the
    // inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.item_other_right_layout, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the same bind checks decide success, so an attached
    // view can still lead to an exception here.
    return bind(root);
  }

  @NonNull
  public static OtherRightItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out of this labelled block, skipping the return and going to the throw
    // below. id keeps the value that failed, because each assignment to id happens just before its
    // lookup.
    missingId: {
      // The order is alphabetical by ID name, so right_line_10 is checked before right_line_2. If
      // both were missing, the message would name right_line_10.
      id = R.id.bottom_other_right_line_right;
      View bottomOtherRightLineRight = rootView.findViewById(id);
      if (bottomOtherRightLineRight == null) {
        break missingId;
      }

      id = R.id.bottom_right_line_right;
      View bottomRightLineRight = rootView.findViewById(id);
      if (bottomRightLineRight == null) {
        break missingId;
      }

      id = R.id.other_content_right_line_1;
      View otherContentRightLine1 = rootView.findViewById(id);
      if (otherContentRightLine1 == null) {
        break missingId;
      }

      // Requested as RelativeLayout. If a view of an unrelated class used this ID, the assignment
      // would throw ClassCastException instead of breaking to the missing-ID report.
      id = R.id.other_right_content;
      RelativeLayout otherRightContent = rootView.findViewById(id);
      if (otherRightContent == null) {
        break missingId;
      }

      id = R.id.right_line_1;
      View rightLine1 = rootView.findViewById(id);
      if (rightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line_10;
      View rightLine10 = rootView.findViewById(id);
      if (rightLine10 == null) {
        break missingId;
      }

      id = R.id.right_line_10_info;
      View rightLine10Info = rootView.findViewById(id);
      if (rightLine10Info == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = rootView.findViewById(id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_2_info;
      View rightLine2Info = rootView.findViewById(id);
      if (rightLine2Info == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = rootView.findViewById(id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line_3_info;
      View rightLine3Info = rootView.findViewById(id);
      if (rightLine3Info == null) {
        break missingId;
      }

      id = R.id.right_line_4;
      View rightLine4 = rootView.findViewById(id);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line_4_info;
      View rightLine4Info = rootView.findViewById(id);
      if (rightLine4Info == null) {
        break missingId;
      }

      id = R.id.right_line_5;
      View rightLine5 = rootView.findViewById(id);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.right_line_5_info;
      View rightLine5Info = rootView.findViewById(id);
      if (rightLine5Info == null) {
        break missingId;
      }

      id = R.id.right_line_6;
      View rightLine6 = rootView.findViewById(id);
      if (rightLine6 == null) {
        break missingId;
      }

      id = R.id.right_line_6_info;
      View rightLine6Info = rootView.findViewById(id);
      if (rightLine6Info == null) {
        break missingId;
      }

      id = R.id.right_line_7;
      View rightLine7 = rootView.findViewById(id);
      if (rightLine7 == null) {
        break missingId;
      }

      id = R.id.right_line_7_info;
      View rightLine7Info = rootView.findViewById(id);
      if (rightLine7Info == null) {
        break missingId;
      }

      id = R.id.right_line_8;
      View rightLine8 = rootView.findViewById(id);
      if (rightLine8 == null) {
        break missingId;
      }

      id = R.id.right_line_8_info;
      View rightLine8Info = rootView.findViewById(id);
      if (rightLine8Info == null) {
        break missingId;
      }

      id = R.id.right_line_9;
      View rightLine9 = rootView.findViewById(id);
      if (rightLine9 == null) {
        break missingId;
      }

      id = R.id.right_line_9_info;
      View rightLine9Info = rootView.findViewById(id);
      if (rightLine9Info == null) {
        break missingId;
      }

      // Like other_right_content, this lookup needs both presence and the RelativeLayout type. The
      // failure mode depends on which one is wrong: absence gives the named NullPointerException,
      // a wrong type gives ClassCastException.
      id = R.id.sticky_other_right_header_adapter;
      RelativeLayout stickyOtherRightHeaderAdapter = rootView.findViewById(id);
      if (stickyOtherRightHeaderAdapter == null) {
        break missingId;
      }

      id = R.id.top_line_right;
      View topLineRight = rootView.findViewById(id);
      if (topLineRight == null) {
        break missingId;
      }

      // Each fee row is looked up as a label TextView and then its _info view. Both halves must be
      // present, even when only the info half is stored in a field.
      id = R.id.tv_electricity_fee;
      TextView electricityFee = rootView.findViewById(id);
      if (electricityFee == null) {
        break missingId;
      }

      // Declared as EditText here. If the layout put a plain TextView under this ID, the
      // assignment would fail with ClassCastException, not a missing-view error.
      id = R.id.tv_electricity_fee_info;
      EditText electricityFeeInfo = rootView.findViewById(id);
      if (electricityFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_in_out_fee;
      TextView inOutFee = rootView.findViewById(id);
      if (inOutFee == null) {
        break missingId;
      }

      id = R.id.tv_in_out_fee_info;
      EditText inOutFeeInfo = rootView.findViewById(id);
      if (inOutFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_install_fee;
      TextView installFee = rootView.findViewById(id);
      if (installFee == null) {
        break missingId;
      }

      id = R.id.tv_install_fee_info;
      EditText installFeeInfo = rootView.findViewById(id);
      if (installFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_model;
      TextView machineModel = rootView.findViewById(id);
      if (machineModel == null) {
        break missingId;
      }

      // The machine model and type info views only need to be some TextView. The layout may use
      // any subclass, including EditText, without affecting bind.
      id = R.id.tv_machine_model_info;
      TextView machineModelInfo = rootView.findViewById(id);
      if (machineModelInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView machineType = rootView.findViewById(id);
      if (machineType == null) {
        break missingId;
      }

      id = R.id.tv_machine_type_info;
      TextView machineTypeInfo = rootView.findViewById(id);
      if (machineTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView otherFee = rootView.findViewById(id);
      if (otherFee == null) {
        break missingId;
      }

      id = R.id.tv_other_fee_info;
      EditText otherFeeInfo = rootView.findViewById(id);
      if (otherFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_other_tax_fine_total;
      TextView otherTaxFineTotal = rootView.findViewById(id);
      if (otherTaxFineTotal == null) {
        break missingId;
      }

      // The tax-fine total info is requested as a TextView, unlike the editable fee fields around
      // it. The field's type offers no Editable access, whatever subclass the layout uses.
      id = R.id.tv_other_tax_fine_total_info;
      TextView otherTaxFineTotalInfo = rootView.findViewById(id);
      if (otherTaxFineTotalInfo == null) {
        break missingId;
      }

      id = R.id.tv_room_fee;
      TextView roomFee = rootView.findViewById(id);
      if (roomFee == null) {
        break missingId;
      }

      id = R.id.tv_room_fee_info;
      EditText roomFeeInfo = rootView.findViewById(id);
      if (roomFeeInfo == null) {
        break missingId;
      }

      id = R.id.tv_settle_recycle;
      TextView settleRecycle = rootView.findViewById(id);
      if (settleRecycle == null) {
        break missingId;
      }

      // The settle-recycle info is also fetched as a TextView, so the layout may place any
      // TextView subclass here.
      id = R.id.tv_settle_recycle_info;
      TextView settleRecycleInfo = rootView.findViewById(id);
      if (settleRecycleInfo == null) {
        break missingId;
      }

      id = R.id.tv_special_working_fee;
      TextView specialWorkingFee = rootView.findViewById(id);
      if (specialWorkingFee == null) {
        break missingId;
      }

      id = R.id.tv_special_working_fee_info;
      EditText specialWorkingFeeInfo = rootView.findViewById(id);
      if (specialWorkingFeeInfo == null) {
        break missingId;
      }

      // Reached only when all forty-five lookups succeeded. The cast requires the root itself to
      // be a LinearLayout; otherwise it throws ClassCastException.
      return new OtherRightItemBinding((LinearLayout) rootView, bottomOtherRightLineRight,
          bottomRightLineRight, otherContentRightLine1, otherRightContent, rightLine1, rightLine10,
          rightLine10Info, rightLine2, rightLine2Info, rightLine3, rightLine3Info, rightLine4,
          rightLine4Info, rightLine5, rightLine5Info, rightLine6, rightLine6Info, rightLine7,
          rightLine7Info, rightLine8, rightLine8Info, rightLine9, rightLine9Info,
          stickyOtherRightHeaderAdapter, topLineRight, electricityFee, electricityFeeInfo,
          inOutFee, inOutFeeInfo, installFee, installFeeInfo, machineModel, machineModelInfo,
          machineType, machineTypeInfo, otherFee, otherFeeInfo, otherTaxFineTotal,
          otherTaxFineTotalInfo, roomFee, roomFeeInfo, settleRecycle, settleRecycleInfo,
          specialWorkingFee, specialWorkingFeeInfo);
    }
    // id holds the first ID in lookup order that was not found. getResourceName formats it as
    // package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is surfaced as NullPointerException, so that is the type to catch for a
    // layout without a required child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
