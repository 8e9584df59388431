/*
 * ScrollView that takes over a vertical drag from its children once the finger has moved further
 * than the system touch slop, comparing screen-relative Y positions captured on press and on each
 * move.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollViewChildRecyclerVew extends ScrollView {
    private int touchSlop;//最小滑动距离
    /**
     * Raw screen Y of the last ACTION_DOWN in pixels, read by each later ACTION_MOVE.
     */
    private int downY;

    public ScrollViewChildRecyclerVew(Context context) {
        super(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollViewChildRecyclerVew(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    public ScrollViewChildRecyclerVew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is not masked, so secondary-pointer down and up events match no case and go
        // straight to super.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getRawY();//按下时，记录手指的位置
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getRawY();//移动时，记录手指的位置
                int delY = Math.abs(moveY - downY);//求出移动的距离
                // Example with a slop of 8 px: press at 100, then a move to 105 gives 5 and leaves
                // the decision to super, while a move to 110 gives 10 and takes the gesture.
                // Horizontal motion is never measured.
                if (delY > touchSlop) {//移动的距离超出规定的值，事件给ScrollView处理，滑动自身布局
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }


    //当ScrollView滑动到底部和顶部时执行的方法
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }
}
