package com.chad.library.a.a.i

import com.chad.library.a.a.h.SimpleLoadMoreView
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView

/** 默认的加载更多视图 */
val defLoadMoreView: BaseLoadMoreView = SimpleLoadMoreView()
