/*
 * Switches the fragment's comment list between all comments and the first maxVisibleComments,
 * choosing by the text currently on the toggle TextView. Both branches refill fragment.commentList
 * in place, notify commentAdapter when it exists, swap the right-hand arrow drawable and flip the
 * label, so the label is the only record of which mode is on. onClick builds a join point from the
 * static part prepared once in the static initializer and passes it to onClickWithThrottle, which
 * drops rapid repeat clicks before onClickBody runs.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.Comments;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import java.util.List;
import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExpandToggleListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;

    /**
     * The full list to show when expanded; the collapse branch casts its elements to Comments.
     */
    final List allComments;
    final CircleDetailFragment fragment;
    final TextView textView;

    static {
        initJoinPoints();
    }

    ExpandToggleListener(CircleDetailFragment fragment, TextView textView, List allComments) {
        this.fragment = fragment;
        this.textView = textView;
        this.allComments = allComments;
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("CircleDetailFragment.java", ExpandToggleListener.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.circle.circledetail.CircleDetailFragment$22", "android.view.View", "v", "", "void"), 1378);
    }

    private static final void onClickBody(ExpandToggleListener listener, View v, JoinPoint joinPoint) {
        // The comparison is exact text, so any label other than 展开全部 takes the collapse branch.
        if (listener.textView.getText().toString().equals("展开全部")) {
            // The list is cleared and refilled rather than replaced, so every holder of
            // fragment.commentList sees the new contents.
            listener.fragment.commentList.clear();
            listener.fragment.commentList.addAll(listener.allComments);
            // The null check lets a toggle before the adapter exists still update the list.
            if (listener.fragment.commentAdapter != null) {
                listener.fragment.commentAdapter.notifyDataSetChanged();
            }
            Drawable drawable = listener.fragment.getResources().getDrawable(R.drawable.icon_circle_more_down);
            // setCompoundDrawables draws the drawable at its own bounds, so without setBounds the
            // arrow would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            listener.textView.setCompoundDrawables(null, null, drawable, null);
            listener.textView.setText("收起");
            return;
        }
        listener.fragment.commentList.clear();
        // If maxVisibleComments were 3, five comments copy indices 0 to 2 and two comments lower
        // length to 2, so get(j) stays inside the list.
        int length = CircleDetailFragment.maxVisibleComments;
        if (listener.allComments.size() < CircleDetailFragment.maxVisibleComments) {
            length = listener.allComments.size();
        }
        for (int j = 0; j < length; j++) {
            listener.fragment.commentList.add((Comments) listener.allComments.get(j));
        }
        if (listener.fragment.commentAdapter != null) {
            listener.fragment.commentAdapter.notifyDataSetChanged();
        }
        Drawable drawable = listener.fragment.getResources().getDrawable(R.drawable.icon_circle_more_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        listener.textView.setCompoundDrawables(null, null, drawable, null);
        listener.textView.setText("展开全部");
    }

    // 防重复点击：间隔内的重复点击被忽略，其余点击经过滤器后执行
    private static final void onClickWithThrottle(ExpandToggleListener expandToggleListener, View view, JoinPoint joinPoint, AspectClickUtils aspectClickUtils, ProceedingJoinPoint proceedingJoinPoint) {
        // With ClickConfig off every click runs the body; otherwise the state on the
        // AspectClickUtils object decides whether it is a repeat.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(expandToggleListener, view, proceedingJoinPoint);
            } else {
                View targetView = (View) proceedingJoinPoint.getArgs()[0];
                if (AspectClickUtils.getClickedView(aspectClickUtils) != null) {
                    // getClickCount is compared with elapsed milliseconds, so it acts as the
                    // minimum gap: with 500, a tap 300 ms after the last on the same view is
                    // dropped, and because the time is refreshed even then, steady tapping keeps
                    // being dropped.
                    if (AspectClickUtils.getClickedView(aspectClickUtils) == targetView && System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                        AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectClickUtils) < AspectClickUtils.getClickCount(aspectClickUtils)) {
                    AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                    return;
                }
                // An accepted click records the view and time, then reloads the gap and filter
                // from ClickConfig, so a changed gap applies from the next click.
                AspectClickUtils.setClickedView(aspectClickUtils, targetView);
                AspectClickUtils.setLastClickTime(aspectClickUtils, System.currentTimeMillis());
                AspectClickUtils.setClickCount(aspectClickUtils, ClickConfig.getInstance().getClickCount());
                AspectClickUtils.setFilter(aspectClickUtils, ClickConfig.getInstance().getFilter());
                // A null filter lets every accepted click through; a filter can still veto it.
                if (AspectClickUtils.getFilter(aspectClickUtils) == null) {
                    onClickBody(expandToggleListener, view, proceedingJoinPoint);
                } else if (AspectClickUtils.getFilter(aspectClickUtils).accept(targetView)) {
                    onClickBody(expandToggleListener, view, proceedingJoinPoint);
                }
            }
        } catch (Throwable th) {
            // Any Throwable from the checks or the body is printed and not rethrown.
            th.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickWithThrottle(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }
}
