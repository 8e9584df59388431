/*
 * Binds an already built fee table view tree whose root is a LinearLayout, exposing typed
 * references to its divider and line views, two RecyclerViews and two RelativeLayout headers.
 * Unlike the item bindings, there is no inflate here, so the caller must create or include the
 * tree first and then pass its root to bind. bind resolves thirty-two child ids, among them a
 * SyncHorizontalScrollView and eleven TextViews, and builds the object only when every one is
 * present; otherwise it throws, naming the first absent id. The stored fields are final and
 * non-null, and getRoot returns the exact view passed in.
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

public final class FeeTableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOtherDetails;

  @NonNull
  public final RecyclerView rvOtherSummary;

  @NonNull
  public final View otherDetailsHeader;

  @NonNull
  public final View otherSummaryHeader;

  @NonNull
  public final View bottomLeftLineRight;

  @NonNull
  public final View bottomRightLineRight;

  @NonNull
  public final View otherRightLine1;

  @NonNull
  public final View rightLine;

  /**
   * rightLine1 through rightLine10 each map to right_line_N. Adding another line needs its own
   * field, constructor parameter and lookup in bind, kept in the same position across all three.
   */
  @NonNull
  public final View rightLine1;

  @NonNull
  public final View rightLine10;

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

  @NonNull
  public final RecyclerView rvOtherLeft;

  @NonNull
  public final RecyclerView rvOtherRight;

  @NonNull
  public final RelativeLayout stickyOtherLeftHeader;

  @NonNull
  public final RelativeLayout stickyOtherRightHeaderRight;

  @NonNull
  public final View topLine;

  @NonNull
  public final View topLineRight;

  /**
   * Private and reached only from bind. Most parameters share the View or TextView type, so a
   * shifted argument order still compiles; matching the call in bind by position is the rule to
   * keep.
   */
  private FeeTableBinding(@NonNull LinearLayout rootView,
      @NonNull SyncHorizontalScrollView activityHeaderScroll,
      @NonNull View bottomLeftLineRight, @NonNull View bottomRightLineRight,
      @NonNull View otherRightLine1, @NonNull View rightLine, @NonNull View rightLine1,
      @NonNull View rightLine10, @NonNull View rightLine2, @NonNull View rightLine3,
      @NonNull View rightLine4, @NonNull View rightLine5, @NonNull View rightLine6,
      @NonNull View rightLine7, @NonNull View rightLine8, @NonNull View rightLine9,
      @NonNull RecyclerView rvOtherLeft, @NonNull RecyclerView rvOtherRight,
      @NonNull RelativeLayout stickyOtherLeftHeader,
      @NonNull RelativeLayout stickyOtherRightHeaderRight, @NonNull View topLine,
      @NonNull View topLineRight, @NonNull TextView tvElectricityFee,
      @NonNull TextView tvInOutFee, @NonNull TextView tvInstallFee,
      @NonNull TextView tvMachineModel, @NonNull TextView tvMachineNum,
      @NonNull TextView tvMachineType, @NonNull TextView tvOtherFee,
      @NonNull TextView tvOtherTaxFineTotal, @NonNull TextView tvRoomFee,
      @NonNull TextView tvSettleRecycle, @NonNull TextView tvSpecialWorkingFee) {
    this.rootView = rootView;
    this.rvOtherDetails = rootView.findViewById(R.id.rv_other_details);
    this.rvOtherSummary = rootView.findViewById(R.id.rv_other_summary);
    this.otherDetailsHeader = rootView.findViewById(R.id.other_details_header);
    this.otherSummaryHeader = rootView.findViewById(R.id.other_summary_header);
    this.bottomLeftLineRight = bottomLeftLineRight;
    this.bottomRightLineRight = bottomRightLineRight;
    this.otherRightLine1 = otherRightLine1;
    this.rightLine = rightLine;
    this.rightLine1 = rightLine1;
    this.rightLine10 = rightLine10;
    this.rightLine2 = rightLine2;
    this.rightLine3 = rightLine3;
    this.rightLine4 = rightLine4;
    this.rightLine5 = rightLine5;
    this.rightLine6 = rightLine6;
    this.rightLine7 = rightLine7;
    this.rightLine8 = rightLine8;
    this.rightLine9 = rightLine9;
    this.rvOtherLeft = rvOtherLeft;
    this.rvOtherRight = rvOtherRight;
    this.stickyOtherLeftHeader = stickyOtherLeftHeader;
    this.stickyOtherRightHeaderRight = stickyOtherRightHeaderRight;
    this.topLine = topLine;
    this.topLineRight = topLineRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeeTableBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order of name, which puts right_line_10 before right_line_2.
      // With both missing, the message names right_line_10.
      id = R.id.activity_header_scroll;
      // Cast to SyncHorizontalScrollView, so the layout must use that class, or a subclass of it,
      // under activity_header_scroll.
      SyncHorizontalScrollView activityHeaderScroll =
          (SyncHorizontalScrollView) rootView.findViewById(id);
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

      id = R.id.other_right_line_1;
      View otherRightLine1 = rootView.findViewById(id);
      if (otherRightLine1 == null) {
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

      id = R.id.right_line_10;
      View rightLine10 = rootView.findViewById(id);
      if (rightLine10 == null) {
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

      id = R.id.rv_other_left;
      RecyclerView rvOtherLeft = (RecyclerView) rootView.findViewById(id);
      if (rvOtherLeft == null) {
        break missingId;
      }

      id = R.id.rv_other_right;
      RecyclerView rvOtherRight = (RecyclerView) rootView.findViewById(id);
      if (rvOtherRight == null) {
        break missingId;
      }

      id = R.id.sticky_other_left_header;
      RelativeLayout stickyOtherLeftHeader = (RelativeLayout) rootView.findViewById(id);
      if (stickyOtherLeftHeader == null) {
        break missingId;
      }

      id = R.id.sticky_other_right_header_right;
      RelativeLayout stickyOtherRightHeaderRight = (RelativeLayout) rootView.findViewById(id);
      if (stickyOtherRightHeaderRight == null) {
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

      // The eleven TextViews from here on are checked for presence and type the same way as the
      // views above, and each is cast to TextView.
      id = R.id.tv_electricity_fee;
      TextView tvElectricityFee = (TextView) rootView.findViewById(id);
      if (tvElectricityFee == null) {
        break missingId;
      }

      id = R.id.tv_in_out_fee;
      TextView tvInOutFee = (TextView) rootView.findViewById(id);
      if (tvInOutFee == null) {
        break missingId;
      }

      id = R.id.tv_install_fee;
      TextView tvInstallFee = (TextView) rootView.findViewById(id);
      if (tvInstallFee == null) {
        break missingId;
      }

      id = R.id.tv_machine_model;
      TextView tvMachineModel = (TextView) rootView.findViewById(id);
      if (tvMachineModel == null) {
        break missingId;
      }

      id = R.id.tv_machine_num;
      TextView tvMachineNum = (TextView) rootView.findViewById(id);
      if (tvMachineNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_type;
      TextView tvMachineType = (TextView) rootView.findViewById(id);
      if (tvMachineType == null) {
        break missingId;
      }

      id = R.id.tv_other_fee;
      TextView tvOtherFee = (TextView) rootView.findViewById(id);
      if (tvOtherFee == null) {
        break missingId;
      }

      id = R.id.tv_other_tax_fine_total;
      TextView tvOtherTaxFineTotal = (TextView) rootView.findViewById(id);
      if (tvOtherTaxFineTotal == null) {
        break missingId;
      }

      id = R.id.tv_room_fee;
      TextView tvRoomFee = (TextView) rootView.findViewById(id);
      if (tvRoomFee == null) {
        break missingId;
      }

      id = R.id.tv_settle_recycle;
      TextView tvSettleRecycle = (TextView) rootView.findViewById(id);
      if (tvSettleRecycle == null) {
        break missingId;
      }

      id = R.id.tv_special_working_fee;
      TextView tvSpecialWorkingFee = (TextView) rootView.findViewById(id);
      if (tvSpecialWorkingFee == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeed. The root cast to LinearLayout is the
      // final step and throws ClassCastException for a root of another class.
      return new FeeTableBinding((LinearLayout) rootView, activityHeaderScroll, bottomLeftLineRight,
          bottomRightLineRight, otherRightLine1, rightLine, rightLine1, rightLine10, rightLine2,
          rightLine3, rightLine4, rightLine5, rightLine6, rightLine7, rightLine8, rightLine9,
          rvOtherLeft, rvOtherRight, stickyOtherLeftHeader, stickyOtherRightHeaderRight, topLine,
          topLineRight, tvElectricityFee, tvInOutFee, tvInstallFee, tvMachineModel, tvMachineNum,
          tvMachineType, tvOtherFee, tvOtherTaxFineTotal, tvRoomFee, tvSettleRecycle,
          tvSpecialWorkingFee);
    }
    // id holds the lookup that returned null. getResourceName turns, for example, R.id.tv_room_fee
    // into its package:id/tv_room_fee name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException thrown by bind, and no partly filled binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
