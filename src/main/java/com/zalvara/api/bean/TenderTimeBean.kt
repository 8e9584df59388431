/*
 * Carries a duration as four strings, day, hour, min and second, on a BaseBean.
 */
package com.zalvara.api.bean

data class TenderTimeBean(
    var day: String,
    var hour: String,
    var min: String,
    var second: String)  : BaseBean()
