/*
 * Maps each load-more state to its own child view, found by id in the holder, and builds the
 * layout holding them through getRootView.
 */
package com.chad.library.a.a.h

import android.view.View
import android.view.ViewGroup
import com.chad.library.R
import com.chad.library.a.a.j.getItemView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class SimpleLoadMoreView : BaseLoadMoreView() {

    override fun getLoadComplete(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_complete_view)
    }

    override fun getLoadEndView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_end_view)
    }

    override fun getLoadFailView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_load_fail_view)
    }

    override fun getLoadingView(holder: BaseViewHolder): View {
        return holder.getView(R.id.load_more_loading_view)
    }

    override fun getRootView(parent: ViewGroup): View {
        // Uses the ViewGroup.getItemView extension, so the view gets the parent's layout params but is not
        // attached to it.
        return parent.getItemView(R.layout.brvah_quick_view_load_more)
    }
}
