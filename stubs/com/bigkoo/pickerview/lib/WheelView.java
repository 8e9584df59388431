// Stand-in for Android-PickerView's WheelView (com.bigkoo:pickerview 3.x, not served): a column of
// numbers of which the middle one is chosen; a vertical drag or fling turns it.
package com.bigkoo.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector gestures;
    private int min;
    private int max;
    private int current;
    private String label = "";
    private float lineSpacingMultiplier = 1.6f;
    private int dividerColor = Color.LTGRAY;
    private float scrolled;
    private Runnable onChange;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(18);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scrolled = 0;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                scrolled += dy;
                int steps = (int) (scrolled / itemHeight());
                if (steps != 0) {
                    scrolled -= steps * itemHeight();
                    setCurrent(current + steps);
                }
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                setCurrent(current - Math.round(vy / (itemHeight() * 10)));
                return true;
            }
        });
    }

    /** The numbers min..max with a label after each, and the one chosen. */
    public void setRange(int min, int max, int current, String label) {
        this.min = min;
        this.max = Math.max(min, max);
        this.label = label == null ? "" : label;
        this.current = Math.max(this.min, Math.min(this.max, current));
        requestLayout();
        invalidate();
    }

    public int getCurrentValue() {
        return current;
    }

    public void setCurrentValue(int value) {
        setCurrent(value);
    }

    private void setCurrent(int value) {
        int next = Math.max(min, Math.min(max, value));
        if (next != current) {
            current = next;
            invalidate();
            if (onChange != null) {
                onChange.run();
            }
        }
    }

    public void setOnValueChanged(Runnable onChange) {
        this.onChange = onChange;
    }

    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1f, multiplier);
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacingMultiplier;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) paint.measureText("0000" + label) + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centreY = getHeight() / 2f;
        float item = itemHeight();
        paint.setColor(dividerColor);
        canvas.drawLine(0, centreY - item / 2, getWidth(), centreY - item / 2, paint);
        canvas.drawLine(0, centreY + item / 2, getWidth(), centreY + item / 2, paint);
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int value = current + offset;
            if (value < min || value > max) {
                continue;
            }
            paint.setColor(offset == 0 ? Color.BLACK : Color.GRAY);
            float baseline = centreY + offset * item - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(value + label, getWidth() / 2f, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
