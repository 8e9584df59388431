/*
 * A bottom dialog for picking a date: a bar with a title, a cancel and a confirm label above
 * wheels for year, month and day (day only with setTypeDay, plus hour and minute with
 * setTypeDateTime). One dialog is kept per screen: getInstance and create hand back the same one
 * until recycleInstance. Confirm passes the picked date to the ViewBinder's onDateSelected;
 * cancel, back or a tap outside close it and call the cancel listener. The range is the one the
 * last DatePickerConfig.create set up, else ten years either side of today.
 */
package com.zalvara.tgj.common.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.zalvara.tgj.view.ViewBinder;

import java.util.Calendar;
import java.util.Date;

public class DatePickerDialog {
    private static final int TYPE_DATE = 0;
    private static final int TYPE_DAY = 1;
    private static final int TYPE_DATE_TIME = 2;
    private static DatePickerDialog instance;

    private final Context context;
    private Dialog dialog;
    private ViewBinder viewBinder;
    private OnDismissListener cancelListener;
    private OnDismissListener dismissListener;
    private int type = TYPE_DATE;
    private NumberPicker year, month, day, hour, minute;
    private TextView titleView, cancelView, confirmView;

    private DatePickerDialog(Context context) {
        this.context = context;
    }

    public static DatePickerDialog getInstance(Context context) {
        if (instance == null || instance.context != context) {
            instance = new DatePickerDialog(context);
        }
        return instance;
    }

    public static DatePickerDialog create(Context context) {
        return getInstance(context);
    }

    public void recycleInstance() {
        dismiss();
        if (instance == this) {
            instance = null;
        }
    }

    public void setViewBinder(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setDateSelectListener(ViewBinder viewBinder) {
        this.viewBinder = viewBinder;
    }

    public void setOnCancelListener(OnDismissListener listener) {
        this.cancelListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    public void setTypeDate() {
        type = TYPE_DATE;
        dialog = null;
    }

    public void setTypeDay() {
        type = TYPE_DAY;
        dialog = null;
    }

    public void setTypeDateTime() {
        type = TYPE_DATE_TIME;
        dialog = null;
    }

    public void build() {
        initView();
    }

    public void initView() {
        if (dialog != null) {
            return;
        }
        Calendar now = Calendar.getInstance();
        DatePickerConfig config = DatePickerConfig.current();
        Calendar start = config != null && config.getStartDate() != null ? config.getStartDate() : null;
        Calendar end = config != null && config.getEndDate() != null ? config.getEndDate() : null;
        int firstYear = start != null ? start.get(Calendar.YEAR) : now.get(Calendar.YEAR) - 10;
        int lastYear = end != null ? end.get(Calendar.YEAR) : firstYear + 20;

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        titleView = label("", Gravity.START);
        cancelView = label("取消", Gravity.CENTER);
        confirmView = label("确定", Gravity.END);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 2));
        bar.addView(cancelView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        year = wheel(wheels, firstYear, Math.max(firstYear, lastYear), now.get(Calendar.YEAR), type != TYPE_DAY);
        month = wheel(wheels, 1, 12, now.get(Calendar.MONTH) + 1, type != TYPE_DAY);
        day = wheel(wheels, 1, 31, now.get(Calendar.DAY_OF_MONTH), true);
        hour = wheel(wheels, 0, 23, now.get(Calendar.HOUR_OF_DAY), type == TYPE_DATE_TIME);
        minute = wheel(wheels, 0, 59, now.get(Calendar.MINUTE), type == TYPE_DATE_TIME);
        root.addView(wheels);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinder != null) {
                    viewBinder.onViewClick(v);
                }
                dialog.cancel();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewBinder != null) {
                    viewBinder.onViewClick(v);
                    Date selected = getSelectedDate();
                    if (start != null && selected.before(start.getTime())) {
                        selected = start.getTime();
                    }
                    if (end != null && selected.after(end.getTime())) {
                        selected = end.getTime();
                    }
                    viewBinder.onDateSelected(selected, v);
                }
                dismiss();
            }
        });
        if (viewBinder != null) {
            viewBinder.bindLabels(titleView, cancelView, confirmView);
        }

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(d -> {
            if (cancelListener != null) {
                cancelListener.onDismiss(this);
            }
        });
        dialog.setOnDismissListener(d -> {
            if (dismissListener != null) {
                dismissListener.onDismiss(this);
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private TextView label(String text, int gravity) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(gravity | Gravity.CENTER_VERTICAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    private NumberPicker wheel(LinearLayout parent, int min, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(Math.max(min, Math.min(max, value)));
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        parent.addView(picker);
        return picker;
    }

    // The picked day is clamped to the length of the picked month, so 31 February gives the 28th
    // or 29th.
    Date getSelectedDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year.getValue(), month.getValue() - 1, 1, hour.getValue(), minute.getValue());
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }

    public void show() {
        initView();
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
