/*
 * Open type returned by j_2, with a hook taking a position.
 */
package com.chad.library.a.a.i

open class e_2 {

    fun a(position: Int) {
        throw NullPointerException()
    }

}
