/*
 * Draws its text in the given text colour on a rounded block of the given background colour,
 * as the countdown digits of a tender are shown.
 */
package com.zalvara.tgj.common.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class HighlightSpan extends ReplacementSpan {
    private final int backgroundColor;
    private final int textColor;

    public HighlightSpan(int backgroundColor, int textColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(paint.measureText(text, start, end) + paint.getTextSize() / 2);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int color = paint.getColor();
        float width = paint.measureText(text, start, end) + paint.getTextSize() / 2;
        paint.setColor(backgroundColor);
        float radius = paint.getTextSize() / 5;
        canvas.drawRoundRect(new RectF(x, top, x + width, bottom), radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + paint.getTextSize() / 4, y, paint);
        paint.setColor(color);
    }
}
