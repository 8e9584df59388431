/*
 * Wraps the view tree of item_project_correlation_contract_layout, exposing six text rows and the
 * divider views around them. inflate creates the tree and passes its root to bind. bind finds each
 * divider and text view by ID, stopping at the first one absent, and then builds a holder through
 * the private constructor. Every looked-up view is stored in a public final field, and getRoot
 * returns the LinearLayout root.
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

/**
 * @noinspection ALL
 */
public final class ContractItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

  /**
   * Divider indices run from 0 to 6, one more than the text rows tvRow1 to tvRow6, so row0Line has
   * no text row of the same number.
   */
  @NonNull
  public final View row0Line;

  @NonNull
  public final View row1Line;

  @NonNull
  public final View row2Line;

  @NonNull
  public final View row3Line;

  @NonNull
  public final View row4Line;

  @NonNull
  public final View row5Line;

  @NonNull
  public final View row6Line;

  @NonNull
  public final View topLine;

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

  /**
   * Receives views in the same order bind looks them up, all already checked non-null; the
   * constructor itself does no checking.
   */
  private ContractItemBinding(@NonNull LinearLayout rootView, @NonNull View bottomLine,
      @NonNull View row0Line, @NonNull View row1Line, @NonNull View row2Line,
      @NonNull View row3Line, @NonNull View row4Line, @NonNull View row5Line,
      @NonNull View row6Line, @NonNull View topLine, @NonNull AppCompatTextView tvRow1,
      @NonNull AppCompatTextView tvRow2, @NonNull AppCompatTextView tvRow3,
      @NonNull AppCompatTextView tvRow4, @NonNull AppCompatTextView tvRow5,
      @NonNull AppCompatTextView tvRow6) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.row0Line = row0Line;
    this.row1Line = row1Line;
    this.row2Line = row2Line;
    this.row3Line = row3Line;
    this.row4Line = row4Line;
    this.row5Line = row5Line;
    this.row6Line = row6Line;
    this.topLine = topLine;
    this.tvRow1 = tvRow1;
    this.tvRow2 = tvRow2;
    this.tvRow3 = tvRow3;
    this.tvRow4 = tvRow4;
    this.tvRow5 = tvRow5;
    this.tvRow6 = tvRow6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind gets the item layout
    // itself while parent only lends layout parameters.
    View root = inflater.inflate(R.layout.item_project_correlation_contract_layout, parent, false);
    // Needs a non-null parent when true, since the view is added with parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractItemBinding bind(@NonNull View rootView) {
    // Tracks which ID is being looked up so the error path after the block can name it.
    int id;
    // Lookups run in a fixed order, dividers first and text rows last, and the first null leaves
    // the block. For example, if both top_line and tv_row_3 were absent, only top_line would be
    // reported.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(R.id.bottom_line);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.row_0_line;
      View row0Line = rootView.findViewById(R.id.row_0_line);
      if (row0Line == null) {
        break missingId;
      }

      id = R.id.row_1_line;
      View row1Line = rootView.findViewById(R.id.row_1_line);
      if (row1Line == null) {
        break missingId;
      }

      id = R.id.row_2_line;
      View row2Line = rootView.findViewById(R.id.row_2_line);
      if (row2Line == null) {
        break missingId;
      }

      id = R.id.row_3_line;
      View row3Line = rootView.findViewById(R.id.row_3_line);
      if (row3Line == null) {
        break missingId;
      }

      id = R.id.row_4_line;
      View row4Line = rootView.findViewById(R.id.row_4_line);
      if (row4Line == null) {
        break missingId;
      }

      id = R.id.row_5_line;
      View row5Line = rootView.findViewById(R.id.row_5_line);
      if (row5Line == null) {
        break missingId;
      }

      id = R.id.row_6_line;
      View row6Line = rootView.findViewById(R.id.row_6_line);
      if (row6Line == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(R.id.top_line);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_row_1;
      AppCompatTextView tvRow1 = rootView.findViewById(R.id.tv_row_1);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row_2;
      AppCompatTextView tvRow2 = rootView.findViewById(R.id.tv_row_2);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tv_row_3;
      AppCompatTextView tvRow3 = rootView.findViewById(R.id.tv_row_3);
      if (tvRow3 == null) {
        break missingId;
      }

      id = R.id.tv_row_4;
      AppCompatTextView tvRow4 = rootView.findViewById(R.id.tv_row_4);
      if (tvRow4 == null) {
        break missingId;
      }

      id = R.id.tv_row_5;
      AppCompatTextView tvRow5 = rootView.findViewById(R.id.tv_row_5);
      if (tvRow5 == null) {
        break missingId;
      }

      id = R.id.tv_row_6;
      AppCompatTextView tvRow6 = rootView.findViewById(R.id.tv_row_6);
      if (tvRow6 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the cast means bind accepts only a
      // LinearLayout root.
      return new ContractItemBinding((LinearLayout) rootView, bottomLine, row0Line, row1Line,
          row2Line, row3Line, row4Line, row5Line, row6Line, topLine, tvRow1, tvRow2, tvRow3, tvRow4,
          tvRow5, tvRow6);
    }
    // Resolves the numeric ID to its resource name so the exception text names the layout child,
    // such as one ending in id/tv_row_6.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a binding object exists only with every field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
