/*
 * Factory that builds a c for a given adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface f_2 {

    fun a(adapter: BaseQuickAdapter<out Any?, *>): c

}
