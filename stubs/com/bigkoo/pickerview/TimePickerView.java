// Stand-in for Android-PickerView 3.x's TimePickerView (com.bigkoo:pickerview, not served; the code
// calls it also as com.bigkoo.pickerview.a: f = dismiss, i = findViewById, p = isShowing,
// v = show, y = returnData, z = setDate; a.a_2 = Builder: M = build, N = isCenterLabel,
// O = isDialog, P = setContentSize, Q = setDate, R = setDividerColor, S = setLayoutRes,
// T = setLineSpacingMultiplier, U = setOutSideCancelable, V = setRangDate, W = setType;
// a.b = OnTimeSelectListener, a = onTimeSelect). The app's layout is shown at the bottom of the
// activity (or in a dialog) with its year, month, day, hour, min and second WheelViews (found by
// those id names, and added in a row when the layout has none); returnData() hands the chosen time
// to the listener.
package com.bigkoo.pickerview;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final String[] WHEEL_IDS = {"year", "month", "day", "hour", "min", "second"};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final Builder builder;
    private final View contentView;
    private final WheelView[] wheels = new WheelView[6];
    private ViewGroup overlay;
    private Dialog dialog;
    private boolean showing;
    private OnDismissListener onDismissListener;

    TimePickerView(Builder builder) {
        this.builder = builder;
        Context context = builder.context;
        contentView = LayoutInflater.from(context).inflate(builder.layoutRes, null, false);
        LinearLayout added = null;
        for (int i = 0; i < wheels.length; i++) {
            int id = context.getResources().getIdentifier(WHEEL_IDS[i], "id", context.getPackageName());
            View found = id == 0 ? null : contentView.findViewById(id);
            if (found instanceof WheelView) {
                wheels[i] = (WheelView) found;
            } else {
                if (added == null) {
                    added = new LinearLayout(context);
                    added.setGravity(Gravity.CENTER);
                    if (contentView instanceof ViewGroup) {
                        ((ViewGroup) contentView).addView(added);
                    }
                }
                wheels[i] = new WheelView(context);
                added.addView(wheels[i]);
            }
            wheels[i].setVisibility(builder.type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setTextSize(builder.contentSize);
            wheels[i].setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            wheels[i].setDividerColor(builder.dividerColor);
            int wheel = i;
            wheels[i].setOnValueChanged(() -> onWheelChanged(wheel));
        }
        setDate(builder.date);
        if (builder.customListener != null) {
            builder.customListener.customLayout(contentView);
        }
    }

    private void onWheelChanged(int wheel) {
        if (wheel <= 1) {
            setDate(selectedTime());
        }
    }

    /** The chosen time, kept within the range. */
    private Calendar selectedTime() {
        Calendar time = Calendar.getInstance();
        time.clear();
        int year = wheels[0].getCurrentValue();
        int month = wheels[1].getCurrentValue() - 1;
        time.set(year, month, 1);
        int day = Math.min(wheels[2].getCurrentValue(), time.getActualMaximum(Calendar.DAY_OF_MONTH));
        time.set(year, month, day, wheels[3].getCurrentValue(), wheels[4].getCurrentValue(),
                wheels[5].getCurrentValue());
        return clamp(time);
    }

    private Calendar clamp(Calendar time) {
        if (builder.startDate != null && time.before(builder.startDate)) {
            return (Calendar) builder.startDate.clone();
        }
        if (builder.endDate != null && time.after(builder.endDate)) {
            return (Calendar) builder.endDate.clone();
        }
        return time;
    }

    public void setDate(Calendar date) {
        Calendar time = clamp(date == null ? Calendar.getInstance() : (Calendar) date.clone());
        int firstYear = builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : time.get(Calendar.YEAR) - 100;
        int lastYear = builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : time.get(Calendar.YEAR) + 100;
        wheels[0].setRange(firstYear, lastYear, time.get(Calendar.YEAR), builder.centerLabel ? "" : LABELS[0]);
        wheels[1].setRange(1, 12, time.get(Calendar.MONTH) + 1, builder.centerLabel ? "" : LABELS[1]);
        wheels[2].setRange(1, time.getActualMaximum(Calendar.DAY_OF_MONTH), time.get(Calendar.DAY_OF_MONTH),
                builder.centerLabel ? "" : LABELS[2]);
        wheels[3].setRange(0, 23, time.get(Calendar.HOUR_OF_DAY), builder.centerLabel ? "" : LABELS[3]);
        wheels[4].setRange(0, 59, time.get(Calendar.MINUTE), builder.centerLabel ? "" : LABELS[4]);
        wheels[5].setRange(0, 59, time.get(Calendar.SECOND), builder.centerLabel ? "" : LABELS[5]);
    }

    public View findViewById(int id) {
        return contentView.findViewById(id);
    }

    public void returnData() {
        if (builder.timeSelectListener != null) {
            builder.timeSelectListener.onTimeSelect(new Date(selectedTime().getTimeInMillis()), contentView);
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public boolean isShowing() {
        return showing;
    }

    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        if (builder.dialog || !(builder.context instanceof Activity)) {
            dialog = new Dialog(builder.context);
            dialog.setContentView(contentView);
            dialog.setCanceledOnTouchOutside(builder.outSideCancelable);
            dialog.setOnCancelListener(d -> dismiss());
            dialog.show();
            return;
        }
        ViewGroup decor = (ViewGroup) ((Activity) builder.context).getWindow().getDecorView();
        FrameLayout dim = new FrameLayout(builder.context);
        dim.setBackgroundColor(0x60000000);
        dim.setClickable(true);
        dim.setOnClickListener(v -> {
            if (builder.outSideCancelable) {
                dismiss();
            }
        });
        contentView.setBackgroundColor(Color.WHITE);
        contentView.setClickable(true);
        dim.addView(contentView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        decor.addView(dim, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        overlay = dim;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (dialog != null) {
            Dialog shown = dialog;
            dialog = null;
            shown.setOnCancelListener(null);
            shown.dismiss();
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        } else if (overlay != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
            overlay.removeView(contentView);
            overlay = null;
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        final Context context;
        final OnTimeSelectListener timeSelectListener;
        Calendar date;
        Calendar startDate;
        Calendar endDate;
        int layoutRes;
        CustomListener customListener;
        boolean[] type = {true, true, true, true, true, true};
        boolean dialog;
        boolean centerLabel = true;
        int dividerColor = Color.LTGRAY;
        int contentSize = 18;
        float lineSpacingMultiplier = 1.6f;
        boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.timeSelectListener = listener;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        /** The earliest and latest time that can be chosen, in that order. */
        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener listener) {
            this.layoutRes = layoutRes;
            this.customListener = listener;
            return this;
        }

        /** Which of year, month, day, hour, minute, second show. */
        public Builder setType(boolean[] type) {
            if (type.length != 6) {
                throw new IllegalArgumentException("type needs 6 flags");
            }
            this.type = type;
            return this;
        }

        public Builder isDialog(boolean dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setContentSize(int sizeSp) {
            this.contentSize = sizeSp;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
