/*
 * Binds the machine-correlation screen layout to typed view references. inflate builds
 * R.layout.activity_machine_correlation and passes the root to bind. bind looks up each required
 * child, wraps the app bar view in its own AppBarToolbarBinding, and hands the views to the
 * private constructor. The public fields cover nine row lines (row0Line to row8Line), a top and
 * bottom line, and the RecyclerView. bind also requires cons_header and eight text views,
 * tv_row_1_h to tv_row_8_h. Instances share no state; each is tied to the one root it was bound
 * from.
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

public final class MachineCorrelationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds bottom_line_h. Fields here drop the _h suffix that every row-related id in this layout
   * carries, so bottomLine, topLine and rowNLine map to bottom_line_h, top_line_h and
   * row_N_line_h.
   */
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

  @NonNull
  public final View row7Line;

  @NonNull
  public final View row8Line;

  /**
   * Holds rv_machine_correlation; search the layout by that id, not by the field name.
   */
  @NonNull
  public final RecyclerView machineRecycler;

  @NonNull
  public final View topLine;

  /**
   * The parameter order must match the argument list in bind's return. With ten View parameters
   * and eight AppCompatTextView parameters, a swap compiles without error but points a field at
   * the wrong view.
   */
  private MachineCorrelationBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarToolbarBinding appbar, @NonNull View bottomLine,
      @NonNull ConstraintLayout consHeader, @NonNull LinearLayout main, @NonNull View row0Line,
      @NonNull View row1Line, @NonNull View row2Line, @NonNull View row3Line,
      @NonNull View row4Line, @NonNull View row5Line, @NonNull View row6Line,
      @NonNull View row7Line, @NonNull View row8Line, @NonNull RecyclerView rvMachineCorrelation,
      @NonNull View topLine, @NonNull AppCompatTextView tvRow1H,
      @NonNull AppCompatTextView tvRow2H, @NonNull AppCompatTextView tvRow3H,
      @NonNull AppCompatTextView tvRow4H, @NonNull AppCompatTextView tvRow5H,
      @NonNull AppCompatTextView tvRow6H, @NonNull AppCompatTextView tvRow7H,
      @NonNull AppCompatTextView tvRow8H) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.row0Line = row0Line;
    this.row1Line = row1Line;
    this.row2Line = row2Line;
    this.row3Line = row3Line;
    this.row4Line = row4Line;
    this.row5Line = row5Line;
    this.row6Line = row6Line;
    this.row7Line = row7Line;
    this.row8Line = row8Line;
    this.machineRecycler = rvMachineCorrelation;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MachineCorrelationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineCorrelationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout root rather than the
    // parent. Attaching happens below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_machine_correlation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MachineCorrelationBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this labeled block by break skips the return and reaches the throw. Since id is
    // reassigned before every lookup, it identifies the first missing view in lookup order.
    missingId: {
      id = R.id.appbar_layout;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      // Built as soon as the app bar view is found. An exception from this nested bind escapes
      // bind directly instead of reaching the missing-id throw.
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      // The bottom line is the first id with the _h suffix; looking up bottom_line, without the
      // suffix, would find nothing in this layout.
      id = R.id.bottom_line_h;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.cons_header;
      ConstraintLayout consHeader = (ConstraintLayout) rootView.findViewById(id);
      if (consHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast comes before the row lookups, so a different
      // root type throws ClassCastException even if all children exist.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.row_0_line_h;
      View row0Line = rootView.findViewById(id);
      if (row0Line == null) {
        break missingId;
      }

      id = R.id.row_1_line_h;
      View row1Line = rootView.findViewById(id);
      if (row1Line == null) {
        break missingId;
      }

      id = R.id.row_2_line_h;
      View row2Line = rootView.findViewById(id);
      if (row2Line == null) {
        break missingId;
      }

      id = R.id.row_3_line_h;
      View row3Line = rootView.findViewById(id);
      if (row3Line == null) {
        break missingId;
      }

      id = R.id.row_4_line_h;
      View row4Line = rootView.findViewById(id);
      if (row4Line == null) {
        break missingId;
      }

      id = R.id.row_5_line_h;
      View row5Line = rootView.findViewById(id);
      if (row5Line == null) {
        break missingId;
      }

      id = R.id.row_6_line_h;
      View row6Line = rootView.findViewById(id);
      if (row6Line == null) {
        break missingId;
      }

      id = R.id.row_7_line_h;
      View row7Line = rootView.findViewById(id);
      if (row7Line == null) {
        break missingId;
      }

      id = R.id.row_8_line_h;
      View row8Line = rootView.findViewById(id);
      if (row8Line == null) {
        break missingId;
      }

      id = R.id.rv_machine_correlation;
      // The view with this id must be a RecyclerView or a subclass, or the cast throws
      // ClassCastException instead of the missing-view exception.
      RecyclerView rvMachineCorrelation = (RecyclerView) rootView.findViewById(id);
      if (rvMachineCorrelation == null) {
        break missingId;
      }

      id = R.id.top_line_h;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_row_1_h;
      AppCompatTextView tvRow1H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow1H == null) {
        break missingId;
      }

      id = R.id.tv_row_2_h;
      AppCompatTextView tvRow2H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow2H == null) {
        break missingId;
      }

      id = R.id.tv_row_3_h;
      AppCompatTextView tvRow3H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow3H == null) {
        break missingId;
      }

      id = R.id.tv_row_4_h;
      AppCompatTextView tvRow4H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow4H == null) {
        break missingId;
      }

      id = R.id.tv_row_5_h;
      AppCompatTextView tvRow5H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow5H == null) {
        break missingId;
      }

      id = R.id.tv_row_6_h;
      AppCompatTextView tvRow6H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow6H == null) {
        break missingId;
      }

      id = R.id.tv_row_7_h;
      AppCompatTextView tvRow7H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow7H == null) {
        break missingId;
      }

      id = R.id.tv_row_8_h;
      AppCompatTextView tvRow8H = (AppCompatTextView) rootView.findViewById(id);
      if (tvRow8H == null) {
        break missingId;
      }

      return new MachineCorrelationBinding((LinearLayout) rootView, binding_appbar, bottomLine,
          consHeader, main, row0Line, row1Line, row2Line, row3Line, row4Line, row5Line, row6Line,
          row7Line, row8Line, rvMachineCorrelation, topLine, tvRow1H, tvRow2H, tvRow3H, tvRow4H,
          tvRow5H, tvRow6H, tvRow7H, tvRow8H);
    }
    // getResourceName gives the package:id/entry form, so a layout without tv_row_8_h yields a
    // message ending in id/tv_row_8_h.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
