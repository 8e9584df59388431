/*
 * Wraps the view tree of the fragment_project_ledger layout so callers reach each required child
 * through a typed final field instead of repeated lookups. A caller either uses inflate, which
 * builds the tree from the layout and then delegates to bind, or calls bind directly on a tree it
 * already has. bind looks up every required id in a fixed order and calls the private constructor
 * only when all of them are present. The first absent id stops the lookups and raises an exception
 * naming that resource. Once built, the object holds no other state, and getRoot returns the same
 * root view on every call.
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

public final class FragmentProjectLedgerBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to LinearLayout, so a layout whose top
   * element has another type fails during binding rather than later.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consHeader;

  @NonNull
  public final HorizontalScrollView horizontalBody;

  /**
   * The row 0 to row 7 line views are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View row0LineH;

  @NonNull
  public final View row1LineH;

  @NonNull
  public final View row2LineH;

  @NonNull
  public final View row3LineH;

  @NonNull
  public final View row4LineH;

  @NonNull
  public final View row5LineH;

  @NonNull
  public final View row6LineH;

  @NonNull
  public final View row7LineH;

  @NonNull
  public final RecyclerView rvProjectLedger;

  @NonNull
  public final View topLineH;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this constructor, after checking every argument for null, so each stored field
   * refers to a view inside the tree rooted at rootView.
   */
  private FragmentProjectLedgerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consHeader, @NonNull HorizontalScrollView horizontalBody,
      @NonNull View row0LineH, @NonNull View row1LineH, @NonNull View row2LineH,
      @NonNull View row3LineH, @NonNull View row4LineH, @NonNull View row5LineH,
      @NonNull View row6LineH, @NonNull View row7LineH, @NonNull RecyclerView rvProjectLedger,
      @NonNull View topLineH, @NonNull TextView tvEmpty, @NonNull AppCompatTextView tvRow1H,
      @NonNull AppCompatTextView tvRow2H, @NonNull AppCompatTextView tvRow3H,
      @NonNull AppCompatTextView tvRow4H, @NonNull AppCompatTextView tvRow5H,
      @NonNull AppCompatTextView tvRow6H, @NonNull AppCompatTextView tvRow7H) {
    this.rootView = rootView;
    this.consHeader = consHeader;
    this.horizontalBody = horizontalBody;
    this.row0LineH = row0LineH;
    this.row1LineH = row1LineH;
    this.row2LineH = row2LineH;
    this.row3LineH = row3LineH;
    this.row4LineH = row4LineH;
    this.row5LineH = row5LineH;
    this.row6LineH = row6LineH;
    this.row7LineH = row7LineH;
    this.rvProjectLedger = rvProjectLedger;
    this.topLineH = topLineH;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so callers can use LinearLayout methods
   * without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentProjectLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but attachToRoot false lets LayoutInflater create layout
    // params from parent while leaving the view detached. bind therefore always receives the
    // inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.fragment_project_ledger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: the first required id not found under rootView ends the search, and later ids are
   * never looked up. For example, if row_3_line_h is absent, the block exits with id holding
   * row_3_line_h, and the exception names that resource.
   */
  @NonNull
  public static FragmentProjectLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed check jump straight to the error path below, skipping the
    // constructor call.
    missingId: {
      // id is set before each lookup, so after a break it still identifies the view that was not
      // found.
      id = R.id.cons_header;
      ConstraintLayout consHeader = rootView.findViewById(R.id.cons_header);
      if (consHeader == null) {
        break missingId;
      }

      id = R.id.horizontal_body;
      HorizontalScrollView horizontalBody = rootView.findViewById(R.id.horizontal_body);
      if (horizontalBody == null) {
        break missingId;
      }

      id = R.id.row_0_line_h;
      View row0LineH = rootView.findViewById(R.id.row_0_line_h);
      if (row0LineH == null) {
        break missingId;
      }

      id = R.id.row_1_line_h;
      View row1LineH = rootView.findViewById(R.id.row_1_line_h);
      if (row1LineH == null) {
        break missingId;
      }

      id = R.id.row_2_line_h;
      View row2LineH = rootView.findViewById(R.id.row_2_line_h);
      if (row2LineH == null) {
        break missingId;
      }

      id = R.id.row_3_line_h;
      View row3LineH = rootView.findViewById(R.id.row_3_line_h);
      if (row3LineH == null) {
        break missingId;
      }

      id = R.id.row_4_line_h;
      View row4LineH = rootView.findViewById(R.id.row_4_line_h);
      if (row4LineH == null) {
        break missingId;
      }

      id = R.id.row_5_line_h;
      View row5LineH = rootView.findViewById(R.id.row_5_line_h);
      if (row5LineH == null) {
        break missingId;
      }

      id = R.id.row_6_line_h;
      View row6LineH = rootView.findViewById(R.id.row_6_line_h);
      if (row6LineH == null) {
        break missingId;
      }

      id = R.id.row_7_line_h;
      View row7LineH = rootView.findViewById(R.id.row_7_line_h);
      if (row7LineH == null) {
        break missingId;
      }

      id = R.id.rv_project_ledger;
      RecyclerView rvProjectLedger = rootView.findViewById(R.id.rv_project_ledger);
      if (rvProjectLedger == null) {
        break missingId;
      }

      id = R.id.top_line_h;
      View topLineH = rootView.findViewById(R.id.top_line_h);
      if (topLineH == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_row_1_h;
      AppCompatTextView tvRow1H = rootView.findViewById(R.id.tv_row_1_h);
      if (tvRow1H == null) {
        break missingId;
      }

      id = R.id.tv_row_2_h;
      AppCompatTextView tvRow2H = rootView.findViewById(R.id.tv_row_2_h);
      if (tvRow2H == null) {
        break missingId;
      }

      id = R.id.tv_row_3_h;
      AppCompatTextView tvRow3H = rootView.findViewById(R.id.tv_row_3_h);
      if (tvRow3H == null) {
        break missingId;
      }

      id = R.id.tv_row_4_h;
      AppCompatTextView tvRow4H = rootView.findViewById(R.id.tv_row_4_h);
      if (tvRow4H == null) {
        break missingId;
      }

      id = R.id.tv_row_5_h;
      AppCompatTextView tvRow5H = rootView.findViewById(R.id.tv_row_5_h);
      if (tvRow5H == null) {
        break missingId;
      }

      id = R.id.tv_row_6_h;
      AppCompatTextView tvRow6H = rootView.findViewById(R.id.tv_row_6_h);
      if (tvRow6H == null) {
        break missingId;
      }

      id = R.id.tv_row_7_h;
      AppCompatTextView tvRow7H = rootView.findViewById(R.id.tv_row_7_h);
      if (tvRow7H == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentProjectLedgerBinding((LinearLayout) rootView, consHeader, horizontalBody,
          row0LineH, row1LineH, row2LineH, row3LineH, row4LineH, row5LineH, row6LineH, row7LineH,
          rvProjectLedger, topLineH, tvEmpty, tvRow1H, tvRow2H, tvRow3H, tvRow4H, tvRow5H, tvRow6H,
          tvRow7H);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so code that wants to catch a layout
    // mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
