/*
 * Binds an already inflated rent table view, whose root is a LinearLayout, to typed fields: two
 * RecyclerViews, two RelativeLayout headers and a set of plain View lines. There is no inflate
 * method here, so callers inflate the layout themselves and call bind with the result. bind looks
 * up about thirty-five IDs one after another and passes them to the private constructor, which
 * keeps only some of them. If any ID is missing, bind throws before an object exists, so a
 * returned binding never holds a null field.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.SyncHorizontalScrollView;

/**
 * An instance is immutable after construction. Its fields are the only way this class exposes the
 * table's views, and every field is guaranteed non-null.
 */
public final class RentTableBinding implements ViewBinding {
  /**
   * This is the exact view given to bind, cast to LinearLayout, and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRentDetails;

  @NonNull
  public final RecyclerView rvRentSummary;

  @NonNull
  public final View rentDetailsHeader;

  @NonNull
  public final View rentSummaryHeader;

  @NonNull
  public final View bottomLeftLineRight;

  @NonNull
  public final View bottomRightLineRight;

  @NonNull
  public final View rentContentRightLine1;

  @NonNull
  public final View rightLine;

  /**
   * The right line fields cover right_line and right_line_1 through right_line_12, thirteen views
   * in all, each mapped one-to-one to the ID with the same suffix.
   */
  @NonNull
  public final View rightLine1;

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

  @NonNull
  public final View rightLine9;

  /**
   * rvRentLeft and rvRentRight are separate RecyclerView instances. This class only hands them out
   * and attaches no adapter or layout manager, so callers must set both up.
   */
  @NonNull
  public final RecyclerView rvRentLeft;

  @NonNull
  public final RecyclerView rvRentRight;

  /**
   * stickyRentLeftHeader and stickyRentRightHeader1 are found by ID like every other view, so each
   * must exist somewhere below the root, not necessarily as a direct child.
   */
  @NonNull
  public final RelativeLayout stickyRentLeftHeader;

  @NonNull
  public final RelativeLayout stickyRentRightHeader1;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topLineRight;

  /**
   * Only bind calls this, after every lookup has succeeded. activityHeaderScroll and the sixteen
   * TextView arguments are required by bind, but no field keeps them, so callers cannot reach them
   * through this binding.
   */
  private RentTableBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView activityHeaderScroll, @NonNull View bottomLeftLineRight,
      @NonNull View bottomRightLineRight, @NonNull View rentContentRightLine1,
      @NonNull View rightLine, @NonNull View rightLine1, @NonNull View rightLine10,
      @NonNull View rightLine11, @NonNull View rightLine12, @NonNull View rightLine2,
      @NonNull View rightLine3, @NonNull View rightLine4, @NonNull View rightLine5,
      @NonNull View rightLine6, @NonNull View rightLine7, @NonNull View rightLine8,
      @NonNull View rightLine9, @NonNull RecyclerView rvRentLeft, @NonNull RecyclerView rvRentRight,
      @NonNull RelativeLayout stickyRentLeftHeader, @NonNull RelativeLayout stickyRentRightHeader1,
      @NonNull View topLine, @NonNull View topLineRight, @NonNull TextView tvFineExplanation,
      @NonNull TextView tvMachineModel, @NonNull TextView tvMachineNum, @NonNull TextView tvMachineType,
      @NonNull TextView tvOvertimeDay, @NonNull TextView tvRentType,
      @NonNull TextView tvSettleRecycle, @NonNull TextView tvSettlementNum,
      @NonNull TextView tvTaxFineTotal, @NonNull TextView tvTaxOvertimeDayTotal,
      @NonNull TextView tvTaxOvertimeDayUnitPrice, @NonNull TextView tvTaxTotalSettlement,
      @NonNull TextView tvUnitPriceTax) {
    this.rootView = rootView;
    this.rvRentDetails = rootView.findViewById(R.id.rv_rent_details);
    this.rvRentSummary = rootView.findViewById(R.id.rv_rent_summary);
    this.rentDetailsHeader = rootView.findViewById(R.id.rent_details_header);
    this.rentSummaryHeader = rootView.findViewById(R.id.rent_summary_header);
    this.bottomLeftLineRight = bottomLeftLineRight;
    this.bottomRightLineRight = bottomRightLineRight;
    this.rentContentRightLine1 = rentContentRightLine1;
    this.rightLine = rightLine;
    this.rightLine1 = rightLine1;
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
    this.rvRentLeft = rvRentLeft;
    this.rvRentRight = rvRentRight;
    this.stickyRentLeftHeader = stickyRentLeftHeader;
    this.stickyRentRightHeader1 = stickyRentRightHeader1;
    this.topLine = topLine;
    this.topLineRight = topLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The caller must pass a view whose tree contains every ID below and whose root is a
   * LinearLayout. A root of any other type passes all the lookups but then fails at the cast in
   * the return statement.
   */
  @NonNull
  public static RentTableBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when the block is left early it names the view that
    // failed.
    int id;
    // A break out of this labeled block jumps straight to the exception; falling off its end
    // cannot happen because the last statement returns.
    missingId: {
      id = R.id.activity_header_scroll;
      // findViewById is generic, so the assignment casts to SyncHorizontalScrollView. A view with
      // this ID but another class throws ClassCastException here instead of the missing-view
      // error.
      SyncHorizontalScrollView activityHeaderScroll = rootView.findViewById(id);
      if (activityHeaderScroll == null) {
        break missingId;
      }

      id = R.id.bottom_left_line_right;
      View bottomLeftLineRight = rootView.findViewById(id);
      if (bottomLeftLineRight == null) {
        break missingId;
      }

      id = R.id.bottom_right_line_right;
      View bottomRightLineRight = rootView.findViewById(id);
      if (bottomRightLineRight == null) {
        break missingId;
      }

      id = R.id.rent_content_right_line_1;
      View rentContentRightLine1 = rootView.findViewById(id);
      if (rentContentRightLine1 == null) {
        break missingId;
      }

      id = R.id.right_line;
      View rightLine = rootView.findViewById(id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.right_line_1;
      View rightLine1 = rootView.findViewById(id);
      if (rightLine1 == null) {
        break missingId;
      }

      // Lookups follow the order written here, so right_line_10 is checked before right_line_2. If
      // both are missing, the message names right_line_10.
      id = R.id.right_line_10;
      View rightLine10 = rootView.findViewById(id);
      if (rightLine10 == null) {
        break missingId;
      }

      id = R.id.right_line_11;
      View rightLine11 = rootView.findViewById(id);
      if (rightLine11 == null) {
        break missingId;
      }

      id = R.id.right_line_12;
      View rightLine12 = rootView.findViewById(id);
      if (rightLine12 == null) {
        break missingId;
      }

      id = R.id.right_line_2;
      View rightLine2 = rootView.findViewById(id);
      if (rightLine2 == null) {
        break missingId;
      }

      id = R.id.right_line_3;
      View rightLine3 = rootView.findViewById(id);
      if (rightLine3 == null) {
        break missingId;
      }

      id = R.id.right_line_4;
      View rightLine4 = rootView.findViewById(id);
      if (rightLine4 == null) {
        break missingId;
      }

      id = R.id.right_line_5;
      View rightLine5 = rootView.findViewById(id);
      if (rightLine5 == null) {
        break missingId;
      }

      id = R.id.right_line_6;
      View rightLine6 = rootView.findViewById(id);
      if (rightLine6 == null) {
        break missingId;
      }

      id = R.id.right_line_7;
      View rightLine7 = rootView.findViewById(id);
      if (rightLine7 == null) {
        break missingId;
      }

      id = R.id.right_line_8;
      View rightLine8 = rootView.findViewById(id);
      if (rightLine8 == null) {
        break missingId;
      }

      id = R.id.right_line_9;
      View rightLine9 = rootView.findViewById(id);
      if (rightLine9 == null) {
        break missingId;
      }

      // Only the first missing ID is reported. Fixing it and running again may reveal the next one
      // further down this sequence.
      id = R.id.rv_rent_left;
      RecyclerView rvRentLeft = rootView.findViewById(id);
      if (rvRentLeft == null) {
        break missingId;
      }

      id = R.id.rv_rent_right;
      RecyclerView rvRentRight = rootView.findViewById(id);
      if (rvRentRight == null) {
        break missingId;
      }

      id = R.id.sticky_rent_left_header;
      RelativeLayout stickyRentLeftHeader = rootView.findViewById(id);
      if (stickyRentLeftHeader == null) {
        break missingId;
      }

      id = R.id.sticky_rent_right_header_1;
      RelativeLayout stickyRentRightHeader1 = rootView.findViewById(id);
      if (stickyRentRightHeader1 == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_line_right;
      View topLineRight = rootView.findViewById(id);
      if (topLineRight == null) {
        break missingId;
      }

      // The TextViews from here to the end of the block are all required, even though none of them
      // gets a field. Removing one from the layout makes bind throw.
      id = R.id.tv_fine_explanation;
      TextView tvFineExplanation = rootView.findViewById(id);
      if (tvFineExplanation == null) {
        break missingId;
      }

      id = R.id.tv_machine_model;
      TextView tvMachineModel = rootView.findViewById(id);
      if (tvMachineModel == null) {
        break missingId;
      }

      id = R.id.tv_machine_num;
      TextView tvMachineNum = rootView.findViewById(id);
      if (tvMachineNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_overtime_day;
      TextView tvOvertimeDay = rootView.findViewById(id);
      if (tvOvertimeDay == null) {
        break missingId;
      }

      id = R.id.tv_rent_type;
      TextView tvRentType = rootView.findViewById(id);
      if (tvRentType == null) {
        break missingId;
      }

      id = R.id.tv_settle_recycle;
      TextView tvSettleRecycle = rootView.findViewById(id);
      if (tvSettleRecycle == null) {
        break missingId;
      }

      id = R.id.tv_settlement_num;
      TextView tvSettlementNum = rootView.findViewById(id);
      if (tvSettlementNum == null) {
        break missingId;
      }

      id = R.id.tv_tax_fine_total;
      TextView tvTaxFineTotal = rootView.findViewById(id);
      if (tvTaxFineTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax_overtime_day_total;
      TextView tvTaxOvertimeDayTotal = rootView.findViewById(id);
      if (tvTaxOvertimeDayTotal == null) {
        break missingId;
      }

      id = R.id.tv_tax_overtime_day_unit_price;
      TextView tvTaxOvertimeDayUnitPrice = rootView.findViewById(id);
      if (tvTaxOvertimeDayUnitPrice == null) {
        break missingId;
      }

      id = R.id.tv_tax_total_settlement;
      TextView tvTaxTotalSettlement = rootView.findViewById(id);
      if (tvTaxTotalSettlement == null) {
        break missingId;
      }

      id = R.id.tv_unit_price_tax;
      TextView tvUnitPriceTax = rootView.findViewById(id);
      if (tvUnitPriceTax == null) {
        break missingId;
      }

      id = R.id.rv_rent_details;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.rv_rent_summary;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.rent_details_header;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      id = R.id.rent_summary_header;
      if (rootView.findViewById(id) == null) {
        break missingId;
      }

      // rootView is cast only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException rather than as a missing ID.
      return new RentTableBinding((LinearLayout) rootView, activityHeaderScroll,
          bottomLeftLineRight, bottomRightLineRight, rentContentRightLine1, rightLine, rightLine1,
          rightLine10, rightLine11, rightLine12, rightLine2, rightLine3, rightLine4, rightLine5,
          rightLine6, rightLine7, rightLine8, rightLine9, rvRentLeft, rvRentRight,
          stickyRentLeftHeader, stickyRentRightHeader1, topLine, topLineRight, tvFineExplanation,
          tvMachineModel, tvMachineNum, tvMachineType, tvOvertimeDay, tvRentType, tvSettleRecycle,
          tvSettlementNum, tvTaxFineTotal, tvTaxOvertimeDayTotal, tvTaxOvertimeDayUnitPrice,
          tvTaxTotalSettlement, tvUnitPriceTax);
    }
    // The numeric ID that failed is turned into its package:id/entry resource name so the
    // exception message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
