/*
 * Arranges children left to right in rows, wrapping to a new row when the next child would pass
 * the right limit. onMeasure counts rows with a greedy width walk to derive the height, and
 * onLayout repeats a similar walk to place each child. Rows are positioned by row index times
 * child height, so both passes treat children as sharing one height. Spacing values come from the
 * LineBreakLayout styleable, with 10px defaults.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局，一行放不下时自动换行
 */
public class LineBreakLayout extends ViewGroup {

    // 宽度之间的间隔
    private int horizontalSpacing;

    // 高度之间的间隔
    private int verticalSpacing;

    // 选中的标签
    private List<String> labels = new ArrayList<String>();

    public LineBreakLayout(Context context) {
        this(context, null);
    }

    public LineBreakLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineBreakLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 属性下标 0：标签之间的水平间距，2：行之间的间距
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.LineBreakLayout);
        horizontalSpacing = a.getDimensionPixelSize(0, 10);


        verticalSpacing = a.getDimensionPixelSize(2, 10);
        a.recycle();
        Log.v("LineBreakLayout", "ROW_SPACE=" + verticalSpacing + "   LEFT_RIGHT_SPACE=" + horizontalSpacing);
    }


    /**
     * Returns the live list, not a copy.
     */
    public List<String> getSelectedLables() {
        return labels;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 下一个控件的起始左坐标
        int cl = 0;
        // 当前所在行
        int row = 0;
        // 遍历每个控件以及其具体位置的初始化
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            int cw = view.getMeasuredWidth();
            int ch = view.getMeasuredHeight();
            int cr = cl + cw;
            // The bottom comes from the row index alone: with child height 40 and verticalSpacing
            // 10, row 1 spans 50 to 90.
            int cb = (ch + verticalSpacing) * row + ch;
            // 右边放不下时换行
            if (cr > r - l - horizontalSpacing) {
                // With r at 300, horizontalSpacing 10 and 100px children, the first two end at 100
                // and 210. The third would end at 320, past 290, so it wraps.
                row++;
                cb = (verticalSpacing + ch) * row + ch;
                // A wrapped child starts at x 0, because no padding is applied in this layout.
                cr = cw;
            }
            int left = cr - cw;
            int ct = cb - ch;
            Log.d("LineBreakLayout", "left = " + left + " top = " + ct + " right = " + cr + " botom = " + cb);
            view.layout(left, ct, cr, cb);
            // The next child starts one horizontalSpacing after this one's right edge.
            cl = cr + horizontalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured before their measured widths are read below.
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
                int width = sizeWidth;
                int row = 1;
                for (int i = 0; i < count; i++) {
                    View child = getChildAt(i);
                    int cw = child.getMeasuredWidth();
                    Log.v("LineBreakLayout", "标签宽度:" + cw + " 行数：" + row + "  剩余宽度：" + width);
                    // The remaining width shrinks by each child plus one spacing. With a width of
                    // 300 and 100px children at spacing 10, it drops to 190 and then 80, so the
                    // third child starts row 2 with 190 left. Any change to this wrap rule needs a
                    // matching change in onLayout, or the measured height and the placed rows
                    // disagree.
                    if (width >= cw + horizontalSpacing) {
                        width -= cw;
                    } else {
                        // 剩余宽度不够，换行
                        row++;
                        width = sizeWidth - cw;
                    }
                    width -= horizontalSpacing;// 减去标签之间的间隔
                }
                // 以第一个标签的高度计算总高度
                int h = getChildAt(0).getMeasuredHeight();
                // Only the first child's height is used: 2 rows of 40 with spacing 10 give 90.
                sizeHeight = row * h + (row - 1) * verticalSpacing;
                Log.v("LineBreakLayout", "总高度:" + sizeHeight + " 行数：" + row + "  标签高度：" + h);
            }
        }
        // Width is always the spec size, whatever its mode.
        setMeasuredDimension(sizeWidth, sizeHeight);
    }
}
