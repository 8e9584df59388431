/*
 * Exposes the views of fragment_machine, a LinearLayout-rooted layout with a horizontal scroll
 * view, a ledger RecyclerView, an empty-state text and several plain View line markers. inflate
 * builds the tree and passes it to bind. bind resolves nineteen ids in a fixed order and stops at
 * the first absent one with a NullPointerException naming it. The ConstraintLayout under
 * cons_header and its six AppCompatTextView row labels are required but not kept. The line views,
 * scroll view, list and empty text are kept as fields.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MachineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, and callers get
   * only View methods without a cast.
   */
  @NonNull
  public final View bottomLineH;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Each rowLineNH field is bound from row_N_line_h with the same N, so the field numbers follow
   * the layout ids.
   */
  @NonNull
  public final View rowLine0H;

  @NonNull
  public final View rowLine1H;

  @NonNull
  public final View rowLine2H;

  @NonNull
  public final View rowLine4H;

  @NonNull
  public final View rowLine5H;

  @NonNull
  public final View rowLine6H;

  @NonNull
  public final View rowLine7H;

  @NonNull
  public final RecyclerView rvMachineLedger;

  @NonNull
  public final View topLineH;

  @NonNull
  public final TextView tvEmpty;

  /**
   * consHeader and the six tvRow labels are passed in only so bind can require them; the
   * constructor keeps none of them.
   */
  private MachineFragmentBinding(@NonNull LinearLayout rootView, @NonNull View bottomLineH,
      @NonNull ConstraintLayout consHeader, @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull View rowLine0H, @NonNull View rowLine1H, @NonNull View rowLine2H,
      @NonNull View rowLine4H, @NonNull View rowLine5H, @NonNull View rowLine6H,
      @NonNull View rowLine7H, @NonNull RecyclerView rvMachineLedger, @NonNull View topLineH,
      @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvRow1h,
      @NonNull AppCompatTextView tvRow2h, @NonNull AppCompatTextView tvRow4h,
      @NonNull AppCompatTextView tvRow5h, @NonNull AppCompatTextView tvRow6h,
      @NonNull AppCompatTextView tvRow7h) {
    this.rootView = rootView;
    this.bottomLineH = bottomLineH;
    this.horizontalScrollView = horizontalScrollView;
    this.rowLine0H = rowLine0H;
    this.rowLine1H = rowLine1H;
    this.rowLine2H = rowLine2H;
    this.rowLine4H = rowLine4H;
    this.rowLine5H = rowLine5H;
    this.rowLine6H = rowLine6H;
    this.rowLine7H = rowLine7H;
    this.rvMachineLedger = rvMachineLedger;
    this.topLineH = topLineH;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument form exists. The root is inflated unattached and added afterwards,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_line_h;
      View bottomLineH = rootView.findViewById(id);
      if (bottomLineH == null) {
        break missingId;
      }

      id = R.id.cons_header;
      ConstraintLayout consHeader = rootView.findViewById(id);
      if (consHeader == null) {
        break missingId;
      }

      id = R.id.horizontal_scroll_view;
      HorizontalScrollView horizontalScrollView = rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // The row line lookups run in ascending order, so when several are missing the
      // lowest-numbered one is the one reported.
      id = R.id.row_0_line_h;
      View rowLine0H = rootView.findViewById(id);
      if (rowLine0H == null) {
        break missingId;
      }

      id = R.id.row_1_line_h;
      View rowLine1H = rootView.findViewById(id);
      if (rowLine1H == null) {
        break missingId;
      }

      id = R.id.row_2_line_h;
      View rowLine2H = rootView.findViewById(id);
      if (rowLine2H == null) {
        break missingId;
      }

      id = R.id.row_4_line_h;
      View rowLine4H = rootView.findViewById(id);
      if (rowLine4H == null) {
        break missingId;
      }

      id = R.id.row_5_line_h;
      View rowLine5H = rootView.findViewById(id);
      if (rowLine5H == null) {
        break missingId;
      }

      id = R.id.row_6_line_h;
      View rowLine6H = rootView.findViewById(id);
      if (rowLine6H == null) {
        break missingId;
      }

      id = R.id.row_7_line_h;
      View rowLine7H = rootView.findViewById(id);
      if (rowLine7H == null) {
        break missingId;
      }

      id = R.id.rv_machine_ledger;
      RecyclerView rvMachineLedger = rootView.findViewById(id);
      if (rvMachineLedger == null) {
        break missingId;
      }

      id = R.id.top_line_h;
      View topLineH = rootView.findViewById(id);
      if (topLineH == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_row_1_h;
      // The row labels are assigned as AppCompatTextView. A view found under these ids that is of
      // another class throws ClassCastException rather than producing the missing-view message.
      AppCompatTextView tvRow1h = rootView.findViewById(id);
      if (tvRow1h == null) {
        break missingId;
      }

      id = R.id.tv_row_2_h;
      AppCompatTextView tvRow2h = rootView.findViewById(id);
      if (tvRow2h == null) {
        break missingId;
      }

      id = R.id.tv_row_4_h;
      AppCompatTextView tvRow4h = rootView.findViewById(id);
      if (tvRow4h == null) {
        break missingId;
      }

      id = R.id.tv_row_5_h;
      AppCompatTextView tvRow5h = rootView.findViewById(id);
      if (tvRow5h == null) {
        break missingId;
      }

      id = R.id.tv_row_6_h;
      AppCompatTextView tvRow6h = rootView.findViewById(id);
      if (tvRow6h == null) {
        break missingId;
      }

      id = R.id.tv_row_7_h;
      AppCompatTextView tvRow7h = rootView.findViewById(id);
      if (tvRow7h == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a LinearLayout fails here after all nineteen lookups
      // have succeeded.
      return new MachineFragmentBinding((LinearLayout) rootView, bottomLineH, consHeader,
          horizontalScrollView, rowLine0H, rowLine1H, rowLine2H, rowLine4H, rowLine5H, rowLine6H,
          rowLine7H, rvMachineLedger, topLineH, tvEmpty, tvRow1h, tvRow2h, tvRow4h, tvRow5h, tvRow6h,
          tvRow7h);
    }
    // If tv_empty is missing, the twelve earlier lookups pass, id holds tv_empty when the break
    // jumps here, and the message names it. The six row labels after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
