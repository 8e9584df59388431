/*
 * Factory whose default builds a new d_2 for each adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface h_2 {

    fun a(baseQuickAdapter: BaseQuickAdapter<out Any?, *>): d_2 {
        return d_2(baseQuickAdapter)
    }

}
