/*
 * Factory whose default builds a new d_2 for each adapter.
 */
package com.chad.library.a.a.i

interface h_2 {

    fun a(baseQuickAdapter: com.chad.library.a.a.e_2<out Any?, *>): d_2 {
        return d_2(baseQuickAdapter)
    }

}
