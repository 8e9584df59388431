/*
 * Inflates a layout against this group for its layout params, without attaching it.
 */
package com.chad.library.a.a.j

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
    val view = LayoutInflater.from(context).inflate(layoutResId, this, false)

    return view
}
