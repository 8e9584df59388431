/*
 * Pull-to-refresh header view: a bottom-aligned LinearLayout that wraps an inflated layout with an
 * arrow, a progress bar, a hint line and a time line, and changes their text, rotation and
 * visibility as its callbacks are called. State changes in onStateChanged rotate the arrow with
 * one of two prebuilt animations and restamp the time. onStartAnimator swaps the arrow for the
 * progress bar, and onFinish shows the final result. The drag callbacks onMoving, onReleased,
 * onInitialized and onHorizontalDrag are empty, so drag progress alone changes nothing on screen.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zalvara.tgj.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RvRefreshHeader extends LinearLayout implements RefreshHeader {
    private LinearLayout contentView;
    private Animation rotateUpAnimation;
    private Animation rotateDownAnimation;
    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    private TextView timeText;

    public RvRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public RvRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Formats the current time as zero-padded month-day and 24-hour hour:minute in the default
     * locale and time zone; a new formatter is built on every call, so no formatter instance is
     * shared.
     */
    public static String getTime() {
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date());
    }

    private void initView(Context context) {
        LayoutParams lp = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inflated with a null parent, so the root's own layout attributes are not applied; the
        // explicit MATCH_PARENT by WRAP_CONTENT params given to addView decide its size instead.
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.vw_header, null);
        this.addView(contentView, lp);
        // Bottom gravity keeps the content pinned to the lower edge when this view is given more
        // height than the content needs.
        setGravity(Gravity.BOTTOM);

        // These lookups search the freshly added child, so they must run after addView.
        arrowImage = findViewById(R.id.header_arrow);
        hintText = findViewById(R.id.header_hint_text);
        timeText = findViewById(R.id.header_hint_time);
        progressBar = findViewById(R.id.header_progressbar);

        // Both rotations pivot on the arrow's own centre and last 180 ms; fillAfter holds the end
        // angle, so up leaves the arrow turned -180 degrees and down brings it back to 0.
        rotateUpAnimation = new RotateAnimation(0.0f, -180.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-180.0f, 0,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        rotateDownAnimation.setDuration(180);
        rotateDownAnimation.setFillAfter(true);
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        if (success) {
            hintText.setText("刷新完成");
            timeText.setText(getTime());
        } else {
            hintText.setText("刷新失败");
        }
        return 100;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int offset, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel layout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int offset, int maxDragHeight) {
        // Clearing first drops the rotation held by fillAfter before the arrow is hidden and the
        // progress bar takes its place.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // Every state change restamps the time line before the switch, so states with no case
        // below still update the time and nothing else.
        timeText.setText(getTime());
        switch (newState) {
            // None and PullDownToRefresh both rotate the arrow from -180 back to 0; clearAnimation
            // first cancels any rotation still attached so the new one starts cleanly.
            case None:
            case PullDownToRefresh:
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                arrowImage.startAnimation(rotateDownAnimation);
                hintText.setText(R.string.header_hint_refresh_normal);
                break;
            case Refreshing:
                // Only the hint changes here; hiding the arrow and showing the progress bar is
                // left to onStartAnimator.
                hintText.setText(R.string.header_hint_refresh_loading);
                break;
            case ReleaseToRefresh:
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUpAnimation);
                hintText.setText(R.string.header_hint_refresh_ready);
                break;
        }
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int maxDragHeight) {

    }
}
