/*
 * When gravity is exactly CENTER, the compound drawables are moved in from the view edges so they
 * sit beside the centered text, or beside the hint when the text is empty. The text's pixel bounds
 * come from the view's own paint. Icon sizes, padding and text size are subtracted from the view
 * size, and half of what is left becomes an offset. Left and top icons move by that offset, and
 * right and bottom icons by its negative. The bounds are set after super.onDraw, so the draw pass
 * that uses them is the next one.
 */
package com.zalvara.tgj.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * 带有icon的居中
 * 过程就是计算文字宽度，和图标宽度，根据图标 在 上下左右方向 计算位置
 */
class CenterIconEdittext : AppCompatEditText {
    /**
     * Reused on every draw and filled by getTextBounds, so onDraw does not allocate.
     */
    private val rect by lazy { Rect() }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // This is an exact comparison, so CENTER_HORIZONTAL alone, or CENTER mixed with other
        // flags, leaves the drawables where they are.
        if (this.gravity != Gravity.CENTER) {
            return
        }
        // A null hint becomes an empty string, which gives zero text bounds.
        val textStr = if (TextUtils.isEmpty(text.toString())) hint?.toString().orEmpty() else text.toString()
        paint.getTextBounds(textStr, 0, textStr.length, rect)
        val textWidth = rect.width()
        val textHeight = rect.height()
        val drawables = compoundDrawables

        // 获取图片
        val leftDrawable = drawables[0]
        val topDrawable = drawables[1]
        val rightDrawable = drawables[2]
        val bottomDrawable = drawables[3]

        // 获取四个图标的宽高
        val leftWidth = leftDrawable?.intrinsicWidth ?: 0
        val topHeight = topDrawable?.intrinsicHeight ?: 0
        val rightWidth = rightDrawable?.intrinsicWidth ?: 0
        val bottomHeight = bottomDrawable?.intrinsicHeight ?: 0
        // Example: width 400, left icon 40, no right icon, padding 20 and 20, text 100, drawable
        // padding 8 gives (400-40-0-20-20-100)/2-8 = 102. Integer division drops any odd pixel.
        val leftHelfWidth =
            (width - leftWidth - rightWidth - paddingLeft - paddingRight - textWidth) / 2 - compoundDrawablePadding
        val topHalfHeight =
            (height - topHeight - bottomHeight - paddingTop - paddingBottom - textHeight) / 2 - compoundDrawablePadding
        leftDrawable?.setBounds(
            leftHelfWidth,
            0,
            leftHelfWidth + leftDrawable.intrinsicWidth,
            leftDrawable.intrinsicHeight
        )
        // Negated so the right icon shifts left by the same amount, mirroring the left one.
        rightDrawable?.setBounds(
            -leftHelfWidth,
            0,
            -leftHelfWidth + rightDrawable.intrinsicWidth,
            rightDrawable.intrinsicHeight
        )
        // The vertical offset uses the same formula with heights and applies to the top and bottom
        // icons.
        topDrawable?.setBounds(
            0,
            topHalfHeight,
            topDrawable.intrinsicWidth,
            topHalfHeight + topDrawable.intrinsicHeight
        )
        bottomDrawable?.setBounds(
            0,
            -topHalfHeight,
            bottomDrawable.intrinsicWidth,
            -topHalfHeight + bottomDrawable.intrinsicHeight
        )
    }

}
