/*
 * A list view that lets its scrolling parent take over a vertical drag once the list can scroll no
 * further in that direction, and that acts as a nested-scrolling child. dispatchTouchEvent
 * compares each event's y with the previous one, kept in lastY. On DOWN it forbids the parent to
 * intercept. While the finger moves, it releases the parent at the top while dragging down or at
 * the bottom while dragging up, and blocks it otherwise. Every NestedScrollingChild method
 * delegates to a NestedScrollingChildHelper, which holds the enabled flag and the current nested
 * parent.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

import com.zalvara.tgj.common.view.xlistview.XListView;

public class MyXListView extends XListView implements NestedScrollingChild {
    /**
     * 嵌套滚动子视图帮助类
     */
    private final NestedScrollingChildHelper nestedHelper;

    /**
     * 记录当前 Y 平面坐标
     */
    private float lastY;

    public MyXListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nestedHelper = new NestedScrollingChildHelper(this);
        // 5.0 之上的版本开启嵌套滚动功能
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Below API 21 the helper stays disabled, and its start and dispatch calls then report
            // that no parent took part.
            this.setNestedScrollingEnabled(true);
        }
    }


    /**
     * 处理滑动的冲突
     * 上下滑动时ListView滑动到最顶端或最底端的时候应该放弃该滚动事件，从而转给父控件进行滚动。
     * 当我们调用getParent().requestDisallowInterceptTouchEvent(false)的时候，父控件的onInterceptTouchEvent()将会接受事件。
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The return value is discarded.
                super.onInterceptTouchEvent(ev);
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // "At top" here means the list can scroll no further up, its first row wholly
                // shown. For example, lastY 300 and y 320 give +20, a downward drag, so the
                // parent may intercept.
                if (!this.canScrollVertically(-1) && ev.getY() - lastY > 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else if (!this.canScrollVertically(1)
                        && ev.getY() - lastY < 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                // The parent is blocked again after the finger lifts.
                this.getParent().requestDisallowInterceptTouchEvent(true);
                break;

            default:
                break;
        }

        lastY = ev.getY();

        // The list's own handling always runs after the parent flag is set.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    /**
     * 设置是否开启嵌套可滚动父 View；
     * 嵌套滚动机制开启前提条件：外层和内层必须实现了可触发嵌套滚动事件的机制；
     * （即实现 NestedScrollingParent / NestedScrollingChild 机制）；
     *
     * @param enabled true/开启
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // Enabled state lives only in nestedHelper; the methods that follow forward their
        // arguments to it unchanged.
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * 判断当前视图嵌套滚动是否开启
     *
     * @return true/开启
     */
    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    /**
     * 请求嵌套前父视图开始滚动事件；
     *
     * @param axes view 里特定方向上的滚动方式（不理解可以忽略不管）
     * @return true/如果有嵌套滚动的父控件
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    /**
     * 终止发出滚动事件的嵌套滚动。
     */
    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    /**
     * 判断当前视图在嵌套滚动的父视图中是否有嵌套滚动的父视图
     *
     * @return true/如果有，意味着发出滚动事件的嵌套滚动正在进行中。
     */
    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    /**
     * 分派一个滚动事件，
     * 通知父级当前视图的滚动以及剩余滚动量。
     *
     * @param dxConsumed   x轴上已使用的滚动距离。
     * @param dyConsumed   y轴上已使用的滚动距离。
     * @param dxUnconsumed x轴上未使用的滚动距离.
     * @param dyUnconsumed y轴上未使用的滚动距离.
     * @param offsetInWindow 用于视图框偏移的2元素整数数组。
     *
     * @return 滚动事件是否被处理；
     *
     * 如果为真，则返回 true 。
     */
    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        // offsetInWindow may be null; when it is given, the helper fills it with how far this view
        // moved in the window during the dispatch.
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed,offsetInWindow);
    }

    /**
     * 预分派每一次的滚动，
     * 通知父控件的dx dy。
     *
     * @param dx  x轴的滚动距离。
     * @param dy  y轴的滚动距离。
     * @param consumed 最后一次滚动的消费;
     *                 将其索引 0 用于 x 轴，将索引 1 用于 y 轴。
     * @param offsetInWindow 用于视图框偏移的2元素整数数组。
     *
     * @return 如果已经处理了此滚动事件，则为 true，如果父级未处理此滚动事件，则为 false。
     */
    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        // consumed, when given, receives the parent's share of dx and dy, at index 0 and 1.
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed,offsetInWindow);

    }
    /**
     * 调度一个嵌套快速滑动事件
     *
     * @param velocityX x轴速度
     * @param velocityY y轴速度
     * @param consumed true 如果子视图消耗了fling，则为 如果不是，则为 false
     * @return 如果此视图的任何视图使用了Nexted Fling，则为 true
     */
    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX,velocityY,consumed);
    }

    /**
     * 调度快速滑动事件
     *
     * @param velocityX Velocity of the fling toward positive infinity along the X axis
     * @param velocityY Velocity of the fling toward positive infinity along the Y axis
     * @return 如果嵌套滚动子项处理了可滑动手势，则为 true。
     */
    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX,velocityY);
    }
}
