/*
 * Gives typed, non-null access to the children of one ledger row layout whose root is a
 * LinearLayout holding divider views and AppCompatTextView rows. Callers either use inflate, which
 * builds R.layout.item_machine_ledger_layout and passes its root to bind, or call bind on a view
 * they already hold. bind looks up every required child by id in a fixed order and either returns
 * a fully populated instance or throws, so an instance never carries a null field. Nothing is kept
 * beyond these final references.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemMachineLedgerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View row0Line;

  @NonNull
  public final View row1Line;

  @NonNull
  public final View row2Line;

  @NonNull
  public final View row4Line;

  @NonNull
  public final View row5Line;

  @NonNull
  public final View row6Line;

  @NonNull
  public final View row7Line;

  @NonNull
  public final View topLine;

  @NonNull
  public final AppCompatTextView tvRow1;

  @NonNull
  public final AppCompatTextView tvRow2;

  @NonNull
  public final AppCompatTextView tvRow4;

  @NonNull
  public final AppCompatTextView tvRow5;

  @NonNull
  public final AppCompatTextView tvRow6;

  @NonNull
  public final AppCompatTextView tvRow7;

  /**
   * Private, so instances come only from bind after every argument has been checked for null; it
   * just copies the references.
   */
  private ItemMachineLedgerBinding(@NonNull LinearLayout rootView, @NonNull View row0Line,
      @NonNull View row1Line, @NonNull View row2Line, @NonNull View row4Line,
      @NonNull View row5Line, @NonNull View row6Line, @NonNull View row7Line,
      @NonNull View topLine, @NonNull AppCompatTextView tvRow1, @NonNull AppCompatTextView tvRow2,
      @NonNull AppCompatTextView tvRow4, @NonNull AppCompatTextView tvRow5,
      @NonNull AppCompatTextView tvRow6, @NonNull AppCompatTextView tvRow7) {
    this.rootView = rootView;
    this.row0Line = row0Line;
    this.row1Line = row1Line;
    this.row2Line = row2Line;
    this.row4Line = row4Line;
    this.row5Line = row5Line;
    this.row6Line = row6Line;
    this.row7Line = row7Line;
    this.topLine = topLine;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
    this.tvRow4 = tvRow4;
    this.tvRow5 = tvRow5;
    this.tvRow6 = tvRow6;
    this.tvRow7 = tvRow7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMachineLedgerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build the root's layout params; with
    // true, inflate would return parent instead of the layout root and bind would search the wrong
    // view.
    View root = inflater.inflate(R.layout.item_machine_ledger_layout, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView is called on null and
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMachineLedgerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Every step writes id before searching, so a break carries the id that failed: if row_0_line
    // and row_1_line are found but row_2_line is not, control skips the return with id equal to
    // R.id.row_2_line and no later id is tried.
    missingId: {
      id = R.id.row_0_line;
      View row0Line = rootView.findViewById(id);
      if (row0Line == null) {
        break missingId;
      }

      id = R.id.row_1_line;
      View row1Line = rootView.findViewById(id);
      if (row1Line == null) {
        break missingId;
      }

      id = R.id.row_2_line;
      View row2Line = rootView.findViewById(id);
      if (row2Line == null) {
        break missingId;
      }

      id = R.id.row_4_line;
      View row4Line = rootView.findViewById(id);
      if (row4Line == null) {
        break missingId;
      }

      id = R.id.row_5_line;
      View row5Line = rootView.findViewById(id);
      if (row5Line == null) {
        break missingId;
      }

      id = R.id.row_6_line;
      View row6Line = rootView.findViewById(id);
      if (row6Line == null) {
        break missingId;
      }

      id = R.id.row_7_line;
      View row7Line = rootView.findViewById(id);
      if (row7Line == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_row_1;
      AppCompatTextView tvRow1 = rootView.findViewById(id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row_2;
      AppCompatTextView tvRow2 = rootView.findViewById(id);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tv_row_4;
      AppCompatTextView tvRow4 = rootView.findViewById(id);
      if (tvRow4 == null) {
        break missingId;
      }

      id = R.id.tv_row_5;
      AppCompatTextView tvRow5 = rootView.findViewById(id);
      if (tvRow5 == null) {
        break missingId;
      }

      id = R.id.tv_row_6;
      AppCompatTextView tvRow6 = rootView.findViewById(id);
      if (tvRow6 == null) {
        break missingId;
      }

      id = R.id.tv_row_7;
      AppCompatTextView tvRow7 = rootView.findViewById(id);
      if (tvRow7 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the cast is applied last, so a root that
      // is not a LinearLayout throws ClassCastException only once every child was found.
      return new ItemMachineLedgerBinding((LinearLayout) rootView, row0Line, row1Line, row2Line,
          row4Line, row5Line, row6Line, row7Line, topLine, tvRow1, tvRow2, tvRow4, tvRow5, tvRow6,
          tvRow7);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the absent view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
