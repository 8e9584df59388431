/*
 * Measures a SurfaceView so its content keeps a fixed width-to-height ratio by growing one side
 * past the measure spec instead of shrinking the other. With no ratio set it takes the spec sizes
 * unchanged. Otherwise the ratio is inverted when the spec is not wider than tall, and the side
 * that falls short is enlarged to match.
 */
package com.example.android.camera.utils

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceView
import android.view.View
import kotlin.math.roundToInt

/** 自定义SurfaceView，根据宽度/高度的比例正确调整大小 */
class AutoFitSurfaceView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        SurfaceView(context, attrs, defStyle) {

    var aspectRatio = 0f
        set(value) {
            field = value
            requestLayout()
        }

    companion object {
        private val TAG = AutoFitSurfaceView::class.java.simpleName
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)

        if (aspectRatio == 0f) {
            //纵横比(长宽比)
            setMeasuredDimension(width, height)
        } else {
            //两者之间的差异，改变视图的外观以避免出现“信箱”或“窗格效应”
            var newWidth: Int
            var newHeight: Int
            // For 1080x1920 with a ratio of 4/3, width is not greater, so actualRatio is 0.75;
            // 1080 < 1440, so the result is 1440x1920.
            val actualRatio = if (width > height) aspectRatio else 1f / aspectRatio
            if (width < height * actualRatio) {
                //高与宽更不相称
                newHeight = height
                newWidth = (height * actualRatio).roundToInt()
            } else {
                //宽度与高度更不相称
                newWidth = width
                newHeight = (width / actualRatio).roundToInt()
            }
            Log.d(TAG, "Measured dimensions set: $newWidth x $newHeight")
            setMeasuredDimension(newWidth, newHeight)
        }
    }
}
