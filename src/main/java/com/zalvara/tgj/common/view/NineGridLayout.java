/*
 * An abstract ViewGroup that shows a list of image URLs as a grid of up to three columns and
 * leaves image loading, single-image sizing and clicks to subclasses. setUrlList copies the URLs
 * and posts a rebuild. onLayout records the width and cell size, and the first layout posts the
 * initial rebuild, because populate needs cellSize. populate removes every child, picks the grid
 * shape, sets this view's height, then positions each image itself with layout() and passes it to
 * displayImage.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 九宫格图片布局
 */
public abstract class NineGridLayout extends ViewGroup {

    protected Context context;

    /**
     * 行数
     */
    private int rows;

    /**
     * 列数
     */
    private int columns;
    /**
     * 图片间的间距
     */
    private float spacing = 3;
    /**
     * When false, the grid is capped at three rows, and a tenth or later URL becomes a "+N"
     * overlay on the ninth cell.
     */
    private boolean isShowAll = false;

    /**
     * 每一个view
     */
    private int cellSize;

    private int layoutWidth;
    /**
     * Until the first onLayout, setUrlList does not post a rebuild; the first layout posts it
     * instead.
     */
    private boolean firstLayout = true;

    /**
     * Owned copy, cleared and refilled by setUrlList, and passed whole to onItemClick.
     */
    List<String> urlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.NineGridLayout);
        // Index 0 is the spacing in pixels; the one-argument constructor keeps the default of 3.
        spacing = typedArray.getDimension(0, 3);
        typedArray.recycle();

        init(context);
    }

    private RatioImageView createImageView(final int i, final String url) {
        RatioImageView iv = new RatioImageView(context);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click reports the cell's index, its URL and the full list.
                onItemClick(i, url, urlList);
            }
        });
        return iv;
    }

    /**
     * 设置行列数
     *
     * @param length
     */
    private void calculateGridSize(int length) {
        if (length <= 3) {
            rows = 1;
            columns = length;
        } else if (length <= 6) {
            rows = 2;
            columns = 3;
            if (length == 4) {
                columns = 2;
            }
        } else {
            columns = 3;
            if (isShowAll) {
                rows = length / 3;
                if (length % 3 > 0)
                    rows++;
            } else {
                rows = 3;
            }
        }
    }

    /**
     * 求文字高度
     *
     * @param fontSize sp
     * @return
     */
    private int getTextHeight(float fontSize) {
        Paint paint = new Paint();
        paint.setTextSize(fontSize);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // Paint treats fontSize as pixels; the result is ceil(descent − ascent).
        return (int) Math.ceil(fontMetrics.descent - fontMetrics.ascent);
    }

    private int getListSize(List<String> pics) {
        // A null list counts as empty.
        if (pics == null || pics.size() == 0)
            return 0;
        return pics.size();
    }

    abstract protected void displayImage(RatioImageView imageView, String url);

    abstract protected void onItemClick(int position, String url, List<String> urlList);

    /**
     * Returning true sends the single image through layoutItem. Returning false only adds it, and
     * the subclass may resize it later through setImageSize.
     */
    abstract protected boolean loadImageSize(RatioImageView imageView, String url, int width);

    /**
     * If only has one picture, the image will keep its own ratio.
     */
    protected void setImageSize(RatioImageView imageView, int width, int height) {
        LayoutParams photoParam = new LayoutParams(width, height);
        imageView.setLayoutParams(photoParam);
        // This also sets the whole grid's height to the image height; getLayoutParams must already
        // be set.
        imageView.layout(0, 0, width, height);

        ViewGroup.LayoutParams able = getLayoutParams();
        able.height = height;
        setLayoutParams(able);
    }

    private void init(Context context) {
        this.context = context;
        if (getListSize(urlList) == 0)
            setVisibility(GONE);
    }

    private void layoutItem(RatioImageView imageView, int i, String url, boolean showNumber) {
        // For example, layoutWidth 306 and spacing 3 give cells of 100. Index 4 in three columns
        // is row 1, column 1, so bounds 103,103 to 203,203. A two-column grid still uses width/3
        // cells.
        int size = (int) ((layoutWidth - spacing * 2) / 3);
        int[] position = getRowColumn(i);
        int left = (int) ((size + spacing) * position[1]);
        int top = (int) ((size + spacing) * position[0]);
        int right = left + size;
        int bottom = top + size;

        imageView.layout(left, top, right, bottom);
        addView(imageView);

        // hide more area
        if (showNumber) {
            // With 12 URLs the ninth cell shows "+3". The overlay is added after the image, so it
            // draws on top.
            int overSize = getListSize(urlList) - 9;
            if (overSize > 0) {
                TextView overSizeTV = new TextView(context);
                overSizeTV.setText("+" + String.valueOf(overSize));
                overSizeTV.setTextColor(Color.WHITE);
                // The top padding pushes the 30 sp label roughly toward the cell's vertical
                // centre.
                overSizeTV.setPadding(0, size / 2 - getTextHeight(30), 0, 0);
                overSizeTV.setTextSize(30);
                overSizeTV.setGravity(Gravity.CENTER);
                overSizeTV.setBackgroundColor(Color.BLACK);
                overSizeTV.getBackground().setAlpha(120);// 0~255透明度值
                overSizeTV.layout(left, top, right, bottom);
                addView(overSizeTV);
            }
        }
        displayImage(imageView, url);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutWidth = r - l;
        cellSize = (int) ((layoutWidth - spacing * 2) / 3);
        if (firstLayout) {
            postRefresh();
            firstLayout = false;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void populate() {
        removeAllViews();

        // An empty list also reaches the default branch: calculateGridSize gives 1 row of 0
        // columns, the loop adds nothing, and the hidden view's height becomes one cell.
        int length = getListSize(urlList);
        if (length > 0) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }

        switch (length) {


            case 1:
                final String url = urlList.get(0);
                final RatioImageView imageView = createImageView(0, url);

                ViewGroup.LayoutParams able = getLayoutParams();
                able.height = cellSize;
                setLayoutParams(able);
                // The view is first given a square cell-sized height and image, which
                // loadImageSize or its later callback may replace.
                imageView.layout(0, 0, cellSize, cellSize);

                boolean isOkay = loadImageSize(imageView, url, layoutWidth);
                if (isOkay) {
                    layoutItem(imageView, 0, url, false);
                } else {
                    addView(imageView);
                }

                break;

            default:
                calculateGridSize(length);

                updateHeight();

                for (int i = 0; i < length; i++) {
                    String cellUrl = urlList.get(i);
                    if (isShowAll) {
                        RatioImageView cellImageView = createImageView(i, cellUrl);
                        layoutItem(cellImageView, i, cellUrl, false);
                    } else {
                        // Cells 0 to 7 are always plain; cell 8 gets the overlay only when there
                        // are more than 9 URLs.
                        if (i < 8) {
                            RatioImageView cellImageView = createImageView(i, cellUrl);
                            layoutItem(cellImageView, i, cellUrl, false);
                        } else {
                            if (length > 9) {
                                RatioImageView cellImageView = createImageView(i, cellUrl);
                                layoutItem(cellImageView, i, cellUrl, true);
                                // Ends the loop, so at most nine image views are created in capped
                                // mode.
                                break;
                            } else {
                                RatioImageView cellImageView = createImageView(i, cellUrl);
                                layoutItem(cellImageView, i, cellUrl, false);
                            }
                        }
                    }

                }
                break;
        }
    }

    public void postRefresh() {
        // The TimerTask is used only as a Runnable that post() runs later on the view's thread.
        post(new TimerTask() {
            @Override
            public void run() {
                populate();
            }
        });
    }

    /**
     * Returns {0,0} for an index outside rows × columns; inside the grid it equals {order /
     * columns, order % columns}.
     */
    private int[] getRowColumn(int order) {
        int[] rowCol = new int[2];
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < columns; j++) {
                if (i * columns + j == order) {
                    rowCol[0] = i;
                    rowCol[1] = j;
                }
            }
        }
        return rowCol;
    }

    private void updateHeight() {
        ViewGroup.LayoutParams able = getLayoutParams();
        // For example, cellSize 100, spacing 3 and 3 rows give 306.
        able.height = (int) (cellSize * rows + spacing * (rows - 1));
        setLayoutParams(able);
    }

    /**
     * Takes effect on the next populate; no refresh is posted here.
     */
    public void setIsShowAll(boolean isShowAll) {
        this.isShowAll = isShowAll;
    }

    /**
     * In pixels; takes effect on the next populate.
     */
    public void setSpacing(float px) {
        this.spacing = px;
    }

    public void setUrlList(List<String> urlList) {
        // A null or empty list hides the view and keeps the previous URLs.
        if (getListSize(urlList) == 0) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }

        this.urlList.clear();
        this.urlList.addAll(urlList);
        if (!firstLayout)
            postRefresh();
    }
}
