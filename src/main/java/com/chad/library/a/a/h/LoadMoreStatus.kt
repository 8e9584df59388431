/*
 * Four load-more states; BaseLoadMoreModule starts in Complete and sets Loading.
 */
package com.chad.library.a.a.h

enum class LoadMoreStatus {

    /** 当前状态：可以加载更多 */
    Complete,

    /** 当前状态：加载更多中 */
    Loading,

    /** 当前状态：加载失败 */
    Fail,

    /** 当前状态：加载结束 */
    End
}
