/*
 * A RecyclerView whose height is limited to a maxHeight read from the MaxHeightRecyclerView
 * styleable. onMeasure swaps the incoming height spec for an AT_MOST spec of that size.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;

public class MaxHeightLimitRecyclerView extends RecyclerView {

    /**
     * Stays 0 when the view is built from code, because that constructor reads no attributes, and
     * 0 leaves the limit off.
     */
    private int maxHeight;

    public MaxHeightLimitRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightLimitRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public MaxHeightLimitRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Keeps the current value when the attribute is absent. The negative results for
        // match_parent or wrap_content fail the positive check in onMeasure.
        maxHeight = attributes.getLayoutDimension(0, maxHeight);
        attributes.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMeasureSpec = heightSpec;
        if (maxHeight > 0) {
            // This replaces the parent's spec even when it is EXACTLY, so the list sizes to its
            // content up to maxHeight.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightMeasureSpec);
    }
}
