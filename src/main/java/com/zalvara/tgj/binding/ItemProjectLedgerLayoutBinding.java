/*
 * Binds the item_project_ledger_layout row. Its root is a LinearLayout that holds header and body
 * ConstraintLayouts, eight numbered pairs of line views and seven numbered pairs of text views.
 * inflate expands the layout, attaches it when asked and calls bind. bind runs thirty-five lookups
 * in a fixed alphabetical order and throws an exception naming the first ID it cannot resolve. The
 * binding is built only when every lookup succeeds, so all of its final fields are non-null for as
 * long as it exists.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemProjectLedgerLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot; bind casts the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Read from bottom_line, the first ID that bind looks up.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ConstraintLayout consBody;

  @NonNull
  public final ConstraintLayout consHeader;

  /**
   * row0Line through row7Line, each with a matching row0LineH through row7LineH, form eight pairs
   * indexed 0 to 7, read from row_N_line and row_N_line_h.
   */
  @NonNull
  public final View row0Line;

  @NonNull
  public final View row0LineH;

  @NonNull
  public final View row1Line;

  @NonNull
  public final View row1LineH;

  @NonNull
  public final View row2Line;

  @NonNull
  public final View row2LineH;

  @NonNull
  public final View row3Line;

  @NonNull
  public final View row3LineH;

  @NonNull
  public final View row4Line;

  @NonNull
  public final View row4LineH;

  @NonNull
  public final View row5Line;

  @NonNull
  public final View row5LineH;

  @NonNull
  public final View row6Line;

  @NonNull
  public final View row6LineH;

  @NonNull
  public final View row7Line;

  @NonNull
  public final View row7LineH;

  /**
   * topLine and topLineH come from top_line and top_line_h, which are looked up after the last row
   * pair.
   */
  @NonNull
  public final View topLine;

  @NonNull
  public final View topLineH;

  /**
   * Text rows are numbered 1 to 7 while the line pairs start at 0, so there are eight line pairs
   * for seven text rows.
   */
  @NonNull
  public final AppCompatTextView tvRow1;

  @NonNull
  public final AppCompatTextView tvRow2;

  @NonNull
  public final AppCompatTextView tvRow3;

  @NonNull
  public final AppCompatTextView tvRow4;

  @NonNull
  public final AppCompatTextView tvRow5;

  @NonNull
  public final AppCompatTextView tvRow6;

  @NonNull
  public final AppCompatTextView tvRow7;

  @NonNull
  public final AppCompatTextView tvRow1H;

  @NonNull
  public final AppCompatTextView tvRow2H;

  @NonNull
  public final AppCompatTextView tvRow3H;

  @NonNull
  public final AppCompatTextView tvRow4H;

  @NonNull
  public final AppCompatTextView tvRow5H;

  @NonNull
  public final AppCompatTextView tvRow6H;

  @NonNull
  public final AppCompatTextView tvRow7H;

  /**
   * Private, so the only way to get an instance is through bind; with thirty-six arguments, many
   * typed View or AppCompatTextView, the order here must match bind's call exactly, because a
   * swapped pair compiles and binds the wrong view.
   */
  private ItemProjectLedgerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View bottomLine, @NonNull ConstraintLayout consBody,
      @NonNull ConstraintLayout consHeader, @NonNull View row0Line, @NonNull View row0LineH,
      @NonNull View row1Line, @NonNull View row1LineH, @NonNull View row2Line,
      @NonNull View row2LineH, @NonNull View row3Line, @NonNull View row3LineH,
      @NonNull View row4Line, @NonNull View row4LineH, @NonNull View row5Line,
      @NonNull View row5LineH, @NonNull View row6Line, @NonNull View row6LineH,
      @NonNull View row7Line, @NonNull View row7LineH, @NonNull View topLine,
      @NonNull View topLineH, @NonNull AppCompatTextView tvRow1, @NonNull AppCompatTextView tvRow1H,
      @NonNull AppCompatTextView tvRow2, @NonNull AppCompatTextView tvRow2H,
      @NonNull AppCompatTextView tvRow3, @NonNull AppCompatTextView tvRow3H,
      @NonNull AppCompatTextView tvRow4, @NonNull AppCompatTextView tvRow4H,
      @NonNull AppCompatTextView tvRow5, @NonNull AppCompatTextView tvRow5H,
      @NonNull AppCompatTextView tvRow6, @NonNull AppCompatTextView tvRow6H,
      @NonNull AppCompatTextView tvRow7, @NonNull AppCompatTextView tvRow7H) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.consBody = consBody;
    this.consHeader = consHeader;
    this.row0Line = row0Line;
    this.row0LineH = row0LineH;
    this.row1Line = row1Line;
    this.row1LineH = row1LineH;
    this.row2Line = row2Line;
    this.row2LineH = row2LineH;
    this.row3Line = row3Line;
    this.row3LineH = row3LineH;
    this.row4Line = row4Line;
    this.row4LineH = row4LineH;
    this.row5Line = row5Line;
    this.row5LineH = row5LineH;
    this.row6Line = row6Line;
    this.row6LineH = row6LineH;
    this.row7Line = row7Line;
    this.row7LineH = row7LineH;
    this.topLine = topLine;
    this.topLineH = topLineH;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
    this.tvRow3 = tvRow3;
    this.tvRow4 = tvRow4;
    this.tvRow5 = tvRow5;
    this.tvRow6 = tvRow6;
    this.tvRow7 = tvRow7;
    this.tvRow1H = tvRow1H;
    this.tvRow2H = tvRow2H;
    this.tvRow3H = tvRow3H;
    this.tvRow4H = tvRow4H;
    this.tvRow5H = tvRow5H;
    this.tvRow6H = tvRow6H;
    this.tvRow7H = tvRow7H;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, so the row view and the binding share one
    // view tree.
    return rootView;
  }

  @NonNull
  public static ItemProjectLedgerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, the LinearLayout that
    // bind expects; the parent, if any, only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_project_ledger_layout, parent, false);
    // Attaching by hand needs a non-null parent; true with null throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectLedgerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // Lookups follow the alphabetical order of the ID names, so when several views are missing the
    // message names the one that sorts first.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cons_body;
      ConstraintLayout consBody = rootView.findViewById(id);
      if (consBody == null) {
        break missingId;
      }

      // cons_header is checked after cons_body, so a layout missing both reports cons_body.
      id = R.id.cons_header;
      ConstraintLayout consHeader = rootView.findViewById(id);
      if (consHeader == null) {
        break missingId;
      }

      // Each row index is checked as line and then line_h before moving to the next index, from 0
      // up to 7.
      id = R.id.row_0_line;
      View row0Line = rootView.findViewById(id);
      if (row0Line == null) {
        break missingId;
      }

      id = R.id.row_0_line_h;
      View row0LineH = rootView.findViewById(id);
      if (row0LineH == null) {
        break missingId;
      }

      id = R.id.row_1_line;
      View row1Line = rootView.findViewById(id);
      if (row1Line == null) {
        break missingId;
      }

      id = R.id.row_1_line_h;
      View row1LineH = rootView.findViewById(id);
      if (row1LineH == null) {
        break missingId;
      }

      id = R.id.row_2_line;
      View row2Line = rootView.findViewById(id);
      if (row2Line == null) {
        break missingId;
      }

      id = R.id.row_2_line_h;
      View row2LineH = rootView.findViewById(id);
      if (row2LineH == null) {
        break missingId;
      }

      id = R.id.row_3_line;
      View row3Line = rootView.findViewById(id);
      if (row3Line == null) {
        break missingId;
      }

      id = R.id.row_3_line_h;
      View row3LineH = rootView.findViewById(id);
      if (row3LineH == null) {
        break missingId;
      }

      id = R.id.row_4_line;
      View row4Line = rootView.findViewById(id);
      if (row4Line == null) {
        break missingId;
      }

      id = R.id.row_4_line_h;
      View row4LineH = rootView.findViewById(id);
      if (row4LineH == null) {
        break missingId;
      }

      id = R.id.row_5_line;
      View row5Line = rootView.findViewById(id);
      if (row5Line == null) {
        break missingId;
      }

      id = R.id.row_5_line_h;
      View row5LineH = rootView.findViewById(id);
      if (row5LineH == null) {
        break missingId;
      }

      id = R.id.row_6_line;
      View row6Line = rootView.findViewById(id);
      if (row6Line == null) {
        break missingId;
      }

      id = R.id.row_6_line_h;
      View row6LineH = rootView.findViewById(id);
      if (row6LineH == null) {
        break missingId;
      }

      id = R.id.row_7_line;
      View row7Line = rootView.findViewById(id);
      if (row7Line == null) {
        break missingId;
      }

      id = R.id.row_7_line_h;
      View row7LineH = rootView.findViewById(id);
      if (row7LineH == null) {
        break missingId;
      }

      // top_line sorts after row_7_line_h, so the top lines are checked only after all sixteen row
      // lines exist.
      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.top_line_h;
      View topLineH = rootView.findViewById(id);
      if (topLineH == null) {
        break missingId;
      }

      // Text views alternate between tv_row_N and tv_row_N_h for N from 1 to 7, fourteen lookups
      // in all.
      id = R.id.tv_row_1;
      AppCompatTextView tvRow1 = rootView.findViewById(id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row_1_h;
      AppCompatTextView tvRow1H = rootView.findViewById(id);
      if (tvRow1H == null) {
        break missingId;
      }

      id = R.id.tv_row_2;
      AppCompatTextView tvRow2 = rootView.findViewById(id);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tv_row_2_h;
      AppCompatTextView tvRow2H = rootView.findViewById(id);
      if (tvRow2H == null) {
        break missingId;
      }

      id = R.id.tv_row_3;
      AppCompatTextView tvRow3 = rootView.findViewById(id);
      if (tvRow3 == null) {
        break missingId;
      }

      id = R.id.tv_row_3_h;
      AppCompatTextView tvRow3H = rootView.findViewById(id);
      if (tvRow3H == null) {
        break missingId;
      }

      id = R.id.tv_row_4;
      AppCompatTextView tvRow4 = rootView.findViewById(id);
      if (tvRow4 == null) {
        break missingId;
      }

      id = R.id.tv_row_4_h;
      AppCompatTextView tvRow4H = rootView.findViewById(id);
      if (tvRow4H == null) {
        break missingId;
      }

      id = R.id.tv_row_5;
      AppCompatTextView tvRow5 = rootView.findViewById(id);
      if (tvRow5 == null) {
        break missingId;
      }

      id = R.id.tv_row_5_h;
      AppCompatTextView tvRow5H = rootView.findViewById(id);
      if (tvRow5H == null) {
        break missingId;
      }

      id = R.id.tv_row_6;
      AppCompatTextView tvRow6 = rootView.findViewById(id);
      if (tvRow6 == null) {
        break missingId;
      }

      id = R.id.tv_row_6_h;
      AppCompatTextView tvRow6H = rootView.findViewById(id);
      if (tvRow6H == null) {
        break missingId;
      }

      id = R.id.tv_row_7;
      AppCompatTextView tvRow7 = rootView.findViewById(id);
      if (tvRow7 == null) {
        break missingId;
      }

      // Last of the thirty-five lookups; reaching the return below means every required view was
      // found.
      id = R.id.tv_row_7_h;
      AppCompatTextView tvRow7H = rootView.findViewById(id);
      if (tvRow7H == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass, so a wrong root type throws
      // ClassCastException here rather than the missing-view exception.
      return new ItemProjectLedgerLayoutBinding((LinearLayout) rootView, bottomLine, consBody,
          consHeader, row0Line, row0LineH, row1Line, row1LineH, row2Line, row2LineH, row3Line,
          row3LineH, row4Line, row4LineH, row5Line, row5LineH, row6Line, row6LineH, row7Line,
          row7LineH, topLine, topLineH, tvRow1, tvRow1H, tvRow2, tvRow2H, tvRow3, tvRow3H, tvRow4,
          tvRow4H, tvRow5, tvRow5H, tvRow6, tvRow6H, tvRow7, tvRow7H);
    }
    // Example: if row_3_line_h is absent, every lookup through row_3_line has passed, id equals
    // R.id.row_3_line_h, and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
