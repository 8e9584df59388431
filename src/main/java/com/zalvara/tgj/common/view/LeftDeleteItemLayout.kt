/*
 * A ConstraintLayout row that can be dragged left to reveal a 76dp delete panel, which is attached
 * just past its right edge. Horizontal moves are taken away from the children and applied with
 * scrollBy, limited to between 0 and the panel width. A settle step then snaps the row fully open
 * or closed through a Scroller driven by computeScroll. Settle runs on finger up or cancel, or
 * 200ms after the last move. Snapping open notifies slidingDeleteListener. lastTouchX holds -1
 * whenever no drag is in progress.
 */
package com.zalvara.tgj.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalvara.tgj.R
import kotlin.math.abs

/**
 * 左滑 删除 的 item 布局
 *
 */
class LeftDeleteItemLayout : ConstraintLayout {
    /**
     * The setter re-attaches the listener to the delete text, because the panel is built during
     * construction while this is still null.
     */
    var mDeleteClickListener: OnClickListener? = null
        set(value) {
            field = value
            deleteView.findViewById<View>(R.id.delete_text)?.setOnClickListener(value)
        }

    private var scroller: Scroller = Scroller(context)
    /**
     * Set on ACTION_DOWN in onInterceptTouchEvent, and reset to -1 by settleScroll.
     */
    private var lastTouchX = -1f
    var slidingDeleteListener: SlidingDeleteListener? = null  //侧滑监听
    private val deleteView = createDeleteView(context) //删除按钮
    /**
     * A single instance, so removeCallbacks can cancel the settle that is already pending.
     */
    private val settleRunnable = Runnable {
        this@LeftDeleteItemLayout.settleScroll()
    }

    /**
     * Property initializers above run first, so deleteView already exists here.
     */
    init {
        addView(deleteView)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    )

    @Suppress("SameParameterValue")
    private fun dpToPx(context: Context, dpValue: Float): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dpValue, context.resources.displayMetrics
        ).toInt()
    }


    @Suppress("SameParameterValue")
    private fun createDeleteView(context: Context): View {
        val container = RelativeLayout(context)
        // The layout gets a fresh id when it has none, so the panel's constraints can refer to it. leftToRight puts
        // the panel's left edge at this layout's right edge, which keeps it off screen until
        // scrolled. A height of 0 with top and bottom constraints stretches it to the full row
        // height.
        if (this.id == View.NO_ID) this.id = ViewGroup.generateViewId()
        val constraintLayoutParam = LayoutParams(dpToPx(context, 76F), 0)
        constraintLayoutParam.leftToRight = this.id
        constraintLayoutParam.topToTop = this.id
        constraintLayoutParam.bottomToBottom = this.id
        container.layoutParams = constraintLayoutParam
        container.setBackgroundColor(resources.getColor(R.color.F8F8F8))
        //设置删除children
        val image = ImageView(context)
        val imageLayoutParams = RelativeLayout.LayoutParams(
            dpToPx(
                context, 44F
            ), dpToPx(context, 44F)
        )
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL) //相对父布局水平居中
        imageLayoutParams.setMargins(0, dpToPx(context, 48F), 0, 0)
        image.layoutParams = imageLayoutParams
        image.setImageResource(R.mipmap.icon_delete_remake)
        image.id = R.id.delete_image
        val deleteText = TextView(context)
        val textParams = RelativeLayout.LayoutParams(
            LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
        )
        textParams.addRule(RelativeLayout.BELOW, image.id)
        textParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
        textParams.setMargins(0, dpToPx(context, 8F), 0, 0)
        deleteText.layoutParams = textParams
        deleteText.setTextColor(Color.RED)
        deleteText.text = "删除"
        deleteText.id = R.id.delete_text
        deleteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        // mDeleteClickListener is still null here, so the real listener is attached later by its
        // setter.
        deleteText.setOnClickListener(mDeleteClickListener)

        container.addView(image)
        container.addView(deleteText)
        return container
    }

    private fun handleMove(event: MotionEvent) {
        // Moves with no recorded down are ignored, including moves that come after a settle.
        if (lastTouchX == -1f) return
        // This is positive when the finger moves left. For example, 300 to 280 gives dX 20, which
        // raises scrollX and reveals the panel.
        val dX = lastTouchX - event.x
        lastTouchX = event.x
        // 限制滑动
        if (scrollX + dX <= deleteView.width && scrollX + dX >= 0) {
            scrollBy(dX.toInt(), 0)
        }

        // Each move pushes the pending settle back, so it fires only after 200ms with no movement.
        removeCallbacks(settleRunnable)
        //延迟执行 settle
        postDelayed(settleRunnable, 200)
    }

    private fun settleScroll() {
        removeCallbacks(settleRunnable)
        val deleteViewWidth = deleteView.width
        // With a panel width of 200, scrollX 100 animates open by +100, and scrollX 99 animates
        // closed by -99.
        if (abs(scrollX) >= deleteViewWidth / 2f) { //动画完全露出

            scroller.startScroll(scrollX, 0, deleteViewWidth - scrollX, 0)
            // This fires each time the row snaps open, even if it was already open.
            slidingDeleteListener?.takeIf {
                null != it
            }?.onSlidingDelete(deleteView)

        } else { //动画收回
            scroller.startScroll(scrollX, 0, -scrollX, 0)
        }
        // The invalidate leads to computeScroll, which plays the Scroller animation.
        invalidate()
        lastTouchX = -1f

    }

    /**
     * Each frame moves to the Scroller's current position and asks for another frame until the
     * animation ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
    }

    /**
     * DOWN is only recorded, not intercepted, so children still receive taps. Any MOVE takes the
     * gesture away from them, and later events come to onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> lastTouchX = ev.x
                MotionEvent.ACTION_MOVE -> return true
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev != null) {
            when (ev.action) {
                // Claiming DOWN when no child took it makes the following MOVE and UP events come
                // here.
                MotionEvent.ACTION_DOWN -> return true
                MotionEvent.ACTION_MOVE -> handleMove(ev)
                MotionEvent.ACTION_UP -> {
                    //当前手指抬起 即刻 触发状态判断
                    settleScroll()
                }
                //当前手指 cancel 即刻 触发状态判断
                MotionEvent.ACTION_CANCEL -> {
                    settleScroll()
                }
            }
        }
        return super.onTouchEvent(ev)
    }
}
