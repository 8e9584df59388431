/*
 * Animates a GIF resource by decoding it into a Movie and drawing one frame per onDraw; the frame
 * is chosen from elapsed uptime, and invalidate() inside onDraw schedules the next frame for as
 * long as a movie is set.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

public class MyGifView extends View {

    private Movie movie;
    private long startTime;

    public MyGifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The clock starts at the first draw, even before a movie is set, so a GIF set later
        // starts partway through its loop.
        long curTime = SystemClock.uptimeMillis();
        if (startTime == 0) {   //第一次初始化开始时间
            startTime = curTime;
        }
        if( movie!= null) {
            int duration = movie.duration();
            // Modulo loops playback: 2500 ms after the first draw, a 1000 ms movie shows its frame
            // at 500 ms.
            int relTime = duration == 0 ? 0 : (int) ((curTime - startTime) % duration);
            movie.setTime(relTime);
            movie.draw(canvas, 0, 0);
            invalidate();
        }
        super.onDraw(canvas);
    }

    /**
     * 设置显示的GIF图片资源id
     * @param resid
     */
    public void setImageResources(int resid){
        InputStream is = getResources().openRawResource(resid);
        try {
            movie = Movie.decodeStream(is);
        } finally {
            try {
                is.close();
            } catch (IOException ignored) {
            }
        }
    }

}
