// Stand-in for Cutta's GifView (com.github.Cutta:GifView, JitPack only, not served): plays a GIF
// resource in a loop through android.graphics.Movie; a resource that is not a GIF is drawn still.
package com.cunoraz.gifview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.InputStream;

public class GifView extends View {
    private Movie movie;
    private Drawable still;
    private long start;

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setGifResource(int resId) {
        movie = null;
        still = null;
        try (InputStream in = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(in);
        } catch (Exception e) {
            movie = null;
        }
        if (movie == null || movie.duration() < 0) {
            movie = null;
            still = getContext().getDrawable(resId);
        }
        start = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = movie != null ? movie.width() : still != null ? still.getIntrinsicWidth() : 0;
        int height = movie != null ? movie.height() : still != null ? still.getIntrinsicHeight() : 0;
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (movie != null) {
            long now = SystemClock.uptimeMillis();
            if (start == 0) {
                start = now;
            }
            int duration = movie.duration() == 0 ? 1000 : movie.duration();
            movie.setTime((int) ((now - start) % duration));
            float scale = Math.min(getWidth() / (float) Math.max(1, movie.width()),
                    getHeight() / (float) Math.max(1, movie.height()));
            canvas.save();
            canvas.scale(scale, scale);
            movie.draw(canvas, 0, 0);
            canvas.restore();
            if (isShown()) {
                postInvalidateOnAnimation();
            }
        } else if (still != null) {
            still.setBounds(0, 0, getWidth(), getHeight());
            still.draw(canvas);
        }
    }
}
