/*
 * Holds one page of tender items plus paging counters.
 */
package com.zalvara.api.bean

/**
 * Counters default to zero; list has no default.
 */
data class TenderBaseListBean(
    var pageNo: Int = 0,// 当前页
    val pageSize: Int = 0, // 每页数量
    val pages: Int = 0, // 总页数
    val total: Int = 0, // 总数量
    val list: List<TenderListBean>
) : BaseBean()
