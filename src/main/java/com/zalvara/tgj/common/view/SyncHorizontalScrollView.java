/*
 * A horizontal scroll view that copies each of its scroll offsets onto every registered view,
 * keeping them in step. It also replaces the default fling with a FlingAnimation driving SCROLL_X.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.FlingAnimation;

import java.util.ArrayList;
import java.util.List;

public class SyncHorizontalScrollView extends HorizontalScrollView {
    private View scrollView;

    public SyncHorizontalScrollView(Context context) {
        super(context);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Views that follow this one. Entries are added through setScrollView and never removed.
     */
    List<View> syncedViews = new ArrayList<>();

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        for (int i = 0; i < syncedViews.size(); i++) {
            // Both offsets are copied as-is, so each follower ends at the same x and y as this
            // view.
            syncedViews.get(i).scrollTo(l, t);
        }
    }

    public void setScrollView(View scrollView) {
        this.scrollView = scrollView;
        // Appends without checking for duplicates. The scrollView field only keeps the most recent
        // view.
        syncedViews.add(scrollView);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return super.dispatchNestedPreFling(velocityX, velocityY);
    }

    /**
     * One animation object is reused by every fling. It is created with the view, so its target is
     * this view's scroll x.
     */
    FlingAnimation flingAnimation = new FlingAnimation(this, DynamicAnimation.SCROLL_X);

    @Override
    public void fling(int velocityX) {
        // The ±Integer.MAX_VALUE bounds keep the animation itself from stopping the fling early. A
        // friction of 1.1 sets how quickly it slows down.
        FlingAnimation animation = this.flingAnimation
                .setStartVelocity(velocityX)
                .setMinValue(-Integer.MAX_VALUE)
                .setMaxValue(Integer.MAX_VALUE)
                .setFriction(1.1f);
        animation.start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            flingAnimation.cancel();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        flingAnimation.cancel();
        super.onDetachedFromWindow();
    }
}
