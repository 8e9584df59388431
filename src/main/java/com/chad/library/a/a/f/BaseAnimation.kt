/*
 * Contract for producing a view's property animators as an array.
 */
package com.chad.library.a.a.f

import android.animation.Animator
import android.view.View

interface BaseAnimation {
    /** 返回指定view的属性动画
     * @param view 对view生成属性动画
     * @return 属性动画
     */
    fun animators(view: View): Array<Animator>
}
