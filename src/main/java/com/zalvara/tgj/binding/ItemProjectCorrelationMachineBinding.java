/*
 * Wraps the views of the item_project_correlation_machine_layout layout in typed fields so callers
 * never call findViewById themselves. inflate creates the layout and passes its root to bind. bind
 * looks up nine row line views, a top line and eight row text views by id, in a fixed order. It
 * builds the binding only when every lookup succeeds, and otherwise throws naming the first id it
 * could not find. Instances are read-only holders: all fields are final and set once by the
 * private constructor.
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

public final class ItemProjectCorrelationMachineBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the passed view to LinearLayout, so the layout's
     * root element must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Line views row0Line through row8Line are nine entries numbered from 0, while the text views
     * below run from tvRow1 to tvRow8, so there is no tvRow0.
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
    public final View row7Line;

    @NonNull
    public final View row8Line;

    @NonNull
    public final View topLine;

    /**
     * Text views are typed as AppCompatTextView, so the matching layout elements must be that
     * class or a subclass, or the assignment in bind fails with a ClassCastException.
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
    public final AppCompatTextView tvRow8;

    /**
     * Private, so bind is the only way to get an instance and every argument has already been
     * checked for null there.
     */
    private ItemProjectCorrelationMachineBinding(@NonNull LinearLayout rootView,
            @NonNull View row0Line, @NonNull View row1Line, @NonNull View row2Line,
            @NonNull View row3Line, @NonNull View row4Line, @NonNull View row5Line,
            @NonNull View row6Line, @NonNull View row7Line, @NonNull View row8Line,
            @NonNull View topLine, @NonNull AppCompatTextView tvRow1,
            @NonNull AppCompatTextView tvRow2, @NonNull AppCompatTextView tvRow3,
            @NonNull AppCompatTextView tvRow4, @NonNull AppCompatTextView tvRow5,
            @NonNull AppCompatTextView tvRow6, @NonNull AppCompatTextView tvRow7,
            @NonNull AppCompatTextView tvRow8) {
        this.rootView = rootView;
        this.row0Line = row0Line;
        this.row1Line = row1Line;
        this.row2Line = row2Line;
        this.row3Line = row3Line;
        this.row4Line = row4Line;
        this.row5Line = row5Line;
        this.row6Line = row6Line;
        this.row7Line = row7Line;
        this.row8Line = row8Line;
        this.topLine = topLine;
        this.tvRow1 = tvRow1;
        this.tvRow2 = tvRow2;
        this.tvRow3 = tvRow3;
        this.tvRow4 = tvRow4;
        this.tvRow5 = tvRow5;
        this.tvRow6 = tvRow6;
        this.tvRow7 = tvRow7;
        this.tvRow8 = tvRow8;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProjectCorrelationMachineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes LayoutInflater return the layout's own root while still using parent
        // to build its layout params; with true it would return parent, and bind would then search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.item_project_correlation_machine_layout, parent, false);
        // The root is attached by hand only when asked, which keeps the return value of inflate
        // the inflated root in both cases.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProjectCorrelationMachineBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            View row0Line;
            // Lookups run in this fixed order, so when several views are missing only the first in
            // this order is reported; for example, if both row_3_line and tv_row_5 are absent, the
            // error names row_3_line.
            id = R.id.row_0_line;
            // findViewById searches rootView and its descendants and returns the first match, so
            // duplicate ids in the layout bind the first one found.
            row0Line = rootView.findViewById(id);
            if (row0Line == null) {
                break missingId;
            }

            View row1Line;
            id = R.id.row_1_line;
            row1Line = rootView.findViewById(id);
            if (row1Line == null) {
                break missingId;
            }

            View row2Line;
            id = R.id.row_2_line;
            row2Line = rootView.findViewById(id);
            if (row2Line == null) {
                break missingId;
            }

            View row3Line;
            id = R.id.row_3_line;
            row3Line = rootView.findViewById(id);
            if (row3Line == null) {
                break missingId;
            }

            View row4Line;
            id = R.id.row_4_line;
            row4Line = rootView.findViewById(id);
            if (row4Line == null) {
                break missingId;
            }

            View row5Line;
            id = R.id.row_5_line;
            row5Line = rootView.findViewById(id);
            if (row5Line == null) {
                break missingId;
            }

            View row6Line;
            id = R.id.row_6_line;
            row6Line = rootView.findViewById(id);
            if (row6Line == null) {
                break missingId;
            }

            View row7Line;
            id = R.id.row_7_line;
            row7Line = rootView.findViewById(id);
            if (row7Line == null) {
                break missingId;
            }

            View row8Line;
            id = R.id.row_8_line;
            row8Line = rootView.findViewById(id);
            if (row8Line == null) {
                break missingId;
            }

            View topLine;
            id = R.id.top_line;
            topLine = rootView.findViewById(id);
            if (topLine == null) {
                break missingId;
            }

            AppCompatTextView tvRow1;
            id = R.id.tv_row_1;
            tvRow1 = rootView.findViewById(id);
            if (tvRow1 == null) {
                break missingId;
            }

            AppCompatTextView tvRow2;
            id = R.id.tv_row_2;
            tvRow2 = rootView.findViewById(id);
            if (tvRow2 == null) {
                break missingId;
            }

            AppCompatTextView tvRow3;
            id = R.id.tv_row_3;
            tvRow3 = rootView.findViewById(id);
            if (tvRow3 == null) {
                break missingId;
            }

            AppCompatTextView tvRow4;
            id = R.id.tv_row_4;
            tvRow4 = rootView.findViewById(id);
            if (tvRow4 == null) {
                break missingId;
            }

            AppCompatTextView tvRow5;
            id = R.id.tv_row_5;
            tvRow5 = rootView.findViewById(id);
            if (tvRow5 == null) {
                break missingId;
            }

            AppCompatTextView tvRow6;
            id = R.id.tv_row_6;
            tvRow6 = rootView.findViewById(id);
            if (tvRow6 == null) {
                break missingId;
            }

            AppCompatTextView tvRow7;
            id = R.id.tv_row_7;
            tvRow7 = rootView.findViewById(id);
            if (tvRow7 == null) {
                break missingId;
            }

            AppCompatTextView tvRow8;
            id = R.id.tv_row_8;
            tvRow8 = rootView.findViewById(id);
            if (tvRow8 == null) {
                break missingId;
            }

            // Reached only when all eighteen lookups returned non-null; the cast throws if the
            // root is not a LinearLayout.
            return new ItemProjectCorrelationMachineBinding((LinearLayout) rootView, row0Line,
                    row1Line, row2Line, row3Line, row4Line, row5Line, row6Line, row7Line, row8Line,
                    topLine, tvRow1, tvRow2, tvRow3, tvRow4, tvRow5, tvRow6, tvRow7, tvRow8);
        }
        // id still holds the id that failed, which getResourceName turns into a readable name of
        // the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
