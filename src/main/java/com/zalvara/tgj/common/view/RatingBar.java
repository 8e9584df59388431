/*
 * A read-only row of five stars filled up to the rating, in halves.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class RatingBar extends View {
    private static final int STARS = 5;
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path star = new Path();
    private float rating;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(0xFFDDDDDD);
        fullPaint.setColor(0xFFFFB300);
    }

    public void setRating(float rating) {
        this.rating = Math.max(0, Math.min(STARS, Math.round(rating * 2) / 2f));
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min((getWidth() - getPaddingLeft() - getPaddingRight()) / (float) STARS,
                getHeight() - getPaddingTop() - getPaddingBottom());
        for (int i = 0; i < STARS; i++) {
            float left = getPaddingLeft() + i * size;
            starPath(left, getPaddingTop(), size);
            canvas.drawPath(star, emptyPaint);
            float filled = Math.min(1f, rating - i);
            if (filled > 0) {
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * filled, getPaddingTop() + size);
                canvas.drawPath(star, fullPaint);
                canvas.restore();
            }
        }
    }

    private void starPath(float left, float top, float size) {
        star.reset();
        float cx = left + size / 2, cy = top + size / 2, outer = size / 2, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle)), y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                star.moveTo(x, y);
            } else {
                star.lineTo(x, y);
            }
        }
        star.close();
    }
}
