/*
 * Draws a red, 8 px stroked circle with a 200 px radius, centred in the view.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 圆圈图案绘制控件
 */
public class MyView extends View {
	private Paint paint;

	public MyView(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// A new Paint is created on every draw and replaces the field each time.
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(8);
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, 200, paint);
	}
}
