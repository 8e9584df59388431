/*
 * A LinearLayout that claims every touch in onInterceptTouchEvent, so its children never receive
 * touches and the layout's own onTouchEvent and click handling take the whole gesture.
 */
package com.zalvara.tgj.customer.order.detail.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ClickReturnParentLinearLayout extends LinearLayout {
    public ClickReturnParentLinearLayout(@NonNull Context context) {
        super(context);
    }

    public ClickReturnParentLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickReturnParentLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true from the down event onward sends all later events of the gesture straight to
     * this view.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截所有触摸事件，子 View 不再接收
        return true;
    }
}
