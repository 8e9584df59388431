/*
 * Factory that builds a c for a given adapter.
 */
package com.chad.library.a.a.i

interface f_2 {

    fun a(adapter: com.chad.library.a.a.e_2<out Any?, *>): c

}
