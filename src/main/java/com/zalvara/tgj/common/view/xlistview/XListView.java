/*
 * A ListView with pull to refresh and load more. Dragging the list down from its top stretches a
 * header; letting go once it is taller than REFRESH_HEIGHT starts a refresh and calls
 * XListViewListener.onRefresh. Dragging up from the bottom, tapping the footer or, with auto
 * load on, reaching the last row calls onLoadMore. The screen ends either with stopRefresh or
 * stopLoadMore.
 */
package com.zalvara.tgj.common.view.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public class XListView extends ListView implements AbsListView.OnScrollListener {
    private static final float DRAG_RATE = 1.8f;

    private final int refreshHeight;
    private final LinearLayout headerView;
    private final TextView headerHint;
    private final TextView headerTime;
    private final LinearLayout footerView;
    private final TextView footerHint;

    private XListViewListener listener;
    private OnTouchScrollListener touchListener;
    private OnScrollListener scrollListener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable = true;
    private boolean autoLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private float lastY = -1;
    private int headerHeight;

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
        super.setOnScrollListener(this);

        headerView = new LinearLayout(context);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setGravity(Gravity.CENTER);
        headerHint = new TextView(context);
        headerHint.setText("下拉刷新");
        headerTime = new TextView(context);
        headerView.addView(headerHint);
        headerView.addView(headerTime);
        // A list measures a header of height 0 at its natural height, so the pulled height is set
        // on the header's content inside a wrapper.
        LinearLayout header = new LinearLayout(context);
        header.addView(headerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addHeaderView(header, null, false);

        footerView = new LinearLayout(context);
        footerView.setGravity(Gravity.CENTER);
        footerHint = new TextView(context);
        footerHint.setText("查看更多");
        footerHint.setPadding(0, refreshHeight / 4, 0, refreshHeight / 4);
        footerView.addView(footerHint);
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (!footerAdded) {
            footerAdded = true;
            addFooterView(footerView, null, false);
        }
        super.setAdapter(adapter);
        footerView.setVisibility(pullLoadEnable ? VISIBLE : GONE);
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        if (!enable) {
            setHeaderHeight(0);
        }
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        footerView.setVisibility(enable ? VISIBLE : GONE);
        if (enable) {
            footerHint.setText("查看更多");
        }
    }

    public void setAutoLoadEnable(boolean enable) {
        autoLoadEnable = enable;
    }

    public void setRefreshTime(String time) {
        headerTime.setText(time);
    }

    public View getHeaderView() {
        return headerView;
    }

    public void setXListViewListener(XListViewListener listener) {
        this.listener = listener;
    }

    public void setXListViewListenerTouch(OnTouchScrollListener listener) {
        this.touchListener = listener;
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        this.scrollListener = listener;
    }

    // Shows the refreshing header as if pulled, without calling the listener: the caller loads.
    public void autoRefresh() {
        refreshing = true;
        headerHint.setText("正在刷新...");
        setHeaderHeight(refreshHeight);
    }

    public void stopRefresh() {
        if (refreshing) {
            refreshing = false;
            headerHint.setText("下拉刷新");
            resetHeaderHeight();
        }
    }

    public void stopLoadMore() {
        if (loading) {
            loading = false;
            footerHint.setText("查看更多");
        }
    }

    public void resetHeaderHeight() {
        setHeaderHeight(refreshing ? refreshHeight : 0);
    }

    public void resetFooterHeight() {
        footerView.setPadding(0, 0, 0, 0);
    }

    private void setHeaderHeight(int height) {
        headerHeight = Math.max(0, height);
        ViewGroup.LayoutParams params = headerView.getLayoutParams();
        params.height = headerHeight;
        headerView.setLayoutParams(params);
    }

    private void startRefresh() {
        if (refreshing || !pullRefreshEnable) {
            return;
        }
        refreshing = true;
        headerHint.setText("正在刷新...");
        if (listener != null) {
            listener.onRefresh();
        }
    }

    private void startLoadMore() {
        if (loading || refreshing || !pullLoadEnable) {
            return;
        }
        loading = true;
        footerHint.setText("正在加载...");
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (touchListener != null) {
            touchListener.onTouchStateChanged(ev.getAction());
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - (lastY == -1 ? ev.getRawY() : lastY);
                lastY = ev.getRawY();
                if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
                        && (headerHeight > 0 || deltaY > 0)) {
                    setHeaderHeight((int) (headerHeight + deltaY / DRAG_RATE));
                    headerHint.setText(headerHeight > refreshHeight ? "松开刷新" : "下拉刷新");
                    if (scrollListener instanceof OnScrollStateListener) {
                        ((OnScrollStateListener) scrollListener).onScrollView(this);
                    }
                    return true;
                }
                break;
            default:
                lastY = -1;
                if (getFirstVisiblePosition() == 0 && headerHeight > refreshHeight) {
                    startRefresh();
                }
                resetHeaderHeight();
                if (pullLoadEnable && getLastVisiblePosition() == getCount() - 1 && getCount() > 1
                        && ev.getAction() == MotionEvent.ACTION_UP && canScrollVertically(-1)
                        && !canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
        if (scrollState == SCROLL_STATE_IDLE && autoLoadEnable
                && getLastVisiblePosition() == getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    public interface XListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    // A scroll listener that also hears of the list being dragged.
    public interface OnScrollStateListener extends OnScrollListener {
        default void onScrollView(View view) {
        }

        @Override
        default void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        default void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }
    }

    public interface OnTouchScrollListener {
        void onTouchStateChanged(int touchState);
    }
}
