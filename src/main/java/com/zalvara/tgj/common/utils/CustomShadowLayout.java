/*
 * Draws a filled rounded rectangle with a paint shadow behind its child, using colors, radius and
 * offsets read from the ShadowLayout styleable. init builds the paint and pads the sides the
 * shadow falls toward, so the child leaves room for it. Each layout rebuilds shadowRect around the
 * first child, and dispatchDraw paints that rectangle before the children. Without XML attributes
 * init never runs, so the paint stays null and the view draws like a plain FrameLayout.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.tgj.R;

public class CustomShadowLayout extends FrameLayout {

    public CustomShadowLayout(@NonNull Context context) {
        this(context, null);
    }

    private int backgroundColor;

    private Paint initPaint;

    /**
     * Any attributes present overwrite this with the styleable value (default 0); it also serves
     * as the shadow blur radius.
     */
    private float cornerRadius = 1;

    private float shadowDx;

    private float shadowDy;

    private int shadowColor;

    private RectF shadowRect;

    public CustomShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomShadowLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (attrs == null) return;

        // Indexes 0 to 4 are read by position: background color, shadow color, corner radius, dx,
        // dy.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = typedArray.getColor(1, 0x99333333);
        backgroundColor = typedArray.getColor(0, 0xFFFFFFFF);
        cornerRadius = typedArray.getDimension(2, 0);
        shadowDx = typedArray.getDimension(3, 0);
        shadowDy = typedArray.getDimension(4, 0);

        // When both offsets are zero they become 1px down and right, so init always pads at least
        // the right and bottom edges by 1.
        if (shadowDx == 0 && shadowDy == 0) {
            shadowDy = 1;
            shadowDx = 1;
        }
        typedArray.recycle();

        init();
    }

    private void init() {
        initPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        initPaint.setColor(backgroundColor);
        initPaint.setStyle(Paint.Style.FILL);
        initPaint.setAntiAlias(true);

        setWillNotDraw(false);
        // Uses a software layer because hardware-accelerated canvases on older Android versions do
        // not draw a paint's shadow layer on shapes.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        int overY = 0;
        int overX = 0;
        int my = 0;
        int mx = 0;
        // Padding goes on the side the shadow points to. A negative offset pads left or top by its
        // magnitude, and a positive one pads right or bottom. Example: dx = 6, dy = -4 gives
        // setPadding(0, 4, 6, 0). Offsets are truncated to whole pixels.
        if (shadowDx < 0) {
            overX = (int) shadowDx * -1;
        } else {
            mx = (int) (shadowDx);
        }

        if (shadowDy < 0) {
            overY = (int) shadowDy * -1;
        } else {
            my = (int) (shadowDy);
        }

        setPadding(overX, overY, mx, my);
    }

    @Override
    public void addView(@NonNull View child, int index, @Nullable ViewGroup.LayoutParams params) {
        // Throws once two children are already attached. addViewInLayout repeats the check because
        // it does not go through addView.
        if (getChildCount() > 1) {
            throw new RuntimeException("child count > 1 ! ");
        }
        super.addView(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(@NonNull View child, int index, @Nullable ViewGroup.LayoutParams params) {
        if (getChildCount() > 1) {
            throw new RuntimeException("child count > 1 ! ");
        }
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        if (initPaint == null || shadowRect == null) {
            super.dispatchDraw(canvas);
            return;
        }
        // The rectangle is drawn before super.dispatchDraw so the children paint over it and only
        // the shadow edge shows.
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, initPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs after super.onLayout so the first child's x, y and size already reflect this view's
        // padding.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0 || initPaint == null) {
            return;
        }
        View view = getChildAt(0);
        // The rectangle grows by cornerRadius away from the shadow and stops half the padding
        // short on the shadow side. Example: dx = 6, dy = -4, radius 8 gives left x − 8, top y +
        // 2, right x + width − 3, bottom y + height + 8. The halves use integer division.
        if (shadowDy >= 0 && shadowDx >= 0) {
            shadowRect = new RectF(
                    view.getX() - cornerRadius,
                    view.getY() - cornerRadius,
                    view.getX() + view.getWidth() - getPaddingRight() / 2,
                    view.getY() + view.getHeight() - getPaddingBottom() / 2
            );
        } else if (shadowDy < 0 && shadowDx < 0) {
            shadowRect = new RectF(
                    view.getX() + getPaddingLeft() / 2,
                    view.getY() + getPaddingTop() / 2,
                    view.getX() + view.getWidth() + cornerRadius,
                    view.getY() + view.getHeight() + cornerRadius
            );
        } else if (shadowDy >= 0 && shadowDx < 0) {
            shadowRect = new RectF(
                    view.getX() + getPaddingLeft() / 2,
                    view.getY() - cornerRadius,
                    view.getX() + view.getWidth() + cornerRadius,
                    view.getY() + view.getHeight() - getPaddingBottom() / 2
            );
        } else if (shadowDy < 0 && shadowDx >= 0) {
            shadowRect = new RectF(
                    view.getX() - cornerRadius,
                    view.getY() + getPaddingTop() / 2,
                    view.getX() + view.getWidth() - getPaddingRight() / 2,
                    view.getY() + view.getHeight() + cornerRadius
            );
        }
        initPaint.setShadowLayer(cornerRadius, shadowDx, shadowDy, shadowColor);
    }
}
