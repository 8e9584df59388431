/*
 * Data record extending BaseBean that holds only a non-null done flag.
 */
package com.zalvara.api.bean

data class MiddleSignStatus(
    var isDone:Boolean
):BaseBean()
