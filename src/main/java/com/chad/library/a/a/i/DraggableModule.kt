/*
 * Factory that builds a BaseDraggableModule for a given adapter.
 */
package com.chad.library.a.a.i

import com.chad.library.adapter.base.BaseQuickAdapter

interface DraggableModule {

    fun addDraggableModule(adapter: BaseQuickAdapter<out Any?, *>): BaseDraggableModule

}
