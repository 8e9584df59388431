/*
 * Nested scroll view of the transfer detail pages. It reports its scroll offsets and a coarse
 * scroll state (IDLE, DRAG while a finger moves it, SCROLLING while it still moves after the
 * finger lifts) to one ScrollListener, and keeps the first descendant tagged "sticky" pinned to
 * its top edge once that view has been scrolled past.
 */
package com.zalvara.tgj.machineowner.assets.transfers.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;

public class StickyScrollView extends NestedScrollView {

    public enum ScrollState {
        IDLE, DRAG, SCROLLING
    }

    public interface ScrollListener {
        default void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        }

        void onScrollStateChanged(ScrollState state);
    }

    private static final String STICKY_TAG = "sticky";
    private static final long IDLE_DELAY = 80;

    private ScrollListener scrollListener;
    private ScrollState scrollState = ScrollState.IDLE;
    private View stickyView;
    private boolean stickyActive;
    private int lastCheckedY;

    private final Runnable idleCheck = new Runnable() {
        @Override
        public void run() {
            // Still moving since the last check: look again later, else the scroll has settled.
            if (getScrollY() != lastCheckedY) {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_DELAY);
            } else {
                setScrollState(ScrollState.IDLE);
            }
        }
    };

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isScrolledToTop() {
        return getScrollY() <= 0;
    }

    public boolean isScrolledToBottom() {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        return child == null || getScrollY() + getHeight() >= child.getHeight();
    }

    public boolean isStickyActive() {
        return stickyActive;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                removeCallbacks(idleCheck);
                setScrollState(ScrollState.DRAG);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState == ScrollState.DRAG) {
                    setScrollState(ScrollState.SCROLLING);
                    lastCheckedY = getScrollY();
                    postDelayed(idleCheck, IDLE_DELAY);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        updateSticky(t);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
        // A scroll without a finger on the view (a fling or a programmatic scroll) counts as
        // SCROLLING until it settles.
        if (scrollState == ScrollState.IDLE) {
            setScrollState(ScrollState.SCROLLING);
            lastCheckedY = t;
            postDelayed(idleCheck, IDLE_DELAY);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        stickyView = getChildCount() > 0 ? getChildAt(0).findViewWithTag(STICKY_TAG) : null;
        updateSticky(getScrollY());
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleCheck);
        super.onDetachedFromWindow();
    }

    private void updateSticky(int scrollY) {
        if (stickyView == null) {
            stickyActive = false;
            return;
        }
        int top = topInContent(stickyView);
        stickyActive = scrollY > top;
        stickyView.setTranslationY(stickyActive ? scrollY - top : 0);
    }

    private int topInContent(View view) {
        int top = 0;
        View content = getChildAt(0);
        View current = view;
        while (current != null && current != content) {
            top += current.getTop();
            current = current.getParent() instanceof ViewGroup ? (View) current.getParent() : null;
        }
        return top;
    }

    private void setScrollState(ScrollState state) {
        if (scrollState != state) {
            scrollState = state;
            if (scrollListener != null) {
                scrollListener.onScrollStateChanged(state);
            }
        }
    }
}
