/*
 * Factory whose default builds a new BaseLoadMoreModule for each adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface LoadMoreModule {

    fun addLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<out Any?, *>): BaseLoadMoreModule {
        return BaseLoadMoreModule(baseQuickAdapter)
    }

}
