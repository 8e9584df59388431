/*
 * Draws the text with a gray-white-gray horizontal gradient and slides it sideways as a moving
 * highlight. onMeasure sets a gradient one view width wide on the text paint. Each onDraw then
 * shifts it and schedules another frame 50 ms later.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 闪光文字效果
 */
@SuppressLint("AppCompatCustomView")
public class ShimmerTextView extends TextView {

    private int viewWidth = 0;

    private int translateX = 0;

    private Matrix matrix;

    private boolean animating = true;

    private LinearGradient shader;

    private int animationDelay = 50;

    private Paint paint;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();
        matrix = new Matrix();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (animating && null != matrix) {
            // Moves a fiftieth of the width per frame, and wraps to minus the width once past
            // twice the width. Example: a width of 500 steps 10px, so a sweep from −500 to 1010
            // takes about 150 frames. Widths under 50 give a step of 0 and no movement.
            translateX += viewWidth / 50;

            if (translateX > (2 * viewWidth)) {
                translateX = -viewWidth;
            }
            matrix.setTranslate(translateX, 0);
            shader.setLocalMatrix(matrix);
            postInvalidateDelayed(animationDelay);
        }
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Rebuilt on every measure pass so the gradient spans the current width. CLAMP repeats the
        // gray edge color outside it.
        shader = new LinearGradient(0, 0, viewWidth, 0,
                new int[] { Color.GRAY, Color.WHITE, Color.GRAY },
                null, Shader.TileMode.CLAMP);
        paint.setShader(shader);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
