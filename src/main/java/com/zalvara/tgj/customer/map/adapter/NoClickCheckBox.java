/*
 * A checkbox that does not react to touch: taps on it never toggle it, so its checked state
 * changes only when code sets it.
 */
package com.zalvara.tgj.customer.map.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

public class NoClickCheckBox  extends AppCompatCheckBox
{
    public NoClickCheckBox(@NonNull Context context)
    {
        super(context);
    }

    public NoClickCheckBox(@NonNull Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public NoClickCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning false for every event, including ACTION_DOWN, reports the touch as unhandled, so
     * this view gets no further events from that gesture and the parent may handle the tap
     * instead.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event)
    {
        return false;
    }
}
