/*
 * Maps each load-more state to its own child view, found by id in the holder, and builds the
 * layout holding them through f.
 */
package com.chad.library.a.a.h

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.a.a.j.a
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class c : a() {

    override fun b(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun c(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun d(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun e(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun f(parent: ViewGroup): View {
        // Uses the ViewGroup.a extension, so the view gets the parent's layout params but is not
        // attached to it.
        return parent.a(R.layout.brvah_quick_view_load_more)
    }
}
