// Stand-in for lcodecore's LabelLayout (no known artifact; the code calls its listener as
// LabelLayout.b with a = onBeyondMaxCheckCount, b = onCheckChanged): the labels as checkable
// text chips in wrapping lines; a tap toggles a chip and tells the listener.
package com.lcodecore;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class LabelLayout extends TagFlowLayout {
    private OnCheckChangedListener listener;

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLabels(List<? extends ILabel> labels) {
        removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (ILabel label : labels) {
            TextView chip = new TextView(getContext());
            chip.setText(label.getName());
            chip.setPadding(pad * 2, pad, pad * 2, pad);
            show(chip, false);
            chip.setOnClickListener(v -> {
                boolean checked = !v.isSelected();
                show((TextView) v, checked);
                if (listener != null) {
                    listener.onCheckChanged(label, checked);
                }
            });
            MarginLayoutParams params = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            addView(chip, params);
        }
    }

    private static void show(TextView chip, boolean checked) {
        chip.setSelected(checked);
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(40);
        shape.setColor(checked ? Color.rgb(0xFF, 0xAE, 0x05) : Color.rgb(0xF2, 0xF2, 0xF2));
        chip.setBackground(shape);
        chip.setTextColor(checked ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
    }

    public void setOnCheckChangedListener(OnCheckChangedListener listener) {
        this.listener = listener;
    }

    public interface OnCheckChangedListener {
        void onBeyondMaxCheckCount();

        void onCheckChanged(ILabel label, boolean isChecked);
    }
}
