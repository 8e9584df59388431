/*
 * Factory that builds an e_2 for a given adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface j_2 {

    fun a(adapter: BaseQuickAdapter<out Any?, *>): e_2

}
