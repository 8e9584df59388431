/*
 * Open type returned by UpFetchModule, with a hook taking a position.
 */
package com.chad.library.a.a.i

open class BaseUpFetchModule {

    fun autoUpFetch(position: Int) {
        throw NullPointerException()
    }

}
