/*
 * Extends the linear layout manager so the RecyclerView's measured height can be capped to the
 * space taken by its first maxCount attached children. RecyclerView reports its size through
 * setMeasuredDimension, and this override swaps in that height whenever it is positive.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MaxCountLayoutManager extends LinearLayoutManager {
    /**
     * -1, or any value up to 0, turns the cap off.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public MaxCountLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    private int computeMaxHeight() {
        int height = 0;
        if (getChildCount() != 0 && maxCount > 0) {
            int viewCount = getChildCount() > maxCount ? maxCount : getChildCount();
            for (int i = 0; i < viewCount; i++) {
                View view = getChildAt(i);
                height += view.getHeight();
                //边距
                ViewGroup.MarginLayoutParams mlp = (RecyclerView.LayoutParams) view.getLayoutParams();
                height += mlp.topMargin + mlp.bottomMargin;
                // Vertical padding is added once per counted child: two 50px children without
                // margins and 8px of total padding give 116.
                height += getPaddingBottom() + getPaddingTop();
            }
        }

        return height;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        int heightMax = computeMaxHeight();

        // With no attached children or no cap the sum is 0, so the height passed in is kept.
        if (heightMax > 0) {
            super.setMeasuredDimension(widthSize, heightMax);
        } else {
            super.setMeasuredDimension(widthSize, heightSize);
        }
    }
}
