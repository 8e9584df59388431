/*
 * A RecyclerView whose height can be bounded by a layout attribute read once in the constructor;
 * when that value is positive, onMeasure replaces the parent's height spec with an AT_MOST spec.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.R;

public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeight;

    /**
     * Without attributes maxHeight stays 0, so onMeasure always passes the parent's spec through
     * unchanged.
     */
    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // The fallback is the field's current value, 0; MATCH_PARENT and WRAP_CONTENT come back as
        // negative values, so they also leave the height unbounded.
        maxHeight = attributes.getLayoutDimension(0, maxHeight);
        attributes.recycle();  // TypedArray对象需要被回收
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightSpec;
        super.onMeasure(widthSpec, expandSpec);
    }

}
