/*
 * Binds the contract-correlation screen layout to typed view references. inflate builds
 * R.layout.activity_contract_correlation and hands the root to bind. bind finds each required
 * child, builds a nested AppBarToolbarBinding for the app bar view, and passes everything to the
 * private constructor. The public fields expose the top and bottom lines, row0Line to row6Line,
 * and the RecyclerView. bind also requires cons_header and tv_row_1 to tv_row_6 to exist. Nothing
 * is shared between instances; each binding stays tied to the root it was built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ContractCorrelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bottomLine;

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

  /**
   * Holds the view with id rv_contract_correlation; the field name differs from the id, so search
   * by the id when tracing it in the layout.
   */
  @NonNull
  public final RecyclerView contractRecycler;

  @NonNull
  public final View topLine;

  /**
   * The argument order in bind's return must match this list exactly. The many View and
   * AppCompatTextView parameters would silently accept a swapped pair, for example row2Line and
   * row3Line.
   */
  private ContractCorrelationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarToolbarBinding appbar, @NonNull View bottomLine,
      @NonNull ConstraintLayout consHeader, @NonNull LinearLayout main, @NonNull View row0Line,
      @NonNull View row1Line, @NonNull View row2Line, @NonNull View row3Line,
      @NonNull View row4Line, @NonNull View row5Line, @NonNull View row6Line,
      @NonNull RecyclerView rvContractCorrelation, @NonNull View topLine,
      @NonNull AppCompatTextView tvRow1, @NonNull AppCompatTextView tvRow2,
      @NonNull AppCompatTextView tvRow3, @NonNull AppCompatTextView tvRow4,
      @NonNull AppCompatTextView tvRow5, @NonNull AppCompatTextView tvRow6) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.row0Line = row0Line;
    this.row1Line = row1Line;
    this.row2Line = row2Line;
    this.row3Line = row3Line;
    this.row4Line = row4Line;
    this.row5Line = row5Line;
    this.row6Line = row6Line;
    this.contractRecycler = rvContractCorrelation;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContractCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to derive layout params from, and the root
    // is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractCorrelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflated root, not the parent, is returned; attaching is done by hand,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_contract_correlation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractCorrelationBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw. Because id is set just before each lookup, it names
    // the first missing view in this order: appbar_layout, bottom_line, cons_header, then the
    // rows.
    missingId: {
      id = R.id.appbar_layout;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Built right after its null check. Any exception from this nested bind propagates out
      // unchanged rather than through the missing-id throw below.
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cons_header;
      ConstraintLayout consHeader = (ConstraintLayout) rootView.findViewById(id);
      if (consHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs before the row lookups, so a wrong root
      // type fails with ClassCastException even when every child exists.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.row_3_line;
      View row3Line = rootView.findViewById(id);
      if (row3Line == null) {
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

      id = R.id.rv_contract_correlation;
      RecyclerView rvContractCorrelation = (RecyclerView) rootView.findViewById(id);
      if (rvContractCorrelation == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_row_1;
      AppCompatTextView tvRow1 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow1 == null) {
        break missingId;
      }

      id = R.id.tv_row_2;
      AppCompatTextView tvRow2 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow2 == null) {
        break missingId;
      }

      id = R.id.tv_row_3;
      AppCompatTextView tvRow3 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow3 == null) {
        break missingId;
      }

      id = R.id.tv_row_4;
      AppCompatTextView tvRow4 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow4 == null) {
        break missingId;
      }

      id = R.id.tv_row_5;
      AppCompatTextView tvRow5 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow5 == null) {
        break missingId;
      }

      id = R.id.tv_row_6;
      AppCompatTextView tvRow6 = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow6 == null) {
        break missingId;
      }

      return new ContractCorrelationBinding((LinearLayout) rootView, binding_appbar, bottomLine,
          consHeader, main, row0Line, row1Line, row2Line, row3Line, row4Line, row5Line, row6Line,
          rvContractCorrelation, topLine, tvRow1, tvRow2, tvRow3, tvRow4, tvRow5, tvRow6
          );
    }
    // Resolves the numeric id to its package:id/entry name, so a missing row_4_line is reported by
    // that name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
