/*
 * Binds the activity_new_work_time layout, whose root is a LinearLayout, into typed fields. The
 * tree holds a chart, images, many text views and several plain views. inflate creates the tree
 * and passes its root to bind. bind checks 26 ids one after another in a fixed order, then passes
 * the found views positionally to the private constructor. The first id that does not resolve ends
 * the lookup, and its resource name is thrown in a NullPointerException. No instance exists unless
 * every id was found.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator.AAChartView;

import com.zalvara.tgj.R;

/**
 * View binding for the activity_new_work_time layout.
 */
public final class NewWorkTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The chart comes from the aachartviewlibrary package. The layout must declare exactly that
     * class under chart_view, or the typed assignment in bind fails.
     */
    @NonNull
    public final AAChartView chartView;

    /**
     * The field name and the id differ here: this view is looked up under R.id.empty, not
     * under an id named after the field.
     */
    @NonNull
    public final RelativeLayout emptyLayout;

    @NonNull
    public final View horizontalLine;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final TextView rightText;

    /**
     * This view is looked up under R.id.time, although the field is named timeText.
     */
    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView tvAverageMonthInfo;

    @NonNull
    public final TextView tvAverageWeekInfo;

    @NonNull
    public final TextView tvWorkMonthInfo;

    @NonNull
    public final TextView tvWorkWeekInfo;

    @NonNull
    public final TextView tvYesterdayRunInfo;

    /**
     * The four vertical line fields are typed as plain View, so any view class declared under
     * those ids binds without a cast failure.
     */
    @NonNull
    public final View verticalLine1;

    @NonNull
    public final View verticalLine2;

    @NonNull
    public final View verticalLine3;

    @NonNull
    public final View verticalLine4;

    /**
     * Arguments are positional and most share the TextView type. Swapping two of them still
     * compiles but wires the wrong view to a field, so the order must match bind's call exactly.
     */
    private NewWorkTimeBinding(@NonNull LinearLayout rootView, @NonNull AAChartView chartView,
            @NonNull RelativeLayout emptyLayout, @NonNull View horizontalLine,
            @NonNull ImageView leftImage, @NonNull TextView leftText,
            @NonNull LinearLayout llWorkBottom, @NonNull LinearLayout llWorkTop,
            @NonNull ImageView rightImage, @NonNull TextView rightText, @NonNull TextView timeText,
            @NonNull TextView tvAverageMonth, @NonNull TextView tvAverageMonthInfo,
            @NonNull TextView tvAverageWeek, @NonNull TextView tvAverageWeekInfo,
            @NonNull TextView tvSeizeSeat, @NonNull TextView tvSeizeSeatInfo,
            @NonNull TextView tvWorkMonth, @NonNull TextView tvWorkMonthInfo,
            @NonNull TextView tvWorkWeek, @NonNull TextView tvWorkWeekInfo,
            @NonNull TextView tvYesterdayRun, @NonNull TextView tvYesterdayRunInfo,
            @NonNull View verticalLine1, @NonNull View verticalLine2, @NonNull View verticalLine3,
            @NonNull View verticalLine4) {
        this.rootView = rootView;
        this.chartView = chartView;
        this.emptyLayout = emptyLayout;
        this.horizontalLine = horizontalLine;
        this.leftImage = leftImage;
        this.leftText = leftText;
        this.rightImage = rightImage;
        this.rightText = rightText;
        this.timeText = timeText;
        this.tvAverageMonthInfo = tvAverageMonthInfo;
        this.tvAverageWeekInfo = tvAverageWeekInfo;
        this.tvWorkMonthInfo = tvWorkMonthInfo;
        this.tvWorkWeekInfo = tvWorkWeekInfo;
        this.tvYesterdayRunInfo = tvYesterdayRunInfo;
        this.verticalLine1 = verticalLine1;
        this.verticalLine2 = verticalLine2;
        this.verticalLine3 = verticalLine3;
        this.verticalLine4 = verticalLine4;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewWorkTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewWorkTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given only for layout params, and attaching is done separately below. A
        // null parent works only with attachToParent false.
        View root = inflater.inflate(R.layout.activity_new_work_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewWorkTimeBinding bind(@NonNull View rootView) {
        // id holds the view last looked up; a missing view breaks out to the throw below.
        int id;
        // Ids are checked from chart_view through vertical_line_4 in the order written. Example:
        // if only vertical_line_4 is absent, the first 25 lookups succeed and the error names
        // vertical_line_4.
        missingId: {
            id = R.id.chart_view;
            // findViewById is generic, so a view of another class under this id fails with
            // ClassCastException at this assignment rather than with the missing-view error.
            AAChartView chartView = rootView.findViewById(R.id.chart_view);
            if (chartView == null) {
                break missingId;
            }

            // This lookup uses the id empty even though the local variable is emptyLayout. Keep
            // that in mind when renaming ids in the layout.
            id = R.id.empty;
            RelativeLayout emptyLayout = rootView.findViewById(R.id.empty);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.horizontal_line;
            View horizontalLine = rootView.findViewById(R.id.horizontal_line);
            if (horizontalLine == null) {
                break missingId;
            }

            id = R.id.left_image;
            ImageView leftImage = rootView.findViewById(R.id.left_image);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.left_text;
            TextView leftText = rootView.findViewById(R.id.left_text);
            if (leftText == null) {
                break missingId;
            }

            // Both ll_work_bottom and ll_work_top must be LinearLayouts in the layout, because
            // their locals are typed that way.
            id = R.id.ll_work_bottom;
            LinearLayout llWorkBottom = rootView.findViewById(R.id.ll_work_bottom);
            if (llWorkBottom == null) {
                break missingId;
            }

            id = R.id.ll_work_top;
            LinearLayout llWorkTop = rootView.findViewById(R.id.ll_work_top);
            if (llWorkTop == null) {
                break missingId;
            }

            id = R.id.right_image;
            ImageView rightImage = rootView.findViewById(R.id.right_image);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.right_text;
            TextView rightText = rootView.findViewById(R.id.right_text);
            if (rightText == null) {
                break missingId;
            }

            // The id here is time, not time_text. Matching by field name would miss it.
            id = R.id.time;
            TextView timeText = rootView.findViewById(R.id.time);
            if (timeText == null) {
                break missingId;
            }

            // Each label text view is looked up right before its matching info view, so a missing
            // label is reported before its info view is checked.
            id = R.id.tv_average_month;
            TextView tvAverageMonth = rootView.findViewById(R.id.tv_average_month);
            if (tvAverageMonth == null) {
                break missingId;
            }

            id = R.id.tv_average_month_info;
            TextView tvAverageMonthInfo = rootView.findViewById(R.id.tv_average_month_info);
            if (tvAverageMonthInfo == null) {
                break missingId;
            }

            id = R.id.tv_average_week;
            TextView tvAverageWeek = rootView.findViewById(R.id.tv_average_week);
            if (tvAverageWeek == null) {
                break missingId;
            }

            id = R.id.tv_average_week_info;
            TextView tvAverageWeekInfo = rootView.findViewById(R.id.tv_average_week_info);
            if (tvAverageWeekInfo == null) {
                break missingId;
            }

            id = R.id.tv_seize_seat;
            TextView tvSeizeSeat = rootView.findViewById(R.id.tv_seize_seat);
            if (tvSeizeSeat == null) {
                break missingId;
            }

            id = R.id.tv_seize_seat_info;
            TextView tvSeizeSeatInfo = rootView.findViewById(R.id.tv_seize_seat_info);
            if (tvSeizeSeatInfo == null) {
                break missingId;
            }

            id = R.id.tv_work_month;
            TextView tvWorkMonth = rootView.findViewById(R.id.tv_work_month);
            if (tvWorkMonth == null) {
                break missingId;
            }

            id = R.id.tv_work_month_info;
            TextView tvWorkMonthInfo = rootView.findViewById(R.id.tv_work_month_info);
            if (tvWorkMonthInfo == null) {
                break missingId;
            }

            id = R.id.tv_work_week;
            TextView tvWorkWeek = rootView.findViewById(R.id.tv_work_week);
            if (tvWorkWeek == null) {
                break missingId;
            }

            id = R.id.tv_work_week_info;
            TextView tvWorkWeekInfo = rootView.findViewById(R.id.tv_work_week_info);
            if (tvWorkWeekInfo == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_run;
            TextView tvYesterdayRun = rootView.findViewById(R.id.tv_yesterday_run);
            if (tvYesterdayRun == null) {
                break missingId;
            }

            id = R.id.tv_yesterday_run_info;
            TextView tvYesterdayRunInfo = rootView.findViewById(R.id.tv_yesterday_run_info);
            if (tvYesterdayRunInfo == null) {
                break missingId;
            }

            // The four vertical line views are checked last. A layout missing any of them fails
            // only after every text view has resolved.
            id = R.id.vertical_line_1;
            View verticalLine1 = rootView.findViewById(R.id.vertical_line_1);
            if (verticalLine1 == null) {
                break missingId;
            }

            id = R.id.vertical_line_2;
            View verticalLine2 = rootView.findViewById(R.id.vertical_line_2);
            if (verticalLine2 == null) {
                break missingId;
            }

            id = R.id.vertical_line_3;
            View verticalLine3 = rootView.findViewById(R.id.vertical_line_3);
            if (verticalLine3 == null) {
                break missingId;
            }

            id = R.id.vertical_line_4;
            View verticalLine4 = rootView.findViewById(R.id.vertical_line_4);
            if (verticalLine4 == null) {
                break missingId;
            }

            // The 26 found views plus the root make 27 arguments, in the same order as the
            // constructor parameters. Keep the two lists aligned when adding or removing a view.
            return new NewWorkTimeBinding((LinearLayout) rootView, chartView, emptyLayout,
                    horizontalLine, leftImage, leftText, llWorkBottom, llWorkTop, rightImage,
                    rightText, timeText, tvAverageMonth, tvAverageMonthInfo, tvAverageWeek,
                    tvAverageWeekInfo, tvSeizeSeat, tvSeizeSeatInfo, tvWorkMonth, tvWorkMonthInfo,
                    tvWorkWeek, tvWorkWeekInfo, tvYesterdayRun, tvYesterdayRunInfo, verticalLine1,
                    verticalLine2, verticalLine3, verticalLine4);
        }
        // getResourceName resolves the int held in id to a full resource name for the message. An
        // id unknown to the resources would throw from this call instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
