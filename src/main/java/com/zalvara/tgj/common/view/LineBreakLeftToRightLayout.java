/*
 * Arranges children in rows that fill from a start point on the right toward the left, wrapping to
 * a new row when the next child would cross the left limit. The start point sits a quarter of the
 * view's width plus 10px in from the right edge r. onMeasure counts rows with the same greedy
 * width walk as LineBreakLayout to get the height, and onLayout positions each child by row index.
 * Spacing is read from the LineBreakLayout styleable.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局，标签从右侧开始向左排列，放不下时换行
 */
public class LineBreakLeftToRightLayout extends ViewGroup {

    // 宽度之间的间隔
    private int horizontalSpacing;

    // 高度之间的间隔
    private int verticalSpacing;

    // 选中的标签
    private List<String> labels = new ArrayList<String>();

    public LineBreakLeftToRightLayout(Context context) {
        this(context, null);
    }

    public LineBreakLeftToRightLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLeftToRightLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 属性下标 0：标签之间的水平间距，2：行之间的间距
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LineBreakLayout);
        horizontalSpacing = a.getDimensionPixelSize(0, 10);
        verticalSpacing = a.getDimensionPixelSize(2, 10);
        a.getDimensionPixelSize(1, 10);
        a.recycle();
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedLables() {
        return labels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 右侧留出四分之一宽度再加10的偏移
        int offset = getWidth() / 4;
        // 下一个控件的右坐标
        int cr = r - l - offset - 10;
        // 当前所在行
        int row = 0;
        // 遍历每个控件以及其具体位置的初始化
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();
            // Each child's right edge is cr, so earlier children end up further right. With width
            // 400, l at 0 and r at 400, the start is 290, and 100px children at spacing 10 occupy
            // 190–290 and then 80–180. The third would start at -30, below 10, so it wraps.
            int cl = cr - cw;
            // Rows are stacked by index, using the current child's height as the height of every
            // row.
            int cb = (verticalSpacing + ch) * row + ch;
            // 左边放不下时换行
            if (cl < horizontalSpacing) {
                row++;
                // A wrapped child again ends at the start point, right-aligned under the first
                // child of the row above.
                cl = r - l - cw - offset - 10;
                cb = (verticalSpacing + ch) * row + ch;
            }
            view.layout(cl, cb - ch, cw + cl, cb);
            // The next right edge leaves horizontalSpacing to the left of this child.
            cr = cl - horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before their widths are read below.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);

        // 高度不确定时根据行数计算
        if (modeHeight != MeasureSpec.EXACTLY) {
            // 子count计算
            int count = getChildCount();
            if (count <= 0) {
                sizeHeight = 0;
            } else {
                int avail = sizeWidth - sizeWidth / 4 - 10 - horizontalSpacing;
                int width = avail;
                int row = 1;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    int cw = child.getMeasuredWidth();
                    if (width >= cw) {
                        width -= cw;
                    } else {
                        // 剩余宽度不够，换行
                        row++;
                        width = avail - cw;
                    }
                    width -= horizontalSpacing;// 减去标签之间的间隔
                }
                // 以第一个标签的高度计算总高度
                int h = getChildAt(0).getMeasuredHeight();
                // Only the first child's height counts: N rows give N*h + (N-1)*verticalSpacing.
                sizeHeight = row * h + (row - 1) * verticalSpacing;
            }
        }
        // Width is always the spec size, whatever its mode.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
