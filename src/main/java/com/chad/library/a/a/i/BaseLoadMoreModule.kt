/*
 * Tracks the load-more state for one adapter and decides when loading starts.
 * autoLoadMore(position) is called with positions as they are bound. Loading starts only when the
 * module is on, canLoadMore() allows it, the position is near the end and the state is Complete;
 * invokeLoadMoreListener() then switches to Loading and notifies the listener. setupViewHolder()
 * wires item clicks to loadMoreToLoading(), which retries from Fail or Complete, or from End when
 * enableLoadMoreEndClick is set. Only the switch to Loading happens in this class.
 */
package com.chad.library.a.a.i

import com.chad.library.a.a.h.LoadMoreStatus
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 加载更多模块 */
open class BaseLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<out Any?, *>) {

    private val baseQuickAdapter: BaseQuickAdapter<out Any?, *> = baseQuickAdapter

    /** 加载更多监听 */
    private var mLoadMoreListener: OnLoadMoreListener? = null

    /** 当前加载状态 */
    private var loadMoreStatus: LoadMoreStatus = LoadMoreStatus.Complete

    /** 加载更多视图 */
    private var loadMoreView: BaseLoadMoreView = defLoadMoreView

    /** 是否允许加载更多 */
    private var mNextLoadEnable: Boolean = true

    /** 是否允许自动加载更多 */
    private var isAutoLoadMore: Boolean = true

    /** 加载结束状态下是否允许点击重新加载 */
    private var enableLoadMoreEndClick = false

    /** 加载结束状态下是否不再允许加载更多 */
    private var isLoadEndMoreGone = false

    /** 距离末尾多少项时触发加载更多 */
    private var preLoadNumber = 1

    /** 是否启用加载更多 */
    private var isEnableLoadMore: Boolean = true

    /** 设置加载更多监听 */
    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        mLoadMoreListener = listener
    }

    /** 当前的加载更多视图 */
    fun loadMoreView(): BaseLoadMoreView {
        return loadMoreView
    }

    /** 当前的加载状态 */
    fun loadMoreStatus(): LoadMoreStatus {
        return loadMoreStatus
    }

    /** 将状态置为加载中并通知监听，有 ViewGroup 时放到其消息队列中执行
     */
    private fun invokeLoadMoreListener() {
        loadMoreStatus = LoadMoreStatus.Loading
        val group = baseQuickAdapter.recyclerViewOrNull
        if (group != null) {
            // Posting defers the listener until the group's message queue runs, so it is called
            // after the current call returns rather than inside it.
            group.post {
                mLoadMoreListener?.onLoadMore()
            }
        } else {
            mLoadMoreListener?.onLoadMore()
        }
    }

    /** 加载更多项的位置，适配器 hasEmptyView() 为 true 时返回 `-1`
     */
    fun loadMoreViewPosition(): Int {
        if (baseQuickAdapter.hasEmptyView()) {
            return -1
        }

        // For example, with one header, ten data items and no footer, the item sits at 11.
        return baseQuickAdapter.headerLayoutCount + baseQuickAdapter.data.size + baseQuickAdapter.footerLayoutCount
    }

    /** 滑动到接近底部时自动加载更多
     *
     */
    fun autoLoadMore(position: Int) {
        if (!isEnableLoadMore) {
            return
        }

        if (!canLoadMore()) {
            return
        }

        // With 20 items and preLoadNumber at 1, only positions 19 and later get past this check.
        if (position < baseQuickAdapter.itemCount - preLoadNumber) {
            return
        }

        if (loadMoreStatus != LoadMoreStatus.Complete) {
            return
        }

        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }

        if (!isAutoLoadMore) {
            return
        }

        invokeLoadMoreListener()
    }

    /** 重新加载：未在加载中时，置为加载中、刷新加载更多项并开始加载
     *
     */
    fun loadMoreToLoading() {
        if (loadMoreStatus == LoadMoreStatus.Loading) {
            return
        }

        loadMoreStatus = LoadMoreStatus.Loading
        baseQuickAdapter.notifyItemChanged(loadMoreViewPosition())
        invokeLoadMoreListener()
    }

    /** Check if it can start load more action
     * @return true : can，false : cannot
     */
    fun canLoadMore(): Boolean {
        if (mLoadMoreListener == null || !mNextLoadEnable) {
            return false
        }

        // End blocks loading only when isLoadEndMoreGone is set; otherwise an ended list can still load.
        if (loadMoreStatus == LoadMoreStatus.End && isLoadEndMoreGone) {
            return false
        }

        return baseQuickAdapter.data.size != 0
    }

    /** Bind click event on the load more item; it triggers [loadMoreToLoading] on [LoadMoreStatus.Fail] and [LoadMoreStatus.Complete], and on [LoadMoreStatus.End] when [enableLoadMoreEndClick] is set
     *
     */
    fun setupViewHolder(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            when (loadMoreStatus) {
                LoadMoreStatus.Fail -> {
                    loadMoreToLoading()
                    return@setOnClickListener
                }
                LoadMoreStatus.Complete -> loadMoreToLoading()
                else -> {
                    if (enableLoadMoreEndClick && loadMoreStatus == LoadMoreStatus.End) {
                        loadMoreToLoading()
                    }
                }
            }
        }
    }
}
