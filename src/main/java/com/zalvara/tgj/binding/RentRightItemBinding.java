/*
 * Wraps one inflated item_rent_right_layout view tree and exposes its required child views as
 * typed final fields, so callers need no lookups of their own. inflate builds the tree from the
 * layout resource and hands it to bind. bind finds every required child by id and stops at the
 * first absent one, throwing with that child's resource name; otherwise it passes all of them to
 * the private constructor. Each instance holds view references only and keeps no other state, and
 * a successful call to inflate or bind always yields a new object.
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
import com.zalvara.tgj.common.view.EllipsisEditText;

/**
 * View binding for the {@code item_rent_right_layout} layout.
 *
 * @see ViewBinding
 */
public final class RentRightItemBinding implements ViewBinding {
  /**
   * The tree root returned by getRoot. bind casts the view it receives to LinearLayout, so a
   * layout whose top element is another type fails there with a ClassCastException and never
   * reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productTypeLine;

  /**
   * Bound from R.id.right_line_9. It is declared before the other right lines, but field order has
   * no effect because the constructor sets every field by name.
   */
  @NonNull
  public final View rightLine9;

  /**
   * Found under R.id.sticky_rent_right_header_1 and typed RelativeLayout in bind, so a different
   * view type under that id fails with a ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public final RelativeLayout stickyRentRightHeader1;

  @NonNull
  public final View topLineRight;

  /**
   * Bound from R.id.tv_content_fine_explanation. The similarly named R.id.tv_fine_explanation is a
   * separate TextView that bind also requires but that no field exposes.
   */
  @NonNull
  public final EllipsisEditText fineExplanation;

  @NonNull
  public final TextView machineModel;

  /**
   * Bound from R.id.tv_content_overtime_day. Together with settlementNum and the three tax
   * EditText fields below, it is typed EditText, so text can be read and set through the EditText
   * API without a cast.
   */
  @NonNull
  public final EditText overtimeDay;

  @NonNull
  public final TextView rentType;

  @NonNull
  public final TextView settleRecycle;

  @NonNull
  public final EditText settlementNum;

  @NonNull
  public final EditText taxFineTotal;

  @NonNull
  public final EditText taxOvertimeDayTotal;

  @NonNull
  public final EditText taxOvertimeDayUnitPrice;

  /**
   * A TextView, unlike the tax EditText fields above it, so code that needs EditText methods on it
   * would need the layout and this declaration changed together.
   */
  @NonNull
  public final TextView taxTotalSettlement;

  @NonNull
  public final TextView unitPriceTax;

  /**
   * Bound from R.id.tv_machine_type_info. It is the only tv_* id without the tv_content_ prefix
   * that is kept as a field; the other tv_* label views are required by bind but not stored.
   */
  @NonNull
  public final TextView machineTypeInfo;

  /**
   * This field and the line fields that follow are plain View references with no narrower type, so
   * only View methods apply to them without a cast.
   */
  @NonNull
  public final View bottomLineRight;

  @NonNull
  public final View bottomLineRight1;

  @NonNull
  public final View contentLeftLine;

  @NonNull
  public final View leftLine;

  @NonNull
  public final View rightContentLine10;

  @NonNull
  public final View rightContentLine11;

  @NonNull
  public final View rightContentLine12;

  @NonNull
  public final View rightContentLine2;

  @NonNull
  public final View rightContentLine3;

  @NonNull
  public final View rightContentLine4;

  @NonNull
  public final View rightContentLine5;

  @NonNull
  public final View rightContentLine6;

  @NonNull
  public final View rightContentLine7;

  @NonNull
  public final View rightContentLine8;

  @NonNull
  public final View rightContentLine9;

  @NonNull
  public final View rightLine10;

  @NonNull
  public final View rightLine11;

  @NonNull
  public final View rightLine12;

  @NonNull
  public final View rightLine2;

  @NonNull
  public final View rightLine3;

  @NonNull
  public final View rightLine4;

  @NonNull
  public final View rightLine5;

  @NonNull
  public final View rightLine6;

  @NonNull
  public final View rightLine7;

  @NonNull
  public final View rightLine8;

  /**
   * Receives every view bind found, in bind's lookup order, but keeps only those with a matching
   * field: rentRightContent and the twelve ...Label TextViews are accepted and dropped. Adding a
   * field means changing this parameter list, the assignments, bind's lookup and bind's
   * constructor call together.
   */
  private RentRightItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineRight,
      @NonNull View bottomLineRight1, @NonNull View contentLeftLine, @NonNull View leftLine,
      @NonNull RelativeLayout rentRightContent, @NonNull View rightContentLine10,
      @NonNull View rightContentLine11, @NonNull View rightContentLine12,
      @NonNull View rightContentLine2, @NonNull View rightContentLine3,
      @NonNull View rightContentLine4, @NonNull View rightContentLine5,
      @NonNull View rightContentLine6, @NonNull View rightContentLine7,
      @NonNull View rightContentLine8, @NonNull View rightContentLine9, @NonNull View rightLine10,
      @NonNull View rightLine11, @NonNull View rightLine12, @NonNull View rightLine2,
      @NonNull View rightLine3, @NonNull View rightLine4, @NonNull View rightLine5,
      @NonNull View rightLine6, @NonNull View rightLine7, @NonNull View rightLine8,
      @NonNull View rightLine9, @NonNull RelativeLayout stickyRentRightHeader1,
      @NonNull View topLineRight, @NonNull EllipsisEditText fineExplanation,
      @NonNull TextView machineModel, @NonNull EditText overtimeDay, @NonNull TextView rentType,
      @NonNull TextView settleRecycle, @NonNull EditText settlementNum,
      @NonNull EditText taxFineTotal, @NonNull EditText taxOvertimeDayTotal,
      @NonNull EditText taxOvertimeDayUnitPrice, @NonNull TextView taxTotalSettlement,
      @NonNull TextView unitPriceTax, @NonNull TextView fineExplanationLabel,
      @NonNull TextView machineModelLabel, @NonNull TextView machineTypeLabel,
      @NonNull TextView machineTypeInfo, @NonNull TextView overtimeDayLabel,
      @NonNull TextView rentTypeLabel, @NonNull TextView settleRecycleLabel,
      @NonNull TextView settlementNumLabel, @NonNull TextView taxFineTotalLabel,
      @NonNull TextView taxOvertimeDayTotalLabel, @NonNull TextView taxOvertimeDayUnitPriceLabel,
      @NonNull TextView taxTotalSettlementLabel, @NonNull TextView unitPriceTaxLabel) {
    // Plain assignments only, apart from productTypeLine. No other view is null-checked again here,
    // because bind has already broken out on any null before calling.
    this.rootView = rootView;
    TextView productTypeLine = rootView.findViewById(R.id.product_type_line);
    if (productTypeLine == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.product_type_line)));
    }
    this.productTypeLine = productTypeLine;
    this.bottomLineRight = bottomLineRight;
    this.bottomLineRight1 = bottomLineRight1;
    this.contentLeftLine = contentLeftLine;
    this.leftLine = leftLine;
    this.rightContentLine10 = rightContentLine10;
    this.rightContentLine11 = rightContentLine11;
    this.rightContentLine12 = rightContentLine12;
    this.rightContentLine2 = rightContentLine2;
    this.rightContentLine3 = rightContentLine3;
    this.rightContentLine4 = rightContentLine4;
    this.rightContentLine5 = rightContentLine5;
    this.rightContentLine6 = rightContentLine6;
    this.rightContentLine7 = rightContentLine7;
    this.rightContentLine8 = rightContentLine8;
    this.rightContentLine9 = rightContentLine9;
    this.rightLine10 = rightLine10;
    this.rightLine11 = rightLine11;
    this.rightLine12 = rightLine12;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.rightLine6 = rightLine6;
    this.rightLine7 = rightLine7;
    this.rightLine8 = rightLine8;
    this.rightLine9 = rightLine9;
    this.stickyRentRightHeader1 = stickyRentRightHeader1;
    this.topLineRight = topLineRight;
    this.fineExplanation = fineExplanation;
    this.machineModel = machineModel;
    this.overtimeDay = overtimeDay;
    this.rentType = rentType;
    this.settleRecycle = settleRecycle;
    this.settlementNum = settlementNum;
    this.taxFineTotal = taxFineTotal;
    this.taxOvertimeDayTotal = taxOvertimeDayTotal;
    this.taxOvertimeDayUnitPrice = taxOvertimeDayUnitPrice;
    this.taxTotalSettlement = taxTotalSettlement;
    this.unitPriceTax = unitPriceTax;
    this.machineTypeInfo = machineTypeInfo;
  }

  /**
   * Returns the same LinearLayout instance that bind received, so callers get the exact root of
   * the inflated tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so parent only supplies
   * layout parameters for the new root, and the root is then added with addView. When
   * attachToParent is true, parent must be non-null; otherwise parent.addView throws a
   * NullPointerException before bind runs. With a null parent and false, the root is built without
   * parent-derived layout parameters.
   */
  @NonNull
  public static RentRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rent_right_layout, parent, false);
    // Attaching here rather than through the inflater keeps the value passed to bind as the
    // inflated root itself. With attachToRoot true, the inflater would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that rootView or its descendants contain every required child, using findViewById, then
   * builds the binding. Lookups run in a fixed order and stop at the first failure, so only one
   * missing id is ever reported even if several are absent. Each local is typed at its declaration
   * and the generic findViewById casts to that type, so a view of the wrong class under a correct
   * id throws ClassCastException rather than the NullPointerException below.
   */
  @NonNull
  public static RentRightItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its
    // resource name.
    int id;
    // The labeled block lets every failed check jump with a single break to the shared error path
    // after it. id is set before each lookup, so at the break it names the view that was not
    // found. Example: if every view up to tv_content_rent_type exists but
    // R.id.tv_content_overtime_day does not, id holds R.id.tv_content_overtime_day at the break
    // and the message names that resource.
    missingId: {
      id = R.id.bottom_line_right;
      View bottomLineRight = rootView.findViewById(R.id.bottom_line_right);
      if (bottomLineRight == null) {
        break missingId;
      }

      id = R.id.bottom_line_right_1;
      View bottomLineRight1 = rootView.findViewById(R.id.bottom_line_right_1);
      if (bottomLineRight1 == null) {
        break missingId;
      }

      id = R.id.content_left_line;
      View contentLeftLine = rootView.findViewById(R.id.content_left_line);
      if (contentLeftLine == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = rootView.findViewById(R.id.left_line);
      if (leftLine == null) {
        break missingId;
      }

      // Must be present for bind to succeed, although the constructor keeps it in no field.
      id = R.id.rent_right_content;
      RelativeLayout rentRightContent = rootView.findViewById(R.id.rent_right_content);
      if (rentRightContent == null) {
        break missingId;
      }

      id = R.id.right_content_line_10;
      View rightContentLine10 = rootView.findViewById(R.id.right_content_line_10);
      if (rightContentLine10 == null) {
        break missingId;
      }

      id = R.id.right_content_line_11;
      View rightContentLine11 = rootView.findViewById(R.id.right_content_line_11);
      if (rightContentLine11 == null) {
        break missingId;
      }

      id = R.id.right_content_line_12;
      View rightContentLine12 = rootView.findViewById(R.id.right_content_line_12);
      if (rightContentLine12 == null) {
        break missingId;
      }

      id = R.id.right_content_line_2;
      View rightContentLine2 = rootView.findViewById(R.id.right_content_line_2);
      if (rightContentLine2 == null) {
        break missingId;
      }

      id = R.id.right_content_line_3;
      View rightContentLine3 = rootView.findViewById(R.id.right_content_line_3);
      if (rightContentLine3 == null) {
        break missingId;
      }

      id = R.id.right_content_line_4;
      View rightContentLine4 = rootView.findViewById(R.id.right_content_line_4);
      if (rightContentLine4 == null) {
        break missingId;
      }

      id = R.id.right_content_line_5;
      View rightContentLine5 = rootView.findViewById(R.id.right_content_line_5);
      if (rightContentLine5 == null) {
        break missingId;
      }

      id = R.id.right_content_line_6;
      View rightContentLine6 = rootView.findViewById(R.id.right_content_line_6);
      if (rightContentLine6 == null) {
        break missingId;
      }

      id = R.id.right_content_line_7;
      View rightContentLine7 = rootView.findViewById(R.id.right_content_line_7);
      if (rightContentLine7 == null) {
        break missingId;
      }

      id = R.id.right_content_line_8;
      View rightContentLine8 = rootView.findViewById(R.id.right_content_line_8);
      if (rightContentLine8 == null) {
        break missingId;
      }

      id = R.id.right_content_line_9;
      View rightContentLine9 = rootView.findViewById(R.id.right_content_line_9);
      if (rightContentLine9 == null) {
        break missingId;
      }

      id = R.id.right_line_10;
      View rightLine10 = rootView.findViewById(R.id.right_line_10);
      if (rightLine10 == null) {
        break missingId;
      }

      id = R.id.right_line_11;
      View rightLine11 = rootView.findViewById(R.id.right_line_11);
      if (rightLine11 == null) {
        break missingId;
      }

      id = R.id.right_line_12;
      View rightLine12 = rootView.findViewById(R.id.right_line_12);
      if (rightLine12 == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = rootView.findViewById(R.id.right_line_2);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = rootView.findViewById(R.id.right_line_3);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line_4;
      View rightLine4 = rootView.findViewById(R.id.right_line_4);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line_5;
      View rightLine5 = rootView.findViewById(R.id.right_line_5);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.right_line_6;
      View rightLine6 = rootView.findViewById(R.id.right_line_6);
      if (rightLine6 == null) {
        break missingId;
      }

      id = R.id.right_line_7;
      View rightLine7 = rootView.findViewById(R.id.right_line_7);
      if (rightLine7 == null) {
        break missingId;
      }

      id = R.id.right_line_8;
      View rightLine8 = rootView.findViewById(R.id.right_line_8);
      if (rightLine8 == null) {
        break missingId;
      }

      id = R.id.right_line_9;
      View rightLine9 = rootView.findViewById(R.id.right_line_9);
      if (rightLine9 == null) {
        break missingId;
      }

      id = R.id.sticky_rent_right_header_1;
      RelativeLayout stickyRentRightHeader1 = rootView.findViewById(R.id.sticky_rent_right_header_1);
      if (stickyRentRightHeader1 == null) {
        break missingId;
      }

      id = R.id.top_line_right;
      View topLineRight = rootView.findViewById(R.id.top_line_right);
      if (topLineRight == null) {
        break missingId;
      }

      // The tv_content_* ids fill the value fields; the matching tv_* ids further down are the
      // separate label views.
      id = R.id.tv_content_fine_explanation;
      EllipsisEditText fineExplanation = rootView.findViewById(R.id.tv_content_fine_explanation);
      if (fineExplanation == null) {
        break missingId;
      }

      id = R.id.tv_content_machine_model;
      TextView machineModel = rootView.findViewById(R.id.tv_content_machine_model);
      if (machineModel == null) {
        break missingId;
      }

      id = R.id.tv_content_overtime_day;
      EditText overtimeDay = rootView.findViewById(R.id.tv_content_overtime_day);
      if (overtimeDay == null) {
        break missingId;
      }

      id = R.id.tv_content_rent_type;
      TextView rentType = rootView.findViewById(R.id.tv_content_rent_type);
      if (rentType == null) {
        break missingId;
      }

      id = R.id.tv_content_settle_recycle;
      TextView settleRecycle = rootView.findViewById(R.id.tv_content_settle_recycle);
      if (settleRecycle == null) {
        break missingId;
      }

      id = R.id.tv_content_settlement_num;
      EditText settlementNum = rootView.findViewById(R.id.tv_content_settlement_num);
      if (settlementNum == null) {
        break missingId;
      }

      id = R.id.tv_content_tax_fine_total;
      EditText taxFineTotal = rootView.findViewById(R.id.tv_content_tax_fine_total);
      if (taxFineTotal == null) {
        break missingId;
      }

      id = R.id.tv_content_tax_overtime_day_total;
      EditText taxOvertimeDayTotal = rootView.findViewById(R.id.tv_content_tax_overtime_day_total);
      if (taxOvertimeDayTotal == null) {
        break missingId;
      }

      id = R.id.tv_content_tax_overtime_day_unit_price;
      EditText taxOvertimeDayUnitPrice = rootView.findViewById(R.id.tv_content_tax_overtime_day_unit_price);
      if (taxOvertimeDayUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_content_tax_total_settlement;
      TextView taxTotalSettlement = rootView.findViewById(R.id.tv_content_tax_total_settlement);
      if (taxTotalSettlement == null) {
        break missingId;
      }

      id = R.id.tv_content_unit_price_tax;
      TextView unitPriceTax = rootView.findViewById(R.id.tv_content_unit_price_tax);
      if (unitPriceTax == null) {
        break missingId;
      }

      // From here on the label TextViews are checked. Each is required, so removing one from the
      // layout makes bind throw, even though the binding exposes none of them except
      // tv_machine_type_info.
      id = R.id.tv_fine_explanation;
      TextView fineExplanationLabel = rootView.findViewById(R.id.tv_fine_explanation);
      if (fineExplanationLabel == null) {
        break missingId;
      }

      id = R.id.tv_machine_model;
      TextView machineModelLabel = rootView.findViewById(R.id.tv_machine_model);
      if (machineModelLabel == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView machineTypeLabel = rootView.findViewById(R.id.tv_machine_type);
      if (machineTypeLabel == null) {
        break missingId;
      }

      // Kept as the machineTypeInfo field, unlike the neighbouring labels.
      id = R.id.tv_machine_type_info;
      TextView machineTypeInfo = rootView.findViewById(R.id.tv_machine_type_info);
      if (machineTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_overtime_day;
      TextView overtimeDayLabel = rootView.findViewById(R.id.tv_overtime_day);
      if (overtimeDayLabel == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView rentTypeLabel = rootView.findViewById(R.id.tv_rent_type);
      if (rentTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_settle_recycle;
      TextView settleRecycleLabel = rootView.findViewById(R.id.tv_settle_recycle);
      if (settleRecycleLabel == null) {
        break missingId;
      }

      id = R.id.tv_settlement_num;
      TextView settlementNumLabel = rootView.findViewById(R.id.tv_settlement_num);
      if (settlementNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_fine_total;
      TextView taxFineTotalLabel = rootView.findViewById(R.id.tv_tax_fine_total);
      if (taxFineTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_overtime_day_total;
      TextView taxOvertimeDayTotalLabel = rootView.findViewById(R.id.tv_tax_overtime_day_total);
      if (taxOvertimeDayTotalLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_overtime_day_unit_price;
      TextView taxOvertimeDayUnitPriceLabel = rootView.findViewById(R.id.tv_tax_overtime_day_unit_price);
      if (taxOvertimeDayUnitPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_total_settlement;
      TextView taxTotalSettlementLabel = rootView.findViewById(R.id.tv_tax_total_settlement);
      if (taxTotalSettlementLabel == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_tax;
      TextView unitPriceTaxLabel = rootView.findViewById(R.id.tv_unit_price_tax);
      if (unitPriceTaxLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list exactly, because many adjacent parameters share the type View and a swap
      // would still compile.
      return new RentRightItemBinding((LinearLayout) rootView, bottomLineRight, bottomLineRight1,
          contentLeftLine, leftLine, rentRightContent, rightContentLine10, rightContentLine11,
          rightContentLine12, rightContentLine2, rightContentLine3, rightContentLine4,
          rightContentLine5, rightContentLine6, rightContentLine7, rightContentLine8,
          rightContentLine9, rightLine10, rightLine11, rightLine12, rightLine2, rightLine3,
          rightLine4, rightLine5, rightLine6, rightLine7, rightLine8, rightLine9,
          stickyRentRightHeader1, topLineRight, fineExplanation, machineModel, overtimeDay, rentType,
          settleRecycle, settlementNum, taxFineTotal, taxOvertimeDayTotal, taxOvertimeDayUnitPrice,
          taxTotalSettlement, unitPriceTax, fineExplanationLabel, machineModelLabel,
          machineTypeLabel, machineTypeInfo, overtimeDayLabel, rentTypeLabel, settleRecycleLabel,
          settlementNumLabel, taxFineTotalLabel, taxOvertimeDayTotalLabel,
          taxOvertimeDayUnitPriceLabel, taxTotalSettlementLabel, unitPriceTaxLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry, which is appended to the message. The exception type is
    // NullPointerException, so callers catching another type will not intercept it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
