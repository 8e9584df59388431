/*
 * Open type that DraggableModule implementations return for an adapter, with hooks taking a
 * RecyclerView and a holder.
 */
package com.chad.library.a.a.i

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class BaseDraggableModule {

    fun attachToRecyclerView(recycler: RecyclerView) {
        throw NullPointerException()
    }

    fun initView(holder: BaseViewHolder) {
        throw NullPointerException()
    }

}
