/*
 * Factory that builds an e_2 for a given adapter.
 */
package com.chad.library.a.a.i

interface j_2 {

    fun a(adapter: com.chad.library.a.a.e_2<out Any?, *>): e_2

}
