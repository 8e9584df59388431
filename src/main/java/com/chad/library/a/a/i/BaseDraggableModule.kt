/*
 * Open type that f_2 implementations return for an adapter, with hooks taking a RecyclerView and a
 * holder.
 */
package com.chad.library.a.a.i

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

open class c {

    fun a(recycler: RecyclerView) {
        throw NullPointerException()
    }

    fun b(holder: BaseViewHolder) {
        throw NullPointerException()
    }

}
