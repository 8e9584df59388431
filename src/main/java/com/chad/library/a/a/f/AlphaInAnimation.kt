/*
 * Fades a view from the alpha given at construction (0 by default) up to fully opaque over 300 ms
 * at a constant rate.
 */
package com.chad.library.a.a.f

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/** 从给定透明度渐变到完全不透明，时长 300ms */
class AlphaInAnimation @JvmOverloads constructor(private val mFrom: Float = 0f) : BaseAnimation {

    override fun animators(view: View): Array<Animator> {
        val animator = ObjectAnimator.ofFloat(view, "alpha", mFrom, 1f)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        return arrayOf(animator)
    }
}
