/*
 * Factory that builds a BaseUpFetchModule for a given adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface UpFetchModule {

    fun addUpFetchModule(adapter: BaseQuickAdapter<out Any?, *>): BaseUpFetchModule

}
