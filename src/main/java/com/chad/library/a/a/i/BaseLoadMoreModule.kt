/*
 * Tracks the load-more state for one adapter and decides when loading starts. a(position) is
 * called with positions as they are bound. Loading starts only when the module is on, e() allows
 * it, the position is near the end and the state is Complete; f() then switches to Loading and
 * notifies the listener. k() wires item clicks to j(), which retries from Fail or Complete, or
 * from End when g is set. Only the switch to Loading happens in this class.
 */
package com.chad.library.a.a.i

import com.chad.library.a.a.h.b
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** 加载更多模块 */
open class d_2(baseQuickAdapter: BaseQuickAdapter<out Any?, *>) {

    private val a: BaseQuickAdapter<out Any?, *> = baseQuickAdapter

    /** 加载更多监听 */
    private var b_3: OnLoadMoreListener? = null

    /** 当前加载状态 */
    private var d: b = b.Complete

    /** 加载更多视图 */
    private var f: BaseLoadMoreView = com.chad.library.a.a.i.a

    /** 是否允许加载更多 */
    private var j_3: Boolean = false

    /** 是否允许自动加载更多 */
    private var c: Boolean = true

    /** 加载结束状态下是否允许点击重新加载 */
    private var g = false

    /** 加载结束状态下是否不再允许加载更多 */
    private var e = false

    /** 距离末尾多少项时触发加载更多 */
    private var i = 1

    /** 是否启用加载更多 */
    private var h: Boolean = true

    /** 当前的加载更多视图 */
    fun c(): BaseLoadMoreView {
        return f
    }

    /** 当前的加载状态 */
    fun b(): b {
        return d
    }

    /** 将状态置为加载中并通知监听，有 ViewGroup 时放到其消息队列中执行
     */
    private fun f() {
        d = b.Loading
        val group = a.recyclerViewOrNull
        if (group != null) {
            // Posting defers the listener until the group's message queue runs, so it is called
            // after the current call returns rather than inside it.
            group.post {
                b_3?.onLoadMore()
            }
        } else {
            b_3?.onLoadMore()
        }
    }

    /** 加载更多项的位置，适配器 hasEmptyView() 为 true 时返回 `-1`
     */
    fun d(): Int {
        if (a.hasEmptyView()) {
            return -1
        }

        // For example, with one header, ten data items and no footer, the item sits at 11.
        return a.headerLayoutCount + a.data.size + a.footerLayoutCount
    }

    /** 滑动到接近底部时自动加载更多
     *
     */
    fun a(position: Int) {
        if (!h) {
            return
        }

        if (!e()) {
            return
        }

        // With 20 items and i at 1, only positions 19 and later get past this check.
        if (position < a.itemCount - i) {
            return
        }

        if (d != b.Complete) {
            return
        }

        if (d == b.Loading) {
            return
        }

        if (!c) {
            return
        }

        f()
    }

    /** 重新加载：未在加载中时，置为加载中、刷新加载更多项并开始加载
     *
     */
    fun j() {
        if (d == b.Loading) {
            return
        }

        d = b.Loading
        a.notifyItemChanged(d())
        f()
    }

    /** Check if it can start load more action
     * @return true : can，false : cannot
     */
    fun e(): Boolean {
        if (b_3 == null || !j_3) {
            return false
        }

        // End blocks loading only when e is set; otherwise an ended list can still load.
        if (d == b.End && e) {
            return false
        }

        return a.data.size != 0
    }

    /** Bind click event on the load more item; it triggers [j] on [b.Fail] and [b.Complete], and on [b.End] when [g] is set
     *
     */
    fun k(viewHolder: BaseViewHolder) {
        viewHolder.itemView.setOnClickListener {
            when (d) {
                b.Fail -> {
                    j()
                    return@setOnClickListener
                }
                b.Complete -> j()
                else -> {
                    if (g && d == b.End) {
                        j()
                    }
                }
            }
        }
    }
}
